/*
 * Spinner selection listener for the new round screen that resets the second course choice when a
 * nine-hole count is picked.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.AdapterView;

final class NewRoundNineHoleListener implements AdapterView.OnItemSelectedListener {

	final Golf_NewRound_Activity	newRoundActivity;

	NewRoundNineHoleListener(Golf_NewRound_Activity golf_NewRound_Activity) {
		newRoundActivity = golf_NewRound_Activity;
	}

	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		// The check reads playingHolesSpinner directly and matches any label containing "9", e.g.
		// "9 Holes". setSelection(0) moves secondCourseSpinner back to its first entry.
		if (newRoundActivity.playingHolesSpinner.getSelectedItem().toString().contains("9"))
			newRoundActivity.secondCourseSpinner.setSelection(0);
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {
	}
}
