package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ClubDistanceRoundChooserListener implements View.OnClickListener
{
	final Stats_ClubDistance_RoundChooser_Activity activity;

	ClubDistanceRoundChooserListener(Stats_ClubDistance_RoundChooser_Activity activity)
	{
		this.activity = activity;
	}

	/**
	 * Forwards the tap to checkAllRounds on the activity; the clicked view is not used.
	 */
	public void onClick(View view)
	{
		activity.checkAllRounds();
	}
}
