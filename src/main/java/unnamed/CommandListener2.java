package unnamed;

/**
 * Receives the command or item text that a component sends.
 */
public interface CommandListener2
{
	void onCommand(BaseComponent item, String command);
}
