/*
 * Builds a vertical form in code: a message box, a confirm button handled by
 * ArgueSubmitClickListener, and a close button handled by ArgueCloseClickListener. The ArgueInfo
 * parsed from the current action's params, the input and the progress dialog are all reachable
 * through static getters.
 */
package cn.zhui.client2370490;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ArgueCloseClickListener;
import unnamed.ArgueInfo;
import unnamed.ArgueSubmitClickListener;

/** A complaint about an order (type 17004, params the order's query): the typed text is sent. */
public class WeShopArgueActivity extends BaseActivity {
	private ArgueInfo argueInfo;
	private EditText msgInput;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This relies on currentAction having been set by the base class's onCreate. The params
		// are parsed once, here.
		argueInfo = new ArgueInfo(currentAction.params);
		// The dialog is created and given its message, but it is not shown here.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		msgInput = new EditText(this);
		// Fixed ids from R.id let these views be found by id, and they let Android restore the
		// typed text when the activity is recreated.
		msgInput.setId(R.id.argue_msg);
		msgInput.setHint(R.string.argue_hint);
		layout.addView(msgInput);
		Button submit = new Button(this);
		submit.setId(R.id.argue_submit);
		submit.setText(R.string.confirm);
		submit.setOnClickListener(new ArgueSubmitClickListener(this));
		layout.addView(submit);
		Button close = new Button(this);
		close.setId(R.id.argue_close);
		close.setText(R.string.close);
		close.setOnClickListener(new ArgueCloseClickListener(this));
		layout.addView(close);
		setContentView(layout);
	}

	public static ArgueInfo getArgueInfo(WeShopArgueActivity a) {
		return a.argueInfo;
	}

	public static EditText getMsgInput(WeShopArgueActivity a) {
		return a.msgInput;
	}

	/** The dialog shown while the complaint is sent; the same one is dismissed after. */
	public static ProgressDialog getProgressDialog(WeShopArgueActivity a) {
		return a.progressDialog;
	}

	/**
	 * Returns the same dialog as getProgressDialog.
	 */
	public static ProgressDialog getLoadingDialog(WeShopArgueActivity a) {
		return a.progressDialog;
	}
}
