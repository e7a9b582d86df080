package unnamed;

import java.io.IOException;

import com.dream.buzzme2.App;

import multime.MultiME;

/**
 * The one session with the chat server named by the Chat-Server setting (host:port). Each
 * stream it opens starts with its opening request, the login or the registration, and the request
 * still waiting for its answer, if any; refresh opens a new stream, so both go out again.
 */
public final class XmppSession implements Accessor, Runnable
{
	private static XmppSession instance;
	public static String domain;
	public boolean running = false;
	long lastActivity = 0L;
	private XmppStream stream;
	private Stanza opening;
	Stanza waiting;

	static
	{
		MultiME.classLoaded("gk");
	}

	public static XmppSession getInstance()
	{
		if (instance == null)
		{
			instance = new XmppSession();
		}
		return instance;
	}

	public static long getLastActivity(final XmppSession session)
	{
		return session.lastActivity;
	}

	/**
	 * An iq of type set with a query child in xmlns that holds one element for each name.
	 */
	public static IqStanza query(final String id, final String xmlns, final String[] names, final String[] values)
	{
		IqStanza iq = new IqStanza(id, "set", xmlns);
		for (int i = 0; i < names.length; i++)
		{
			Stanza field = new Stanza(names[i], null, null);
			field.addText(values[i]);
			iq.queryElement.addChild(field);
		}
		return iq;
	}

	/**
	 * The words of an answer: the first text found in it, depth first, such as an error's text;
	 * for no answer, because the stream failed first, "Connection lost".
	 */
	public static String textOf(final Stanza answer)
	{
		if (answer == null)
		{
			return "Connection lost";
		}
		if (answer.getText() != null && answer.getText().trim().length() > 0)
		{
			return answer.getText();
		}
		for (int i = 0; answer.children != null && i < answer.children.size(); i++)
		{
			String text = textOf((Stanza) answer.children.elementAt(i));
			if (text != null)
			{
				return text;
			}
		}
		return null;
	}

	/**
	 * The stream that is replaced is closed only once its successor is open.
	 */
	private synchronized void connect() throws IOException
	{
		ConnectionConfig cfg = new ConnectionConfig(App.midlet.getAppProperty("Chat-Server"));
		domain = cfg.getHost();
		this.lastActivity = System.currentTimeMillis();
		XmppStream old = this.stream;
		this.stream = new XmppStream(cfg, this);
		if (old != null)
		{
			old.disconnect();
		}
	}

	/**
	 * Called by the stream's reader once the server's stream header arrives; waits for connect to
	 * finish.
	 */
	public synchronized void onStreamStart()
	{
		this.send(this.opening);
		if (this.waiting != null)
		{
			this.send(this.waiting);
		}
	}

	/**
	 * Connects and sends request at the stream's start, then waits for its answer; null when the
	 * stream fails first.
	 */
	public final Stanza open(final Stanza request) throws IOException
	{
		this.opening = request;
		this.waiting = null;
		this.connect();
		return this.await(request);
	}

	/**
	 * Sends request and waits for its answer; null when the stream fails first.
	 */
	public final Stanza request(final Stanza request)
	{
		this.waiting = request;
		this.send(request);
		Stanza answer = this.await(request);
		this.waiting = null;
		return answer;
	}

	private synchronized XmppStream current()
	{
		return this.stream;
	}

	/**
	 * The answer is the stanza with the request's id. Other stanzas stay queued.
	 */
	private Stanza await(final Stanza request)
	{
		String id = request.getAttribute("id");
		while (true)
		{
			StreamState state = this.current().listener;
			synchronized (state.queue)
			{
				for (int i = 0; i < state.queue.size(); i++)
				{
					Stanza stanza = (Stanza) state.queue.elementAt(i);
					if (id.equals(stanza.getAttribute("id")))
					{
						state.queue.removeElementAt(i);
						return stanza;
					}
				}
			}
			if (!state.connected && state == this.current().listener)
			{
				return null;
			}
			try
			{
				Thread.sleep(100L);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	public final void send(final Stanza stanza)
	{
		this.lastActivity = System.currentTimeMillis();
		this.current().sendStanza(stanza);
	}

	/**
	 * Sends the presence and starts the absence notifier, which runs until close.
	 */
	public final void goOnline()
	{
		this.send(new PresenceStanza());
		this.running = true;
		new AbsenceNotifier(this, this).start();
	}

	/**
	 * Opens a new stream, which logs in and asks the waiting request again, on its own thread.
	 * Called on every repaint once the wait dialog times out, so it does nothing within ten seconds
	 * of the last traffic.
	 */
	public final void refresh()
	{
		if (System.currentTimeMillis() - this.lastActivity >= 10000L)
		{
			this.lastActivity = System.currentTimeMillis();
			new Thread(this).start();
		}
	}

	public final void run()
	{
		try
		{
			this.connect();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public final void close()
	{
		this.running = false;
		if (this.current() != null)
		{
			this.current().disconnect();
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gk");
	}

	public static void staticSuperCleaningRoutine()
	{
		instance = null;
	}
}
