package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

/**
 * A vertical stack of items. Up and down move the focus, every other key goes to the focused
 * item. A scrollable stack keeps the focused item in view and scrolls through an item taller
 * than itself.
 */
public class ScreenContainer extends ActionComponent
{
	public ObjectList items = new ObjectList();
	public int selectedIndex = 0;
	private boolean scrollable;
	private int scrollY = 0;

	static
	{
		MultiME.classLoaded("dz");
	}

	public ScreenContainer(final int width, final int height)
	{
		this(width, height, true);
	}

	public ScreenContainer(final int width, final int height, final boolean scrollable)
	{
		this.width = width;
		this.height = height;
		this.scrollable = scrollable;
	}

	/**
	 * The first item added takes the focus.
	 */
	public final void add(final BaseComponent item)
	{
		item.setOwner(this.owner);
		item.focused = this.items.size == 0;
		this.items.add(item);
	}

	public final void setOwner(final FormScreen owner)
	{
		super.setOwner(owner);
		for (int i = 0; i < this.items.size; i++)
		{
			((BaseComponent) this.items.get(i)).setOwner(owner);
		}
	}

	/**
	 * Top of the item at index within the stack: 4 pixels above and between items.
	 */
	private int top(final int index)
	{
		int top = 4;
		for (int i = 0; i < index; i++)
		{
			top += ((BaseComponent) this.items.get(i)).getHeight() + 4;
		}
		return top;
	}

	public boolean canUpdate()
	{
		boolean changed = false;
		for (int i = 0; i < this.items.size; i++)
		{
			changed |= ((BaseComponent) this.items.get(i)).canUpdate();
		}
		return changed;
	}

	public void paint(final Graphics g)
	{
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		g.clipRect(this.x, this.y, this.width, this.height);
		int cy = this.y + 4 - this.scrollY;
		for (int i = 0; i < this.items.size; i++)
		{
			BaseComponent item = (BaseComponent) this.items.get(i);
			item.setPosition(this.x + 10, cy);
			item.paint(g);
			cy += item.getHeight() + 4;
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	public void onKey(final int key, final int type)
	{
		if (this.items.size == 0)
		{
			return;
		}
		BaseComponent item = (BaseComponent) this.items.get(this.selectedIndex);
		if (type != Canvas.UP && type != Canvas.DOWN)
		{
			item.onKey(key, type);
			this.active = item.active;
			return;
		}
		int top = this.top(this.selectedIndex);
		int bottom = top + item.getHeight();
		int step = this.height / 4;
		if (this.scrollable && type == Canvas.DOWN && bottom + 4 > this.scrollY + this.height)
		{
			this.scrollY = Math.min(this.scrollY + step, bottom + 4 - this.height);
			return;
		}
		if (this.scrollable && type == Canvas.UP && top - 4 < this.scrollY)
		{
			this.scrollY = Math.max(this.scrollY - step, top - 4);
			return;
		}
		int next = type == Canvas.DOWN ? this.selectedIndex + 1 : this.selectedIndex - 1;
		if (next < 0 || next >= this.items.size)
		{
			return;
		}
		item.focused = false;
		this.selectedIndex = next;
		item = (BaseComponent) this.items.get(next);
		item.focused = true;
		if (this.scrollable)
		{
			top = this.top(next);
			bottom = top + item.getHeight();
			if (type == Canvas.DOWN && bottom + 4 > this.scrollY + this.height)
			{
				// A tall item shows its top first; one that fits ends at the bottom edge.
				this.scrollY = Math.min(top - 4, bottom + 4 - this.height);
			}
			else if (type == Canvas.UP && top - 4 < this.scrollY)
			{
				this.scrollY = Math.max(0, Math.max(top - 4, bottom + 4 - this.height));
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dz");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
