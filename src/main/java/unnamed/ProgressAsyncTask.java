/*
 * Animates a movement in fixed steps. doInBackground receives the total distance and a signed step
 * size, then publishes one progress update per step. onProgressUpdate moves the activity by one
 * step, shortening the last step to what remains. onPreExecute and onPostExecute set and clear the
 * activity's animating flag around the run.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2370490.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask
{
	private BaseActivity activity;

	public ProgressAsyncTask(BaseActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object[] values)
	{
		Integer[] args = (Integer[])values;
		// Steps are rounded up. Example: a total of 100 and a step of -30 give 100/30 = 3 with
		// remainder 10, so 4 steps. A step of 0 would divide by zero.
		int steps = args[0].intValue() / Math.abs(args[1].intValue());
		if (args[0].intValue() % Math.abs(args[1].intValue()) != 0)
		  steps++;
		for (int step = 0; ; step++)
		{
		  if (step >= steps)
		    return null;
		  // Each update carries the total, the step and the 1-based step number.
		  publishProgress(new Integer[] { args[0], args[1], Integer.valueOf(1 + step) });
		}
	}

	  protected final void onPostExecute(Object result)
	  {
	    BaseActivity.setAnimating(this.activity, false);
	    super.onPostExecute(result);
	  }

	  protected final void onProgressUpdate(Object[] values)
	  {
	    Integer[] args = (Integer[])values;
	    // Example, step 4 of total 100 with step -30: remaining = 100 - 30*4 = -20, so the offset
	    // is -(30 - 20) = -10. The moves add up to -30*3 - 10 = -100.
	    int remaining = args[0].intValue() - Math.abs(args[1].intValue()) * args[2].intValue();
	    int offset;
	    // the last step only moves by what is left of the total distance
	    if (args[1].intValue() < 0)
	    {
	      if (remaining > 0)
	        offset = args[1].intValue();
	      else
	        offset = -(Math.abs(args[1].intValue()) - Math.abs(remaining));
	    }
	    else if (remaining > 0)
	      offset = args[1].intValue();
	    else
	      offset = Math.abs(args[1].intValue()) - Math.abs(remaining);
	    BaseActivity.moveBy(this.activity, offset);
	  }

	  protected final void onPreExecute()
	  {
	    BaseActivity.setAnimating(this.activity, true);
		// onPreExecute runs on the UI thread, so this raises that thread's priority to -19.
		android.os.Process.setThreadPriority(-19);
	    super.onPreExecute();
	  }
}
