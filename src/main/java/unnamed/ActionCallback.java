/*
 * Runs the ActionData's target through the activity that owns the ActionView, passing null as the
 * second argument.
 */
package unnamed;

import cn.zhui.client2370490.view.ActionView;

public final class ActionCallback implements ActionListener
{
	private ActionView view;
	private ActionData data;

	public ActionCallback(ActionView view,ActionData data)
	{
		this.view=view;
		this.data=data;
	}

	@Override
	public final void onAction()
	{
		ActionView.getActivity(view).runAction(data.target,null);
	}
}
