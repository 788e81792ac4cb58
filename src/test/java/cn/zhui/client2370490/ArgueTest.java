/*
 * Drives one order's complaint screen against the test server. An empty submit only shows a toast.
 * A filled submit posts the order's TID with the message and closes the screen. A submit while the
 * server is down ends in an error dialog, and the loading dialog is closed. Each test builds its
 * own screen through open().
 */
package cn.zhui.client2370490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;

/** A complaint: refused without text, sent with it, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class ArgueTest {
	/** The complaint screen of order 1003, with the server started. */
	private static WeShopArgueActivity open() throws Exception {
		TestServer.start();
		ActionItem item = new ActionItem();
		// The order id is passed in params as key=value, and the sent JSON below must carry the
		// same 1003.
		item.params = "TID=1003";
		return Robolectric.buildActivity(WeShopArgueActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	@Test
	public void complaintIsSentWithTheOrder() throws Exception {
		WeShopArgueActivity a = open();
		a.findViewById(R.id.argue_submit).performClick();
		// The first click has no text yet, so the expected reply is a toast and not a request.
		TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Say what went wrong", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.argue_msg)).setText("Broken lid");
		a.findViewById(R.id.argue_submit).performClick();
		// The screen finishing marks the send as done, so the JSON check runs only after it.
		TestServer.waitFor(() -> a.isFinishing());
		assertTrue(TestServer.sent(), TestServer.sent().contains("\"TID\":\"1003\",\"msg\":\"Broken lid\""));
	}

	@Test
	public void aComplaintThatCannotBeSentSaysSo() throws Exception {
		WeShopArgueActivity a = open();
		((EditText) a.findViewById(R.id.argue_msg)).setText("Broken lid");
		// The server stops after the screen is built, so only the submit fails and not the
		// opening.
		TestServer.stop();
		a.findViewById(R.id.argue_submit).performClick();
		// The loading dialog is also an AlertDialog, so it is excluded in order to wait for the
		// error dialog that comes after it.
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != WeShopArgueActivity.getLoadingDialog(a));
		assertEquals(a.getString(R.string.error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertFalse(WeShopArgueActivity.getLoadingDialog(a).isShowing());
	}
}
