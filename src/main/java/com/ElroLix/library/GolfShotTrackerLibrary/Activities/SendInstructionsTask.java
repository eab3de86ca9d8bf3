/*
 * Sends mapping instructions to each address passed to execute, on a background thread behind a
 * progress dialog whose title and message come from string resources. When done, it cancels the
 * dialog and shows the CheckEmailText toast.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

	public final class SendInstructionsTask extends AsyncTask
	{
		final Course_Activity activity;
		private ProgressDialog progressDialog;

		@Override
		protected final Object doInBackground (Object emails[])
		{
			// Each entry is one address.
			for (int i = 0; i < emails.length; i++)
			{
				// Each argument must be a String; any other type throws a ClassCastException on
				// the background thread.
				String email = (String) emails[i];
				Course_Activity.sendMappingInstructions (activity, email);
			}

			return null;
		}

		@Override
		protected final void onPostExecute (Object obj)
		{
			try
			{
				if (progressDialog != null)
				{
					progressDialog.cancel ();
				}
			}
			catch (Exception e)
			{
				;
			}
			// The toast is shown after every run, because the task returns no result to say
			// whether any send succeeded.
			Toast.makeText (activity.getBaseContext (), activity.getString (StringResourceIds.CheckEmailText), Toast.LENGTH_LONG).show ();
			return;
		}

		public SendInstructionsTask (Course_Activity courseActivity)
		{
			activity = courseActivity;
			progressDialog = null;
		}

		@Override
		protected final void onPreExecute ()
		{
			progressDialog = ProgressDialog.show (activity, activity.getResources ().getString (StringResourceIds.SendingInstructionsText), activity.getResources ().getString (StringResourceIds.SendingInstructionsMessageText), true);
			return;
		}
	}
