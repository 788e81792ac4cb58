package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.ActionView;

/**
 * Keeps the compose counter in step with the input and caps the text at 140 characters.
 */
public final class CounterTextWatcher implements TextWatcher {
  private ComposeView composer;
  private ActionView view;

  public CounterTextWatcher(ActionView _v, ComposeView _composer) {
    this.view = _v;
    this.composer = _composer;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    if(this.composer.input.getText().length()>140) {
      this.composer.input.getText().subSequence(0, 140);
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
    // The counter shows the current length followed by a resource string.
    this.composer.counter.setText(this.composer.input.getText().length() + this.view.getResources().getString(R.string.compose_limit));
    if(this.composer.input.getText().length()>140) {
      // The overflow is cut from the end of what was just entered, so the cursor and the text
      // around it stay. The delete re-enters this watcher. The nested pass sees exactly 140 and
      // sets the normal color, then this pass sets red.
      this.composer.input.getText().delete(start + count - (this.composer.input.getText().length() - 140), start + count);
      this.composer.counter.setTextColor(Color.RED);
    } else {
      this.composer.counter.setTextColor(this.view.getResources().getColor(R.color.compose_counter));
    }
  }
}
