package unnamed;

import com.dream.buzzme2.App;

import multime.MultiME;

/**
 * A whole screen on the main canvas. It starts at the canvas's full size.
 */
public abstract class BaseScreen extends BaseComponent
{
	static
	{
		MultiME.classLoaded("dm");
	}

	public BaseScreen()
	{
		this.width = App.mainCanvas.getWidth();
		this.height = App.mainCanvas.getHeight();
	}

	public void setSize(final int width, final int height)
	{
		this.width = width;
		this.height = height;
	}

	public void setLocation(final int x, final int y)
	{
		this.setPosition(x, y);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dm");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
