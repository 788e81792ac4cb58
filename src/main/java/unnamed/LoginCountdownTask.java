/*
 * Runs a seconds countdown off the UI thread for the login view's countdown button. The button is
 * disabled before the task starts and relabelled with the remaining seconds on each progress
 * update. Once the count ends it is re-enabled with the resend text.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2370490.R;
import cn.zhui.client2370490.view.WeShopLoginView;

public final
class LoginCountdownTask extends AsyncTask<Integer, Integer, Void> {
    
    private WeShopLoginView loginView;
    
    LoginCountdownTask(WeShopLoginView loginView) {
    	
        this.loginView = loginView;
        
    }
    
    @Override
    protected final void onPreExecute() {
    	
        WeShopLoginView.getCountdownButton(this.loginView).setEnabled(false);
        
    }

    @Override
    protected final void onPostExecute(Void result) {
    	
        WeShopLoginView.getCountdownButton(this.loginView).setEnabled(true);
        WeShopLoginView.getCountdownButton(this.loginView).setText(R.string.resend_auth_code);
        
    }

    @Override
    protected final void onProgressUpdate(Integer... params) {
    	
    	WeShopLoginView.getCountdownButton(this.loginView).setText(WeShopLoginView.getActivity(this.loginView).getString(R.string.retry_after).replace("#", String.valueOf(params[0])));
        
    }

    @Override
    protected final Void doInBackground(Integer... timer) {
    	
        return this.countDown(timer);
        
    }
    
	private Void countDown(Integer... timer) {
		
		// Counting from timer[0] down to 0 inclusive publishes timer[0] + 1 values, one per
		// second, so a start of 60 shows 60 through 0 over about 61 seconds.
		int counter = timer[0];
		
		for (int i = counter; i >= 0; i--) {
			
			this.publishProgress(new Integer[] {i});
			
			try {
				
				Thread.sleep(1000);
				
			} catch (InterruptedException ie) {
				
				ie.printStackTrace();
				
			}
			
		}
		return null;
		
	}

}
