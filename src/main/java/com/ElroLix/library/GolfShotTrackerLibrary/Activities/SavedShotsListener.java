package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class SavedShotsListener implements View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	SavedShotsListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Golf_RoundHole_Activity.showHoleShots(activity);
	}
}
