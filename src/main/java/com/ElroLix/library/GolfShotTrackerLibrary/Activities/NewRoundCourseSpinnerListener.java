/*
 * Spinner listener on the new-round screen that reloads course-dependent data whenever the course
 * choice changes, by driving static helpers of Golf_NewRound_Activity. Every helper gets the
 * spinner's current row id cast to int, not the position argument.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * On course change, reloads that course's data and the round summary.
 */
final class NewRoundCourseSpinnerListener implements AdapterView.OnItemSelectedListener {

	final Golf_NewRound_Activity	newRoundActivity;

	NewRoundCourseSpinnerListener(Golf_NewRound_Activity golf_NewRound_Activity) {
		newRoundActivity = golf_NewRound_Activity;
	}

	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		// All three loads use the selected row id; the summary is updated only after they finish.
		Golf_NewRound_Activity.updatePlayingHoles(newRoundActivity, (int) newRoundActivity.courseSpinner.getSelectedItemId());
		Golf_NewRound_Activity.loadTees(newRoundActivity, (int) newRoundActivity.courseSpinner.getSelectedItemId());
		Golf_NewRound_Activity.restoreCoursePreferences(newRoundActivity, (int) newRoundActivity.courseSpinner.getSelectedItemId());
		Golf_NewRound_Activity.setPendingSelection(newRoundActivity);
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {
		// Forces the first entry as the choice when the selection is cleared.
		newRoundActivity.courseSpinner.setSelection(0);
	}
}
