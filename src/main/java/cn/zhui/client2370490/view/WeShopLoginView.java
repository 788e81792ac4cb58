/*
 * Builds the phone-code login screen: a phone field, a code field beside a send-code button, a
 * login button, and two buttons for other login sources. The constructor stores the two source ids
 * from the item's actionParam in MyApplication statics. The click listeners do the work and reach
 * the inputs, the countdown button, the handler and the keyboard service through the static
 * accessors.
 */
package cn.zhui.client2370490.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.MyApplication;
import cn.zhui.client2370490.R;
import unnamed.ActionItem;
import unnamed.LoginDialogCancelListener;
import unnamed.LoginFirstClickListener;
import unnamed.LoginSecondClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SendCodeClickListener;

/**
 * The phone-code login: the number, a code the server sends to it, and the two other login
 * sources that the item names in its actionParam ("first,second").
 */
public class WeShopLoginView extends LinearLayout {
	public static final int TYPE = 14003;

	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final EditText phoneInput;
	private final EditText codeInput;
	private final Button countdownButton;

	public WeShopLoginView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// Only a split into exactly two parts sets both ids: "a,b" gives "a" and "b", while "a" or
		// "a,b,c" leaves the previous static values in place.
		String[] sources = item.actionParam.split(",");
		if (sources.length == 2) {
			MyApplication.firstLoginSourceId = sources[0];
			MyApplication.secondLoginSourceId = sources[1];
		}
		phoneInput = new EditText(activity);
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setHint(R.string.login_phone_hint);
		addView(phoneInput);
		LinearLayout codeRow = new LinearLayout(activity);
		codeInput = new EditText(activity);
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setHint(R.string.login_code_hint);
		// Width 0 with weight 1 makes the code field take the row's width left over after the
		// button.
		codeRow.addView(codeInput, new LayoutParams(0, -2, 1f));
		// Kept in a field so the send-code listener can reach it through getCountdownButton and
		// update it.
		countdownButton = button(R.string.login_send_code, new SendCodeClickListener(this));
		codeRow.addView(countdownButton);
		addView(codeRow);
		addView(button(R.string.login, new PhoneLoginClickListener(this)));
		addView(button(R.string.login_first_source, new LoginFirstClickListener(this)));
		addView(button(R.string.login_second_source, new LoginSecondClickListener(this)));
	}

	/**
	 * Creates the button only; each caller adds it to the layout it belongs in.
	 */
	private Button button(int text, OnClickListener listener) {
		Button b = new Button(activity);
		b.setText(text);
		b.setOnClickListener(listener);
		return b;
	}

	/**
	 * The dialog's button is wired to LoginDialogCancelListener with this view, and its title
	 * always uses the shared dialog title string.
	 */
	public static void showMessage(WeShopLoginView view, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new LoginDialogCancelListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Button getCountdownButton(WeShopLoginView view) {
		return view.countdownButton;
	}

	/**
	 * Looked up from the activity on every call instead of being cached.
	 */
	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
