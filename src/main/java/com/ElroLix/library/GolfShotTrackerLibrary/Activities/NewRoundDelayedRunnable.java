/*
 * Runs a two-step spinner restore for the new round screen. It applies teeSelection to
 * secondCourseSpinner through selectSpinnerById, then queues scrollRunnable on the activity
 * handler to run 100 ms later.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

final class NewRoundDelayedRunnable implements Runnable {

	final Golf_NewRound_Activity	newRoundActivity;

	NewRoundDelayedRunnable(Golf_NewRound_Activity golf_NewRound_Activity) {
		newRoundActivity = golf_NewRound_Activity;
	}

	@Override
	public final void run() {
		Golf_NewRound_Activity.selectSpinnerById(newRoundActivity.secondCourseSpinner, newRoundActivity.teeSelection);
		newRoundActivity.handler.postDelayed(newRoundActivity.scrollRunnable, 100L);
	}
}
