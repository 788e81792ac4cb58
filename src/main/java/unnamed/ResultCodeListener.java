package unnamed;

/** Gets the result code of what a screen started. */
public interface ResultCodeListener {
	void onResult(int resultCode);
}
