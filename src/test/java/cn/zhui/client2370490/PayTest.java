/*
 * Drives the pay flow in Robolectric: each test builds WeShopPayActivity or PaylistActivity from
 * an intent and clicks a choice. It then polls the main looper through TestServer.waitFor until a
 * dialog, toast, finish or started activity appears, and checks the request log from
 * TestServer.sent(). PayUtils.answerPaid(true) makes the attempt count as paid, as
 * paidOpensTheFinishScreen relies on. tearDown sets it back to false so one test's answer never
 * reaches the next. The helpers read Robolectric's latest dialog and next started activity, so
 * they only work after the screen they inspect has been built.
 */
package cn.zhui.client2370490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.PayUtils;

/** Paying an order: the pay screen and the pay list against the stub server and the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
	@Before
	public void setUp() throws Exception {
		// Starts the server on first use, and in every case resets what it holds to the seed data
		// so each test sees the same orders.
		TestServer.start();
	}

	@After
	public void tearDown() {
		// Runs even when a test fails, so a paid answer set by one test cannot leak into later
		// ones.
		PayUtils.answerPaid(false);
	}

	/**
	 * Opens the pay screen for order 1000 paying user 5, then clicks the child at index option of
	 * the pay-later view's parent; the index counts from that parent's first child, so option 1 is
	 * its second child.
	 */
	private WeShopPayActivity pay(int option) throws Exception {
		Intent intent = new Intent().putExtra("TID", 1000L).putExtra("toUID", 5L);
		WeShopPayActivity a = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
		((android.view.ViewGroup) a.findViewById(R.id.pay_later).getParent()).getChildAt(option).performClick();
		return a;
	}

	/** Waits until the latest dialog shows this message. */
	private void waitForMessage(String message) throws Exception {
		// The "" + turns a CharSequence or null message into a String ("null" for none), so the
		// wait passes only once the latest dialog holds exactly this text.
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals("" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}

	@Test
	public void submittedOrderOpensThePayScreen() throws Exception {
		// A plain GET to the server's receiver-save path with name, phone, city and region; the
		// body is discarded, only the request matters.
		new java.net.URL("http://127.0.0.1:18931/weshop/receiver/WsReceiverSave.aspx?name=Li&phone=138&cityId=11&regionId=111").openStream().close();
		BaseActivity a = cn.zhui.client2370490.view.ShopTests.order("1401", 1);
		cn.zhui.client2370490.view.WeShopOrderSubmitView v = cn.zhui.client2370490.view.ShopTests.find(a, cn.zhui.client2370490.view.WeShopOrderSubmitView.class);
		// The submit click is made only after the submit view has its order info, which arrives
		// asynchronously.
		TestServer.waitFor(() -> cn.zhui.client2370490.view.WeShopOrderSubmitView.getOrderInfo(v) != null);
		// The submit control is found by position, child 10, so a change in the view's layout
		// moves it.
		v.getChildAt(10).performClick();
		// peek leaves the intent in place; getNextStartedActivity on the next line takes it.
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(1025L, pay.getLongExtra("TID", 0));
		// The request log doubles as the failure message, so a failed check shows what was sent.
		assertTrue(TestServer.sent(), TestServer.sent().contains("\"ItemId\":\"1401\""));
	}

	@Test
	public void unpaidShowsThePayersMessage() throws Exception {
		WeShopPayActivity a = pay(1);
		// Without a paid answer the pay screen ends on this error message.
		waitForMessage(a.getString(R.string.alpay_error_4000));
		// Choice 1 must reach the server as PayType 1 with TID 1000 and an empty TIDs list.
		assertTrue(TestServer.sent(), TestServer.sent().contains("\"TID\":\"1000\",\"TIDs\":\"\",\"PayType\":\"1\""));
	}

	@Test
	public void paidOpensTheFinishScreen() throws Exception {
		// Set before the activity is built so the pay attempt already sees the paid answer.
		PayUtils.answerPaid(true);
		WeShopPayActivity a = pay(1);
		TestServer.waitFor(() -> a.isFinishing());
		Intent next = shadowOf(a).getNextStartedActivity();
		// The finish screen is opened through an ActionItem of type 200003 with buyok set and the
		// toUID of 5 passed on from the pay intent.
		assertEquals(200003, ((ActionItem) next.getSerializableExtra("ActionItem")).actionType);
		assertTrue(next.getBooleanExtra("buyok", false));
		assertEquals(5L, next.getLongExtra("toUID", 0));
		assertEquals(1, shadowOf(a).getResultCode());
	}

	/** Opens the pay list of the order. */
	private PaylistActivity payList(String order) throws Exception {
		ActionItem item = new ActionItem();
		item.sourceId = order;
		item.uiControl = 7;
		item.actionType = 16001;
		android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		unnamed.ActionDispatcher.dispatch(home, item, null);
		return Robolectric.buildActivity(PaylistActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** Picks the second option of the pay list and returns the list. */
	private AlertDialog pickSecond() {
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		ListView view = (ListView) shadowOf(list).getView();
		view.getAdapter().getView(1, null, view).performClick();
		return list;
	}

	@Test
	public void aFailedPayRequestClosesItsLoadingAndSaysSo() throws Exception {
		// Order 9999 is one whose pay request the test expects to fail.
		PaylistActivity a = payList("9999");
		pickSecond();
		// Taken right after the pick, while the request is still running, so the same loading
		// dialog can be checked as closed after the failure toast.
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(a.getString(R.string.connect_fail), ShadowToast.getTextOfLatestToast());
		assertFalse(loading.isShowing());
	}

	@Test
	public void payListOffersRetryAndDismissReturnsUiControl() throws Exception {
		PaylistActivity a = payList("1000");
		AlertDialog list = pickSecond();
		// Order 1000 leads to the retry prompt instead of a pay result.
		waitForMessage(a.getString(R.string.prompt_alipay_retry));
		list.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestServer.waitFor(() -> a.isFinishing());
		// Dismissing the prompt finishes the list with the uiControl value 7 from payList as its
		// result code.
		assertEquals(7, shadowOf(a).getResultCode());
	}
}
