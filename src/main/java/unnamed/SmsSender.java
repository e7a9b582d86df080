/*
 * The constructor starts the thread at once, so constructing an instance is enough to send. run
 * opens an sms connection to the number, sends a single text message and closes the connection.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import multime.MultiME;

/**
 * Sends one text message off the UI thread, then shows the confirmation, or the error when the
 * send fails, with a Back command for the listener.
 */
public final class SmsSender implements Runnable
{
	private final String text;
	private final String number;
	private final String confirmation;
	private final CommandListener2 listener;

	static
	{
		MultiME.classLoaded("de");
	}

	public SmsSender(final String text, final String number, final String confirmation, final CommandListener2 listener)
	{
		this.text = text;
		this.number = number;
		this.confirmation = confirmation;
		this.listener = listener;
		new Thread(this).start();
	}

	public final void run()
	{
		// The confirmation is shown unless a step throws, in which case the exception text
		// replaces it.
		String result = this.confirmation;
		try
		{
			MessageConnection connection = (MessageConnection) Connector.open("sms://" + this.number);
			try
			{
				TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
				message.setPayloadText(this.text);
				connection.send(message);
			}
			finally
			{
				// Closing in finally releases the connection even when creating or sending the
				// message fails.
				connection.close();
			}
		}
		catch (Exception e)
		{
			result = e.toString();
		}
		// Null colours give the default title scheme. This call runs on the sending thread, not
		// the key thread.
		Screen.showText("Invite", result, "Back", this.listener, null);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("de");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
