package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2370490.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask
{
	private BaseActivity activity;

	public ProgressAsyncTask(BaseActivity paramBaseActivity)
	{
		this.activity = paramBaseActivity;
	}

	protected final Object doInBackground(Object[] paramVarArgs)
	{
		Integer[] arrayOfInteger = (Integer[])paramVarArgs;
		int i = arrayOfInteger[0].intValue() / Math.abs(arrayOfInteger[1].intValue());
		if (arrayOfInteger[0].intValue() % Math.abs(arrayOfInteger[1].intValue()) != 0)
		  i++;
		for (int j = 0; ; j++)
		{
		  if (j >= i)
		    return null;
		  publishProgress(new Integer[] { arrayOfInteger[0], arrayOfInteger[1], Integer.valueOf(1 + j) });
		}
	}

	  protected final void onPostExecute(Object paramObject)
	  {
	    BaseActivity.setAnimating(this.activity, false);
	    super.onPostExecute((Void)paramObject);
	  }

	  protected final void onProgressUpdate(Object[] paramVarArgs)
	  {
	    Integer[] arrayOfInteger = (Integer[])paramVarArgs;
	    int i = arrayOfInteger[0].intValue() - Math.abs(arrayOfInteger[1].intValue()) * arrayOfInteger[2].intValue();
	    int j;
	    // the last step only moves by what is left of the total distance
	    if (arrayOfInteger[1].intValue() < 0)
	    {
	      if (i > 0)
	        j = arrayOfInteger[1].intValue();
	      else
	        j = -(Math.abs(arrayOfInteger[1].intValue()) - Math.abs(i));
	    }
	    else if (i > 0)
	      j = arrayOfInteger[1].intValue();
	    else
	      j = Math.abs(arrayOfInteger[1].intValue()) - Math.abs(i);
	    BaseActivity.moveBy(this.activity, j);
	  }

	  protected final void onPreExecute()
	  {
	    BaseActivity.setAnimating(this.activity, true);
		android.os.Process.setThreadPriority(-19);
	    super.onPreExecute();
	  }
}
