package unnamed;

import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * Frames cut from one image, left to right and then top to bottom, played in sequence order.
 */
public final class SpriteSheet
{
	public Image image;
	public int[] sequence;
	public int frameIndex = 0;
	public int[] frameX;
	public int[] frameY;
	public int frameWidth;
	public int frameHeight;
	public int x;
	public int y;

	static
	{
		MultiME.classLoaded("gb");
	}

	/**
	 * The sequence starts as every frame once, in order.
	 */
	public SpriteSheet(final Image image, final int frameWidth, final int frameHeight)
	{
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		int columns = image.getWidth() / frameWidth;
		int count = columns * (image.getHeight() / frameHeight);
		this.frameX = new int[count];
		this.frameY = new int[count];
		this.sequence = new int[count];
		for (int i = 0; i < count; i++)
		{
			this.frameX[i] = (i % columns) * frameWidth;
			this.frameY[i] = (i / columns) * frameHeight;
			this.sequence[i] = i;
		}
	}

	public final void setPosition(final int x, final int y)
	{
		this.x = x;
		this.y = y;
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gb");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
