package com.dream.buzzme2;

import javax.microedition.midlet.MIDlet;

import multime.FakeDisplay;
import multime.MultiME;
import unnamed.AppState;
import unnamed.GameView;

/**
 * The start: loads the stored account and settings, puts the main canvas on the display and opens
 * the main menu.
 */
public final class MainMidlet extends MIDlet
{
	static
	{
		MultiME.classLoaded("db");
	}

	protected final void startApp()
	{
		// Resuming from a pause keeps the screen that was shown.
		if (App.midlet != null)
		{
			return;
		}
		App.midlet = this;
		AppState.loadAccount();
		AppState.loadSettings();
		AppState.checkBuzzStore();
		App.mainCanvas = new GameView();
		FakeDisplay.getDisplay(this).setCurrent(App.mainCanvas);
		App.mainCanvas.start();
	}

	protected final void pauseApp()
	{
	}

	protected final void destroyApp(final boolean unconditional)
	{
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("db");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
