/*
 * Makes blocking HttpURLConnection requests and returns the response bodies decoded as UTF-8, or
 * decoded bitmaps. Every request goes through open, which applies one value to both the connect
 * and read timeouts. Every response goes through read, which turns a status of 400 or more into an
 * IOException and buffers the whole body. Multipart bodies are built in memory by part with one
 * fixed boundary, and their form fields come from a URL-encoded query string. post sends its body
 * in one write, while uploadFiles streams its body in 4096-byte chunks and reports progress.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Requests to the server: GET and POST returning the body, multipart uploads, bitmaps. */
public final class HttpClient {
	/**
	 * Milliseconds, used for both the connect and read timeouts when no other value applies.
	 */
	private static final int DEFAULT_TIMEOUT = 20000;
	private static final String BOUNDARY = "----client2370490";

	private HttpClient() {
	}

	/**
	 * GETs a URL and returns its body.
	 *
	 * @param timeout milliseconds, used when useTimeout is set and it is positive
	 * @param retry whether a failed connection is tried once more
	 */
	public static String get(Context context, String url, int timeout, boolean useTimeout, boolean retry) throws IOException {
		try {
			// useTimeout false, or a timeout of 0 or less, falls back to 20000 ms. For example,
			// (5000, true) uses 5000 and (5000, false) uses 20000.
			return new String(read(open(url, useTimeout && timeout > 0 ? timeout : DEFAULT_TIMEOUT)), "UTF-8");
		} catch (IOException e) {
			if (!retry) {
				throw e;
			}
			// The retry passes false, so there are at most two attempts, and the second failure is
			// thrown to the caller.
			return get(context, url, timeout, useTimeout, false);
		}
	}

	/** POSTs form data, or a multipart form with the files when there are any, and returns the body. */
	public static String post(Context context, String url, String postData, UploadFile[] files) throws IOException {
		HttpURLConnection c = open(url, DEFAULT_TIMEOUT);
		c.setDoOutput(true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// With no files the body is postData as it stands, so it must already be URL-encoded.
		if (files == null || files.length == 0) {
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			out.write(postData.getBytes("UTF-8"));
		} else {
			c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			// Each name=value pair becomes a field with its value URL-decoded. Pairs with no '='
			// or an empty name are dropped, so "a=1&=2&b" yields only field a.
			for (String pair : postData.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					part(out, "Content-Disposition: form-data; name=\"" + pair.substring(0, eq) + "\"",
							java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8").getBytes("UTF-8"));
				}
			}
			for (UploadFile f : files) {
				part(out, "Content-Disposition: form-data; name=\"" + f.field + "\"; filename=\"" + f.fileName
						+ "\"\r\nContent-Type: " + f.contentType, f.data);
			}
			// The closing boundary, with its trailing "--", must come after all the parts.
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		}
		OutputStream o = c.getOutputStream();
		o.write(out.toByteArray());
		o.close();
		return new String(read(c), "UTF-8");
	}

	/**
	 * POSTs a multipart form with the files, setting the item's percent as the body goes out and
	 * telling the adapter on the handler's thread; returns the body of the answer.
	 */
	public static String uploadFiles(Context context, String url, String postData, UploadFile[] files, android.os.Handler handler,
			final android.widget.BaseAdapter adapter, EvaluationItem item) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (String pair : postData.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				part(body, "Content-Disposition: form-data; name=\"" + pair.substring(0, eq) + "\"",
						java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8").getBytes("UTF-8"));
			}
		}
		for (UploadFile f : files) {
			part(body, "Content-Disposition: form-data; name=\"" + f.field + "\"; filename=\"" + f.fileName
					+ "\"\r\nContent-Type: " + f.contentType, f.data == null ? new byte[0] : f.data);
		}
		body.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		HttpURLConnection c = open(url, DEFAULT_TIMEOUT);
		c.setDoOutput(true);
		// Fixed-length streaming sends the body as it is written instead of buffering it, which
		// lets the percent below follow the real upload; the length must equal data.length
		// exactly.
		c.setFixedLengthStreamingMode(data.length);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		OutputStream o = c.getOutputStream();
		for (int done = 0; done < data.length;) {
			int n = Math.min(4096, data.length - done);
			o.write(data, done, n);
			done += n;
			// The value never reaches 100 here, and 99L keeps the product from overflowing int on
			// large bodies. For example, 8192 of 10000 bytes sent gives 811008 / 10000 = 81.
			item.percent = (int) (99L * done / data.length);
			// One post per chunk, so the adapter is only touched on the handler's thread.
			handler.post(new Runnable() {
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
		}
		o.close();
		return new String(read(c), "UTF-8");
	}

	/** Downloads an image. */
	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		byte[] data = read(open(url, DEFAULT_TIMEOUT));
		Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
		// decodeByteArray returns null for bytes it cannot decode, so that case is raised as an
		// IOException like the other failures.
		if (b == null) {
			throw new IOException("not an image: " + url);
		}
		return b;
	}

	private static void part(ByteArrayOutputStream out, String headers, byte[] data) throws IOException {
		// Each part is laid out as dashes and the boundary, CRLF, the headers, a blank line, the
		// data, then CRLF.
		out.write(("--" + BOUNDARY + "\r\n" + headers + "\r\n\r\n").getBytes("UTF-8"));
		out.write(data);
		out.write("\r\n".getBytes("UTF-8"));
	}

	private static HttpURLConnection open(String url, int timeout) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(timeout);
		c.setReadTimeout(timeout);
		return c;
	}

	private static byte[] read(HttpURLConnection c) throws IOException {
		// Error statuses are thrown before getInputStream is touched, and the message carries the
		// code and the URL.
		if (c.getResponseCode() >= 400) {
			throw new IOException("HTTP " + c.getResponseCode() + " " + c.getURL());
		}
		InputStream in = c.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
