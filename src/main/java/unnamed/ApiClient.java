package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import cn.zhui.client2370490.R;

/** Logging and the addresses of the server's images. */
public final class ApiClient {
	private ApiClient() {
	}

	public static void log(String message) {
		log("ZhuiDebug", message);
	}

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void error(String tag, String message, Throwable e) {
		Log.e(tag, message, e);
	}

	/** Shows a message with its icon and an OK button. */
	public static void showAlert(Context context, String title, String message, int icon) {
		new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(R.string.ok, null).show();
	}

	/** Shows a progress dialog and returns it. */
	public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
		return ProgressDialog.show(context, title, message, true, cancelable);
	}

	/** A page of my orders: count orders of the page (from 1), with the screen's params. */
	public static OrderListData loadMyOrders(Context context, String params, int count, int page) throws Exception {
		return new OrderListData(HttpClient.get(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsMyOrders."
				+ AppConfig.pageExtension + "?Count=" + count + "&Page=" + page + "&" + params + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** The tracking of a parcel by the company that the query names. */
	public static ApiResponse queryLogistics(Context context, String query) throws Exception {
		return new ApiResponse(HttpClient.get(context, AppConfig.getBaseUrl(context, "") + "/weshop/order/WsLogistic."
				+ AppConfig.pageExtension + "?" + query + AppConfig.getCommonParams(context), 0, false, false));
	}

	/** The address of an image, asking the server for that size (0: as it is). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0) {
			return "";
		}
		String full = url.startsWith("http") ? url : AppConfig.getBaseUrl(context, "") + url;
		if (width <= 0 && height <= 0) {
			return full;
		}
		return full + (full.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** The address of a page of the server, with what every request carries. */
	private static String pageUrl(Context context, String domain, String path) {
		return AppConfig.getBaseUrl(context, domain) + path + "." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context).substring(1);
	}

	/** The detail of a weibo with its replies, page by page. */
	public static WeiboDetail loadWeiboDetail(Context context, int groupId, int weiboId, String keyword, String userId, int page,
			int order, String since, String until, int pageSize, WeiboItem item, boolean retry) throws IOException, JSONException {
		return new WeiboDetail(HttpClient.get(context, pageUrl(context, "", "/weibo/Detail") + "&GroupID=" + groupId + "&WeiboID=" + weiboId
				+ "&UserID=" + URLEncoder.encode(userId) + htmlQuery(keyword, page, order, since, until, pageSize), 0, false, retry));
	}

	/** Sends a reply to a weibo or to one of its replies. */
	public static WeiboDetail sendReply(Context context, long targetId, String content, boolean retry) throws IOException, JSONException {
		return new WeiboDetail(HttpClient.post(context, pageUrl(context, "", "/weibo/Reply"), "TargetID=" + targetId + "&Content="
				+ URLEncoder.encode(content, "UTF-8") + AppConfig.getCommonParams(context), null));
	}

	/** The page of a person, as HTML. */
	public static HtmlResult loadPersonHtml(Context context, int zid, int actionId, String keyword, String param, int page, int order,
			String since, String until, int pageSize, ActionItem item, boolean retry) throws IOException, JSONException {
		return loadHtml(context, "/person/Detail", zid, actionId, param, htmlQuery(keyword, page, order, since, until, pageSize), item, retry);
	}

	/** The page of a commodity, as HTML. */
	public static HtmlResult loadHtml(Context context, int zid, int actionId, String keyword, String param, int page, int order,
			String since, String until, int pageSize, ActionItem item, boolean retry) throws IOException, JSONException {
		return loadHtml(context, "/commodity/Detail", zid, actionId, param, htmlQuery(keyword, page, order, since, until, pageSize), item, retry);
	}

	private static HtmlResult loadHtml(Context context, String path, int zid, int actionId, String param, String query, ActionItem item,
			boolean retry) throws IOException, JSONException {
		return new HtmlResult(HttpClient.get(context, pageUrl(context, item.domain, path) + "&ZID=" + zid + "&ActionID=" + actionId
				+ "&Param=" + URLEncoder.encode(param) + query, item.timeout, true, retry));
	}

	private static String htmlQuery(String keyword, int page, int order, String since, String until, int pageSize) {
		return "&Keyword=" + URLEncoder.encode(keyword) + "&Page=" + page + "&Order=" + order + "&Since=" + URLEncoder.encode(since)
				+ "&Until=" + URLEncoder.encode(until) + "&PageSize=" + pageSize;
	}

	/** A page of the comments that the query names. */
	public static CommentListResult getComments(Context context, String query, int page, int pageSize) throws IOException, JSONException {
		return new CommentListResult(HttpClient.get(context, pageUrl(context, "", "/comment/List") + "&" + query + "&Page=" + page
				+ "&PageSize=" + pageSize, 0, false, true));
	}

	/** Posts a comment, or a reply to a comment; the answer holds the comment as listed. */
	public static ApiResult postComment(Context context, long relatedId, String content, long replyId, long replyUserId, long commentId,
			String images) throws IOException, JSONException {
		return new ApiResult(HttpClient.post(context, pageUrl(context, "", "/comment/Post"), "RelatedID=" + relatedId + "&CommentID="
				+ commentId + "&ReplyID=" + replyId + "&ReplyUserID=" + replyUserId + "&Images=" + URLEncoder.encode(images)
				+ "&Content=" + URLEncoder.encode(content, "UTF-8") + AppConfig.getCommonParams(context), null));
	}

	/** Deletes a comment of the user's own. */
	public static ContentResult deleteComment(Context context, long id) throws IOException, JSONException {
		return new ApiResult(HttpClient.post(context, pageUrl(context, "", "/comment/Delete"), "ID=" + id
				+ AppConfig.getCommonParams(context), null)).status;
	}

	/** Loads module page pageId (/content/Page) with the query ("a=1&b=2") that its item adds. */
	public static PageResult loadPage(Context context, String pageId, String query) throws Exception {
		String url = AppConfig.getBaseUrl(context, "") + "/content/Page." + AppConfig.pageExtension + "?PageID=" + pageId
				+ (query == null || query.length() == 0 || query.startsWith("&") ? "" : "&") + (query == null ? "" : query)
				+ AppConfig.getCommonParams(context);
		return new PageResult(HttpClient.get(context, url, 0, false, true));
	}

	/**
	 * What a link of a page's web part names. "actionitems:ID" (and "action:ID?query") is also
	 * carried out: the action call ID is dispatched; so is "page:ID?query", which opens module page ID.
	 */
	public static UrlResult resolveUrl(Context context, String url) {
		Url u = new Url(url);
		if (u.type == UrlType.ACTIONITEMS || u.type == UrlType.PAGE) {
			ActionDispatcher.dispatch(context, new ActionItem(u), null);
		}
		return new UrlResult(u);
	}

	/** A page of the user's conversations. */
	public static MessageResult loadMessages(Context context, int pageSize, int page) throws IOException, JSONException {
		return new MessageResult(HttpClient.get(context, pageUrl(context, "", "/message/List") + "&Page=" + page + "&PageSize=" + pageSize, 0, false, true));
	}

	/** The last messages of the conversation that the params name ("&ToUID=…"), with its senders. */
	public static MessageResult loadMessages(Context context, String params, int pageSize) throws IOException, JSONException {
		return new MessageResult(HttpClient.get(context, pageUrl(context, "", "/message/History") + params + "&Page=1&PageSize=" + pageSize, 0, false, true));
	}

	/** Sends a message in the conversation that the params name. */
	public static ApiResult sendMessage(Context context, String params, String content) throws IOException, JSONException {
		return new ApiResult(HttpClient.post(context, pageUrl(context, "", "/message/Send"), "Content=" + URLEncoder.encode(content, "UTF-8")
				+ params + AppConfig.getCommonParams(context), null));
	}

	/** The order info of a product to buy: discount and freight for the quantity, receiver, sellers. */
	public static OrderSubmitResult getOrderInfo(Context context, long shopId, int quantity, long specId, long productId)
			throws IOException, JSONException {
		return new OrderSubmitResult(HttpClient.get(context, pageUrl(context, "", "/weshop/order/WsOrderInfo") + "&ShopId=" + shopId
				+ "&BuyCount=" + quantity + "&SkuId=" + specId + "&ItemId=" + productId, 0, true, false));
	}

	/** The user's saved receiver addresses. */
	public static ReceiverAddressList getReceiverAddresses(Context context) throws IOException, JSONException {
		return new ReceiverAddressList(HttpClient.get(context, pageUrl(context, "", "/weshop/receiver/WsReceiverList"), 0, true, false));
	}

	/** The cities under a city of the tree; under 0, the provinces. */
	public static CityListInfo getCityList(Context context, int parentId) throws IOException, JSONException {
		return new CityListInfo(HttpClient.get(context, pageUrl(context, "", "/weshop/city/WsCityList") + "&ParentId=" + parentId, 0, true, false));
	}

	/**
	 * Page `page` of a list source (/content/List), with the keyword (query), the page size (0: the
	 * server's) and the query ("a=1") that its item adds.
	 */
	public static ListPage fetchPage(Context context, String source, String query, int page, int pageSize, String params)
			throws Exception {
		String url = AppConfig.getBaseUrl(context, "") + "/content/List." + AppConfig.pageExtension + "?SourceID=" + source
				+ "&Page=" + page + (query.length() > 0 ? "&Keyword=" + java.net.URLEncoder.encode(query, "UTF-8") : "")
				+ (pageSize > 0 ? "&PageSize=" + pageSize : "") + (params == null || params.length() == 0 ? "" : "&" + params)
				+ AppConfig.getCommonParams(context);
		return new ListPage(HttpClient.get(context, url, 0, false, true));
	}
}
