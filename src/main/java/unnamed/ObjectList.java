/*
 * Wraps a Vector and mirrors its element count in a public size field.
 */
package unnamed;

import java.util.Vector;

import multime.MultiME;

/**
 * A growing list; size is the number of elements.
 */
public final class ObjectList
{
	private Vector elements = new Vector();
	public int size = 0;

	static
	{
		MultiME.classLoaded("fu");
	}

	public final void add(final Object element)
	{
		this.elements.addElement(element);
		// size is refreshed only here, after each add, so it matches the Vector for as long as
		// elements are added only through add.
		this.size = this.elements.size();
	}

	public final Object get(final int index)
	{
		return this.elements.elementAt(index);
	}

	public final boolean contains(final Object element)
	{
		return this.elements.contains(element);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("fu");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
