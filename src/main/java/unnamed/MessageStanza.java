/*
 * A Stanza whose tag name is message. The parent and attribute table pass unchanged to the Stanza
 * constructor.
 */
package unnamed;

import java.util.Hashtable;

import multime.MultiME;

public final class MessageStanza extends Stanza
{
	static
	{
		MultiME.classLoaded("gg");
	}

	public MessageStanza(final Stanza parent, final Hashtable attrs)
	{
		super(parent, attrs);
	}

	public final String getTagName()
	{
		return "message";
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gg");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
