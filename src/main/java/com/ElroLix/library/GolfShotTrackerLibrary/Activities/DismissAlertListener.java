/*
 * Dialog button handler that only dismisses the dialog it was clicked in. Unlike
 * DismissAndRefreshListener, it does not move the startup flow on.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class DismissAlertListener implements DialogInterface.OnClickListener 
{
    final SettingsActivity settings;

    DismissAlertListener(SettingsActivity activity)
    {
    	this.settings = activity;
    }
    
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();				
	}

}
