package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2370490.main;

/** Builds the home screen's start module into its container. */
public final class PageBuilder {
	private final main activity;

	public PageBuilder(main activity) {
		this.activity = activity;
	}

	/** Starts loading the module's page into the container; false when it can't be shown. */
	public boolean addModulePage(StartModule module, InnerItemInfo innerInfo) {
		new ModuleLoadTask(activity, module.item, "", -1, innerInfo, main.getContainer(activity),
				new RelativeLayout.LayoutParams(-1, -1)).execute();
		return true;
	}
}
