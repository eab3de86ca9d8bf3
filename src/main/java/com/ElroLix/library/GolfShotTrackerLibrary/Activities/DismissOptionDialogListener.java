/*
 * Click handler for a view inside a settings popup. It closes that popup but, unlike
 * DismissAndRefreshDialogListener, does not advance the startup flow.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class DismissOptionDialogListener implements View.OnClickListener 
{

	final SettingsActivity settings;
	private final Dialog dialog;
	
	DismissOptionDialogListener(SettingsActivity screen, Dialog popupDialog)
	{
		this.settings = screen;
		this.dialog = popupDialog;
    }
	
	@Override
	public void onClick(View v)
	{
		this.dialog.dismiss();
	}

}
