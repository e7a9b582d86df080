package unnamed;

import multime.MultiME;

/**
 * An XMPP address, such as the sender of a stanza.
 */
public final class Jid
{
	public String address;

	static
	{
		MultiME.classLoaded("gh");
	}

	public Jid(final String address)
	{
		this.address = address;
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gh");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
