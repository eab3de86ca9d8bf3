package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Reads the shot dialog's inputs and saves them as a shot on the current round hole.
 */
final class ShotSaveListener implements View.OnClickListener {

	final Golf_HoleShots_Popup	holeShotsPopup;
	private final CheckBox	   firstOptionBox;
	private final CheckBox	   secondOptionBox;
	private final CheckBox	   thirdOptionBox;
	private final Spinner	   positionSpinner;
	private final Spinner	   valueSpinner;
	private final Spinner	   idSpinner;
	private final TextView	  startNotes;
	private final Dialog		   dialog;

	ShotSaveListener(Golf_HoleShots_Popup golf_HoleShots_Popup, CheckBox checkbox, CheckBox checkbox1, CheckBox checkbox2, Spinner spinner,
			Spinner spinner1, Spinner spinner2, TextView textview, Dialog dialog1) {
		holeShotsPopup = golf_HoleShots_Popup;
		firstOptionBox = checkbox;
		secondOptionBox = checkbox1;
		thirdOptionBox = checkbox2;
		positionSpinner = spinner;
		valueSpinner = spinner1;
		idSpinner = spinner2;
		startNotes = textview;
		dialog = dialog1;
	}

	@Override
	public final void onClick(View view) {
		int i = firstOptionBox.isChecked() ? 1 : 0;
		int j = secondOptionBox.isChecked() ? 1 : 0;
		int k = thirdOptionBox.isChecked() ? 1 : 0;
		int l = positionSpinner.getSelectedItemPosition();
		String s = String.valueOf(valueSpinner.getSelectedItem());
		int i1 = (int) idSpinner.getSelectedItemId();
		String s1 = startNotes.getText().toString();
		// saveShot takes id, notes, first, second, position, value, third in that order.
		Golf_HoleShots_Popup.saveShot(holeShotsPopup, i1, s1, i, j, l, s, k);
		holeShotsPopup.loadShots(holeShotsPopup.roundHoleId);
		// Reload before closing. Cancel, not dismiss, so any cancel listener also runs.
		dialog.cancel();
	}
}
