/*
 * Button listener for a shot-cancel dialog on the round-hole screen; it holds that activity and
 * the dialog from construction.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

final class RoundHoleCancelShotListener implements android.view.View.OnClickListener {
	private final Dialog dialog;

	final Golf_RoundHole_Activity activity;

	RoundHoleCancelShotListener(Golf_RoundHole_Activity activity,
			Dialog dialog2) {
		this.activity = activity;

		this.dialog = dialog2;
	}

	public final void onClick(View view) {
		// Clears the shot, then restores the green start button, undoing what starting a shot set.
		activity.resetShot();
		// cancel() rather than dismiss(), so any cancel listener set on the dialog also runs
		// before the button is restored.
		this.dialog.cancel();
		activity.trackShotButton.setText(activity.getString(StringResourceIds.StartShotText));
		activity.trackShotButton.setBackgroundResource(DrawableIds.green_gradient_button);
	}

}
