/*
 * Shows a place's card. onCreate takes the inherited default image as the placeholder and installs
 * a MapCardView. loadCard fetches the card for the current action's sourceId on a background
 * thread. A failed status or any exception goes to ActionDispatcher.showError. A good response is
 * stored in card, and MapCardPopulateTask is posted to the main-thread handler to fill the views.
 * The view references sit in private fields that are reached only through the static getters and
 * setters.
 */
package cn.zhui.client2370490;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionDispatcher;
import unnamed.AppConfig;
import unnamed.HttpClient;
import unnamed.MapCard;
import unnamed.MapCardPopulateTask;
import unnamed.MapCardView;

/** A place's card (/map/Card for the item's source): image, name, title, description; its telephone row dials. */
public class MapCardActivity extends BaseActivity {
	/** The image shown until the card's image has loaded. */
	public Bitmap placeholderImage;

	/**
	 * It is bound to the main looper, so tasks posted from the loader thread run on the UI thread
	 * and may touch views.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MapCard card;
	private ImageView headImage;
	private TextView headText;
	private TextView sourceTitle;
	private TextView sourceDescription;
	private TextView sourceTel;
	private RelativeLayout telLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		placeholderImage = defaultImage;
		setContentView(new MapCardView(this, this));
	}

	public void setHeaderTitle(String title, View button) {
		setTitle(title);
	}

	/** Loads the card on a worker thread and shows it. */
	public static void loadCard(final MapCardActivity a) {
		new Thread() {
			public void run() {
				try {
					// The common params follow SourceID directly, so their first character serves
					// as the separator. PhoneGap strips that character instead when the params
					// come right after '?'.
					String url = AppConfig.getBaseUrl(a, "") + "/map/Card." + AppConfig.pageExtension + "?SourceID="
							+ a.currentAction.sourceId + AppConfig.getCommonParams(a);
					MapCard c = new MapCard(HttpClient.get(a, url, 0, false, true));
					// On a failed status, card keeps its old value and no populate task is posted.
					if (!c.status.success) {
						ActionDispatcher.showError(a, c.status.message, c.status);
						return;
					}
					// card is assigned before the task is posted, so the task sees the new card
					// when it reads it through getCard.
					a.card = c;
					a.handler.post(new MapCardPopulateTask(a));
				} catch (Exception e) {
					ActionDispatcher.showError(a, e.getMessage(), null);
				}
			}
		}.start();
	}

	public static MapCard getCard(MapCardActivity a) {
		return a.card;
	}

	public static int getImageWidth(MapCardActivity a) {
		return a.screenWidth;
	}

	/**
	 * Half the screen width, which gives a 2:1 image; for example, a width of 720 gives a height
	 * of 360.
	 */
	public static int getImageHeight(MapCardActivity a) {
		return a.screenWidth / 2;
	}

	public static ImageView getHeadImage(MapCardActivity a) {
		return a.headImage;
	}

	public static void setHeadImage(MapCardActivity a, ImageView v) {
		a.headImage = v;
	}

	public static TextView getHeadText(MapCardActivity a) {
		return a.headText;
	}

	public static void setHeadText(MapCardActivity a, TextView v) {
		a.headText = v;
	}

	public static TextView getSourceTitle(MapCardActivity a) {
		return a.sourceTitle;
	}

	public static void setSourceTitle(MapCardActivity a, TextView v) {
		a.sourceTitle = v;
	}

	public static TextView getSourceDescription(MapCardActivity a) {
		return a.sourceDescription;
	}

	public static void setSourceDescription(MapCardActivity a, TextView v) {
		a.sourceDescription = v;
	}

	public static TextView getSourceTel(MapCardActivity a) {
		return a.sourceTel;
	}

	public static void setSourceTel(MapCardActivity a, TextView v) {
		a.sourceTel = v;
	}

	public static RelativeLayout getTelLayout(MapCardActivity a) {
		return a.telLayout;
	}

	public static void setTelLayout(MapCardActivity a, RelativeLayout v) {
		a.telLayout = v;
	}
}
