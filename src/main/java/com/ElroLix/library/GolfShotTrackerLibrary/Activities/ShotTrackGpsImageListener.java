/*
 * Keeps the shot tracker given at construction and calls its showGpsStatus on every click,
 * whatever view was clicked, changing nothing else here.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Forwards a click on the GPS image to ShotTrack.showGpsStatus.
 */
final class ShotTrackGpsImageListener implements View.OnClickListener 
{
	final ShotTrack shotTrack;
	
	ShotTrackGpsImageListener(ShotTrack shotTrack)
	{
		this.shotTrack = shotTrack;
	}
	
	@Override
	public final void onClick(View v)
	{
		shotTrack.showGpsStatus();
	}
}
