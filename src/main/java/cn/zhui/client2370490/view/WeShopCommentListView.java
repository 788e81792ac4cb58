/*
 * Paged comment list with a bar for posting, including replies. The constructor builds the list, a
 * loading footer and the input bar, then runs the load task once on a new thread. The load result
 * must be stored with setLoadResult before showLoadedComments is called. That call records the
 * page count and posts CommentListUpdater to the main looper. Paging, loading and reply state sit
 * in private fields that the separate task, scroll, update and submit classes reach only through
 * the static getters and setters.
 */
package cn.zhui.client2370490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionItem;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListResult;
import unnamed.CommentListUpdater;
import unnamed.CommentLoadTask;
import unnamed.CommentScrollListener;
import unnamed.CommentSubmitClickListener;
import unnamed.DialogDismissListener;
import unnamed.OnListScrollListener;
import unnamed.PagingState;

/**
 * The comments on a thing (type 13004; the item's query names it: "Type=…&RelatedID=…&CommentID=…"),
 * 20 a page, the next page loaded at the end of the list, and a bar to post a comment.
 */
public class WeShopCommentListView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the current page number and the page count. nextPage advances the number and
	 * showLoadedComments sets the count.
	 */
	private final PagingState pagingState = new PagingState();
	/**
	 * Holds the comments across pages; the view itself never adds to it, and the helper classes
	 * reach it through getComments.
	 */
	private final ArrayList comments = new ArrayList();
	/**
	 * One task object, started by the constructor and handed out by getLoadTask for later pages.
	 */
	private final CommentLoadTask loadTask = new CommentLoadTask(this);
	private final CommentScrollListener scrollListener = new CommentScrollListener(this);
	private final ListView listView;
	private final TextView loadingFooter;
	private final EditText inputEdit;
	/**
	 * Stays null until a helper installs it with setAdapter.
	 */
	private CommentListAdapter adapter;
	private CommentListResult loadResult;
	/**
	 * Only read and written through isLoading and setLoading; nothing here changes it.
	 */
	private boolean loading;
	/**
	 * -1 means no last visible row has been recorded yet.
	 */
	private int lastVisibleIndex = -1;
	/** The comment and author that the next comment replies to, and the text it starts with. */
	private long replyId;
	private long replyUserId;
	private String replyPrefix;

	public WeShopCommentListView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		actionItem = item;
		listView = new ListView(activity);
		// Scroll events go to CommentScrollListener, which gets this view and can reach its paging
		// state.
		OnListScrollListener.attach(listView, scrollListener);
		// Height 0 with weight 1 gives the list whatever height the footer and input bar leave.
		addView(listView, new LayoutParams(-1, 0, 1f));
		loadingFooter = new TextView(activity);
		loadingFooter.setText(R.string.loading);
		addView(loadingFooter);
		LinearLayout bar = new LinearLayout(activity);
		inputEdit = new EditText(activity);
		inputEdit.setHint(R.string.comment_hint);
		// Width 0 with weight 1 lets the input fill the bar beside the send button.
		bar.addView(inputEdit, new LayoutParams(0, -2, 1f));
		Button send = new Button(activity);
		send.setText(R.string.send);
		send.setOnClickListener(new CommentSubmitClickListener(this, item));
		bar.addView(send);
		addView(bar);
		// Started last, after every view the later update touches exists.
		new Thread(loadTask).start();
	}

	/** The page is loaded (on the loading thread): the list shows it on the main thread. */
	public static void showLoadedComments(WeShopCommentListView view) {
		// Runs on the loading thread; it needs loadResult set first, and it records the count
		// before the UI update is posted.
		view.pagingState.pageCount = view.loadResult.pageCount;
		view.handler.post(new CommentListUpdater(view));
	}

	public static void showMessage(WeShopCommentListView view, Context context, String message) {
		// The OK button's listener gets this view.
		new AlertDialog.Builder(context).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogDismissListener(view)).show();
	}

	/** The next comment replies to this one: the bar starts with the reply prefix. */
	public static void replyTo(WeShopCommentListView view, CommentItem comment) {
		// The reply's comment id and author id stay here until a helper reads or resets them
		// through the getters and setters.
		view.replyId = comment.id;
		view.replyUserId = comment.userId;
		// The prefix is the comment_reply_prefix resource formatted with the author's name.
		view.replyPrefix = view.activity.getString(R.string.comment_reply_prefix, comment.userName);
		view.inputEdit.setText(view.replyPrefix);
		// Puts the cursor after the prefix, so typed text follows it.
		view.inputEdit.setSelection(view.replyPrefix.length());
		view.inputEdit.requestFocus();
	}

	public static void nextPage(WeShopCommentListView view) {
		// Only advances the page number; loading that page is left to the load task.
		view.pagingState.page++;
	}

	public static int getPage(WeShopCommentListView view) {
		return view.pagingState.page;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pagingState.pageCount;
	}

	public static PagingState getPagingState(WeShopCommentListView view) {
		return view.pagingState;
	}

	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static CommentListAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static EditText getInputEdit(WeShopCommentListView view) {
		return view.inputEdit;
	}

	/**
	 * The input method service is looked up from the activity on each call, not cached.
	 */
	public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static int getLastVisibleIndex(WeShopCommentListView view) {
		return view.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(WeShopCommentListView view, int index) {
		view.lastVisibleIndex = index;
	}

	public static ListView getListView(WeShopCommentListView view) {
		return view.listView;
	}

	public static TextView getLoadingFooter(WeShopCommentListView view) {
		return view.loadingFooter;
	}

	public static CommentListResult getLoadResult(WeShopCommentListView view) {
		return view.loadResult;
	}

	public static void setLoadResult(WeShopCommentListView view, CommentListResult result) {
		view.loadResult = result;
	}

	public static CommentLoadTask getLoadTask(WeShopCommentListView view) {
		return view.loadTask;
	}

	public static boolean isLoading(WeShopCommentListView view) {
		return view.loading;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static long getReplyId(WeShopCommentListView view) {
		return view.replyId;
	}

	public static void setReplyId(WeShopCommentListView view, long id) {
		view.replyId = id;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}
}
