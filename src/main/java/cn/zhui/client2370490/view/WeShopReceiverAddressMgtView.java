/*
 * Shows either the saved receiver addresses as a list or a form for one address, chosen by the
 * item's action type. The form posts its texts, the region name and the city and region ids to the
 * server on a worker thread, then finishes with the address the server answers. The view registers
 * itself as the activity's result listener, so a city pick started from the form and an edited
 * address returned to the list both arrive in onActivityResult. cityId and regionId are shared by
 * the form, that pick and the save.
 */
package cn.zhui.client2370490.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AppConfig;
import unnamed.CityItem;
import unnamed.ContentResult;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverAddressList;

/**
 * The receiver addresses: the saved ones (type 210, "ReceiverInfo" the list), or the form that adds
 * the first (211) or edits one (200004, "ReceiverInfo" the address). A chosen or added address
 * returns under result 10002, an edited one under 10003, as "ReceiverInfo".
 */
public class WeShopReceiverAddressMgtView extends LinearLayout implements ActivityResultListener {
	private final BaseActivity activity;
	private final LoadingDialog loadingDialog;
	private ReceiverAddressList addressList;
	private ReceiverAddressAdapter adapter;
	private EditText[] fields;
	private Button regionButton;
	/**
	 * Set from the edited address or from a city pick, and 0 until one of them sets it.
	 */
	private int cityId;
	private int regionId;

	public WeShopReceiverAddressMgtView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		loadingDialog = LoadingDialog.create(activity);
		// Without this, results of activities started from this screen would not reach
		// onActivityResult.
		activity.activityResultListener = this;
		if (item.actionType == 210) {
			addressList = (ReceiverAddressList) activity.getIntent().getSerializableExtra("ReceiverInfo");
			ListView list = new ListView(activity);
			adapter = new ReceiverAddressAdapter(activity, this);
			list.setAdapter(adapter);
			addView(list, new LayoutParams(-1, -1));
		} else {
			form((ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo"));
		}
	}

	private void form(final ReceiverAddress a) {
		int[] hints = { R.string.address_name, R.string.address_phone, R.string.address_postcode, R.string.address_street };
		// A new address starts with four null values, which leave the fields empty.
		String[] values = a == null ? new String[4] : new String[] { a.receiverName, a.phone, a.postcode, a.street };
		fields = new EditText[4];
		regionButton = new Button(activity);
		regionButton.setText(a == null ? activity.getString(R.string.address_region) : a.area);
		regionButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ActionItem item = new ActionItem();
				item.actionType = WeShopSelectCityView.TYPE;
				activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
			}
		});
		// The views go name, phone, postcode, the region button, then street, because the button
		// is added just before the fourth field.
		for (int i = 0; i < 4; i++) {
			if (i == 3) {
				addView(regionButton);
			}
			fields[i] = new EditText(activity);
			fields[i].setHint(hints[i]);
			fields[i].setText(values[i]);
			addView(fields[i]);
		}
		if (a != null) {
			cityId = a.cityId;
			regionId = a.regionId;
		}
		Button save = new Button(activity);
		save.setText(R.string.address_save);
		save.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A new address is saved with id 0 and answered under 10002; an existing one keeps
				// its id and is answered under 10003.
				save(a == null ? 0 : a.id, a == null ? 10002 : 10003);
			}
		});
		addView(save);
	}

	/** Saves the form on the server; the saved address returns to the screen that opened this. */
	private void save(final long id, final int resultCode) {
		loadingDialog.show();
		// Each text is URL-encoded, and the region button's text is sent as area whether it was
		// picked or is still the placeholder.
		final String post = "id=" + id + "&name=" + URLEncoder.encode(fields[0].getText().toString()) + "&phone="
				+ URLEncoder.encode(fields[1].getText().toString()) + "&postcode=" + URLEncoder.encode(fields[2].getText().toString())
				+ "&street=" + URLEncoder.encode(fields[3].getText().toString()) + "&area=" + URLEncoder.encode(regionButton.getText().toString())
				+ "&cityId=" + cityId + "&regionId=" + regionId + AppConfig.getCommonParams(activity);
		// The post runs off the main thread, and its answer is handled on the main looper, where
		// views and the activity may be touched.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				try {
					final JSONObject o = new JSONObject(HttpClient.post(activity, AppConfig.getBaseUrl(activity, "")
							+ "/weshop/receiver/WsReceiverSave." + AppConfig.pageExtension, post, null));
					final ContentResult status = new ContentResult(o.optJSONObject("status"));
					handler.post(new Runnable() {
						public void run() {
							loadingDialog.dismiss();
							// When the save is refused, the form stays open and shows the server's
							// message.
							if (!status.success) {
								ActionDispatcher.showMessage(activity, status.message, status);
								return;
							}
							activity.setResult(resultCode, new Intent().putExtra("ReceiverInfo", new ReceiverAddress(o.optJSONObject("address"))));
							activity.finish();
						}
					});
				} catch (Exception e) {
					loadingDialog.dismiss();
					ActionDispatcher.showError(activity, e.getMessage(), null);
				}
			}
		}.start();
	}

	/** The city pick for the form (10000: province, city, district), or an edited address for the list (10003). */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only answers to request code 60234 carry a city pick or an edited address.
		if (requestCode != 60234 || data == null) {
			return;
		}
		if (resultCode == 10000) {
			ArrayList<CityItem> path = data.getParcelableArrayListExtra("preCity");
			String area = "";
			// The names are joined by single spaces, so a province "A", a city "B" and a district
			// "C" give "A B C".
			for (CityItem c : path) {
				area += (area.length() == 0 ? "" : " ") + c.name;
			}
			regionButton.setText(area);
			// With three levels, cityId is the second entry (B) and regionId the last (C); with
			// one level, both come from index 0.
			cityId = path.get(Math.min(1, path.size() - 1)).id;
			regionId = path.get(path.size() - 1).id;
		} else if (resultCode == 10003 && adapter != null) {
			ReceiverAddress edited = (ReceiverAddress) data.getSerializableExtra("ReceiverInfo");
			// Every entry with the edited id is replaced, and the adapter then redraws the list.
			for (int i = 0; i < addressList.addresses.size(); i++) {
				if (((ReceiverAddress) addressList.addresses.get(i)).id == edited.id) {
					addressList.addresses.set(i, edited);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Lets other classes reach the list shown, which is null when the form is shown.
	 */
	public static ReceiverAddressList getAddressList(WeShopReceiverAddressMgtView view) {
		return view.addressList;
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressMgtView view) {
		return view.loadingDialog;
	}
}
