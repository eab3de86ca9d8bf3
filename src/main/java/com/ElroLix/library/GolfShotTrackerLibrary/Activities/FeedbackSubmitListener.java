/*
 * Gathers a user name, a contact email and device details from the feedback popup, writes them
 * into the settings screen's issueFields, then runs IssueReportTask. The email comes from
 * userSpinner when the user has courses, otherwise from the typed field, which must pass a pattern
 * check. The seven issueFields slots are filled before execute, because the task is handed only
 * the shared screen.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import java.util.ArrayList;

/**
 * Validates the feedback form, fills the screen's issueFields and starts IssueReportTask. On
 * any failure a toast is shown and the dialog stays open.
 */
final class FeedbackSubmitListener implements View.OnClickListener 
{
	final SettingsActivity settings;
	private final EditText nameField;
	private final ArrayList courses;
	private final Spinner userSpinner;
	private final TextView emailField;
	private final Dialog dialog;
	
	FeedbackSubmitListener(SettingsActivity screen, EditText txtName, ArrayList userCourses, Spinner userList, TextView txtEmail,
							Dialog popupDialog)
	{
		this.settings = screen;
		this.nameField = txtName;
		this.courses = userCourses;
		this.userSpinner = userList;
		this.emailField = txtEmail;
		this.dialog = popupDialog;		
    }
	
	@Override
	public void onClick(View v)
	{
		// get user name
		String userName = this.nameField.getText().toString().trim();
		
		// get device id
		String deviceId = android.provider.Settings.Secure.getString(this.settings.getBaseContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		
		// get app version
		String appVersion = "v" + this.settings.getAppVersionName();
		
		// get app name
		String app = this.settings.getString(StringResourceIds.app_name); 
		
		// The name was trimmed, so a name of only spaces counts as empty and fails here.
		if(userName.length() > 0)
		{
			String email = "";
			
			// With courses, the email is the spinner's selection and gets no pattern check; only a
			// typed email is validated.
			if(courses.size() > 0)
			{
				email = this.userSpinner.getSelectedItem().toString();
			}
			else
			{
				// get the email value
				email = this.emailField.getText().toString();

				if((email.length() == 0) || (!email.matches("\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")))
				{
					Toast.makeText(this.settings.getBaseContext(), this.settings.getString(StringResourceIds.InvalidEmailText), Toast.LENGTH_LONG).show();

					// Returning early leaves the dialog open so the user can correct the address.
					return;
				}
			}

			// if we have an email and a user name
			if(ShotTrackerUtils.isNetworkConnected(this.settings.getBaseContext()))
			{
				// add the data to send
				this.settings.issueFields[0] = userName;
				this.settings.issueFields[1] = email;					
				this.settings.issueFields[2] = deviceId;
				this.settings.issueFields[3] = app;
				this.settings.issueFields[4] = appVersion;
				this.settings.issueFields[5] = android.os.Build.MODEL;
				this.settings.issueFields[6] = android.os.Build.VERSION.RELEASE;

				// The task receives only the screen, so the slots written above are how the report
				// data reaches it.
				IssueReportTask reportTask = new IssueReportTask(this.settings);
				reportTask.execute();

				// dismiss the dialog
				this.dialog.dismiss();
			}
			else
			{
				// Without a connection nothing is sent, and the dialog stays open for another try.
				Toast.makeText(this.settings.getBaseContext(), this.settings.getString(StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			Toast.makeText(this.settings.getBaseContext(), this.settings.getString(StringResourceIds.EnterUserNameAndIssueText), Toast.LENGTH_LONG).show();			
		}								 					
	}
}
