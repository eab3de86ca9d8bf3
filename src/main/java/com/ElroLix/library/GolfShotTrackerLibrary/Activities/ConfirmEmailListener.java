/*
 * Handles the click that sends mapping instructions to an email address. When the list passed in
 * has entries, the address is taken from the spinner; otherwise it comes from the text field and
 * must pass a format check. With a network connection the send is started through the course
 * activity; without one a toast is shown. The dialog is closed afterwards in both cases, but not
 * when a typed address is rejected.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import java.util.ArrayList;

final class ConfirmEmailListener implements View.OnClickListener
	{

		final Course_Activity activity;
		private final ArrayList list;
		private final Spinner emailSpinner;
		private final TextView emailView;
		private final Dialog dialog;

		ConfirmEmailListener (Course_Activity courseActivity, ArrayList arraylist, Spinner spinner, TextView textview, Dialog dialog1)
		{
			activity = courseActivity;
			list = arraylist;
			emailSpinner = spinner;
			emailView = textview;
			dialog = dialog1;
		}

		@Override
		public final void onClick (View v)
		{
			// get the email address
			String email;
			// A non-empty list means the spinner holds the choices, so the text field is ignored.
			if (list.size () > 0)
			{
				email = emailSpinner.getSelectedItem ().toString ();
			}
			else
			{
				email = emailView.getText ().toString ();
				// An empty address, or one with no @ that fails the pattern, shows a toast and
				// returns early. This leaves the dialog open so the user can correct the address.
				if ((email.length () == 0) || (!email.matches ("\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")))
				{
					Toast.makeText (activity.getBaseContext (), activity.getString (StringResourceIds.InvalidEmailText), Toast.LENGTH_LONG).show ();
					return;
				}
			}

			// send instructions by email
			if (ShotTrackerUtils.isNetworkConnected (activity.getBaseContext ()))
			{
				Course_Activity.startSendMappingInstructions (activity, email);
			}
			else
			{
				Toast.makeText (activity.getBaseContext (), activity.getString (StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show ();
			}

			// clean up
			dialog.dismiss ();
		}
	}
