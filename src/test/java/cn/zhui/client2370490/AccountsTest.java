/*
 * Drives the account screens under Robolectric against TestServer. The tests check sent requests,
 * toasts, dialog buttons, activity results, the "login" preferences and the static
 * AppConfig.loginString. Helpers start screens from the intents other screens produced, type into
 * fields, click and wait for a worker's toast, and press dialog buttons while draining the main
 * looper. Several tests also check that the passwords sent never appear in a request URL.
 */
package cn.zhui.client2370490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;

/** Accounts: registration, login, user info, manage accounts, change password and user name. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
	/**
	 * Runs before every test, so each one starts with a started server and no login string.
	 */
	@Before
	public void setUp() throws Exception {
		TestServer.start();
		// loginString is static and would otherwise carry a login from one test into the next.
		AppConfig.loginString = "";
	}

	/**
	 * Checks that the intent names the expected screen before building it, so a wrong target fails
	 * here; setup() runs the activity up to resumed.
	 */
	static <T extends Activity> T start(Class<T> c, Intent intent) {
		assertEquals(c.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/**
	 * Uses a throwaway activity as the intent's context and sets isExtends to true.
	 */
	static Intent intent(Class<?> c) {
		return new Intent(Robolectric.setupActivity(Activity.class), c).putExtra("isExtends", true);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String toastAfterClick(Activity a, int id) throws Exception {
		// Reset first so a toast from an earlier step does not count; the wait returns once the
		// worker posts a new one.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	static SharedPreferences login(Activity a) {
		return a.getSharedPreferences("login", 0);
	}

	static void clickDialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling the main looper runs what the click posted before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The addresses the client requested a path at, which the passwords it sends must stay out of. */
	static String urls(String path) throws Exception {
		// TestServer.sent() is read as a JSON object keyed by path, each key holding an array of
		// requests with a _url entry; all of them are joined so that one contains check covers
		// every request.
		org.json.JSONArray a = new org.json.JSONObject(TestServer.sent()).getJSONArray(path);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < a.length(); i++) {
			s.append(a.getJSONObject(i).getString("_url"));
		}
		return s.toString();
	}

	/** The start without login or automatic registration asks to log in or register. */
	static Intent fromStartDialog(int button) throws Exception {
		main home = Robolectric.buildActivity(MainTest.NoRegMain.class).setup().get();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		clickDialog(button);
		ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		// The login or register screen must be started for a result with request code 1.
		assertEquals(1, started.requestCode);
		return started.intent;
	}

	@Test
	public void registerRefusesAnEmptyFieldThenRegistersAndLogsIn() throws Exception {
		// The negative button of the start dialog leads to registration.
		RegActivity reg = start(RegActivity.class, fromStartDialog(AlertDialog.BUTTON_NEGATIVE));
		type(reg, R.id.regusername, "alice");
		reg.findViewById(R.id.reg_submit).performClick();
		// Only the user name is filled in, so no UserReg request may reach the server.
		assertFalse(TestServer.sent().contains("UserReg"));
		type(reg, R.id.regpassword, "pw1");
		type(reg, R.id.regphone, "555");
		reg.findViewById(R.id.reg_submit).performClick();
		TestServer.waitFor(reg::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
		assertEquals("alice", login(reg).getString("username", ""));
		// The saved login string must equal the one the app now holds.
		assertEquals(AppConfig.loginString, login(reg).getString("loginstr", ""));
		assertTrue(TestServer.sent().contains("\"UserPhone\":\"555\""));
		assertFalse(urls("/passport/UserReg").contains("pw1"));
	}

	@Test
	public void itemRequiringLoginOpensLoginWhichRefusesAWrongPasswordAndLogsIn() throws Exception {
		Activity host = Robolectric.setupActivity(Activity.class);
		ActionItem item = new ActionItem();
		item.requireLogin = true;
		// An item that requires login, dispatched while logged out, must open LoginActivity.
		ActionDispatcher.dispatch(host, item, null);
		LoginActivity login = start(LoginActivity.class, shadowOf(host).getNextStartedActivity());
		type(login, R.id.username_field, "demo");
		type(login, R.id.password_field, "wrong");
		assertEquals("Wrong user name or password", toastAfterClick(login, R.id.login_submit));
		// A refused login shows the server's message and leaves the screen open for another try.
		assertFalse(login.isFinishing());
		type(login, R.id.password_field, "secret");
		login.findViewById(R.id.login_submit).performClick();
		TestServer.waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// The test server answers user demo with the login string LSdemo.
		assertEquals("LSdemo", login(login).getString("loginstr", ""));
		assertEquals("LSdemo", AppConfig.loginString);
		assertFalse(urls("/passport/UserLogin").contains("secret"));
	}

	@Test
	public void userInfoShowsTheUserAndLogsOutAfterConfirming() {
		UserInfoActivity probe = Robolectric.setupActivity(UserInfoActivity.class);
		// The probe activity only gives access to the preferences, so the real screen starts
		// already logged in.
		login(probe).edit().putString("loginstr", "LSdemo").putString("username", "demo").commit();
		AppConfig.loginString = "LSdemo";
		UserInfoActivity info = start(UserInfoActivity.class, intent(UserInfoActivity.class));
		assertTrue(((TextView) info.findViewById(R.id.username_info_field)).getText().toString().endsWith("demo"));
		info.findViewById(R.id.logout_field).performClick();
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(info.isFinishing());
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(info).getResultCode());
		// The default "x" tells an empty stored value apart from a removed key: logout must write
		// the empty string.
		assertEquals("", login(info).getString("loginstr", "x"));
		assertEquals("", AppConfig.loginString);
	}

	@Test
	public void manageAccountListOpensItsFourScreens() throws Exception {
		OptionListActivity options = OptionsTest.openOptions();
		// Option 1 asks for confirmation first; its positive button opens account management.
		OptionsTest.click(options, 1);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		ManageAccountActivity manage = start(ManageAccountActivity.class, shadowOf(options).getNextStartedActivity());
		ListView list = manage.listView;
		// The expected screens follow the list's rows 0 to 3 in order.
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
		for (int i = 0; i < screens.length; i++) {
			shadowOf(list).performItemClick(i);
			assertEquals(screens[i].getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void changePasswordAndUserNameNeedTheRightPassword() throws Exception {
		AppConfig.loginString = "LSdemo";
		ChangePasswordActivity pwd = start(ChangePasswordActivity.class, intent(ChangePasswordActivity.class));
		type(pwd, R.id.old_password_field, "bad");
		type(pwd, R.id.new_password_field, "next");
		assertEquals("The old password is wrong", toastAfterClick(pwd, R.id.password_submit));
		assertFalse(pwd.isFinishing());
		// After this change the password is "next", so the user name change below fails with
		// "secret" and succeeds with "next".
		type(pwd, R.id.old_password_field, "secret");
		assertEquals("Your password has been changed", toastAfterClick(pwd, R.id.password_submit));
		TestServer.waitFor(pwd::isFinishing); // the worker finishes the screen after posting the message

		ChangeUsernameActivity name = start(ChangeUsernameActivity.class, intent(ChangeUsernameActivity.class));
		type(name, R.id.current_password_field, "secret");
		type(name, R.id.new_username_field, "bob");
		assertEquals("The password is wrong", toastAfterClick(name, R.id.username_submit));
		type(name, R.id.current_password_field, "next");
		assertEquals("Your user name has been changed", toastAfterClick(name, R.id.username_submit));
		TestServer.waitFor(name::isFinishing);
		assertEquals("bob", login(name).getString("username", ""));
		assertEquals(AppConfig.loginString, login(name).getString("loginstr", ""));
		// Changing the user name must also replace the login string with a new one.
		assertFalse("LSdemo".equals(AppConfig.loginString));
	}
}
