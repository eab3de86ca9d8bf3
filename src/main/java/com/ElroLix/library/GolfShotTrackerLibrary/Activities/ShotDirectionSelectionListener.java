package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.AdapterView;

final class ShotDirectionSelectionListener implements AdapterView.OnItemSelectedListener
{
	final Stats_ShotDirection_Activity activity;

	ShotDirectionSelectionListener(Stats_ShotDirection_Activity activity)
	{
		this.activity = activity;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		// The spinner's row id, narrowed to int, is the club id passed on.
		Stats_ShotDirection_Activity.loadClubShots(activity, (int) activity.clubSpinner.getSelectedItemId());
	}

	/**
	 * When nothing is selected, the first club is selected again.
	 */
	public void onNothingSelected(AdapterView parent)
	{
		activity.clubSpinner.setSelection(0);
	}
}
