package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import multime.MultiME;

public final class TextUtil
{
	static
	{
		MultiME.classLoaded("ga");
	}

	/**
	 * Breaks text into lines at spaces: the first line fits firstLineWidth, the others wrapWidth.
	 * A word wider than its line is broken between characters. Empty text gives one empty line.
	 */
	public static String[] wrapText(final String text, final Font font, final int wrapWidth, final int firstLineWidth)
	{
		Vector lines = new Vector();
		String line = "";
		int start = 0;
		while (start <= text.length())
		{
			int end = text.indexOf(' ', start);
			if (end < 0)
			{
				end = text.length();
			}
			String word = text.substring(start, end);
			start = end + 1;
			String joined = line.length() == 0 ? word : line + " " + word;
			int limit = lines.size() == 0 ? firstLineWidth : wrapWidth;
			if (font.stringWidth(joined) <= limit)
			{
				line = joined;
				continue;
			}
			if (line.length() > 0)
			{
				lines.addElement(line);
				limit = wrapWidth;
			}
			// The word starts a new line; while it is wider than a line, its head fills one.
			while (word.length() > 1 && font.stringWidth(word) > limit)
			{
				int fit = word.length() - 1;
				while (fit > 1 && font.stringWidth(word.substring(0, fit)) > limit)
				{
					fit--;
				}
				lines.addElement(word.substring(0, fit));
				word = word.substring(fit);
				limit = wrapWidth;
			}
			line = word;
		}
		lines.addElement(line);
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("ga");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
