/*
 * Sends action calls through ActionDispatcher from a bare activity and reads the outcome from the
 * dialogs shown and from the requests the stub server recorded. The order of ActionID values in
 * the sent text shows which action the answer dispatched next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;

/** The action call: ActionDispatcher runs ActionResultThread against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ActionCallTest {
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Restarts the server after each test, since serverDownShowsTheError leaves it stopped.
	 */
	@After
	public void tearDown() throws Exception {
		TestServer.start();
	}

	/**
	 * Builds a call item with only the type and actionId set, and dispatches it with a null last
	 * argument.
	 */
	private ActionItem call(int actionId) {
		ActionItem item = new ActionItem();
		item.actionType = ActionDispatcher.TYPE_CALL;
		item.actionId = actionId;
		ActionDispatcher.dispatch(activity, item, null);
		return item;
	}

	private String dialogMessage() throws InterruptedException {
		// The loading dialog is an AlertDialog too: wait for the message shown after it.
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return shadowOf(d).getMessage().toString();
	}

	@Test
	public void oneItemIsDispatchedAndItsEmptyAnswerShowsTheMessage() throws Exception {
		call(1);
		assertEquals("Done", dialogMessage());
		String sent = TestServer.sent();
		// Action 1's answer leads to action 2, which is sent after it.
		assertTrue(sent, sent.indexOf("\"ActionID\":\"1\"") < sent.indexOf("\"ActionID\":\"2\""));
	}

	@Test
	public void severalItemsDispatchTheAnswersAction() throws Exception {
		call(3);
		assertEquals("Done", dialogMessage());
		String sent = TestServer.sent();
		// Action 3's answer dispatches action 1, which is sent after it.
		assertTrue(sent, sent.indexOf("\"ActionID\":\"3\"") < sent.indexOf("\"ActionID\":\"1\""));
	}

	@Test
	public void serverDownShowsTheError() throws Exception {
		// With the server stopped the call fails, and the failure shows as a dialog titled with
		// the error string.
		TestServer.stop();
		call(1);
		dialogMessage();
		assertEquals(activity.getString(R.string.error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
