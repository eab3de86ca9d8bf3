package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Forwards a click on the shot button to toggleShot.
 */
final class ShotButtonClickListener implements View.OnClickListener 
{
	final ShotTrack shotTrack;
	
	ShotButtonClickListener(ShotTrack shotTrack)
	{
		this.shotTrack = shotTrack;
	}
	
	@Override
	public final void onClick(View v)
	{
		shotTrack.toggleShot();
	}
}
