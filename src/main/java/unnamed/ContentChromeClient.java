/*
 * Chrome client for a ContentShowView that turns web file-input requests into a system chooser and
 * shows JavaScript alerts as native dialogs. Each openFileChooser variant parks the page's
 * callback in view.mUploadMessage and starts a GET_CONTENT chooser with request code 1. The
 * activity's result handling must therefore answer and clear that same field. The wrapped
 * WebChromeClient goes to the MyWebChromeClient superclass.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2370490.MyWebChromeClient;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient {
	private ContentShowView view;
	public ContentChromeClient(ContentShowView view, WebChromeClient webChromeClient) {
		super(webChromeClient);
		this.view = view;
	}
	
    //扩展浏览器上传文件  
    @Override
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        // This overwrites any callback that is still pending. The older callback is then never
        // answered from here.
        view.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
        i.addCategory(Intent.CATEGORY_OPENABLE);  
        i.setType("image/*");  
        view.context.startActivityForResult(Intent.createChooser(i,view.context.getString(R.string.imgchoose)),1 );  
   }  
    @Override
    public void openFileChooser(ValueCallback uploadMsg) {
        // Unlike the other two variants, this one drops a new request while an earlier callback is
        // still pending. It also accepts any MIME type rather than only images.
        if(view.mUploadMessage != null) return;   
        view.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
        i.addCategory(Intent.CATEGORY_OPENABLE);  
        i.setType("*/*");
        view.context.startActivityForResult(Intent.createChooser(i,view.context.getString(R.string.choose_any_file)),1 );  
    }  
    //表单上传功能  
    @Override
    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        view.mUploadMessage = uploadMsg;  
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
        i.addCategory(Intent.CATEGORY_OPENABLE);  
        i.setType("image/*");
        view.context.startActivityForResult(Intent.createChooser(i,view.context.getString(R.string.imgchoose)),1 );  
    } 
    
    @Override
	public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
		// The dialog is not cancelable, so it closes only through its cancel button, whose
		// listener receives this client.
		new AlertDialog.Builder(this.view.context)
		.setTitle(R.string.jstip)
		.setMessage(message)
		.setNegativeButton(R.string.cancel, new JsAlertCancelListener(ContentChromeClient.this))
		.setCancelable(false)
		.create()
		.show();
		// The JsResult is cancelled at once rather than when the dialog closes, so the page is not
		// held waiting on the dialog. Returning true tells WebView the alert was handled here.
		result.cancel();
		return true;
	}//end onJsAlert
}
