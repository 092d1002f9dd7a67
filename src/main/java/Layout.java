/** Places the items of a container. */
public abstract class Layout {
	public abstract void layoutItems(Container c);

	public abstract Size preferredSize(Container c);

	public boolean equals(Object obj) {
		// Equal when of the same class. Settings are not compared here.
		return obj != null && obj.getClass() == getClass();
	}
}
