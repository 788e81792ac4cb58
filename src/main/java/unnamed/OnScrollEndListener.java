package unnamed;

/** Told when a list scrolls, to load more at its end. */
public interface OnScrollEndListener {
	void onScroll(int visibleItemCount, int firstVisibleItem, int totalItemCount);
}
