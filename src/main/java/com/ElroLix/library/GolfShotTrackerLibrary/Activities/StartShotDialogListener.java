/*
 * Starts tracking a shot from the start-shot dialog. It marks the activity as in a shot and copies
 * the selected end type, direction and club ids and three checkbox states into activity fields. It
 * then switches the track-shot button to its end text and red background, saves shot preferences
 * and cancels the dialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

final class StartShotDialogListener implements View.OnClickListener {
	private final Spinner firstSpinner;

	private final Spinner secondSpinner;

	private final Spinner thirdSpinner;

	private final CheckBox firstCheck;

	private final CheckBox secondCheck;

	private final CheckBox thirdCheck;

	final Golf_RoundHole_Activity activity;

	private final Dialog dialog;

	StartShotDialogListener(Golf_RoundHole_Activity activity, Spinner spinner,
			Spinner spinner2, Spinner spinner3, CheckBox checkbox,
			CheckBox checkbox2, CheckBox checkbox3, Dialog dialog) {
		this.activity = activity;
		this.firstSpinner = spinner;
		this.secondSpinner = spinner2;
		this.thirdSpinner = spinner3;
		this.firstCheck = checkbox;
		this.secondCheck = checkbox2;
		this.thirdCheck = checkbox3;

		this.dialog = dialog;
	}

	public final void onClick(View view) {
		// With inShot true, LocationShotListener stores the next GPS fix as this shot's end.
		activity.inShot = true;
		// Adapter item ids, not positions, are stored and cast to int; when a shot is saved,
		// direction is taken as a position instead.
		activity.shotEndTypeId = (int) this.firstSpinner.getSelectedItemId();
		activity.shotDirectionId = (int) this.secondSpinner.getSelectedItemId();
		activity.shotClubId = (int) this.thirdSpinner.getSelectedItemId();
		activity.shotTeeShot = this.firstCheck.isChecked();
		activity.shotChipShot = this.secondCheck.isChecked();
		activity.trackShot = this.thirdCheck.isChecked();
		// The button text and red background are changed together so the button reads as ending
		// the tracked shot.
		activity.trackShotButton.setText(activity.getString(StringResourceIds.EndTrackShotButtonText));
		activity.trackShotButton.setBackgroundResource(DrawableIds.red_gradient_button);
		activity.saveShotPreferences();
		this.dialog.cancel();
	}
}
