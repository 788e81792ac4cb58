package unnamed;

import android.content.Context;

/** Image sizes: dp to pixels, and the width to ask the server for. */
public final class ImageCompressor {
	private ImageCompressor() {
	}

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The width to request for an image of the given width shown in maxWidth: maxWidth when the
	 * width is unknown (0) or wider; a narrower one keeps its width when keepSmaller is set.
	 */
	public static int fitWidth(int maxWidth, int width, boolean keepSmaller) {
		return width > 0 && width < maxWidth && keepSmaller ? width : maxWidth;
	}
}
