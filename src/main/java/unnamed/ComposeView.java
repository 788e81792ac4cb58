/*
 * Inflates the form_compose layout into this LinearLayout and exposes its compose_camera image,
 * send button, text input and counter as public fields. CounterTextWatcher reads the input and
 * writes the counter through these fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ActionView;

public final class ComposeView extends LinearLayout {
  public TextView counter;
  public ImageView icon;
  public EditText input;
  public Button sendButton;

  public ComposeView(ActionView v, Context context) {
    super(context);
    this.inflate(context, R.layout.form_compose, this);
    this.icon = (ImageView)this.findViewById(R.id.compose_camera);
    this.sendButton = (Button)this.findViewById(R.id.compose_send);
    this.input = (EditText)this.findViewById(R.id.compose_input);
    this.counter = (TextView)this.findViewById(R.id.compose_counter);
  }
}
