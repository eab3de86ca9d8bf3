/*
 * Keeps the round-hole activity's teeDirection in step with its tee direction spinner. It reads
 * the choice from the activity's teeDirectionSpinner field rather than from the adapter view
 * argument, so it only fits that spinner.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.AdapterView;

final class TeeDirectionSpinnerListener implements AdapterView.OnItemSelectedListener {
	final Golf_RoundHole_Activity activity;

	TeeDirectionSpinnerListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView<?> adapterview, View view,
			int i, long l) {
		// The spinner items must be Strings; a new selection is saved at once.
		activity.teeDirection = (String) activity.teeDirectionSpinner
				.getSelectedItem();
		activity.saveRoundHole();
	}

	public final void onNothingSelected(AdapterView<?> adapterview) {
		// Clearing the selection blanks the direction but does not save it.
		activity.teeDirection = "";
	}
}
