/*
 * Clears the photo chosen in an ActionView: it drops the stored URI, blanks the preview bitmap and
 * hides the preview layout so it takes no space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.ActionView;

public final class  ClearPhotoClickListener implements View.OnClickListener
{
	private ActionView view;
	
	public ClearPhotoClickListener(ActionView view)
	{
		this.view=view;
	}

	public final void onClick(View v)
	{
		ActionView.setPhotoUri(view, null);
		ActionView.getPhotoHolder(view).image.setImageBitmap(null);
		ActionView.getPhotoHolder(view).imageLayout.setVisibility(View.GONE);
	}
}
