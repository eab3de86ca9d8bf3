/*
 * Applies a penalty count picked from a list dialog to the round-hole activity, then refreshes the
 * penalty button label, score, points and the saved hole.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

final class PenaltyChoiceListener implements
		android.content.DialogInterface.OnClickListener {
	private final String[] values;

	final Golf_RoundHole_Activity activity;

	PenaltyChoiceListener(Golf_RoundHole_Activity activity,
			String[] strArray) {
		this.activity = activity;
		this.values = strArray;
	}

	public final void onClick(DialogInterface dialog, int which) {
		int oldPenalty = activity.penalties;
		// Each entry in values must parse as an integer, or parseInt throws NumberFormatException
		// before any state changes.
		activity.penalties = Integer.parseInt(values[which]);
		activity.penaltyShotsButton.setText((new StringBuilder(String.valueOf(activity.getString(StringResourceIds.PenaltyShots)))).append(" ").append(String.valueOf(activity.penalties)).toString());
		Golf_RoundHole_Activity.markShotPending(activity);
		int oldScore = activity.score;
		// Score moves by the change in penalties, not their total: penalties 1 to 3 with score 5
		// gives 5 + 2 = 7, and picking a lower count lowers the score.
		int penaltyDiff = activity.penalties - oldPenalty;
		activity.score = oldScore + penaltyDiff;
		activity.computePoints();
		activity.scoreValueText.setText(activity.getScoreText());
		activity.pointsValueText.setText(activity.getPointsText());
		activity.saveRoundHole();
	}
}
