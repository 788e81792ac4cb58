package unnamed;

/** Told when a screen's work is done. */
public interface DoneListener {
	void onDone();
}
