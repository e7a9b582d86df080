package unnamed;

import multime.MultiME;

/**
 * Ends XmlParser's reading: the input is over or the root element closed.
 */
public final class ParseEndException extends Exception
{
	static
	{
		MultiME.classLoaded("gd");
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gd");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
