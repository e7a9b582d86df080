/*
 * Builds a label and computes a whole-number count of filled images in the constructor. At paint
 * time it places the label and draws one image per level in a row beneath it.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import multime.MultiME;

/**
 * A "Rating: n" label over AppState.maxLevel rating images, the first ones filled: as many as the
 * total divided by the votes.
 */
public class RatingBase extends BaseComponent
{
	public LabelItem label;
	private int stars;

	static
	{
		MultiME.classLoaded("gc");
	}

	public RatingBase(final int total, final int votes)
	{
		// The row is as wide as maxLevel border images.
		this.width = AppState.maxLevel * AppState.getRatingBorderImage().getWidth();
		this.label = new LabelItem("Rating: " + total, null, this.width, this.width, Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), null, 0);
		// Label height, a 5-pixel gap, then one row of images.
		this.height = this.label.getHeight() + 5 + AppState.getRatingFillImage().getHeight();
		this.updateRating(total, votes);
	}

	/**
	 * No votes show no filled image.
	 */
	public final void updateRating(final int total, final int votes)
	{
		// Integer division rounds down, so a total of 14 over 3 votes fills 4 images. A result
		// above maxLevel fills every image.
		this.stars = votes == 0 ? 0 : total / votes;
	}

	public void paint(final Graphics g)
	{
		this.label.setPosition(this.x, this.y);
		this.label.paint(g);
		Image fill = AppState.getRatingFillImage();
		Image border = AppState.getRatingBorderImage();
		int imageY = this.y + this.label.getHeight() + 5;
		for (int i = 0; i < AppState.maxLevel; i++)
		{
			// Images sit side by side, each offset by the border image's width.
			g.drawImage(i < this.stars ? fill : border, this.x + i * border.getWidth(), imageY, Graphics.TOP | Graphics.LEFT);
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gc");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
