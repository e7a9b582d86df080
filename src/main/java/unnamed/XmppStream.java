/*
 * Opens an XMPP client stream over the config's streams, then parses the server's XML on its own
 * thread and builds Stanza trees as elements open and close. Closed top-level elements go onto the
 * listener's queue, and nested ones are attached to their parent. IOExceptions from the reader and
 * from writes are reported to the listener. disconnect clears the session, closes the stream and
 * marks the listener disconnected.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Hashtable;

import multime.MultiME;

public final class XmppStream implements ParserHandler, Runnable
{
	public InputStream input;
	public OutputStream out;
	
	private Stanza current;
	public StreamState listener = new StreamState();

	static
	{
		MultiME.classLoaded("dt");
	}
	
	public XmppStream(final ConnectionConfig cfg) throws IOException
	{
		this(cfg, null);
	}
	
	XmppStream(final ConnectionConfig cfg, final XmppSession session) throws IOException
	{
		this.listener.session = session;
		this.out = cfg.getOutputStream();
		this.input = cfg.getInputStream();

		StringBuffer xmpp = new StringBuffer("<stream:stream"); //$NON-NLS-1$
		xmpp.append(" to=\""); //$NON-NLS-1$
		xmpp.append(cfg.getHost());
		xmpp.append("\" xmlns=\"jabber:client\""); //$NON-NLS-1$
		xmpp.append(" xmlns:stream=\"http://etherx.jabber.org/streams\">"); //$NON-NLS-1$
		this.out.write(xmpp.toString().getBytes());
		this.out.flush();
		// Reading starts on a new thread after the opening tag has been written and flushed; the
		// constructor returns without waiting for a reply.
		new Thread(this).start();
	}
	
	public final void run()
	{
		try
		{
			InputStreamReader reader = new InputStreamReader(this.input, "UTF-8");
			XmlParser parser = new XmlParser(this);
			// parse blocks until the stream ends or fails. An IOException is reported to the
			// listener, and nothing here restarts the reader.
			parser.parse(reader);
		}
		catch (IOException ioex)
		{
			MultiME.out.println("Connect lagi yuks");
			ioex.printStackTrace();
			this.listener.onError(ioex);
		}
	}

	public final void disconnect()
	{
		// Clearing the session first stops onStartElement from calling back into it during
		// shutdown.
		this.listener.session = null;
		try
		{
			sendBytes("</stream:stream>".getBytes());
			this.out.flush();
		}
		catch (Exception e) {}
		// Failures while sending the closing tag or closing the streams are swallowed, so the
		// finally block still resets connected.
		try
		{
			this.input.close();
			this.out.close();
		}
		catch (Exception e) {}
		finally
		{		    
			this.listener.connected = false;
		}
	}
	
	public final void sendBytes(final byte[] bytes)
	{
		try
		{				
			this.out.write(bytes);
			this.out.flush();
		}
		catch (IOException ioex)
		{
			ioex.printStackTrace();
			this.listener.onError(ioex);
		}
	}

	public final void sendStanza(final Stanza stanza)
	{
		try
		{
			// An unsupported UTF-8 encoding would surface as an IOException and reach the
			// listener.
			sendBytes(stanza.toString().getBytes("UTF-8"));
		}
		catch (IOException ioex)
		{
			this.listener.onError(ioex);
		}
	}
	
	public final void onStartElement(final String qName, final Hashtable attrs)
	{
		if (qName.equals("stream:stream"))
		{
			// Read once, as disconnect may clear it on another thread.
			XmppSession session = this.listener.session;
			if (session != null)
			{
				session.onStreamStart();
			}
			return;
		}
		if (qName.equals("message"))
		{
			// Each new element takes the open one as its parent; onEndElement walks back up.
			this.current = new MessageStanza(this.current, attrs);
		}
		else if (qName.equals("iq"))
		{
			this.current = new IqStanza(this.current, attrs);
		}
		else if (qName.equals("presence"))
		{
			this.current = new PresenceStanza(this.current, attrs);
		}				
		else
		{
			this.current = new Stanza(qName, this.current, attrs);
		}
	}

	public final void onText(final String text)
	{
		if (this.current != null)
		{
			this.current.addText(text);
		}
	}
	
	public final void onEndElement()
	{
		// The opening stream tag never sets current, so the closing stream tag arrives with no
		// open stanza and is ignored.
		if (this.current == null)
		{
			return;
		}
		Stanza parent = this.current.getParent();
		if (parent == null)
		{
			// A closed element with no parent is a finished top-level stanza and is queued for the
			// listener.
			this.listener.queue.addElement(this.current);
		}
		else
		{
			parent.addChild(this.current);
		}
		this.current = parent;
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dt");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
