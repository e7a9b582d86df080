/*
 * Builds XML as a tree of elements. Attributes go into a Hashtable and children into a Vector,
 * each made on first use, and text is appended to a StringBuffer. toString writes the element and
 * then each child's toString in turn, so serializing the root writes the whole subtree. The tag is
 * always read through getTagName, so a subclass that overrides it names the element even when no
 * name was passed in.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import multime.MultiME;

/**
 * One XML element of the stream, with its attributes, text and child elements. toString gives
 * the XML that is sent.
 */
public class Stanza
{
	/**
	 * Null when built with the two-argument constructor; toString reads getTagName instead of this
	 * field.
	 */
	private String name;
	private Stanza parent;
	/**
	 * The Hashtable passed in is stored as it is, not copied, so later setAttribute calls also
	 * change the caller's table; null until the first setAttribute when none was given.
	 */
	private Hashtable attributes;
	/**
	 * Null until the first addChild; readers such as XmppSession.textOf check for null before
	 * walking it.
	 */
	public Vector children;
	private StringBuffer text;

	static
	{
		MultiME.classLoaded("gf");
	}

	public Stanza(final String name, final Stanza parent, final Hashtable attributes)
	{
		this.name = name;
		this.parent = parent;
		this.attributes = attributes;
	}

	/**
	 * For the kinds that name themselves through getTagName.
	 */
	public Stanza(final Stanza parent, final Hashtable attributes)
	{
		this(null, parent, attributes);
	}

	public String getTagName()
	{
		return this.name;
	}

	public final void setAttribute(final String name, final String value)
	{
		if (this.attributes == null)
		{
			this.attributes = new Hashtable();
		}
		this.attributes.put(name, value);
	}

	public final String getAttribute(final String name)
	{
		// Gives null both when no attribute was ever set and when this name is absent.
		return this.attributes == null ? null : (String) this.attributes.get(name);
	}

	public final void addChild(final Stanza child)
	{
		if (this.children == null)
		{
			this.children = new Vector();
		}
		this.children.addElement(child);
	}

	public final void addText(final String text)
	{
		if (this.text == null)
		{
			this.text = new StringBuffer();
		}
		this.text.append(text);
	}

	/**
	 * Null when no text was added.
	 */
	public final String getText()
	{
		return this.text == null ? null : this.text.toString();
	}

	public final Stanza getParent()
	{
		return this.parent;
	}

	public Jid buildFrom()
	{
		return new Jid(this.getAttribute("from"));
	}

	public String toString()
	{
		StringBuffer xml = new StringBuffer("<").append(this.getTagName());
		if (this.attributes != null)
		{
			// Attributes come out in the Hashtable's enumeration order, which need not match the
			// order they were set in.
			for (Enumeration keys = this.attributes.keys(); keys.hasMoreElements();)
			{
				String key = (String) keys.nextElement();
				xml.append(' ').append(key).append("='");
				escape(xml, (String) this.attributes.get(key));
				xml.append('\'');
			}
		}
		// The element closes itself only when both are null; after addText("") the buffer exists,
		// so the output is "<a></a>" rather than "<a/>".
		if (this.text == null && this.children == null)
		{
			return xml.append("/>").toString();
		}
		xml.append('>');
		if (this.text != null)
		{
			escape(xml, this.text.toString());
		}
		// Text is written before any children, and each child is serialized in full by its own
		// toString.
		for (int i = 0; this.children != null && i < this.children.size(); i++)
		{
			xml.append(this.children.elementAt(i).toString());
		}
		return xml.append("</").append(this.getTagName()).append('>').toString();
	}

	/**
	 * The same escapes serve attribute values and text.
	 */
	private static void escape(final StringBuffer xml, final String value)
	{
		// All five XML special characters are replaced; the apostrophe matters because attribute
		// values are quoted with single quotes, so a value of it's becomes it&apos;s; for example
		// "a<b" becomes "a&lt;b".
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&':
					xml.append("&amp;");
					break;
				case '<':
					xml.append("&lt;");
					break;
				case '>':
					xml.append("&gt;");
					break;
				case '"':
					xml.append("&quot;");
					break;
				case '\'':
					xml.append("&apos;");
					break;
				default:
					xml.append(c);
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gf");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
