/*
 * A message bar: a text field that takes the spare width and a send button whose click is handled
 * by a separate listener class given this bar. That listener reaches the field, the screen's
 * SendListener and the keyboard manager through the static accessors.
 */
package cn.zhui.client2370490.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2370490.R;
import unnamed.SendMessageClickListener;

/** The send bar of a conversation: the message's text and a send button that tells the screen. */
public class MySendMessage extends LinearLayout {
	/** Sends what the bar holds. */
	public interface SendListener {
		void onSend();
	}

	private final EditText inputView;
	private SendListener sendListener;

	public MySendMessage(Context context) {
		super(context);
		inputView = new EditText(context);
		addView(inputView, new LayoutParams(0, -2, 1f));
		Button send = new Button(context);
		send.setText(R.string.send);
		send.setOnClickListener(new SendMessageClickListener(this));
		addView(send);
	}

	public void setSendListener(SendListener listener) {
		sendListener = listener;
	}

	/**
	 * Null until setSendListener is called.
	 */
	public static SendListener getSendListener(MySendMessage bar) {
		return bar.sendListener;
	}

	public static EditText getInputView(MySendMessage bar) {
		return bar.inputView;
	}

	/**
	 * Looked up from the view's context on each call rather than kept in a field.
	 */
	public static InputMethodManager getInputMethodManager(MySendMessage bar) {
		return (InputMethodManager) bar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
