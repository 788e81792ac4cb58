package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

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

	/** A photo as JPEG bytes to upload; unless fullSize, its longer side is cut to 1024 pixels. */
	public static byte[] compress(Bitmap bitmap, boolean fullSize) {
		int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
		if (!fullSize && longer > 1024) {
			bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 1024 / longer, bitmap.getHeight() * 1024 / longer, true);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		return out.toByteArray();
	}
}
