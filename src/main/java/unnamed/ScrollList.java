/*
 * Draws a selectable list of text rows, each optionally preceded by an animated icon, and moves
 * the selection with the up and down keys. Rows come from addItem, which also grows the list
 * height. When setVisibleRows has limited the window, topIndex scrolls so the selected row stays
 * visible. Fire passes the selected text to the listener, and canUpdate advances every icon's
 * animation.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import multime.MultiME;

public class ScrollList extends ActionComponent
{
    private int fillColor = 0;// black
    private int borderColor = 3027081;
    /**
     * paint reads icons by the same index as these texts, so once any item is added with an icon,
     * every item needs one, in the same order.
     */
    private ObjectList items = new ObjectList();
    private ObjectList icons = null;
    public int selectedIndex = 0;
    private int textInset = 4;
    private boolean rounded = false;
    private boolean showAll = true;
    private int topIndex = 0;
    /**
     * Starts at the font baseline plus textInset plus 4, and any added icon raises it to at least
     * 26.
     */
    private int rowHeight;
    private int selectedTextColor = 0;
    private int textColor = 16711680;// red
    private int selectedColor = 16711680;// red
    private Font font;
    private int visibleRows = 5;
    // cached variables
    private String currentText;
    /**
     * Keeps the last icon drawn between calls, and stays null while no item has an icon.
     */
    private AnimatedSprite currentIcon = null;

    public ScrollList(int width, boolean rounded)
    {
        this.width = width;
        this.rounded = rounded;
        this.font = Font.getDefaultFont();
        this.rowHeight = this.font.getBaselinePosition() + this.textInset + 4;
    }

    /**
     * Turns off showAll and caps the window. Height grows only in addItem, so call this before
     * adding items for the cap to take effect.
     */
    public final void setVisibleRows(boolean unused, int rows)
    {
        this.showAll = false;
        this.visibleRows = rows;
    }

    public final void addItem(String text, AnimatedSprite icon)
    {
        this.items.add(text);

        if (icon != null)
        {
            if (this.icons == null)
            {
                this.icons = new ObjectList();
            }

            this.icons.add(icon);

            if (26 > this.rowHeight)
            {
                this.rowHeight = 26;
            }
        }

        // Height grows by one row per item until it reaches rowHeight times visibleRows. Starting
        // from 0 with rowHeight 20 and five rows, it goes 20, 40 and up to 100, and a sixth item
        // leaves it at 100.
        if (this.height < this.rowHeight * this.visibleRows || this.showAll)
        {
            this.height += this.rowHeight;
        }
    }

    public final int getHeight()
    {
        // Adds the 7 or 3 pixels of frame that paint draws beyond height.
        return this.rounded ? this.height + 7 : this.height + 3;
    }

    public final void paint(Graphics g)
    {
        int left = this.x;
        int top = this.y;

        if (this.rounded)
        {
            // For a rounded list, y marks the lower edge, and the frame spans from y minus height
            // to y plus 7.
            top = top - this.height + 4;
        }
        else
        {
            top += 2;
        }

        g.setColor(this.fillColor);

        if (this.rounded)
        {
            g.fillRoundRect(left, top - 4, this.width, this.height + 7, 10, 10);
        }
        else
        {
            g.fillRect(left, top - 2, this.width, this.height + 3);
        }

        int rowCount;

        // Draws every item when showAll is on or all items fit; otherwise it draws exactly
        // visibleRows rows, starting at topIndex.
        if (this.showAll || this.items.size <= this.visibleRows)
        {
            rowCount = this.items.size;
        }
        else
        {
            rowCount = this.visibleRows;
        }

        int itemIndex = this.topIndex;

        for (int row = 0; row < rowCount; ++row)
        {
            int iconOffset = 0;

            if (this.icons != null)
            {
                this.currentIcon = (AnimatedSprite)this.icons.get(itemIndex);
                iconOffset = this.currentIcon.getWidth() + 4;
            }

            this.currentText = (String)this.items.get(itemIndex);
            g.setFont(this.font);

            // The highlighted row is the selected index counted from topIndex.
            if (this.selectedIndex - this.topIndex == row)
            {
                g.setColor(this.selectedColor);
                g.fillRect(left + 2, top + row * this.rowHeight, this.width - 3, this.rowHeight);
                g.setColor(this.selectedTextColor);
                // Text is centered in the row. With rowHeight 26, baseline 14 and textInset 4, it
                // starts (26 - 18) / 2 = 4 pixels below the row top.
                g.drawString(this.currentText, iconOffset + left + this.textInset, top + row * this.rowHeight + (this.rowHeight - (this.font.getBaselinePosition() + this.textInset)) / 2, 0);
            }
            else
            {
                g.setColor(this.textColor);
                g.drawString(this.currentText, iconOffset + left + 3, top + row * this.rowHeight + (this.rowHeight - (this.font.getBaselinePosition() + this.textInset)) / 2, 0);
            }

            if (this.currentIcon != null)
            {
                // Icons sit textInset from the left edge, ahead of the text shifted by iconOffset,
                // and are centered vertically using their height plus 2.
                this.currentIcon.setPosition(left + this.textInset, top + row * this.rowHeight + (this.rowHeight - (this.currentIcon.getHeight() + 2)) / 2);
                this.currentIcon.paint(g);
            }

            ++itemIndex;
        }

        g.setColor(this.borderColor);

        if (!this.rounded)
        {
            g.drawRect(left, top - 2, this.width, this.height + 3);
        }
        else
        {
            g.drawRoundRect(left, top - 3, this.width, this.height + 5, 10, 10);
            g.drawRoundRect(left - 1, top - 4, this.width + 2, this.height + 7, 10, 10);
        }
    }

    public final void onKey(int keyCode, int action)
    {
        switch (action)
        {
            default:
                return;

            // Up from the first item wraps to the last, and in a limited window it scrolls so that
            // item is the bottom row: 8 items with five visible rows give selectedIndex 7 and
            // topIndex 3.
            case Canvas.UP:
                --this.selectedIndex;

                if (this.selectedIndex < 0)
                {
                    this.selectedIndex = this.items.size - 1;

                    if (!this.showAll && this.visibleRows <= this.selectedIndex)
                    {
                        this.topIndex = this.selectedIndex - this.visibleRows + 1;
                    }
                }

                // Moving above the window makes the selected item the new top row.
                if (this.selectedIndex < this.topIndex && !this.showAll)
                {
                    this.topIndex = this.selectedIndex;
                }

                return;

            case Canvas.DOWN:
                ++this.selectedIndex;

                // Down past the last item wraps to the first and resets scrolling. Otherwise, from
                // index visibleRows on, the selection stays the bottom row, e.g. index 5 with five
                // rows gives topIndex 1.
                if (this.selectedIndex > this.items.size - 1)
                {
                    this.selectedIndex = 0;
                    this.topIndex = 0;
                }
                else if (this.selectedIndex >= this.visibleRows && !this.showAll)
                {
                    this.topIndex = this.selectedIndex - this.visibleRows + 1;
                }

                return;

            case Canvas.FIRE:
                if (this.listener != null)
                {
                    this.listener.onCommand(this, (String)this.items.get(this.selectedIndex));
                }

                return;
        }
    }

    public final String getItem(int index)
    {
        return (String)this.items.get(index);
    }

    public final int getItemCount()
    {
        return this.items.size;
    }

    public final boolean canUpdate()
    {
        boolean changed = false;

        if (this.icons != null)
        {
            for (int i = 0; i < this.icons.size; ++i)
            {
                // The |= operator calls canUpdate on every icon even after one has reported a
                // change, so all animations advance on each call.
                changed |= ((AnimatedSprite)this.icons.get(i)).canUpdate();
            }
        }

        return changed;
    }

    public static void staticClinitSuperClone()
    {
        MultiME.classLoaded("di");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static
    {
        MultiME.classLoaded("di");
    }
}
