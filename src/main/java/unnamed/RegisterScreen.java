package unnamed;

import com.dream.buzzme2.App;

import multime.MultiME;

/**
 * Registers a new account with its profile. Once the server takes it, the buzz store is created,
 * so the menu no longer offers Register, and the account is saved for Login.
 */
public final class RegisterScreen extends Screen implements CommandListener2, Runnable
{
	private final TextInputScreen idField;
	private final TextInputScreen passwordField;
	private final ChoiceGroup[] profile;
	private boolean registered = false;

	static
	{
		MultiME.classLoaded("gm");
	}

	RegisterScreen()
	{
		super("REGISTER", false, true, AppState.redTints);
		int width = this.content.getWidth() - 20;
		this.idField = new TextInputScreen("User ID:", width, true, 20, this);
		this.content.add(this.idField);
		this.passwordField = new TextInputScreen("Password:", width, true, 20, this);
		this.content.add(this.passwordField);
		this.profile = new ChoiceGroup[]
		{
			new SexChoice(width), new AgeRangeList(width), new JobChoice(width), new BodyChoice(width), new LocationChoice(width)
		};
		for (int i = 0; i < this.profile.length; i++)
		{
			this.content.add(this.profile[i]);
		}
		this.commandBar.setLeftCommand("Back");
		this.commandBar.setRightCommand("OK");
		this.commandBar.setListener(this);
		App.show(this);
	}

	/**
	 * Back on this form or after the registration returns to the menu; Back on an error returns to
	 * this form.
	 */
	public final void onCommand(final BaseComponent item, final String command)
	{
		if ("OK".equals(command))
		{
			App.show(WaitDialog.show("Registering"));
			new Thread(this).start();
		}
		else if (item != this.commandBar && !this.registered)
		{
			App.show(this);
		}
		else
		{
			new MainMenu();
		}
	}

	/**
	 * Each profile choice is sent as its selected index.
	 */
	public final void run()
	{
		String id = this.idField.getText();
		String password = this.passwordField.getText();
		String[] values = new String[]
		{
			id, password, "", "", "", "", ""
		};
		for (int i = 0; i < this.profile.length; i++)
		{
			values[i + 2] = String.valueOf(this.profile[i].getSelectedIndex());
		}
		XmppSession session = XmppSession.getInstance();
		Stanza answer;
		try
		{
			answer = session.open(XmppSession.query("reg", "jabber:iq:register", new String[]
			{
				"username", "password", "sex", "age", "job", "body", "location"
			}, values));
			session.close();
			if (answer != null && "result".equals(answer.getAttribute("type")))
			{
				MultiME.openRecordStore("buzz", true, "gm").closeRecordStore();
				AppState.buzzStoreExists = true;
				AppState.userId = id;
				AppState.password = password;
				AppState.saveAccount();
				this.registered = true;
				Screen.showText("REGISTER", "Registrasi " + id + " berhasil", "Back", this, AppState.redTints);
				return;
			}
		}
		catch (Exception e)
		{
			Screen.showText("REGISTER", e.toString(), "Back", this, AppState.redTints);
			return;
		}
		Screen.showText("REGISTER", XmppSession.textOf(answer), "Back", this, AppState.redTints);
	}

	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("gm");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
