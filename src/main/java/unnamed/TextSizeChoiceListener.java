package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** A text size chosen: kept in the "htmlshow" preferences as its TextAppearance style; the article shows again. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large };
	private final TextSizeMenuListener owner;

	TextSizeChoiceListener(TextSizeMenuListener owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		owner.view.dialog.dismiss();
		owner.view.CurrentPage = 1;
		new Thread(owner.view.loadContent).start();
	}
}
