package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the popup first, then moves the startup flow on.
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
			
		// next startup step
		this.settings.advanceState();
	}		

}
