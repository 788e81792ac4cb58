package unnamed;

/** A file sent with a multipart POST: its file name, bytes, form field and content type. */
public final class UploadFile {
	final String fileName;
	final byte[] data;
	final String field;
	final String contentType;

	public UploadFile(String fileName, byte[] data, String field, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.field = field;
		this.contentType = contentType;
	}
}
