/*
 * Runs the launcher activity main against the local server with native graphics and shows what it
 * looks like after loading. It waits until linearlayout1 is gone, lets five more seconds of looper
 * time pass, then prints every visible non-empty text in the window's view tree, including rows
 * built from adapters. It prints the latest dialog's title and message if it is showing, and draws
 * the decor view into a bitmap saved as target/start.png. The class rule turns the class into a
 * skip unless the test system property is exactly StartHost.
 */
package cn.zhui.client2370490;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.AssumptionViolatedException;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The host of the README's start command: starts the stub server and the launcher activity `main`,
 * lets it load, prints the texts on screen and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHost {
	/** It runs when asked for (-Dtest=StartHost), not in the whole suite: its graphics sandbox is slow to make. */
	@ClassRule
	public static final TestRule ASKED = (base, d) -> "StartHost".equals(System.getProperty("test")) ? base : new Statement() {
		// This statement never calls base, so neither the sandbox nor the test body runs.
		public void evaluate() {
			// JUnit reports an assumption failure as skipped, not failed, so the whole suite stays
			// green.
			throw new AssumptionViolatedException("run with -Dtest=StartHost");
		}
	};

	@Test
	public void start() throws Exception {
		TestServer.start();
		// visible() attaches the window, so the decor view is laid out and has a size to draw at.
		main m = Robolectric.buildActivity(main.class).setup().visible().get();
		// The loading view linearlayout1 turning GONE is taken as the sign that the first screen
		// has loaded.
		TestServer.waitFor(() -> m.findViewById(R.id.linearlayout1).getVisibility() == View.GONE);
		// Five seconds of virtual time let delayed posts such as dialogs or animations run before
		// the capture.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		print(m.getWindow().getDecorView());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d != null && d.isShowing()) {
			System.out.println("[dialog] " + shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage());
		}
		View v = m.getWindow().getDecorView();
		// createBitmap throws on a width or height of 0, so the window must have been laid out by
		// visible().
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		// FileOutputStream fails if the target directory does not exist.
		try (FileOutputStream o = new FileOutputStream("target/start.png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		System.out.println("screenshot target/start.png " + v.getWidth() + "x" + v.getHeight());
	}

	/**
	 * Skips views that are INVISIBLE or GONE together with their whole subtree.
	 */
	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			// For an AdapterView, every row is built fresh from the adapter, so rows not attached
			// are printed too; the return keeps attached rows from printing a second time.
			if (g instanceof android.widget.AdapterView) {
				android.widget.Adapter adapter = ((android.widget.AdapterView<?>) g).getAdapter();
				for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
					print(adapter.getView(i, null, g));
				}
				return;
			}
			for (int i = 0; i < g.getChildCount(); i++) {
				print(g.getChildAt(i));
			}
		}
	}
}
