/*
 * Click handler that finishes the club-distance stats activity it was built with, whichever view
 * was tapped.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ClubDistanceCloseListener implements View.OnClickListener
{
	final Stats_ClubDistance_Activity activity;

	ClubDistanceCloseListener(Stats_ClubDistance_Activity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		activity.finish();
	}
}
