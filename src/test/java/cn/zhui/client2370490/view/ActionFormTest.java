/*
 * Checks a server form shown in ActionView inside BaseActivity. setUp dispatches an ActionItem of
 * type 3 with actionId 703 from a bare host, builds BaseActivity from the started intent and polls
 * until compose_input exists. Tests then reach views by id and by position in the compose body,
 * which body() finds three parents above compose_input, so layout changes shift what they click.
 * Sends and uploads are checked through the server's request log, after a "Your message was sent"
 * dialog shows the send has completed.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.FileListActivity;
import cn.zhui.client2370490.ImageViewDialogActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/** A server form in ActionView, its compose bar, attachments and menu bar. */
@RunWith(RobolectricTestRunner.class)
public class ActionFormTest {
	private BaseActivity form;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.actionType = 3;
		item.actionId = 703;
		ActionDispatcher.dispatch(host, item, null);
		form = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		// The form's views arrive asynchronously, so tests only start once compose_input is in the
		// tree.
		TestServer.waitFor(() -> form.findViewById(R.id.compose_input) != null);
	}

	@Test
	public void formShowsItsRowsAndCheckItems() {
		// The row title is the first child of row_left.
		TextView title = (TextView) ((ViewGroup) form.findViewById(R.id.row_left)).getChildAt(0);
		assertEquals("Photo of the day", title.getText().toString());
		CheckBox check = form.findViewById(R.id.form_check);
		assertEquals("Share with friends", check.getText().toString());
		// The check item starts checked, and the send test relies on it as friends=1.
		assertTrue(check.isChecked());
		// The thumbnail opens the image dialog with the row's SourceID, 601.
		form.findViewById(R.id.row_thumbnail).performClick();
		Intent image = shadowOf(form).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
		assertEquals("601", image.getStringExtra("SourceID"));
	}

	@Test
	public void composeCountsTo140AndSendPostsTheFieldsAndDispatchesTheAnswer() throws Exception {
		EditText input = form.findViewById(R.id.compose_input);
		TextView counter = form.findViewById(R.id.compose_counter);
		// A 150-char string of 'x' (a NUL-filled array with each NUL replaced) must be cut to the
		// 140 limit and the counter must read 140/140.
		input.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, input.length());
		assertEquals("140/140", counter.getText().toString());
		// Fourteen copies of "0123456789" give exactly 140 chars, a full field.
		String full = new String(new char[14]).replace("\0", "0123456789");
		input.setText(full);
		input.setSelection(10);
		// Inserting "ab" at 10 into a full field must be dropped: the text stays equal to full and
		// the cursor stays at 10.
		input.getText().insert(10, "ab");
		assertEquals(full, input.getText().toString());
		assertEquals(10, input.getSelectionStart());
		input.setText("Hello");
		assertEquals("5/140", counter.getText().toString());
		// The send request must carry ActionID 701, not the 703 that opened the form, plus the
		// typed content and friends=1 from the checked box.
		form.findViewById(R.id.compose_send).performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Your message was sent".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		String sent = TestServer.sent();
		assertTrue(sent, sent.contains("\"ActionID\":\"701\"") && sent.contains("\"content\":\"Hello\"") && sent.contains("\"friends\":\"1\""));
	}

	@Test
	public void attachedFileAndPhotoAreUploadedAndClearRemovesThem() throws Exception {
		// A three-byte file in external storage, so the upload is expected with size 3.
		File picked = new File(Environment.getExternalStorageDirectory(), "note.png");
		new FileOutputStream(picked).write(new byte[] { 1, 2, 3 });
		ViewGroup body = body();
		View pick = null;
		// Finds the first Button child of the body whose text is the imgchoose string.
		for (int i = 0; pick == null; i++) {
			if (body.getChildAt(i) instanceof Button && getText(body.getChildAt(i)).equals(form.getString(R.string.imgchoose))) {
				pick = body.getChildAt(i);
			}
		}
		// The file-info view is expected right after the pick button.
		View fileInfo = body.getChildAt(body.indexOfChild(pick) + 1);
		pick.performClick();
		IntentForResult chooser = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(FileListActivity.class.getName(), chooser.intent.getComponent().getClassName());
		// Returning the file's Uri shows its name in the info view and hides the pick button.
		shadowOf(form).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertEquals("note.png", getText(fileInfo));
		assertEquals(View.GONE, pick.getVisibility());

		// The camera path is taken with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		form.findViewById(R.id.compose_camera).performClick();
		IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(1, camera.requestCode);
		// Writes two bytes to the path in the intent's output extra, as a camera would, so the
		// upload is expected with size 2.
		new FileOutputStream(new File(((Uri) camera.intent.getParcelableExtra("output")).getPath())).write(new byte[] { 4, 5 });
		// No result data is passed; the photo comes from the output file alone.
		shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
		form.findViewById(R.id.compose_send).performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "Your message was sent".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		String sent = TestServer.sent();
		// Both attachments must be in the sent log: note.png with 3 bytes and camera.jpg with 2.
		assertTrue(sent, sent.contains("{\"file\":\"note.png\",\"size\":3}") && sent.contains("{\"file\":\"camera.jpg\",\"size\":2}"));

		LinearLayout photo = ActionView.getPhotoHolder((ActionView) body.getParent()).imageLayout;
		assertEquals(View.VISIBLE, photo.getVisibility());
		// The photo holder's second child removes the photo and hides the holder.
		photo.getChildAt(1).performClick();
		assertEquals(View.GONE, photo.getVisibility());
		// Tapping the file info clears the file, hiding the info and showing the pick button
		// again.
		fileInfo.performClick();
		assertEquals(View.VISIBLE, pick.getVisibility());
		assertEquals(View.GONE, fileInfo.getVisibility());
	}

	private ViewGroup body() {
		return (ViewGroup) form.findViewById(R.id.compose_input).getParent().getParent().getParent();
	}

	private static String getText(View v) {
		return ((TextView) v).getText().toString();
	}

	@Test
	public void menuBarOpensAndClosesOnATap() {
		ViewGroup body = body();
		// The menu bar is the body's last child; tapping its first child toggles content, and a
		// second of looper time lets the toggle finish.
		BaseMenuBar bar = (BaseMenuBar) body.getChildAt(body.getChildCount() - 1);
		bar.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, bar.content.getVisibility());
		bar.getChildAt(0).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, bar.content.getVisibility());
	}
}
