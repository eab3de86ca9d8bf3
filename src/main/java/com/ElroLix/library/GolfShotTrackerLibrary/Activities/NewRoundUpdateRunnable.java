/*
 * Runnable that applies secondCourseSelection to secondTeeSpinner through selectSpinnerById; it
 * keeps no state beyond the activity reference.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

final class NewRoundUpdateRunnable implements Runnable {

	final Golf_NewRound_Activity	newRoundActivity;

	NewRoundUpdateRunnable(Golf_NewRound_Activity golf_NewRound_Activity) {
		newRoundActivity = golf_NewRound_Activity;
	}

	@Override
	public final void run() {
		Golf_NewRound_Activity.selectSpinnerById(newRoundActivity.secondTeeSpinner, newRoundActivity.secondCourseSelection);
	}
}
