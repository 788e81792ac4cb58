package unnamed;

/** What the new-content notification hands on to AlarmAlert. */
public final class NewContentInfo {
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
