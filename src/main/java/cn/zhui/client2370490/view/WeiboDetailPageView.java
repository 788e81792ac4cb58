package cn.zhui.client2370490.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionListener;
import unnamed.AppConfig;
import unnamed.ContentResult;
import unnamed.LoadingDialog;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailPageChangeListener;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboReplyTask;
import unnamed.WeiboItem;

/**
 * A weibo with its replies (type 13001; the item's zid is the group, actionId the weibo, actionParam
 * the author), and a bar to reply: to the weibo, or to a reply whose "reply:ID" link was tapped.
 */
public class WeiboDetailPageView extends LinearLayout {
	private final BaseActivity activity;
	private final WeiboItem weiboItem = new WeiboItem();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LoadingDialog loadingDialog;
	private final WeiboDetailLoadTask loadTask = new WeiboDetailLoadTask(this);
	/** Told once the weibo shows, to show its title in the host. */
	private final ActionListener loadedListener = new WeiboDetailRefreshListener(this);
	private final WebView webView;
	private final EditText input;
	private boolean loading;
	private WeiboDetail detail;
	private WeiboDetail replyResult;
	/** 1: a reply to the weibo (commentContent), 2: to one of its replies (replyContent). */
	private int replyType;
	private long targetId;
	/** The reply whose link was tapped last; 0: none. */
	private long replyTo;
	private String commentContent;
	private String replyContent;

	public WeiboDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		weiboItem.groupId = item.zid;
		weiboItem.weiboId = item.actionId;
		weiboItem.userId = item.actionParam;
		webView = new WebView(activity);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView v, String url) {
				if (!url.startsWith("reply:")) {
					return false;
				}
				replyTo = Long.parseLong(url.substring(6));
				input.setHint(R.string.reply_to_reply);
				input.requestFocus();
				return true;
			}
		});
		addView(webView, new LayoutParams(-1, 0, 1f));
		LinearLayout bar = new LinearLayout(activity);
		input = new EditText(activity);
		input.setHint(R.string.reply_to_weibo);
		bar.addView(input, new LayoutParams(0, -2, 1f));
		Button send = new Button(activity);
		send.setText(R.string.send);
		send.setOnClickListener(new OnClickListener() {
			public void onClick(android.view.View v) {
				send();
			}
		});
		bar.addView(send);
		addView(bar);
		loadingDialog = LoadingDialog.create(activity);
		activity.reloadCallback = new WeiboDetailPageChangeListener(this);
		reloadPage(this, activity);
	}

	private void send() {
		if (replyTo != 0) {
			replyType = 2;
			targetId = replyTo;
			replyContent = input.getText().toString();
		} else {
			replyType = 1;
			targetId = weiboItem.weiboId;
			commentContent = input.getText().toString();
		}
		loadingDialog.show();
		new Thread(new WeiboReplyTask(this)).start();
	}

	/** Loads the weibo again on a worker thread, with the loading dialog up. */
	public static void reloadPage(WeiboDetailPageView view, Context context) {
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Shows the weibo's content; called on the loading thread. */
	public static void showDetail(final WeiboDetailPageView view, final Context context, final String content) {
		view.handler.post(new Runnable() {
			public void run() {
				view.webView.loadDataWithBaseURL(AppConfig.getBaseUrl(context, ""), content, "text/html", "utf-8", null);
				view.loadedListener.onAction();
			}
		});
	}

	/** After a reply was sent: the bar is emptied and replies to the weibo again. */
	public static void clearReply(WeiboDetailPageView view) {
		view.replyTo = 0;
		view.input.setText("");
		view.input.setHint(R.string.reply_to_weibo);
	}

	/** Shows a load that the server refused; the weibo may be loaded again. */
	public void showError(BaseActivity activity, ContentResult result) {
		loading = false;
		loadingDialog.dismiss();
		ActionDispatcher.showError(activity, result.message, result);
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static WeiboItem getWeiboItem(WeiboDetailPageView view) {
		return view.weiboItem;
	}

	public static WeiboDetail getDetail(WeiboDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(WeiboDetailPageView view, WeiboDetail detail) {
		view.detail = detail;
	}

	public static WeiboDetail getReplyResult(WeiboDetailPageView view) {
		return view.replyResult;
	}

	public static void setReplyResult(WeiboDetailPageView view, WeiboDetail result) {
		view.replyResult = result;
	}

	public static int getReplyType(WeiboDetailPageView view) {
		return view.replyType;
	}

	public static long getTargetId(WeiboDetailPageView view) {
		return view.targetId;
	}

	public static String getCommentContent(WeiboDetailPageView view) {
		return view.commentContent;
	}

	public static String getReplyContent(WeiboDetailPageView view) {
		return view.replyContent;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static WeiboDetailLoadTask getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static LoadingDialog getLoadingDialog(WeiboDetailPageView view) {
		return view.loadingDialog;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
