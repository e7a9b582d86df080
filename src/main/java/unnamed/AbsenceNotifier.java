/*
 * While the session's running flag stays set, this background thread wakes every ten seconds. Once
 * no activity has been recorded for at least two minutes, it sends an absence query IQ to the
 * absence service on the session domain.
 */
package unnamed;

import multime.MultiME;

final class AbsenceNotifier extends Thread
{
	private final XmppSession session;
	
	static
	{
		MultiME.classLoaded("dr");
	}
	
	private AbsenceNotifier(final XmppSession session)
	{
		this.session = session;
	}
	
	public final void run()
	{
		while (this.session.running)
		{
			// after two minutes without traffic, send an absence query
			if (System.currentTimeMillis() - XmppSession.getLastActivity(this.session) >= 120000L)
			{
				IqStanza iq = new IqStanza("xxxx", "get", "tykom:iq:absence");
				iq.setAttribute("to", "absence." + XmppSession.domain); //$NON-NLS-1$
				this.session.send(iq);
			}
			try
			{
				Thread.sleep(10000L);
			}
			catch (InterruptedException intex)
			{
				intex.printStackTrace();
			}
		}
	}
	
	/**
	 * The accessor argument is ignored; only the session is kept.
	 */
	AbsenceNotifier(final XmppSession session, final Accessor accessor)
	{
		this(session);
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dr");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
