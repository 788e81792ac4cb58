/*
 * Lists CommentItem objects as plain text rows of user name and time, building a new TextView on
 * every getView without reusing convertView. A tap on a row asks the detail page view to reply to
 * that comment, passing its id, its author's id and a localized prefix.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopDetailPageView;

/** The product's latest comments: each author and time; a tap starts a reply to it. */
public final class SearchHistoryAdapter extends BaseAdapter {
	private final WeShopDetailPageView view;
	/**
	 * Raw list: every element must be a CommentItem, or the cast in getView throws.
	 */
	private final ArrayList comments;

	public SearchHistoryAdapter(WeShopDetailPageView view, ArrayList comments) {
		this.view = view;
		this.comments = comments;
	}

	public int getCount() {
		return comments.size();
	}

	public Object getItem(int position) {
		return comments.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the id, so ids shift when rows are added or removed.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final CommentItem c = (CommentItem) comments.get(position);
		BaseActivity activity = WeShopDetailPageView.getActivity(view);
		TextView row = new TextView(activity);
		row.setText(c.userName + "  " + c.time);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The prefix string is formatted with the author's name as its one argument.
				WeShopDetailPageView.replyTo(view, c.id, c.userId, v.getResources().getString(R.string.comment_reply_prefix, c.userName));
			}
		});
		return row;
	}
}
