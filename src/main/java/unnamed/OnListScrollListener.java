package unnamed;

/** Told when a list scrolls. */
public interface OnListScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
