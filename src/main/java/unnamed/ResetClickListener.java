/*
 * Clears the file chosen in an ActionView, showing the pick button again and hiding the file info
 * view in its place.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2370490.view.ActionView;

public final class ResetClickListener implements View.OnClickListener
{
	private ActionView view;
	
	public ResetClickListener(ActionView view)
	{
		this.view=view;
	}
	
	public final void onClick(View v)
	{
		ActionView.setFileUri(view, null);
		
		ActionView.getPickButton(view).setVisibility(View.VISIBLE );
		ActionView.getFileInfoView(view).setVisibility(View.GONE );
	}
}
