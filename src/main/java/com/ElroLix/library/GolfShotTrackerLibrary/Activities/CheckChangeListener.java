/*
 * Turns any checked-state change on a compound button into a pending-shot mark on the round-hole
 * activity, whatever button changed and whatever its new state.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.widget.CompoundButton;

final class CheckChangeListener implements	android.widget.CompoundButton.OnCheckedChangeListener {
	final Golf_RoundHole_Activity activity;

	CheckChangeListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(CompoundButton button, boolean flag) {
		Golf_RoundHole_Activity.markShotPending(activity);
	}
}
