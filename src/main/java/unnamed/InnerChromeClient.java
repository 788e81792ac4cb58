/*
 * Chrome client for an InnerWebView that routes web file inputs to a system chooser and shows
 * JavaScript alerts as dialogs. Each openFileChooser variant stores the page's callback in
 * view.mUploadMessage and launches a GET_CONTENT chooser with request code 1. UploadResultListener
 * handles that code: it passes the picked Uri to the stored callback and then clears the field.
 * The wrapped WebChromeClient is handed to the MyWebChromeClient superclass.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2370490.MyWebChromeClient;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient {
	private InnerWebView view;
	public InnerChromeClient(InnerWebView view, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.view = view;
	}
	
	//扩展浏览器上传文件
    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR) 
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        // Any pending callback is replaced without being answered.
        view.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        view.context.startActivityForResult(Intent.createChooser(i,view.context.getString(R.string.imgchoose)),1 );
   }
    @Override
    public void openFileChooser(ValueCallback uploadMsg) {
        // This variant alone refuses a second request while one is pending, and it offers any MIME
        // type instead of only images.
        if(view.mUploadMessage != null) return;
        view.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        view.context.startActivityForResult(Intent.createChooser(i,view.context.getString(R.string.choose_any_file)),1 );
    }
    //表单上传功能
    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR) 
    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        view.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        view.context.startActivityForResult(Intent.createChooser(i,view.context.getString(R.string.imgchoose)),1 );
    }
	
    @Override
	public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
		// Unlike the content view's client, this dialog is cancelable, so back or an outside tap
		// also dismisses it, besides the cancel button wired to this client.
		new AlertDialog.Builder(this.view.context)
		.setTitle(R.string.jstip)
		.setMessage(message)
		.setNegativeButton(R.string.cancel,new JsAlertDismissListener(InnerChromeClient.this))
		.setCancelable(true)
		.create()
		.show();
		// The alert is cancelled right away instead of after the dialog closes. Returning true
		// tells WebView not to show its own alert.
		result.cancel();
		return true;
	}
}
