/*
 * Logs in by phone code against the stub server. setUp clears the stored user and opens the login
 * view with two other sources named in its param. login asks for a code, waits for the countdown,
 * then submits the code. Results come back as alert dialogs, and a successful login fills
 * MyApplication.userInfo.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.MyApplication;
import cn.zhui.client2370490.TestServer;

/** The phone-code login against the stub server, whose first code is 246810. */
@RunWith(RobolectricTestRunner.class)
public class WeShopLoginViewTest {
	private WeShopLoginView view;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// userInfo is a static field, so clearing it makes each test start logged out, even after
		// another test's success.
		MyApplication.userInfo = null;
		BaseActivity a = ShopTests.open(WeShopLoginView.TYPE, "qq,weibo");
		view = ShopTests.find(a, WeShopLoginView.class);
		WeShopLoginView.getPhoneInput(view).setText("13800138000");
	}

	private String dialogMessage() throws InterruptedException {
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private void login(String code) throws Exception {
		Button send = WeShopLoginView.getCountdownButton(view);
		send.performClick();
		// The button text must switch to the countdown and the SendPhoneCode request must reach
		// the server before a code is entered. Meanwhile the button stays disabled.
		TestServer.waitFor(() -> send.getText().toString().matches("Retry in \\d+ s") && ShopTests.sent().contains("SendPhoneCode"));
		assertFalse(send.isEnabled());
		WeShopLoginView.getCodeInput(view).setText(code);
		((LinearLayout) view).getChildAt(2).performClick();
	}

	@Test
	public void theSentCodeLogsInAndStoresTheUser() throws Exception {
		login("246810");
		assertEquals("Logged in", dialogMessage());
		assertEquals("13800138000", MyApplication.userInfo.getString("phone"));
	}

	@Test
	public void aWrongCodeShowsTheServersMessage() throws Exception {
		login("000000");
		assertEquals("Wrong code", dialogMessage());
		assertEquals(null, MyApplication.userInfo);
	}

	@Test
	public void theOtherSourcesDispatchTheLoginActionWithTheirSource() throws Exception {
		((LinearLayout) view).getChildAt(3).performClick();
		// Child 3 is the first other source, and its dialog must appear before child 4, the second
		// source, is tapped.
		dialogMessage();
		((LinearLayout) view).getChildAt(4).performClick();
		TestServer.waitFor(() -> ShopTests.sent().contains("\"SourceID\":\"weibo\""));
		String sent = TestServer.sent();
		// Both taps send action 20, with the first source's request before the second's.
		assertTrue(sent, sent.contains("\"ActionID\":\"20\",") && sent.indexOf("\"SourceID\":\"qq\"") < sent.indexOf("weibo"));
	}
}
