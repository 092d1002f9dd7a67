/** A command chosen by the user. */
public class CommandEvent {
	private final Command command;

	/**
	 * Device.run builds one of these each time a command runs.
	 */
	public CommandEvent(Command command) {
		this.command = command;
	}

	public Command getCommand() {
		return command;
	}
}
