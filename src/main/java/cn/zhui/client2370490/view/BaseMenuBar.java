package cn.zhui.client2370490.view;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client2370490.R;
import unnamed.MenuBarClickListener;
import unnamed.MenuBarCollapseListener;
import unnamed.MenuBarExpandListener;

/** A menu bar that a tap on its handle opens and closes, fading its items in and out. */
public class BaseMenuBar extends LinearLayout {
	public final LinearLayout content;
	private boolean expanded;
	private boolean animating;

	public BaseMenuBar(Context context) {
		super(context);
		setOrientation(VERTICAL);
		Button handle = new Button(context);
		handle.setText(R.string.more_options);
		handle.setOnClickListener(new MenuBarClickListener(this));
		addView(handle);
		content = new LinearLayout(context);
		content.setOrientation(VERTICAL);
		content.setVisibility(GONE);
		addView(content);
	}

	/** Opens the bar, or closes it when it is open; a tap during the animation is ignored. */
	public void toggle() {
		if (animating) {
			return;
		}
		Animation a = expanded ? new AlphaAnimation(1, 0) : new AlphaAnimation(0, 1);
		a.setDuration(200);
		a.setAnimationListener(expanded ? new MenuBarCollapseListener(this) : new MenuBarExpandListener(this));
		content.setVisibility(VISIBLE);
		content.startAnimation(a);
	}

	public static void setExpanded(BaseMenuBar bar, boolean expanded) {
		bar.expanded = expanded;
		bar.content.setVisibility(expanded ? VISIBLE : GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}
}
