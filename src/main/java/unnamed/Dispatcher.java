/*
 * Maps a namespace key to a UniqueNameList and appends delivered values to that list's names;
 * values for keys with no registered list are dropped.
 */
package unnamed;

import java.util.Hashtable;

import multime.MultiME;

public final class Dispatcher
{
	Hashtable handlers;
	
	static
	{
		MultiME.classLoaded("dq");
	}
	
	public Dispatcher()
	{
		this.handlers = new Hashtable();
	}
	
	public final void deliver(final String ns, final String value)
	{
		UniqueNameList l;
		if (this.handlers.containsKey(ns) && (l = (UniqueNameList) this.handlers.get(ns)) != null)
		{
			l.names.add(value);
		}
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dq");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
