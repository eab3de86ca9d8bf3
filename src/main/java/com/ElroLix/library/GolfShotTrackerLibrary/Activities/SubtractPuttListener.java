/*
 * Minus-putt button handler for the round-hole screen. It lowers putts and score together, marks
 * the hole pending, recomputes points, saves, then refreshes the putts, score and points labels.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class SubtractPuttListener implements
		View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	SubtractPuttListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Putts never go below 0; removing a putt also takes one stroke off the score.
		if (activity.puttsCount > 0) {
			activity.puttsCount = -1 + activity.puttsCount;
			activity.score = -1 + activity.score;
			Golf_RoundHole_Activity.markShotPending(activity);
			// Points are recomputed before getPointsText so the label shows the updated value.
			activity.computePoints();
			// The hole is saved before the labels refresh, so the stored values already match what
			// is shown.
			activity.saveRoundHole();
			activity.puttsValueText.setText(String.valueOf(activity.puttsCount));
			activity.scoreValueText.setText(activity.getScoreText());
			activity.pointsValueText.setText(activity.getPointsText());
		}
	}
}
