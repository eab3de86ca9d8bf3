package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class PenaltyListener implements View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	PenaltyListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Golf_RoundHole_Activity.showPenaltyShotsDialog(activity);
	}
}
