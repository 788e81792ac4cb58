package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2370490.ImageViewerActivity;
import cn.zhui.client2370490.R;

/**
 * 图片查看窗体中WebView的客户端类
 */
public final class ImageViewerWebClient extends WebViewClient{
	/**
	 * 对应的主窗体
	 */
	private ImageViewerActivity activity;
	/**
	 * 构造器
	 * @param activity 主窗体
	 */
	public ImageViewerWebClient(ImageViewerActivity activity){
		super();
		this.activity = activity;
	}
	/**
	 * 页面加载出错时的处理程序
	 * @param view WebView视图
	 * @param errorCode 错误代码 
	 * @param description 描述
	 * @param failingUrl 加载失败的url
	 */
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
		Toast.makeText(this.activity, this.activity.getString(R.string.request_error) + ": " + description, Toast.LENGTH_LONG).show();
	}
	/**
	 * 页面加载结束时的处理程序
	 * @param view WebView视图
	 * @param url 加载结束的url
	 */
	@Override
	public final void onPageFinished(WebView view, String url){
		super.onPageFinished(view, url);
	}
}
