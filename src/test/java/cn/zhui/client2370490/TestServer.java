package cn.zhui.client2370490;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Starts and stops stubs/server.js for the tests, and waits for what the app's threads do. */
public final class TestServer {
	private static final String BASE = "http://127.0.0.1:18931";
	private static Process process;

	private TestServer() {
	}

	/** Starts the server once, and resets what it holds to stubs/data.json. */
	public static synchronized void start() throws Exception {
		if (process == null || !process.isAlive()) {
			process = new ProcessBuilder("node", "stubs/server.js").directory(new File(".")).redirectErrorStream(true)
					.redirectOutput(new File("target/stub-server.log")).start();
			Runtime.getRuntime().addShutdownHook(new Thread(TestServer::stop));
		}
		for (int i = 0; i < 100; i++) {
			try {
				request("/__reset");
				return;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("stub server did not start");
	}

	public static synchronized void stop() {
		if (process != null) {
			process.destroy();
			try {
				process.waitFor();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			process = null;
		}
	}

	/** What the client sent to the server this run, as JSON by path. */
	public static String sent() throws Exception {
		return request("/__sent");
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting");
	}

	private static String request(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(BASE + path).openConnection();
		try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
			return s.hasNext() ? s.next() : "";
		}
	}
}
