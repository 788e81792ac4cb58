package unnamed;

/** A tile of the evaluation's photo grid: a photo (type 1, imageId its file's path) or the add tile (type 3). */
public final class EvaluationItem {
	public final int type;
	public final String imageId;
	/** How much of the photo is uploaded, 0 to 100. */
	public int percent;
	/** Not 0 when its upload failed. */
	public int uploadFailed;

	public EvaluationItem(int type, String imageId) {
		this.type = type;
		this.imageId = imageId;
	}
}
