package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * What an XmppStream hands on: the session told of the stream start, whether the stream still
 * works, and each finished top-level stanza, in arrival order.
 */
public final class StreamState
{
	public XmppSession session;
	public boolean connected = true;
	public Vector queue = new Vector();

	static
	{
		MultiME.classLoaded("gi");
	}

	public final void onError(final Exception e)
	{
		this.connected = false;
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gi");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
