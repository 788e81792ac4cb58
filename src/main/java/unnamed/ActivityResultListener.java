package unnamed;

/** Gets the result of an activity that a screen started. */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, android.content.Intent data);
}
