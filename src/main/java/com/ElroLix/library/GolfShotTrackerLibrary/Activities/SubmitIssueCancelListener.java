/*
 * Cancel button listener for a popup on the settings screen. It is built with that screen and the
 * popup, and a click closes the popup by dismiss rather than cancel.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the popup dialog given at construction; the settings screen is left unchanged.
 */
final class SubmitIssueCancelListener implements View.OnClickListener
{
	final SettingsActivity settings;
	private final Dialog dialog;
	
	SubmitIssueCancelListener(SettingsActivity screen, Dialog popupDialog)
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
