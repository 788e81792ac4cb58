/*
 * Builds a form from ActionData inside a scroll view, taken straight from the intent extra or
 * fetched on a background thread and then built on the UI thread. build adds, in order, an
 * optional target button, display rows, check boxes and text fields, an optional file picker, a
 * hidden photo preview, and then a compose bar and menu only when the data has items. Checks and
 * fields are kept in inputs as key and widget pairs that getContent turns into an encoded query.
 * onActivityResult records the picked file and the camera photo, and runAction reads both into
 * uploads before calling ActionDispatcher.runAction.
 */
package cn.zhui.client2370490.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2370490.BaseActivity;
import cn.zhui.client2370490.R;
import unnamed.ActionCallback;
import unnamed.ActionData;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.CameraClickListener;
import unnamed.CheckItemView;
import unnamed.ClearPhotoClickListener;
import unnamed.ComposeView;
import unnamed.CounterTextWatcher;
import unnamed.EditorActionIgnoreListener;
import unnamed.SingleLineEditorActionIgnoreListener;
import unnamed.MultiLineEditorActionIgnoreListener;
import unnamed.FileChooserClickListener;
import unnamed.HttpClient;
import unnamed.ImageData;
import unnamed.ImageLaunchListener;
import unnamed.ItemRowView;
import unnamed.ResetClickListener;
import unnamed.SendClickListener;
import unnamed.TextPair;
import unnamed.UploadFile;

/**
 * A server form (action type 3): the "ApiFormShowList" extra, or the form that the item's action
 * names (/action/Form). Its rows, check items, text fields, compose bar and attachment are sent
 * with its first action; its other actions are in a menu bar.
 */
public class ActionView extends ScrollView implements ActivityResultListener {
	/** What the form sends: its typed and checked values as a query. */
	public static final class Content {
		/**
		 * Starts with "&" whenever non-empty, ready to append to a query; empty only when there is
		 * no compose key, no text field and nothing checked.
		 */
		public String params;
	}

	/** The attached photo: its image in its layout. */
	public static final class PhotoHolder {
		public ImageView image;
		public LinearLayout imageLayout;
	}

	private final BaseActivity activity;
	private final LinearLayout body;
	/**
	 * Each entry is { query key String, CheckBox or EditText }; getContent tells the two apart by
	 * the widget's type.
	 */
	private final ArrayList<Object[]> inputs = new ArrayList<Object[]>();
	private final PhotoHolder photoHolder = new PhotoHolder();
	private ComposeView compose;
	/**
	 * Null hides the compose text and leaves it out of getContent.
	 */
	private String composeKey;
	private Button pickButton;
	private TextView fileInfoView;
	/**
	 * Both start null and are set only by returned results; attach skips a null one.
	 */
	private Uri fileUri;
	private Uri photoUri;

