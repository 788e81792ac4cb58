package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2370490.view.ActionView;

/**
 * Compose bar inflated from a layout. Its public fields are looked up once here and are read
 * directly by CounterTextWatcher.
 */
public final class ComposeView extends LinearLayout {
  public TextView counter;
  public ImageView icon;
  public EditText input;
  public Button sendButton;

  public ComposeView(ActionView v, Context context) {
    super(context);
    this.inflate(context, 2130903042, this);
    this.icon = (ImageView)this.findViewById(2131296267);
    this.sendButton = (Button)this.findViewById(2131296268);
    this.input = (EditText)this.findViewById(2131296269);
    this.counter = (TextView)this.findViewById(2131296270);
  }
}
