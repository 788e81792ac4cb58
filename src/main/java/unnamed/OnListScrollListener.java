package unnamed;

import android.widget.AbsListView;

/** Told when a list scrolls. */
public interface OnListScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);

	/** Hands the list's scrolling on to the listener. */
	static void attach(AbsListView list, final OnListScrollListener listener) {
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView v, int state) {
			}

			public void onScroll(AbsListView v, int first, int visible, int total) {
				listener.onScroll(first, visible, total);
			}
		});
	}
}
