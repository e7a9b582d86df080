package com.dream.buzzme2;

import javax.microedition.midlet.MIDlet;

import multime.MultiME;
import unnamed.BaseScreen;
import unnamed.GameView;

/**
 * The running MIDlet, the canvas every screen is painted on, and the screen shown on it.
 */
public final class App
{
	public static MIDlet midlet;
	public static GameView mainCanvas;
	public static BaseScreen currentScreen;

	static
	{
		MultiME.classLoaded("da");
	}

	/**
	 * Fits the screen to the canvas and paints it there; it takes the keys from now on.
	 */
	public static void show(final BaseScreen screen)
	{
		screen.setSize(mainCanvas.getWidth(), mainCanvas.getHeight());
		screen.setLocation(0, 0);
		mainCanvas.root = screen;
		mainCanvas.repaint();
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("da");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
