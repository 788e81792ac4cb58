/*
 * Checks the phone number before asking for a login code. An empty field, or one not exactly 11
 * characters long, shows a toast and does nothing more. Otherwise SendCodeRunnable sends the
 * request on a new thread, and LoginCountdownTask starts with 60.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopLoginView;

public final class SendCodeClickListener
    implements android.view.View.OnClickListener
{

    final WeShopLoginView view;

    public SendCodeClickListener(WeShopLoginView loginView)
    {
        view = loginView;
    }

    public final void onClick(View v)
    {
        // getText().length() counts characters, so a 10-digit number, or one with a space in it,
        // fails the 11 check.
        if(WeShopLoginView.getPhoneInput(view).getText().length() == 0)
            Toast.makeText(WeShopLoginView.getActivity(view), R.string.login_phone_empty, Toast.LENGTH_LONG).show();
        else
        if(WeShopLoginView.getPhoneInput(view).getText().length() != 11)
        {
            Toast.makeText(WeShopLoginView.getActivity(view), R.string.login_phone_invalid, Toast.LENGTH_LONG).show();
        } else
        {
            (new Thread(new SendCodeRunnable(this))).start();
            // On the pool: the minute-long countdown must not hold up the app's other AsyncTasks.
            (new LoginCountdownTask(view)).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] {
                Integer.valueOf(60)
            });
        }
    }
}
