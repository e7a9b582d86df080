package unnamed;

import multime.MultiME;

/**
 * A frame painted behind a label. Its colours are the three tints of AppState: dark, fill and
 * accent.
 */
public abstract class LabelController extends BaseComponent
{
	public int backColor;
	public int bottomColor;
	public int bodyColor;
	public int bodyHeight;
	public int innerColor;
	public int bandY = 0;
	public int bandHeight;
	public int bandColor;

	static
	{
		MultiME.classLoaded("fy");
	}

	/**
	 * The band under the body is bandHeight pixels tall; the last argument is not used.
	 */
	public LabelController(final int width, final int height, final int bandHeight, final int unused)
	{
		this.width = width;
		this.bandHeight = bandHeight;
		this.setHeight(height);
	}

	/**
	 * The body is inset 4 pixels from the top and the bottom.
	 */
	public void setHeight(final int height)
	{
		this.height = height;
		this.bodyHeight = height - 8;
	}

	/**
	 * The frame ends where the band starts.
	 */
	public void setBandY(final int bandY)
	{
		this.bandY = bandY;
		this.setHeight(bandY);
	}

	public void setColors(final int dark, final int fill, final int accent)
	{
		this.backColor = fill;
		this.bottomColor = dark;
		this.bodyColor = accent;
		this.innerColor = fill;
		this.bandColor = dark;
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("fy");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
