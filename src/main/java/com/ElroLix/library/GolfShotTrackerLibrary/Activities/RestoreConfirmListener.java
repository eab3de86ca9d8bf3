/*
 * Handles a pick from the list of cloud backups. It reads the BackupId of the chosen entry and
 * asks the user to confirm. Yes goes to RestoreYesListener, which restores that id, and No goes to
 * RestoreNoListener.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RestoreConfirmListener implements DialogInterface.OnClickListener
{
	final SettingsActivity settings;
	private final JSONArray backups;
	
	RestoreConfirmListener(SettingsActivity screen,
						   JSONArray availableBackups)
	{
		this.settings = screen;
		this.backups = availableBackups;
	}
	
	@Override
	public void onClick(DialogInterface dialog,
							int which)
	{
		String backupId = "";
		
		try
		{
			// which is the list position, so the dialog's items must be in the same order as the
			// backups array.
			JSONObject selectedBackup = this.backups.getJSONObject(which);
			backupId = selectedBackup.getString("BackupId");
		}
		catch(JSONException jex)
		{
			// On a JSON error, backupId stays empty and the confirm dialog is still shown.
			jex.printStackTrace();
		}
		
		// confirm backup restore operation
		AlertDialog.Builder builder = new AlertDialog.Builder(this.settings);
		builder.setTitle("Confirm restore");
		builder.setMessage("Are you sure you want to restore your data from the cloud?");			
		builder.setPositiveButton(this.settings.getString(StringResourceIds.yes_text), new RestoreYesListener(this, backupId));
		builder.setNegativeButton(this.settings.getString(StringResourceIds.no_text), new RestoreNoListener(this));
		builder.show();
	}
}
