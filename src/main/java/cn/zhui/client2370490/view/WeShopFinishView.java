package cn.zhui.client2370490.view;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.FilterClickListener;
import unnamed.FinishListener;
import unnamed.FinishResultListener;
import unnamed.HomeClickListener;
import unnamed.ToUserClickListener;

/**
 * The end of a purchase (type 200003, extras "buyok" and "toUID"): says whether the order waits for
 * payment, and goes home, to the seller's messages or to the order history.
 */
public class WeShopFinishView extends LinearLayout {
	private final BaseActivity activity;

	public WeShopFinishView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		TextView result = new TextView(activity);
		result.setId(R.id.finish_result);
		result.setText(activity.getIntent().getBooleanExtra("buyok", false) ? R.string.finish_paid : R.string.finish_unpaid);
		addView(result);
		addButton(R.id.finish_home, R.string.finish_home).setOnClickListener(new HomeClickListener(this));
		addButton(R.id.finish_to_user, R.string.finish_to_user).setOnClickListener(new ToUserClickListener(this, activity.getIntent().getLongExtra("toUID", 0)));
		addButton(R.id.finish_orders, R.string.finish_orders).setOnClickListener(new FilterClickListener(this));
		// The purchase is done once this shows; what it opens may report code 4 back.
		new FinishListener(this).onDone();
		final FinishResultListener resultListener = new FinishResultListener(this);
		activity.activityResultListener = (requestCode, resultCode, data) -> resultListener.onResult(resultCode);
	}

	private Button addButton(int id, int text) {
		Button b = new Button(activity);
		b.setId(id);
		b.setText(text);
		addView(b);
		return b;
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
