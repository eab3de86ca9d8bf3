/*
 * Click handler that makes the round-hole screen clear its shot preferences and does nothing more.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class HoleActionClickListener implements View.OnClickListener 
{
	final Golf_RoundHole_Activity activity;
	
	HoleActionClickListener(Golf_RoundHole_Activity screen)
	{
		this.activity = screen;
	}
	
	@Override
	public void onClick(View view)
	{
		this.activity.clearShotPreferences();
	}

}
