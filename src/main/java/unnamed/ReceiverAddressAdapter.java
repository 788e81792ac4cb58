/*
 * Lists the saved addresses held by WeShopReceiverAddressMgtView, reading that view's current list
 * on every call. Each row is built anew as a vertical layout of text views and an edit button. A
 * tap on a row returns its address with result code 10002 and finishes the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopReceiverAddressMgtView;

/** The saved addresses: a tap on one returns it to the order, its edit button opens it for editing. */
public final class ReceiverAddressAdapter extends BaseAdapter {
	final BaseActivity activity;
	final WeShopReceiverAddressMgtView mgtView;

	public ReceiverAddressAdapter(BaseActivity activity, WeShopReceiverAddressMgtView mgtView) {
		this.activity = activity;
		this.mgtView = mgtView;
	}

	/**
	 * Count and items both go through the view each time, so they follow whichever list it
	 * currently holds.
	 */
	public int getCount() {
		return WeShopReceiverAddressMgtView.getAddressList(mgtView).addresses.size();
	}

	public Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getAddressList(mgtView).addresses.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Final so the row's anonymous click listener below can capture this address.
		final ReceiverAddress a = (ReceiverAddress) getItem(position);
		// The holder keeps references to the row's text views and is stored as the row's tag.
		ReceiverAddressViewHolder h = new ReceiverAddressViewHolder(mgtView);
		LinearLayout row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.VERTICAL);
		// Name and street are joined by two spaces, so name "A" and street "B" show as "A  B".
		h.addressView = text(row, a.receiverName + "  " + a.street);
		h.phoneView = text(row, a.phone);
		h.cityView = text(row, a.area);
		h.postcodeView = text(row, a.postcode);
		h.defaultView = text(row, activity.getString(R.string.address_default));
		// The default label is always added but hidden with GONE unless isDefault, so it takes no
		// space.
		h.defaultView.setVisibility(a.isDefault ? View.VISIBLE : View.GONE);
		Button edit = new Button(activity);
		edit.setText(R.string.address_edit);
		// The edit listener gets the position, not the address itself.
		edit.setOnClickListener(new ReceiverAddressEditListener(this, position));
		row.addView(edit);
		row.setTag(h);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// ReceiverAddress is Serializable, so it travels whole as the "ReceiverInfo"
				// extra.
				activity.setResult(10002, new Intent().putExtra("ReceiverInfo", a));
				activity.finish();
			}
		});
		return row;
	}

	/**
	 * Appends in call order, so the rows read name and street, phone, area, postcode, default
	 * label, then edit.
	 */
	private TextView text(LinearLayout row, String s) {
		TextView t = new TextView(activity);
		t.setText(s);
		row.addView(t);
		return t;
	}
}
