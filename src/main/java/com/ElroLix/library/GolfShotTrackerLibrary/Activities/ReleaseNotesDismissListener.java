/*
 * Close button of a popup opened from the settings screen. Only the dialog given at construction
 * is dismissed, and the stored SettingsActivity is never read.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the popup dialog given at construction; nothing on the screen is refreshed.
 */
final class ReleaseNotesDismissListener implements View.OnClickListener 
{

	final SettingsActivity settings;
	private final Dialog dialog;
	
	ReleaseNotesDismissListener(SettingsActivity screen, Dialog popupDialog)
	{
		this.settings = screen;
		this.dialog = popupDialog;
    }
	
	@Override
	public void onClick(View v) 
	{
		// dismiss the dialog
		this.dialog.dismiss();
	}

}
