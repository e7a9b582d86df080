/*
 * Collects a user ID, password and auto-login choice, copies them into AppState on OK and logs in
 * on a separate thread while a wait dialog is shown. run opens the XmppSession with an auth query.
 * If the login succeeds, mode 0 saves the account and goes online, and any other mode sends one
 * set request to the point or extend service. Every outcome ends on a text screen whose command
 * comes back to onCommand, which uses connected to decide whether the session must be closed
 * before the menu opens.
 */
package unnamed;

import java.io.IOException;

import com.dream.buzzme2.App;

import multime.MultiME;

/**
 * Logs in with a User ID and a password. Mode 0 goes online; mode 5 (Tambah Point) and mode 1
 * (Perpanjang) then ask the service for points or an extension and show its answer.
 */
public final class ActionForm extends Screen implements CommandListener2, Runnable
{
	private final String title;
	private final int mode;
	private final int[] tints;
	private final TextInputScreen idField;
	private final TextInputScreen passwordField;
	private final ChoiceGroup autoLoginChoice;
	/**
	 * Written on the worker thread in run and read on the key thread in onCommand.
	 */
	private boolean connected = false;

	static
	{
		MultiME.classLoaded("gl");
	}

	/**
	 * The fields start from the account that AppState.loadAccount left.
	 */
	ActionForm(final String title, final int mode, final int[] tints)
	{
		super(title, false, false, tints);
		this.title = title;
		this.mode = mode;
		this.tints = tints;
		// Each field is 20 pixels narrower than the content, leaving room for the content's
		// 10-pixel left margin.
		this.idField = new TextInputScreen("User ID:", this.content.getWidth() - 20, true, 20, this);
		this.idField.setText(AppState.userId);
		this.content.add(this.idField);
		this.passwordField = new TextInputScreen("Password:", this.content.getWidth() - 20, true, 20, this);
		this.passwordField.setText(AppState.password);
		this.content.add(this.passwordField);
		this.autoLoginChoice = new ChoiceGroup("Auto Login:", this.content.getWidth() - 20);
		this.autoLoginChoice.append("Off");
		this.autoLoginChoice.append("On");
		this.autoLoginChoice.selectedIndex = AppState.autoLogin ? 1 : 0;
		this.content.add(this.autoLoginChoice);
		this.commandBar.setLeftCommand("Back");
		this.commandBar.setRightCommand("OK");
		this.commandBar.setListener(this);
		App.show(this);
	}

	/**
	 * Back on this form, and any command once connected, returns to the menu; Back on an error
	 * returns to this form.
	 */
	public final void onCommand(final BaseComponent item, final String command)
	{
		if ("OK".equals(command))
		{
			AppState.userId = this.idField.getText();
			AppState.password = this.passwordField.getText();
			AppState.autoLogin = this.autoLoginChoice.getSelectedIndex() == 1;
			// The fields go into AppState before the thread starts, because run reads them from
			// there. The wait dialog stays until run shows a result screen.
			App.show(WaitDialog.show("Connecting to server"));
			new Thread(this).start();
			return;
		}
		// A command from an item other than this form's own bar comes from a result screen, since
		// showText passes this form as listener. Before a successful login that screen shows an
		// error.
		if (item != this.commandBar && !this.connected)
		{
			App.show(this);
			return;
		}
		if (this.connected)
		{
			XmppSession.getInstance().close();
			this.connected = false;
		}
		new MainMenu();
	}

	public final void run()
	{
		XmppSession session = XmppSession.getInstance();
		Stanza answer;
		try
		{
			answer = session.open(XmppSession.query("auth", "jabber:iq:auth", new String[]
			{
				"username", "password", "resource"
			}, new String[]
			{
				AppState.userId, AppState.password, "phone"
			}));
		}
		catch (IOException e)
		{
			Screen.showText(this.title, e.toString(), "Back", this, this.tints);
			return;
		}
		// A null answer or any type other than result counts as a failure, so the session is
		// closed and the server's text is shown.
		if (answer == null || !"result".equals(answer.getAttribute("type")))
		{
			session.close();
			Screen.showText(this.title, XmppSession.textOf(answer), "Back", this, this.tints);
			return;
		}
		this.connected = true;
		if (this.mode == 0)
		{
			AppState.saveAccount();
			session.goOnline();
			Screen.showText(this.title, AppState.userId + " online", "Disconnect", this, this.tints);
			return;
		}
		// Any mode other than 5 uses extend, so mode 1 takes this path. For example, mode 5
		// addresses point plus a dot plus the domain, with namespace tykom:iq:point.
		String service = this.mode == 5 ? "point" : "extend";
		IqStanza iq = new IqStanza(service, "set", "tykom:iq:" + service);
		iq.setAttribute("to", service + "." + XmppSession.domain);
		// The session stays open after this answer, and because connected is true the Back command
		// closes it.
		answer = session.request(iq);
		Screen.showText(this.title, XmppSession.textOf(answer), "Back", this, this.tints);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gl");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
