/*
 * Keeps the shot tracker given at construction and calls its openLocationSettings on every click,
 * on any view, with no other state change.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Forwards a click on the GPS button to openLocationSettings.
 */
final class ShotTrackGpsButtonListener implements View.OnClickListener 
{
	final ShotTrack shotTrack;
	
	ShotTrackGpsButtonListener(ShotTrack shotTrack)
	{
		this.shotTrack = shotTrack;
	}
	
	@Override
	public final void onClick(View v)
	{
		shotTrack.openLocationSettings();
	}
}
