package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class RoundSelectionClickListener implements View.OnClickListener
{
	final Stats_Round_RoundSelectionActivity activity;

	RoundSelectionClickListener(Stats_Round_RoundSelectionActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Forwards the tap to checkAllRounds; the clicked view is not used.
	 */
	public void onClick(View view)
	{
		activity.checkAllRounds();
	}
}
