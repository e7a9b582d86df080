/*
 * Base type for painters that draw into a given rectangle of a Graphics context.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public abstract class Drawable
{
	static
	{
		MultiME.classLoaded("dv");
	}
	
	public abstract void paint(final Graphics g, final int x, final int y, final int w, final int h);
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dv");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
