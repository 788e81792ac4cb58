/*
 * Holds a key string and a value string, both set once in the constructor.
 */
package unnamed;

import cn.zhui.client2370490.view.ActionView;

public final class TextPair {
  public String key;
  public String value;

  public TextPair(ActionView _v, String _key, String _value) {
    this.key = _key;
    this.value = _value;
  }
}
