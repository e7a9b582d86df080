package unnamed;

import com.dream.buzzme2.App;

import multime.MultiME;

/**
 * A screen that owns form items; an item asks it for a repaint.
 */
public abstract class FormScreen extends BaseScreen
{
	static
	{
		MultiME.classLoaded("dn");
	}

	public void repaint()
	{
		App.mainCanvas.repaint();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dn");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
