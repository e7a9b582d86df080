/*
 * A checked exception that carries only a message.
 */
package unnamed;

import multime.MultiME;

/**
 * Data that does not follow its encoding.
 */
public final class InvalidDataException extends Exception
{
	static
	{
		MultiME.classLoaded("ge");
	}

	/**
	 * The message is the only detail kept; no cause is attached.
	 */
	public InvalidDataException(final String message)
	{
		super(message);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ge");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
