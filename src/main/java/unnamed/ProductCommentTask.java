/*
 * Runs on a plain thread that ProductCommentClickListener starts after showing the progress
 * dialog. It settles the reply target, calls ApiClient.postComment, and posts a success or failure
 * updater to the view's handler. All view changes happen inside those updaters.
 */
package unnamed;

import cn.zhui.client2370490.view.WeShopDetailPageView;

/**
 * Background job that posts the input text as a comment on this product and hands the result to
 * the view's handler.
 */
final class ProductCommentTask implements Runnable {
	final ProductCommentClickListener listener;
	
	ProductCommentTask(ProductCommentClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void run()
	{
        try {
            // 输入中不再包含回复前缀时清除回复目标
            if (WeShopDetailPageView.getReplyPrefix(this.listener.view) == null || WeShopDetailPageView.getInputEdit(this.listener.view).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.listener.view)) == -1) {
                // The null check keeps indexOf from getting a null prefix. Input without the
                // prefix, such as plain "hi", resets both ids to 0 together.
                WeShopDetailPageView.setReplyId(this.listener.view, 0L);
                WeShopDetailPageView.setReplyUserId(this.listener.view, 0L);
            }
            // The reply ids are read back after any reset, so the post carries either the current
            // reply target or 0 and 0. The shop id comes from the loaded detail.
            ApiResult result = ApiClient.postComment(WeShopDetailPageView.getActivity(this.listener.view), WeShopDetailPageView.getProductId(this.listener.view), WeShopDetailPageView.getInputEdit(this.listener.view).getText().toString(), WeShopDetailPageView.getReplyId(this.listener.view), WeShopDetailPageView.getReplyUserId(this.listener.view), WeShopDetailPageView.getDetail(this.listener.view).shop.id, "");
            // Only the posted runnables touch the view's list and input; this thread just hands
            // the result over.
            if (result.status.success) {
                WeShopDetailPageView.getHandler(this.listener.view).post(new ProductCommentSuccessUpdater(this, result));
            } else {
                WeShopDetailPageView.getHandler(this.listener.view).post(new ProductCommentFailureUpdater(this, result));
            }
            // The dialog is dismissed on both the normal and the exception path.
            WeShopDetailPageView.getProgressDialog(this.listener.view).dismiss();
        } catch (Exception e) {
            // On an exception no updater is posted, so the only visible effect is the dialog
            // closing.
            e.printStackTrace();
            WeShopDetailPageView.getProgressDialog(this.listener.view).dismiss();
        }
	}
}
