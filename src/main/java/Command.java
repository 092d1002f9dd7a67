/** A command of a form, shown on the soft keys by its label. */
public class Command {
	private String label;

	public Command(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Device shows the new label only when it next rebuilds the soft keys.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
