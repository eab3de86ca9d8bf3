/*
 * Click handler that adds one putt to the hole shown by Golf_RoundHole_Activity. It writes
 * straight into that activity's puttsCount and score fields, then refreshes the putts, score and
 * points labels.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class AddPuttListener implements View.OnClickListener {
	/**
	 * Activity whose counters and text views this listener changes directly.
	 */
	final Golf_RoundHole_Activity activity;

	AddPuttListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Putts are capped at 9; each added putt also adds one stroke to the score.
		if (activity.puttsCount < 9) {
			activity.puttsCount = 1 + activity.puttsCount;
			activity.score = 1 + activity.score;
			// State is saved and points recomputed before the labels refresh, so the texts show
			// the new values.
			Golf_RoundHole_Activity.markShotPending(activity);
			activity.computePoints();
			activity.saveRoundHole();
			activity.puttsValueText.setText(String.valueOf(activity.puttsCount));
			activity.scoreValueText.setText(activity.getScoreText());
			activity.pointsValueText.setText(activity.getPointsText());
		}
	}
}
