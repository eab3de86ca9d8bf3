package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

final class SaveShotDialogListener implements View.OnClickListener {
	private final CheckBox firstCheck;

	private final CheckBox secondCheck;

	private final CheckBox thirdCheck;

	private final Spinner nameSpinner;

	private final Spinner indexSpinner;

	private final Spinner idSpinner;

	private final TextView notesView;

	final Golf_RoundHole_Activity activity;

	private final Dialog dialog;

	SaveShotDialogListener(Golf_RoundHole_Activity activity, CheckBox checkbox,
			CheckBox checkbox2, CheckBox checkbox3, Spinner spinner,
			Spinner spinner2, Spinner spinner3, TextView textView, Dialog dialog) {
		this.activity = activity;
		this.firstCheck = checkbox;
		this.secondCheck = checkbox2;
		this.thirdCheck = checkbox3;
		this.nameSpinner = spinner;
		this.indexSpinner = spinner2;
		this.idSpinner = spinner3;
		this.notesView = textView;

		this.dialog = dialog;
	}

	public final void onClick(View view) {
		// Checkboxes are passed to saveShot as 0 or 1.
		int addWind = this.firstCheck.isChecked() ? 1 : 0;
		int addBreak = this.secondCheck.isChecked() ? 1 : 0;
		int addHazard = this.thirdCheck.isChecked() ? 1 : 0;

		String lieStr = String.valueOf(this.nameSpinner.getSelectedItem());
		int typeIdx = this.indexSpinner.getSelectedItemPosition();
		// The item id, not the position, is saved, narrowed from long to int.
		int typeId = (int) this.idSpinner.getSelectedItemId();
		String notes = this.notesView.getText().toString();

		// Argument order differs from field order: typeId, notes, wind, break, typeIdx, lie,
		// hazard.
		Golf_RoundHole_Activity.saveShot(activity, typeId, notes,
				addWind, addBreak, typeIdx, lieStr, addHazard);
		// Each saved shot adds one stroke and one shot before state is saved and stats refresh.
		activity.score++;
		activity.shotCount++;
		Golf_RoundHole_Activity.markShotPending(activity);
		activity.computePoints();
		activity.saveRoundHole();
		activity.refreshHoleStats();
		activity.scoreValueText.setText(String.valueOf(activity.score));
		// The shot is cleared before the dialog closes.
		activity.resetShot();
		this.dialog.cancel();
	}
}
