/*
 * Spinner listener for the second-course choice on the new-round screen. Each selection replaces
 * the playing-holes spinner's adapter with one built from a string-array resource and reloads the
 * second-course tees through a static helper, so the holes options and tees follow the current
 * choice. Both branches use the same item and dropdown layouts.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;

/**
 * Reacts to the second-course choice by offering the matching playing-holes options.
 */
final class NewRoundSecondCourseListener implements AdapterView.OnItemSelectedListener {

	/**
	 * Owning screen, whose spinners this listener reads and changes.
	 */
	final Golf_NewRound_Activity	newRoundActivity;

	NewRoundSecondCourseListener(Golf_NewRound_Activity golf_NewRound_Activity) {
		newRoundActivity = golf_NewRound_Activity;
	}

	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		// Position 0 means no second course. Only the nine-hole options are offered, and the
		// course at position 0 is loaded.
		if (i > 0) {
			// Any position above 0 gets the PlayingHoles array; e.g. at position 2, tees load for
			// the item selected in secondCourseSpinner.
			ArrayAdapter<CharSequence> arrayadapter = ArrayAdapter.createFromResource(newRoundActivity,
                    GolfShotConstants.PlayingHoles, LayoutIds.spinner_item_large);
			arrayadapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
			// Replacing the adapter swaps the options the user can pick from.
			newRoundActivity.playingHolesSpinner.setAdapter(arrayadapter);
			Golf_NewRound_Activity.loadSecondTees(newRoundActivity, (int) newRoundActivity.secondCourseSpinner.getSelectedItemId());
		} else {
			ArrayAdapter<CharSequence> arrayadapter1 = ArrayAdapter.createFromResource(newRoundActivity,
                    GolfShotConstants.PlayingHoles_9Only, LayoutIds.spinner_item_large);
			arrayadapter1.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
			newRoundActivity.playingHolesSpinner.setAdapter(arrayadapter1);
			// Tees are still loaded, using the id of the entry at position 0 rather than the
			// selected id.
			Golf_NewRound_Activity.loadSecondTees(newRoundActivity, (int) newRoundActivity.secondCourseSpinner.getItemIdAtPosition(0));
		}
	}

	/**
	 * Same as the position-0 case, but no second course is loaded.
	 */
	@Override
	public final void onNothingSelected(AdapterView adapterview) {
		newRoundActivity.secondCourseSpinner.setSelection(0);
		ArrayAdapter<CharSequence> arrayadapter = ArrayAdapter.createFromResource(newRoundActivity,
                GolfShotConstants.PlayingHoles_9Only, LayoutIds.spinner_item_large);
		arrayadapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
		newRoundActivity.playingHolesSpinner.setAdapter(arrayadapter);
	}
}
