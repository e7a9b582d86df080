package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import com.dream.buzzme2.App;

import multime.FakeDisplay;
import multime.MultiME;

/**
 * Edits its text in a full-screen MIDP TextBox. On exit it returns to the main canvas and the
 * owning screen.
 */
public final class TextInputScreen extends InputField implements CommandListener {
  private TextBox textBox;

  static {
    MultiME.classLoaded("fi");
  }

  public TextInputScreen(
      final String title,
      final int width,
      final boolean useFocus,
      final int visibleLines,
      final FormScreen screen) {
    // The constructor's useFocus and visibleLines arguments are not forwarded. Fixed values are
    // passed instead.
    super(title, width, true, 20);
    // text is edited through a separate TextBox instead
    this.inlineEditing = false;
    this.owner = screen;
  }

  public final void onKey(final int key, final int type) {
    // left/right navigation and the soft keys keep the default handling
    if (type == Canvas.LEFT && key < 0 || type == Canvas.RIGHT && key < 0 || key == -6 || key == -7) {
      super.onKey(key, type);
    } else {
      // The TextBox is built lazily and dropped on close, so each edit starts from a fresh box.
      // The box holds at most 20 characters, as a phone number.
      if (this.textBox == null) {
        this.textBox = new TextBox(super.title, "", 20, TextField.PHONENUMBER);
        this.textBox.addCommand(new Command("OK", Command.OK, 1));
        this.textBox.addCommand(new Command("Back", Command.BACK, 2));
        this.textBox.setCommandListener(this);
      }

      this.textBox.setString(super.getText());
      FakeDisplay.getDisplay(
          App.midlet).setCurrent(this.textBox);
    }
  }

  /**
   * Nothing here runs when the MultiME preview consumes the command.
   */
  public final void commandAction(
      final Command command, final Displayable displayable) {
    if (!MultiME.previewCommandAction(this, command, displayable)) {
      // Only OK copies the typed text back. Back or any other command discards the edit.
      if (command.getCommandType() == Command.OK) {
        super.setText(this.textBox.getString());
      }

      this.textBox = null;
      FakeDisplay.getDisplay(
          App.midlet).setCurrent(App.mainCanvas);
      App.show(this.owner);
    }
  }

  public static void staticClinitSuperClone() {
    MultiME.classLoaded("fi");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
