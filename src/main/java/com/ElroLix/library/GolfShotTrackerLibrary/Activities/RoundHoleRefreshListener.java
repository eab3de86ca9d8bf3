/*
 * Click handler that makes the round-hole screen request fresh GPS updates by calling
 * requestGpsUpdates with false.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class RoundHoleRefreshListener implements View.OnClickListener
{
	final Golf_RoundHole_Activity activity;
	
	RoundHoleRefreshListener(Golf_RoundHole_Activity screen)
	{
		this.activity = screen;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.requestGpsUpdates(false);		
	}

}
