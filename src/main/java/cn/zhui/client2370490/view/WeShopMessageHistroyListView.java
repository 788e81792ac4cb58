/*
 * Shows one conversation as a list above a send bar, with a hidden info panel laid over it in the
 * same FrameLayout. HistoryListLoader and RefreshTask drive loading, and refresh runs on a worker
 * thread, fetching 20 × page messages and posting the result to show on the main thread. show
 * rebuilds the whole list each time. Sending posts on its own thread, then clears the input, sets
 * result 60235 and reloads. The adapter and the listeners reach the panel, the infos and the
 * loading state through the static accessors.
 */
package cn.zhui.client2370490.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.ChatMessage;
import unnamed.HistoryListLoader;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageResult;
import unnamed.RefreshTask;

/**
 * One conversation (type 240; the item's params name the other user: "&ToUID=…"): its last
 * messages as bubbles, a row that loads 20 earlier ones, the senders' info panel, and the send bar.
 * A sent message is listed after the refresh, and the opener is answered 60235.
 */
public class WeShopMessageHistroyListView extends FrameLayout {
	private final BaseActivity activity;
	private final ActionItem item;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList messages = new ArrayList();
	/**
	 * The loader and the task share this loader, so loads started either way go through the same
	 * object.
	 */
	private final HistoryListLoader loader = new HistoryListLoader(this);
	private final RefreshTask loadTask = new RefreshTask(loader);
	private final ListView listView;
	private final MessageHistoryAdapter adapter;
	private final MySendMessage sendBar;
	private final LinearLayout infoPanel;
	private final ImageView infoArrowView;
	private final ImageView infoAvatarView;
	private final TextView infoNameView;
	private final TextView infoDetailView;
	private final Button infoCloseButton;
	/**
	 * Sender infos from the last successful load; null until then.
	 */
	private ArrayList messageInfos;
	/** How many pages of 20 the list shows, back from the last message. */
	private int page = 1;
	/**
	 * True from the start of a load until its result or error is handled on the main thread.
	 */
	private boolean loading;

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		LinearLayout chat = new LinearLayout(activity);
		chat.setOrientation(LinearLayout.VERTICAL);
		listView = new ListView(activity);
		adapter = new MessageHistoryAdapter(this, activity, messages);
		listView.setAdapter(adapter);
		chat.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1f));
		sendBar = new MySendMessage(activity);
		sendBar.setSendListener(new MySendMessage.SendListener() {
			public void onSend() {
				send(MySendMessage.getInputView(sendBar).getText().toString());
			}
		});
		chat.addView(sendBar);
		addView(chat);
		infoPanel = new LinearLayout(activity);
		infoPanel.setOrientation(LinearLayout.VERTICAL);
		infoPanel.setBackgroundColor(0xFFFFFFFF);
		// Hidden at start; other code shows it through getInfoPanel.
		infoPanel.setVisibility(GONE);
		infoArrowView = new ImageView(activity);
		infoArrowView.setImageResource(R.drawable.chat_info_arrow);
		infoAvatarView = new ImageView(activity);
		infoNameView = new TextView(activity);
		infoDetailView = new TextView(activity);
		infoCloseButton = new Button(activity);
		infoCloseButton.setText(R.string.close);
		infoPanel.addView(infoArrowView);
		infoPanel.addView(infoAvatarView, new LinearLayout.LayoutParams(-2, -2));
		infoPanel.addView(infoNameView);
		infoPanel.addView(infoDetailView);
		infoPanel.addView(infoCloseButton);
		addView(infoPanel, new LayoutParams(-1, -2));
		// Set before the first load so a load-more tap cannot start a second load alongside it.
		loading = true;
		loader.load();
	}

	/** Loads the conversation as far back as it shows; runs on a worker thread. */
	public static void refresh(final WeShopMessageHistroyListView view) {
		String error;
		try {
			// The server is asked for 20 × page messages counted back from the newest, so page 3
			// requests 60.
			final MessageResult result = ApiClient.loadMessages(view.activity, view.item.params, 20 * view.page);
			if (result.status.success) {
				view.handler.post(() -> view.show(result));
				return;
			}
			error = result.status.message;
		} catch (Exception e) {
			error = e.getMessage();
		}
		// A final copy of the error, because the lambda needs an effectively final variable.
		final String message = error;
		view.handler.post(() -> {
			// The flag is cleared on failure too; otherwise no later load could begin.
			view.loading = false;
			Toast.makeText(view.activity, message, Toast.LENGTH_LONG).show();
		});
	}

	private void show(MessageResult result) {
		loading = false;
		// The reply holds everything that should show, so the list is rebuilt instead of appended
		// to.
		messages.clear();
		if (result.pageCount > 1) {
			// An empty ChatMessage at the top stands for the load-earlier row, and it is added
			// only while more than one page exists.
			messages.add(new ChatMessage());
		}
		messages.addAll(result.chats);
		messageInfos = result.infos;
		if (item.title.length() == 0 && result.infos.size() > 0) { // the other side's name where the item has none
			activity.showTitle(result.infos.get(0).name, null);
		}
		adapter.notifyDataSetChanged();
	}

	private void send(final String content) {
		// The network call runs off the main thread; only the reply is handled on the main thread.
		new Thread(() -> {
			try {
				final ApiResult result = ApiClient.sendMessage(activity, item.params, content);
				handler.post(() -> {
					if (!result.status.success) {
						Toast.makeText(activity, result.status.message, Toast.LENGTH_LONG).show();
						return;
					}
					// The input is cleared only on success, so a failed message stays in the box
					// to retry.
					MySendMessage.getInputView(sendBar).setText("");
					activity.setResult(60235);
					loader.load();
				});
			} catch (Exception e) {
				// Exceptions are only logged here, and the user sees no toast.
				ApiClient.error("Messages", "send", e);
			}
		}).start();
	}

	/** The row that loads earlier messages was tapped: one page more is to show. */
	public static void beginLoadMore(WeShopMessageHistroyListView view) {
		// Only marks the state; the caller must then start the load, which will ask for the bigger
		// count.
		view.loading = true;
		view.page++;
	}

	public static RefreshTask getLoadTask(WeShopMessageHistroyListView view) {
		return view.loadTask;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static ArrayList getMessageInfos(WeShopMessageHistroyListView view) {
		return view.messageInfos;
	}

	public static LinearLayout getInfoPanel(WeShopMessageHistroyListView view) {
		return view.infoPanel;
	}

	public static ImageView getInfoArrowView(WeShopMessageHistroyListView view) {
		return view.infoArrowView;
	}

	public static ImageView getInfoAvatarView(WeShopMessageHistroyListView view) {
		return view.infoAvatarView;
	}

	public static TextView getInfoNameView(WeShopMessageHistroyListView view) {
		return view.infoNameView;
	}

	public static TextView getInfoDetailView(WeShopMessageHistroyListView view) {
		return view.infoDetailView;
	}

	public static Button getInfoCloseButton(WeShopMessageHistroyListView view) {
		return view.infoCloseButton;
	}
}
