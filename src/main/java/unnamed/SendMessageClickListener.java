/*
 * Send button handler of a MySendMessage. When a send listener is registered, it calls onSend and
 * then hides the soft keyboard from the input's window. Without a listener, the click does
 * nothing, and the keyboard stays as it is.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
	private MySendMessage message;
	
	public SendMessageClickListener(MySendMessage message) {
		this.message = message;
	}

	public final void onClick(View v) {
		if (MySendMessage.getSendListener(this.message) != null) {
			MySendMessage.getSendListener(this.message).onSend();
			MySendMessage.getInputMethodManager(this.message).hideSoftInputFromWindow(MySendMessage.getInputView(this.message).getWindowToken(), 0);
		}
	}
}
