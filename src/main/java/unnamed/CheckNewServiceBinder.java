/*
 * Binder subclass for CheckNewService that adds nothing to the base Binder.
 */
package unnamed;

import android.os.Binder;

import cn.zhui.client2370490.CheckNewService;

public final class CheckNewServiceBinder extends Binder
{
    public CheckNewServiceBinder(CheckNewService service)
  {
  }
}