	public ActionView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// Registered before the body is built, so activity results go to this view from the start.
		activity.activityResultListener = this;
		body = new LinearLayout(activity);
		body.setOrientation(LinearLayout.VERTICAL);
		addView(body);
		ActionData data = (ActionData) activity.getIntent().getSerializableExtra("ApiFormShowList");
		// Without the extra, the form is fetched for the activity's current action.
		if (data != null) {
			build(data);
		} else {
			load(activity.currentAction);
		}
	}

	private void load(final ActionItem item) {
		new Thread() {
			public void run() {
				try {
					// Address: the item's domain base URL, /action/Form with the configured
					// extension, the item's ActionID and SourceID, then the shared parameters.
					final ActionData data = new ActionData(HttpClient.get(activity, AppConfig.getBaseUrl(activity, item.domain)
							+ "/action/Form." + AppConfig.pageExtension + "?ActionID=" + item.actionId + "&SourceID=" + item.sourceId
							+ AppConfig.getCommonParams(activity), 0, false, true));
					// The fetch stays on this thread; the views are built on the UI thread.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							build(data);
						}
					});
				} catch (Exception e) {
					// A failed fetch builds nothing; only the error is shown.
					ActionDispatcher.showError(activity, e.getMessage(), null);
				}
			}
		}.start();
	}

	private void build(final ActionData data) {
		// The target button is added first, so it sits at the top of the form.
		if (data.target != null) {
			Button b = new Button(activity);
			b.setText(data.target.title);
			final ActionCallback callback = new ActionCallback(this, data);
			b.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					callback.onAction();
				}
			});
			body.addView(b);
		}
		for (Object o : data.rows) {
			final ImageData d = (ImageData) o;
			ItemRowView row = new ItemRowView(this, activity);
			TextView title = new TextView(activity);
			title.setText(d.title);
			row.leftPanel.addView(title);
			// With an image, tapping the thumbnail goes to ImageLaunchListener with the row's
			// data; without one, the right panel is hidden.
			if (d.imageUrl != null) {
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, d.imageUrl, 0, 0), row.thumbnail, activity.defaultImage, 0, 0, null, 0);
				row.thumbnail.setOnClickListener(new ImageLaunchListener(this, d));
			} else {
				row.rightPanel.setVisibility(GONE);
			}
			if (d.action != null) {
				row.actionButton.setText(d.action.title);
				row.actionButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ActionDispatcher.dispatch(activity, d.action, null);
					}
				});
			} else {
				row.actionButton.setVisibility(GONE);
			}
			body.addView(row);
		}
		for (Object o : data.checks) {
			ActionItem c = (ActionItem) o;
			CheckItemView check = new CheckItemView(this, activity);
			check.checkBox.setText(c.title);
			check.checkBox.setChecked(c.selected);
			// A check item sends its key only when checked, with the value 1.
			inputs.add(new Object[] { c.params, check.checkBox });
			body.addView(check);
		}
		for (Object o : data.fields) {
			ActionItem f = (ActionItem) o;
			EditText field = new EditText(activity);
			field.setHint(f.title);
			// Kind 1 gives a field at least three lines tall; any other kind gives a single-line
			// field.
			if (f.kind == 1) {
				field.setMinLines(3);
				field.setOnEditorActionListener(new MultiLineEditorActionIgnoreListener(this));
			} else {
				field.setSingleLine();
				field.setOnEditorActionListener(new SingleLineEditorActionIgnoreListener(this));
			}
			// A text field always sends its key, even when its text is empty.
			inputs.add(new Object[] { f.params, field });
			body.addView(field);
		}
		// Bit 1 of attach adds the file picker and bit 2 the camera icon; attach 3 gives both and
		// attach 2 only the camera, which also needs the form to have items.
		if ((data.attach & 1) != 0) {
			pickButton = new Button(activity);
			pickButton.setText(R.string.imgchoose);
			pickButton.setOnClickListener(new FileChooserClickListener(this));
			body.addView(pickButton);
			fileInfoView = new TextView(activity);
			fileInfoView.setVisibility(GONE);
			fileInfoView.setOnClickListener(new ResetClickListener(this));
			body.addView(fileInfoView);
		}
		// The preview is built for every form and stays hidden until a photo comes back.
		photoHolder.imageLayout = new LinearLayout(activity);
		photoHolder.imageLayout.setVisibility(GONE);
		photoHolder.image = new ImageView(activity);
		// Square thumbnail a quarter of the screen width on each side.
		photoHolder.imageLayout.addView(photoHolder.image, new LinearLayout.LayoutParams(activity.screenWidth / 4, activity.screenWidth / 4));
		Button clear = new Button(activity);
		clear.setText(R.string.clear_photo);
		clear.setOnClickListener(new ClearPhotoClickListener(this));
		photoHolder.imageLayout.addView(clear);
		body.addView(photoHolder.imageLayout);
		// With no items there is no compose bar, send button or menu; composeKey stays null, so
		// getContent skips the compose text.
		if (data.items.isEmpty()) {
			return;
		}
		compose = new ComposeView(this, activity);
		composeKey = data.composeKey;
		compose.input.setVisibility(composeKey == null ? GONE : VISIBLE);
		compose.input.addTextChangedListener(new CounterTextWatcher(this, compose));
		compose.input.setOnEditorActionListener(new EditorActionIgnoreListener(this));
		if ((data.attach & 2) != 0) {
			compose.icon.setOnClickListener(new CameraClickListener(this));
		} else {
			compose.icon.setVisibility(GONE);
		}
		// The send button's listener gets the whole data; the menu below holds only the items from
		// index 1 on.
		compose.sendButton.setOnClickListener(new SendClickListener(this, data));
		body.addView(compose);
		// A menu appears only for more than one item; with three items it holds buttons for items
		// 1 and 2.
		if (data.items.size() > 1) {
			BaseMenuBar menu = new BaseMenuBar(activity);
			for (int i = 1; i < data.items.size(); i++) {
				final ActionItem item = (ActionItem) data.items.get(i);
				Button b = new Button(activity);
				b.setText(item.title);
				b.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ActionDispatcher.dispatch(activity, item, null);
					}
				});
				menu.content.addView(b);
			}
			body.addView(menu);
		}
	}

	/** A chosen file (request code 3) or a taken photo (1) is attached. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results change nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 3 && data != null && data.getData() != null) {
			setFileUri(this, data.getData());
			fileInfoView.setText(new File(fileUri.getPath()).getName());
			fileInfoView.setVisibility(VISIBLE);
			pickButton.setVisibility(GONE);
		} else if (requestCode == 1) {
			// Request code 1 ignores the intent data and reads the photo from a fixed camera.jpg
			// under the app's external files folder.
			File photo = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/"
					+ activity.getPackageName() + "/files/camera.jpg");
			setPhotoUri(this, Uri.fromFile(photo));
			photoHolder.image.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
			photoHolder.imageLayout.setVisibility(VISIBLE);
		}
	}

	/** Runs the form's action with its values, and its attachments as an upload. */
	public static void runAction(ActionView view, Activity host, ActionItem item, String params) {
		ArrayList<UploadFile> files = new ArrayList<UploadFile>();
		try {
			// A read failure of either attachment stops the action and shows its message.
			view.attach(files, view.fileUri, "file");
			view.attach(files, view.photoUri, "photo");
		} catch (Exception e) {
			ActionDispatcher.showError(host, e.getMessage(), null);
			return;
		}
		// With no attachments, null is passed rather than an empty array.
		ActionDispatcher.runAction(host, item, params, files.isEmpty() ? null : files.toArray(new UploadFile[0]), null);
	}

	private void attach(ArrayList<UploadFile> files, Uri uri, String field) throws Exception {
		if (uri == null) {
			return;
		}
		InputStream in = activity.getContentResolver().openInputStream(uri);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		// Copies in 8 KB chunks until read returns -1 at the end of the stream.
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		// The upload name is the last segment of the URI path, and the content type is always
		// application/octet-stream.
		String name = new File(uri.getPath()).getName();
		files.add(new UploadFile(name, out.toByteArray(), field, "application/octet-stream"));
	}

	/** The typed text, the checked items and the text fields, as "&name=value" pairs. */
	public static Content getContent(ActionView view) {
		ArrayList<TextPair> pairs = new ArrayList<TextPair>();
		// Compose text comes first, then inputs in the order build added them, so checks come
		// before text fields.
		if (view.composeKey != null) {
			pairs.add(new TextPair(view, view.composeKey, view.compose.input.getText().toString()));
		}
		for (Object[] input : view.inputs) {
			if (input[1] instanceof EditText) {
				pairs.add(new TextPair(view, (String) input[0], ((EditText) input[1]).getText().toString()));
			} else if (((android.widget.CheckBox) input[1]).isChecked()) {
				pairs.add(new TextPair(view, (String) input[0], "1"));
			}
		}
		StringBuilder s = new StringBuilder();
		for (TextPair p : pairs) {
			// Keys are appended as they are and only values are URL-encoded, with the platform
			// default charset: the value "a b" gives "&key=a+b".
			s.append('&').append(p.key).append('=').append(URLEncoder.encode(p.value));
		}
		Content c = new Content();
		c.params = s.toString();
		return c;
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static BaseActivity getHostActivity(ActionView view) {
		return view.activity;
	}

	public static TextView getFileInfoView(ActionView view) {
		return view.fileInfoView;
	}

	public static Button getPickButton(ActionView view) {
		return view.pickButton;
	}

	public static PhotoHolder getPhotoHolder(ActionView view) {
		return view.photoHolder;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static void setPhotoUri(ActionView view, Uri uri) {
		view.photoUri = uri;
	}
}
