/*
 * Saves a shot entered in the shot dialog. It reads three checkboxes as 0 or 1 flags, two spinners
 * and a distance text, and passes them to the activity's saveShot. It then adds one to score and
 * shot count, recomputes points, saves the hole, refreshes stats and the score label, resets the
 * shot and cancels the dialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

final class SaveShotDialogListener implements View.OnClickListener {
	private final CheckBox teeShotCheck;

	private final CheckBox chipShotCheck;

	private final CheckBox trackShotCheck;

	private final Spinner endingSpinner;

	private final Spinner directionSpinner;

	private final Spinner clubSpinner;

	private final TextView distanceText;

	final Golf_RoundHole_Activity activity;

	private final Dialog dialog;

	SaveShotDialogListener(Golf_RoundHole_Activity activity, CheckBox checkbox,
			CheckBox checkbox2, CheckBox checkbox3, Spinner spinner,
			Spinner spinner2, Spinner spinner3, TextView textView, Dialog dialog) {
		this.activity = activity;
		this.teeShotCheck = checkbox;
		this.chipShotCheck = checkbox2;
		this.trackShotCheck = checkbox3;
		this.endingSpinner = spinner;
		this.directionSpinner = spinner2;
		this.clubSpinner = spinner3;
		this.distanceText = textView;

		this.dialog = dialog;
	}

	public final void onClick(View view) {
		int teeShot = this.teeShotCheck.isChecked() ? 1 : 0;
		int chipShot = this.chipShotCheck.isChecked() ? 1 : 0;
		int trackShot = this.trackShotCheck.isChecked() ? 1 : 0;

		// End type is passed as the selected item's text, direction as its position and club as
		// the adapter's item id, so each spinner's adapter decides these values.
		String endType = String.valueOf(this.endingSpinner.getSelectedItem());
		int direction = this.directionSpinner.getSelectedItemPosition();
		int clubId = (int) this.clubSpinner.getSelectedItemId();
		// Distance stays the raw text as typed, so an empty field is passed as an empty string.
		String distance = this.distanceText.getText().toString();

		// Argument order differs from field order: club, distance, tee shot, chip shot, direction,
		// end type, track shot.
		Golf_RoundHole_Activity.saveShot(activity, clubId, distance,
				teeShot, chipShot, direction, endType, trackShot);
		// Score and shot count rise by one before computePoints and saveRoundHole run, so both
		// work from the updated score.
		activity.score++;
		activity.shotCount++;
		Golf_RoundHole_Activity.markShotPending(activity);
		activity.computePoints();
		activity.saveRoundHole();
		activity.refreshHoleStats();
		activity.scoreValueText.setText(String.valueOf(activity.score));
		activity.resetShot();
		this.dialog.cancel();
	}
}
