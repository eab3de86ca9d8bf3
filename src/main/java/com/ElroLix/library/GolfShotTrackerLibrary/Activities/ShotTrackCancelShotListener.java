/*
 * Cancel button listener for the shot tracker's shot dialog. It writes straight into ShotTrack's
 * shared fields and views, so the tracker's shotButton and shotDistanceText must exist when it is
 * clicked.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

/**
 * Abandons the shot in progress without saving anything. It clears inShot and the start point and
 * restores the start-shot button and prompt.
 */
final class ShotTrackCancelShotListener implements View.OnClickListener
{
	final ShotTrack shotTrack;
	private final Dialog dialog;

	ShotTrackCancelShotListener(ShotTrack shotTrack, Dialog dialog)
	{
		this.shotTrack = shotTrack;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) 
	{
		// Cancel the current shot
        shotTrack.inShot = false;
        shotTrack.startLongitude = 0;
        shotTrack.startLatitude = 0;
        shotTrack.shotButton.setBackgroundResource(DrawableIds.green_gradient_button);
        shotTrack.shotButton.setText(StringResourceIds.StartShotText);
        shotTrack.shotDistanceText.setText(StringResourceIds.PressStartShot);
        // cancel() rather than dismiss(), so a cancel listener on the dialog also runs; it comes
        // last, after the tracker state is reset.
        dialog.cancel();
	}
}
