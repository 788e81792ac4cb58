/*
 * WebChromeClient for the HTML-mode activity that answers page file inputs and JavaScript alerts.
 * Each openFileChooser overload stores the upload callback on the activity and opens a GET_CONTENT
 * chooser with request code 1, leaving the callback there for the activity's result handling. The
 * two- and three-argument forms accept only images and replace any stored callback. The
 * one-argument form accepts any type, but only when no callback is pending. onJsAlert shows its
 * own dialog instead of the WebView's default.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2370490.HtmlModeActivity;
import cn.zhui.client2370490.MyWebChromeClient;
import cn.zhui.client2370490.R;

final class HtmlModeChromeClient extends MyWebChromeClient
{
	private HtmlModeOwner owner;

	HtmlModeChromeClient(HtmlModeOwner owner, WebChromeClient webChromeClient)
	{
		super(webChromeClient);
		this.owner = owner;
	}

	public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
	{
		HtmlModeActivity.setUploadMessage(this.owner.parent.activity, uploadMsg);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.owner.parent.activity.startActivityForResult(Intent.createChooser(intent, this.owner.parent.activity.getString(R.string.choose_image)), 1);
	}

	public final void openFileChooser(ValueCallback uploadMsg, String acceptType)
	{
		HtmlModeActivity.setUploadMessage(this.owner.parent.activity, uploadMsg);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		this.owner.parent.activity.startActivityForResult(Intent.createChooser(intent, this.owner.parent.activity.getString(R.string.choose_image)), 1);
	}

	public final void openFileChooser(ValueCallback uploadMsg)
	{
		// If a callback is already stored, this call does nothing and its uploadMsg is never
		// answered.
		if (HtmlModeActivity.getUploadMessage(this.owner.parent.activity) == null)
		{
			HtmlModeActivity.setUploadMessage(this.owner.parent.activity, uploadMsg);
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			this.owner.parent.activity.startActivityForResult(Intent.createChooser(intent, this.owner.parent.activity.getString(R.string.choose_any_file)), 1);
		}
	}

	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.parent.activity).setTitle(R.string.alert_title).setMessage(message).setNegativeButton(R.string.close, new JsAlertOkListener(this));
		// The dialog cannot be dismissed with the back key; only the close button closes it.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled immediately rather than from the button, so the page's script
		// resumes without waiting for the dialog to close.
		result.cancel();
		// Returning true tells the WebView that the alert was handled here.
		return true;
	}
}
