/*
 * Main menu screen that lists the app's entry points as tinted ChoiceItems and handles command
 * strings in a single onCommand method. The Setting, Help and Invite sub-screens it builds
 * register this menu as their listener, so their Back, Save, OK and Delete commands come back
 * here. Those commands use the menu's fields for the slider, sound choice and invite field. The
 * Register entry is added only while AppState.buzzStoreExists is false.
 */
package unnamed;

import java.io.IOException;

import com.dream.buzzme2.App;

import multime.MultiME;

public final class MainMenu extends Screen implements CommandListener2
{
	private InputField inviteField;
	private LevelSlider volumeSlider;
	private ChoiceGroup soundChoice;
	
	static
	{
		MultiME.classLoaded("dy");
	}
	
	/**
	 * Builds the menu, makes this the listener for both the command bar and the list, then shows
	 * itself. If an icon fails to load, the IOException is printed and the items after it are not
	 * added.
	 */
	MainMenu()
	{
		super("PUNKISH & BEE", true); //$NON-NLS-1$

		try
        {   		    
			this.content.add(new ChoiceItem("Login", MultiME.createImage("/login.png", "dy"), this.content.getWidth() - 20, 2, AppState.pinkTints)); //$NON-NLS-1$
			if (!AppState.buzzStoreExists)
			{
			    this.content.add(new ChoiceItem("Register", MultiME.createImage("/register.png", "dy"), this.content.getWidth() - 20, 2, AppState.redTints)); //$NON-NLS-1$
			}
			this.content.add(new ChoiceItem("Tambah Point", MultiME.createImage("/tambahpoint.png", "dy"), this.content.getWidth() - 20, 2, AppState.blueRedTints)); //$NON-NLS-1$
			this.content.add(new ChoiceItem("Perpanjang", MultiME.createImage("/upgrade.png", "dy"), this.content.getWidth() - 20, 2, AppState.orangeTints)); //$NON-NLS-1$
			this.content.add(new ChoiceItem("Invite", MultiME.createImage("/invitefriend.png", "dy"), this.content.getWidth() - 20, 2, AppState.violetTints)); //$NON-NLS-1$
			this.content.add(new ChoiceItem("Setting", null, this.content.getWidth() - 20, 2, AppState.blueTints)); //$NON-NLS-1$
    		this.content.add(new ChoiceItem("Help", MultiME.createImage("/help.png", "dy"), this.content.getWidth() - 20, 2, AppState.khakiTints)); //$NON-NLS-1$
        }
        catch (IOException ioex)
        {
        	ioex.printStackTrace();
        }

		this.commandBar.setLeftCommand("Exit"); //$NON-NLS-1$
		this.commandBar.setRightCommand("Select"); //$NON-NLS-1$
		this.commandBar.setListener(this);
        this.content.listener = this;
		App.show(this);
	}
	
