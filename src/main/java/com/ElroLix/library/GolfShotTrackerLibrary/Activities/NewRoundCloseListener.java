/*
 * Click handler that ends the new round activity passed to its constructor, with no other step.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class NewRoundCloseListener implements View.OnClickListener {

	final Golf_NewRound_Activity	newRoundActivity;

	NewRoundCloseListener(Golf_NewRound_Activity golf_NewRound_Activity) {
		newRoundActivity = golf_NewRound_Activity;
	}

	@Override
	public final void onClick(View view) {
		newRoundActivity.finish();
	}
}
