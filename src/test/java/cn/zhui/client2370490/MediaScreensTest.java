/*
 * Exercises the media screens: the image viewer with its toolbar and menu, the image dialog, the
 * media player, the file list, and the result dialog with retry. Most are opened by dispatching an
 * ActionItem from a plain host activity and building the screen from the intent it started. Views
 * are reached by their position under the content root, so each index here follows a screen's
 * layout order. Images, media and sent requests come from the test server started in setUp.
 */
package cn.zhui.client2370490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.zhui.client2370490.component.AlertDialogActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/** Image viewer, image dialog, media player, file list and result dialog. */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {
	private Activity host;
	private Intent started;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Dispatches an item from the host and returns the intent it started. */
	private Intent dispatch(int type, int actionId, String sourceId, String url) throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionId = actionId;
		item.sourceId = sourceId;
		item.urlPath = url;
		ActionDispatcher.dispatch(host, item, null);
		TestServer.waitFor(() -> (started = shadowOf(host).getNextStartedActivity()) != null);
		return started;
	}

	/**
	 * The first child of the content frame, the screen's own top view.
	 */
	private static ViewGroup root(Activity a) {
		return (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** A tap: its down and up events, as the view's touch listener gets them. */
	private static void tap(View v) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			// The touch listener is called directly rather than through dispatch, so only its
			// reaction is tested; both events are at (1, 1).
			shadowOf(v).getOnTouchListener().onTouch(v, MotionEvent.obtain(0, 0, action, 1, 1, 0));
		}
	}

	@Test
	public void viewerShowsTheSourcesImagesMovesAndCloses() throws Exception {
		// Type 6001 with source 601 opens the viewer on that source's first image.
		ImageViewerActivity a = Robolectric.buildActivity(ImageViewerActivity.class, dispatch(6001, 0, "601", "")).setup().get();
		WebView web = (WebView) root(a).getChildAt(0);
		ViewGroup toolbar = (ViewGroup) root(a).getChildAt(2);
		TestServer.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/img/601-1.png"));
		// A tap on the page hides the toolbar, and a tap on the root brings it back.
		tap(web);
		assertEquals(View.GONE, toolbar.getVisibility());
		tap(root(a));
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		// Toolbar child 2 moves to the next image, and child 1 shows the position as
		// current/total, here 2/3.
		toolbar.getChildAt(2).performClick();
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/img/601-2.png"));
		assertEquals("2/3", ((TextView) toolbar.getChildAt(1)).getText().toString());
		toolbar.getChildAt(3).performClick();
		// Toolbar child 3 shows the menu grid at root child 1; the grid's second entry saves the
		// picture.
		GridView menu = (GridView) root(a).getChildAt(1);
		assertEquals(View.VISIBLE, menu.getVisibility());
		menu.getAdapter().getView(1, null, menu).performClick();
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		String saved = ShadowToast.getTextOfLatestToast();
		// The toast text is split at the first two spaces, and its third part is taken as the
		// saved file's path, which must not be empty.
		assertTrue(saved, saved.startsWith(a.getString(R.string.picture_saved)) && new File(saved.split(" ", 3)[2]).length() > 0);
		// The first menu entry opens main, and toolbar child 4 closes the viewer.
		menu.getAdapter().getView(0, null, menu).performClick();
		assertEquals(main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		toolbar.getChildAt(4).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void imageDialogShowsTheFirstImageAndOpensTheViewer() throws Exception {
		ImageViewDialogActivity a = Robolectric.buildActivity(ImageViewDialogActivity.class, dispatch(6003, 0, "601", "")).setup().get();
		// Type 6003 opens the dialog form. Its single view under content is the ImageView, whose
		// tag holds the loaded image URL.
		ImageView image = (ImageView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		TestServer.waitFor(() -> image.getTag() != null);
		assertTrue(image.getTag().toString().endsWith("/img/601-1.png"));
		// The click passes the same SourceID on to the viewer and closes the dialog.
		image.performClick();
		Intent viewer = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("601", viewer.getStringExtra("SourceID"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void playerPlaysPausesSeeksAndStops() throws Exception {
		// ShadowMediaPlayer must know the exact data source, base_url plus the path, before the
		// player uses it; the clip lasts 4000 ms with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.getString(R.string.base_url) + "/media/clip.wav"),
				new ShadowMediaPlayer.MediaInfo(4000, 0));
		MediaPlayerActivity a = Robolectric.buildActivity(MediaPlayerActivity.class, dispatch(6002, 0, null, "/media/clip.wav")).setup().get();
		MediaPlayer player = MediaPlayerActivity.getPlayer(a);
		TestServer.waitFor(player::isPlaying);
		assertEquals(View.VISIBLE, MediaPlayerActivity.getTimeText(a).getVisibility());
		// The play button toggles, so a click while the clip plays pauses it.
		MediaPlayerActivity.getPlayButton(a).performClick();
		assertFalse(player.isPlaying());
		SeekBar seek = MediaPlayerActivity.getSeekBar(a);
		// A user change to progress 500 lands at 2000 ms, half of the 4000 ms clip.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
		// Idling the main looper runs any work the listener posted before the position is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2000, player.getCurrentPosition());
		// Root child 5 is the control that stops playback and closes the player.
		root(a).getChildAt(5).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void fileListOpensAFolderAndReturnsAnImage() throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "pics");
		dir.mkdirs();
		// Both files are empty; they give the folder an image and a non-image entry.
		new FileOutputStream(new File(dir, "a.png")).close();
		new FileOutputStream(new File(dir, "notes.txt")).close();
		FileListActivity a = Robolectric.buildActivity(FileListActivity.class, new Intent().putExtra("isExtends", true)).setup().get();
		ListView list = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		// Row 1 of the first list is the pics folder, and clicking it replaces the list with that
		// folder's entries.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("pics", ((TextView) row.findViewById(R.id.item_title)).getText().toString());
		row.performClick();
		assertEquals(2, list.getAdapter().getCount());
		// Clicking row 1 of the folder returns a.png as the result's data with RESULT_OK.
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(new File(dir, "a.png").getPath(), shadowOf(a).getResultIntent().getData().getPath());
	}

	@Test
	public void resultDialogOffersRetryWhereTheActionFailed() throws Exception {
		// Type 6005 with action id 600 shows a result dialog whose positive button offers a retry.
		AlertDialogActivity a = Robolectric.buildActivity(AlertDialogActivity.class, dispatch(6005, 600, null, "")).setup().get();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The message was not sent", shadowOf(d).getMessage().toString());
		assertEquals(a.getString(R.string.retry), d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Retry finishes the dialog with result code 2. A request with ActionID 2 is then sent,
		// and its reply shows Done.
		TestServer.waitFor(a::isFinishing);
		assertEquals(2, shadowOf(a).getResultCode());
		TestServer.waitFor(() -> sent().contains("\"ActionID\":\"2\""));
		TestServer.waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));

		// Action id 699, unknown to the server, gets a dialog that names it.
		ActionItem unknown = new ActionItem();
		unknown.actionType = 6005;
		unknown.actionId = 699;
		ActionDispatcher.dispatch(host, unknown, null);
		// String.valueOf turns a null message into text instead of throwing.
		TestServer.waitFor(() -> "No such action: 699".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	/**
	 * Turns the checked exception of TestServer.sent into an AssertionError, so it can be called
	 * inside a wait lambda.
	 */
	private static String sent() {
		try {
			return TestServer.sent();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