	public final void onCommand(final BaseComponent item, final String command)
	{
		if ("Exit".equals(command)) //$NON-NLS-1$
		{
			// Exit ends the MIDlet through the platform's notifyDestroyed.
			App.midlet.notifyDestroyed();
			return;
		}

		if ("Select".equals(command)) //$NON-NLS-1$
		{
			// Select calls onCommand again with the text of the selected row, so the menu labels
			// must match the command strings tested below.
			this.onCommand(this.content, ((SelectList) this.content).getTextAt(this.content.selectedIndex));
			return;
		}
		
		if ("Login".equals(command)) //$NON-NLS-1$
		{
			// The form is neither kept nor shown here.
			new ActionForm("PUNKISH & BEE", 0, AppState.pinkTints);
			return;
		}
		if ("Register".equals(command)) //$NON-NLS-1$
		{
			// Register replaces App.currentScreen directly instead of going through App.show.
			App.currentScreen = new RegisterScreen();
			return;
		}
		if ("Tambah Point".equals(command)) //$NON-NLS-1$
		{
			new ActionForm("TAMBAH POINT", 5, AppState.blueRedTints);
			return;
		}
		if ("Perpanjang".equals(command)) //$NON-NLS-1$
		{
			new ActionForm("PERPANJANG", 1, AppState.orangeTints);
			return;
		}
		if ("Setting".equals(command)) //$NON-NLS-1$
		{
			// The fields are reassigned each time Setting opens, so Save reads the controls of the
			// most recent Setting screen.
			Screen scr = new Screen("SETTING", false, false, AppState.blueTints); //$NON-NLS-1$
			this.soundChoice = new ChoiceGroup("Sound Setting:", scr.content.getWidth()-20); //$NON-NLS-1$
			this.soundChoice.append("Sound On"); //$NON-NLS-1$
			this.soundChoice.append("Sound Off"); //$NON-NLS-1$
			scr.content.add(this.soundChoice);
			this.volumeSlider = new LevelSlider(scr.content.getWidth()-20);
			// The slider starts at AppState.volume.
			this.volumeSlider.setLevel(AppState.volume);
			scr.content.add(this.volumeSlider);
			scr.commandBar.setListener(this);
			scr.commandBar.setLeftCommand("Save"); //$NON-NLS-1$
			App.show(scr);
			return;
		}
		if ("Help".equals(command)) //$NON-NLS-1$
		{
	        Screen scr = new Screen("HELP", false, true, AppState.khakiTints); //$NON-NLS-1$
			LabelItem l = new LabelItem("Untuk mulai mengakses BuzzMe pilih Login. Untuk menambah point kamu pilih Tambah Point. Point digunakan untuk melihat profile user lain (50 poin), melihat foto (50 poin per foto), invite offline user (50 point). Untuk mengundang teman kamu yang belum memiliki aplikasi BuzzMe pilih Invite.", null, scr.content.getWidth() - 20, scr.content.getWidth() - 20, null, null, 0);
			scr.content.add(l);
	        scr.commandBar.setListener(this);
	        scr.commandBar.setLeftCommand("Back"); //$NON-NLS-1$
			App.show(scr);
			return;
		}
		// Back returns to this menu from the Help and Invite screens.
		if ("Back".equals(command)) //$NON-NLS-1$
		{
			App.show(this);
			return;
		}
		if ("Save".equals(command)) //$NON-NLS-1$
		{
			// Save is offered only on the Setting screen, which creates soundChoice and
			// volumeSlider first. Index 0 is Sound On; the level is stored times 10, so level 7
			// saves 70.
			AppState.saveSettings(this.soundChoice.getSelectedIndex() == 0, this.volumeSlider.level * 10);
			App.show(this);
			return;
		}
		if ("Invite".equals(command)) //$NON-NLS-1$
		{
	        Screen scr = new Screen("Invite", false, false); //$NON-NLS-1$
	        this.inviteField = new TextInputScreen("Nomor:", scr.content.getWidth()-20, true, 20, scr); //$NON-NLS-1$
			scr.content.add(this.inviteField);
	        scr.commandBar.setLeftCommand("Back"); //$NON-NLS-1$
	        scr.commandBar.setRightCommand("OK"); //$NON-NLS-1$
	        scr.commandBar.setListener(this);
	        App.show(scr);
			return;
		}
		if ("OK".equals(command)) //$NON-NLS-1$
		{
			// OK sends the invite SMS to the typed number, passing this menu as the last argument.
			final String number = this.inviteField.getText();
			new SmsSender("Yuks seru-seruan chatting. Caranya ketik BUZZME kirim ke 9386 (Rp5000/bln).Tarif SMS berlaku spt biasa.", number, number + " telah kamu ajak untuk menggunakan Buzzme", this);
			return;
		}
		if ("Delete".equals(command)) //$NON-NLS-1$
		{
			// Delete edits the invite field, so the Invite screen must have been opened first.
			this.inviteField.deleteChar();
			return;
		}
	}
	
	public static void staticClinitSuperClone()
	{
		MultiME.classLoaded("dy");
	}
	
	public static void staticSuperCleaningRoutine()
	{
	}
}
