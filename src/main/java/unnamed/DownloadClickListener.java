/*
 * Starts a DownloadTask over the image list of the adapter's ImageViewerActivity when the download
 * cell is tapped. ImageGridAdapter attaches this listener to cells of kind 105.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.ImageViewerActivity;

/**
 * 图片下载按钮的点击事件监听器
 */
final class DownloadClickListener implements View.OnClickListener{
	/**
	 * 对应的图片网格的适配器
	 */
	private ImageGridAdapter adapter;
	/**
	 * 构造器
	 * @param adapter 适配器
	 */
	DownloadClickListener(ImageGridAdapter adapter){
		super();
		this.adapter = adapter;
	}
	/**
	 * 监听方法
	 * @param v 被点击的视图
	 */
	@Override
	public final void onClick(View v){
		DownloadTask downloadTask = new DownloadTask(this.adapter.activity, ImageViewerActivity.getImageList(this.adapter.activity));
		downloadTask.execute();
	}
}
