package unnamed;

import java.io.Serializable;

/** What a dispatched item came with: the group or section whose items it opens among. */
public final class InnerItemInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public final boolean inner;
	public final ModuleGroup group;
	public final Section section;

	public InnerItemInfo(boolean inner, ModuleGroup group, Section section) {
		this.inner = inner;
		this.group = group;
		this.section = section;
	}
}
