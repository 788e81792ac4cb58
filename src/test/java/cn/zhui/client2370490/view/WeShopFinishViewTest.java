/*
 * Checks the finish screen built from an intent carrying buyok and toUID, and follows its buttons,
 * each of which starts an activity whose ActionItem or class the test reads. The second test
 * reaches the screen the way a buyer does, through the product detail and the order submit. It
 * then opens the conversation from the finish screen and sends a message.
 */
package cn.zhui.client2370490.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import cn.zhui.client2370490.TestServer;
import cn.zhui.client2370490.component.MySendMessage;
import unnamed.ActionItem;

/** The finish screen (type 200003): the result, and what its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class WeShopFinishViewTest {
	/**
	 * Taps the button, then polls until an activity has started; peek leaves the intent queued for
	 * the get that reads its ActionItem.
	 */
	private ActionItem clickAndOpen(BaseActivity a, int button) throws Exception {
		a.findViewById(button).performClick();
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return (ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	@Test
	public void showsThePaidOrderAndOpensMessagesAndOrders() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 200003;
		Intent intent = new Intent().putExtra("ActionItem", item).putExtra("buyok", true).putExtra("toUID", 42L);
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals(a.getString(R.string.finish_paid), ((TextView) a.findViewById(R.id.finish_result)).getText().toString());
		// A paid order sets result code 1 on the finish activity.
		assertEquals(1, shadowOf(a).getResultCode());
		ActionItem messages = clickAndOpen(a, R.id.finish_to_user);
		assertEquals(240, messages.actionType);
		// The message action's params carry only the toUID from the intent, with a leading
		// ampersand.
		assertEquals("&toUID=42", messages.params);
		ActionItem orders = clickAndOpen(a, R.id.finish_orders);
		assertEquals(232, orders.actionType);
		assertEquals("FilterType=0", orders.params);
		a.findViewById(R.id.finish_home).performClick();
		assertEquals(cn.zhui.client2370490.main.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void messageTheSellerOfACashOnDeliveryOrderStartsTheConversation() throws Exception {
		// This class has no setUp, so the server is started here. A direct request saves an
		// address first, so the order opens with a receiver and can be submitted at once.
		TestServer.start();
		new java.net.URL("http://127.0.0.1:18931/weshop/receiver/WsReceiverSave.aspx?name=Li&phone=138&cityId=11&regionId=111").openStream().close();
		BaseActivity order = ShopTests.order("1403", 1);
		WeShopOrderSubmitView v = ShopTests.find(order, WeShopOrderSubmitView.class);
		TestServer.waitFor(() -> WeShopOrderSubmitView.getOrderInfo(v) != null);
		// Child 10 of the submit view is the submit button; for product 1403 it starts the finish
		// screen.
		v.getChildAt(10).performClick();
		TestServer.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		BaseActivity finish = ShopTests.open(shadowOf(order).getNextStartedActivity());
		finish.findViewById(R.id.finish_to_user).performClick();
		TestServer.waitFor(() -> shadowOf(finish).peekNextStartedActivity() != null);
		BaseActivity chat = ShopTests.open(shadowOf(finish).getNextStartedActivity());
		ListView list = ShopTests.find(chat, ListView.class);
		TestServer.waitFor(() -> list.getAdapter() != null);
		// The chat's send bar holds the input and, at child 1, the send button, and the sent
		// message becomes the list's only row.
		MySendMessage bar = ShopTests.find(chat, MySendMessage.class);
		MySendMessage.getInputView(bar).setText("Is it in stock?");
		bar.getChildAt(1).performClick();
		TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Is it in stock?", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_chatcontent)).getText().toString());
	}
}
