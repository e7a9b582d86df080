/*
 * Presence element in the XMPP tree. One constructor wraps a parsed element with its parent and
 * attributes; the other builds an outgoing presence from the local user. getStatus scans the
 * direct children and returns the text of the first status child, or null when there is none.
 */
package unnamed;

import java.util.Hashtable;

import multime.MultiME;

public final class PresenceStanza extends Stanza
{
	static
	{
		MultiME.classLoaded("du");
	}
	
	public PresenceStanza(final Stanza parent, final Hashtable attrs)
	{
		super(parent, attrs);
	}
	
	/**
	 * Outgoing presence, with from set to AppState.userId, '@' and the session domain.
	 */
	public PresenceStanza()
	{
		super(null, null);

		StringBuffer buffer = new StringBuffer();
		buffer.append(AppState.userId);
		buffer.append('@');
		buffer.append(XmppSession.domain);
		this.setAttribute("from", buffer.toString()); //$NON-NLS-1$
	}
	
	public final String getTagName()
	{
		return "presence"; //$NON-NLS-1$
	}

	public final String getStatus()
	{
		if (this.children != null)
		{
			for (int i = 0; i < this.children.size(); i++)
			{
				Stanza child = (Stanza) this.children.elementAt(i);				
				if (child.getTagName().equals("status"))
				{
					return child.getText();
				}
			}
		}
		return null;
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("du");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
