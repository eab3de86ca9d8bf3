package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the popup first, then repopulates the settings screen behind it.
 */
final class DismissAndRefreshDialogListener implements View.OnClickListener
{
	final SettingsActivity settings;
	private final Dialog dialog;
	
	DismissAndRefreshDialogListener(SettingsActivity screen, Dialog popupDialog)
	{
		this.settings = screen;
		this.dialog = popupDialog;
	}
	@Override
	public void onClick(View v) 
	{
		// dismiss parent dialog
		this.dialog.dismiss();
			
		// refresh the settings view
		this.settings.refreshSettings();
	}		

}
