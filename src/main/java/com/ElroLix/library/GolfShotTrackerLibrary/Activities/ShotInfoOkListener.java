/*
 * Dismisses the dialog passed at construction when the view this listener is attached to is
 * clicked; no shot state changes.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class ShotInfoOkListener implements View.OnClickListener 
{
	final ShotTrack shotTrack;
	private final Dialog dialog;
	
	ShotInfoOkListener(ShotTrack shotTrack, Dialog dialog) 
	{
		this.shotTrack = shotTrack;
		this.dialog = dialog; 
	}
	
	@Override
	public final void onClick(View v) 
	{
		dialog.dismiss();
	}
}
