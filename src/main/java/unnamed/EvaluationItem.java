package unnamed;

/** A tile of the evaluation's photo grid: a photo (type 1, imageId its place among the picks) or the add tile (type 3). */
public final class EvaluationItem {
	public final int type;
	public final int imageId;
	/** How much of the photo is uploaded, 0 to 100. */
	public int percent;
	/** Not 0 when its upload failed. */
	public int uploadFailed;

	public EvaluationItem(int type, int imageId) {
		this.type = type;
		this.imageId = imageId;
	}
}
