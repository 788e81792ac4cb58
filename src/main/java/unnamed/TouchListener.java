package unnamed;

/** Told of a touch on a screen. */
public interface TouchListener {
	void onTouch(android.view.MotionEvent event);
}
