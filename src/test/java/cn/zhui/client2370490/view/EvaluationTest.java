/*
 * Drives the order-evaluation screen for order 1002 under Robolectric, and TestServer is started
 * before each test. setUp opens the screen and takes the photo grid and its parent
 * WeShopEvaluationView. pick goes from the grid's last tile through the picker activity and feeds
 * its result back, and uploaded counts the successful upload results the view holds. One test
 * uploads a photo and then sends the text; the other stops the server so the upload fails, retries
 * it, and checks that a further retry adds no new pool threads.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import unnamed.UploadResult;

/** Evaluating order 1002: photos picked upload with their progress, a failed one offers retry, then the text is sent. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
	private BaseActivity a;
	/**
	 * The evaluation view has no id lookup here; it is the grid's direct parent, so setUp reaches
	 * it by casting grid.getParent().
	 */
	private WeShopEvaluationView v;
	private GridView grid;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		a = OrdersTest.open(17003, "", "1002");
		grid = a.findViewById(R.id.evaluation_photos);
		v = (WeShopEvaluationView) grid.getParent();
	}

	/** Picks photos through the add tile and the picker (type 200007). */
	private void pick(int count) throws Exception {
		// The add tile is the adapter's last position, so getCount() - 1 is its index. Clicking it
		// starts the picker for a result, and the next line takes that intent from the shadow.
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.add_pic).performClick();
		Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
		// Writes count small 8x8 PNG files into the public pictures folder before the picker is
		// built, so the picker's list has rows to check; the names photo0.png, photo1.png and so
		// on keep them distinct.
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		for (int i = 0; i < count; i++) {
			try (FileOutputStream out = new FileOutputStream(new File(dir, "photo" + i + ".png"))) {
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		// The picker is built from the captured intent, so it runs with exactly what the
		// evaluation screen asked for.
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		ListView list = picker.findViewById(R.id.photo_list);
		for (int i = 0; i < count; i++) {
			list.setItemChecked(i, true);
		}
		picker.findViewById(R.id.photo_ok).performClick();
		// Hands the picker's result code and intent back to the evaluation screen as if the picker
		// had returned; callers then wait for the uploads.
		shadowOf(a).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/**
	 * Counts non-null results whose status reports success and returns true only when that count
	 * equals n exactly; with n = 2 it is false at one success and also at three.
	 */
	private boolean uploaded(int n) {
		int ok = 0;
		for (Object r : WeShopEvaluationView.getUploadResults(v)) {
			ok += r != null && ((UploadResult) r).status.success ? 1 : 0;
		}
		return ok == n;
	}

	@Test
	public void photosUploadAndTheEvaluationIsSent() throws Exception {
		pick(1);
		TestServer.waitFor(() -> uploaded(1));
		// After a finished upload the first tile's percent text is hidden as GONE.
		assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.percent_text).getVisibility());
		((EditText) a.findViewById(R.id.evaluation_text)).setText("Nice cup");
		a.findViewById(R.id.evaluation_send).performClick();
		TestServer.waitFor(() -> a.isFinishing());
		// The received JSON must carry the order id, the text and the uploaded picture name pic1;
		// the whole sent log is the failure message.
		assertTrue(TestServer.sent(), TestServer.sent().contains("\"TID\":\"1002\",\"content\":\"Nice cup\",\"pics\":\"pic1\""));
	}

	@Test
	public void aFailedUploadOffersRetry() throws Exception {
		// With the server stopped before picking, the single upload fails and the first evaluation
		// item gets uploadFailed set to 1.
		TestServer.stop();
		pick(1);
		TestServer.waitFor(() -> WeShopEvaluationView.getAdapter(v).getEvaluation(0).uploadFailed == 1);
		View retry = grid.getAdapter().getView(0, null, grid).findViewById(R.id.select);
		assertEquals(View.VISIBLE, retry.getVisibility());
		// The server is started again before the click so that the retry succeeds.
		TestServer.start();
		retry.performClick();
		TestServer.waitFor(() -> uploaded(1));
		// Another retry runs on the pool already there, and leaves no pool of its own behind.
		long pools = pools();
		retry.performClick();
		// The second retry adds a second successful result, so two are awaited before the threads
		// are counted again.
		TestServer.waitFor(() -> uploaded(2));
		assertEquals(pools, pools());
	}

	/** The threads of the pools that name theirs "pool-…". */
	private static long pools() {
		// Executors' default thread factory names its threads pool-N-thread-M, so this counts the
		// live threads of such pools.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
	}
}
