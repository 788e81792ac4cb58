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

	HtmlModeChromeClient(HtmlModeOwner owner, WebChromeClient paramWebChromeClient)
	{
		super(paramWebChromeClient);
		this.owner = owner;
	}

	public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
	{
		HtmlModeActivity.setUploadMessage(this.owner.parent.activity, paramValueCallback);
		Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
		localIntent.addCategory("android.intent.category.OPENABLE");
		localIntent.setType("image/*");
		this.owner.parent.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.parent.activity.getString(R.string.choose_image)), 1);
	}

	public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
	{
		HtmlModeActivity.setUploadMessage(this.owner.parent.activity, paramValueCallback);
		Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
		localIntent.addCategory("android.intent.category.OPENABLE");
		localIntent.setType("image/*");
		this.owner.parent.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.parent.activity.getString(R.string.choose_image)), 1);
	}

	public final void openFileChooser(ValueCallback paramValueCallback)
	{
		if (HtmlModeActivity.getUploadMessage(this.owner.parent.activity) == null)
		{
			HtmlModeActivity.setUploadMessage(this.owner.parent.activity, paramValueCallback);
			Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
			localIntent.addCategory("android.intent.category.OPENABLE");
			localIntent.setType("*/*");
			this.owner.parent.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.parent.activity.getString(R.string.choose_any_file)), 1);
		}
	}

	public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.parent.activity).setTitle(R.string.alert_title).setMessage(paramString2).setNegativeButton(R.string.close, new JsAlertOkListener(this));
		localBuilder.setCancelable(false);
		localBuilder.create();
		localBuilder.show();
		paramJsResult.cancel();
		return true;
	}
}
