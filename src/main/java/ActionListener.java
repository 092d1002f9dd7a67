/** Receives the commands of a form. */
public interface ActionListener {
	/**
	 * Called on a new thread started by Device.run, so it may block, e.g. in Dialog.show.
	 */
	public void actionPerformed(CommandEvent evt);
}
