package unnamed;

/** Told when a screen's action is to run: refresh, apply, loaded. */
public interface ActionListener {
	void onAction();
}
