package unnamed;

import multime.MultiME;

/**
 * A form item whose text may be typed on the canvas itself (inline) or in a separate editor.
 */
public abstract class FormItem extends BaseComponent
{
	public boolean inlineEditing;

	static
	{
		MultiME.classLoaded("fw");
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("fw");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
