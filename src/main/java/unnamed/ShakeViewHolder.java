package unnamed;

import android.widget.Button;

import cn.zhui.client2370490.view.CShakeView;

/** The shake screen's result: a button with the first action's title, which dispatches it. */
public final class ShakeViewHolder {
	final CShakeView shakeView;
	public final Button result;

	public ShakeViewHolder(CShakeView shakeView) {
		this.shakeView = shakeView;
		result = new Button(shakeView.getContext());
		result.setVisibility(Button.GONE);
		result.setOnClickListener(new ShakeItemClickListener(this));
	}
}
