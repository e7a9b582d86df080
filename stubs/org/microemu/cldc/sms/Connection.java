package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Stand-in for the phone's SMS, which MicroEmulator lacks: its Connector opens "sms://number"
 * here, and each message sent is delivered by printing "SMS to number: text" on one line.
 */
public class Connection implements ClosedConnection, MessageConnection
{
	private String number;

	public javax.microedition.io.Connection open(final String name) throws IOException
	{
		this.number = name.substring(name.indexOf("://") + 3);
		if (this.number.length() == 0)
		{
			throw new IllegalArgumentException("No phone number in " + name);
		}
		return this;
	}

	public Message newMessage(final String type)
	{
		return new Text();
	}

	public void send(final Message message) throws IOException
	{
		System.out.println("SMS to " + this.number + ": " + ((TextMessage) message).getPayloadText());
	}

	public void close()
	{
	}

	private static final class Text implements TextMessage
	{
		private String text;

		public void setPayloadText(final String text)
		{
			this.text = text;
		}

		public String getPayloadText()
		{
			return this.text;
		}
	}
}
