/*
 * Collects the shot editor dialog's inputs when its save button is tapped, stores them through
 * saveShot, reloads the hole's shot list and closes the dialog. The views are captured at
 * construction, so each listener instance is bound to one dialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

final class ShotSaveListener implements View.OnClickListener {

	final Golf_HoleShots_Popup	holeShotsPopup;
	private final CheckBox	   teeShotBox;
	private final CheckBox	   chipShotBox;
	private final CheckBox	   trackedBox;
	private final Spinner	   directionSpinner;
	private final Spinner	   endingSpinner;
	private final Spinner	   clubSpinner;
	private final TextView	  distanceText;
	private final Dialog		   dialog;

	ShotSaveListener(Golf_HoleShots_Popup golf_HoleShots_Popup, CheckBox checkbox, CheckBox checkbox1, CheckBox checkbox2, Spinner spinner,
			Spinner spinner1, Spinner spinner2, TextView textview, Dialog dialog1) {
		holeShotsPopup = golf_HoleShots_Popup;
		teeShotBox = checkbox;
		chipShotBox = checkbox1;
		trackedBox = checkbox2;
		directionSpinner = spinner;
		endingSpinner = spinner1;
		clubSpinner = spinner2;
		distanceText = textview;
		dialog = dialog1;
	}

	@Override
	public final void onClick(View view) {
		// The three checkboxes become 0 or 1 flags.
		int teeShot = teeShotBox.isChecked() ? 1 : 0;
		int chipShot = chipShotBox.isChecked() ? 1 : 0;
		int tracked = trackedBox.isChecked() ? 1 : 0;
		// Direction is saved as the spinner's position index, not its label, so reordering that
		// spinner's entries changes what stored values mean.
		int direction = directionSpinner.getSelectedItemPosition();
		// The ending type is stored as text; String.valueOf turns a missing selection into "null".
		String endType = String.valueOf(endingSpinner.getSelectedItem());
		// The club is identified by the selected item's adapter id, cast from long to int.
		int clubId = (int) clubSpinner.getSelectedItemId();
		// Distance is passed as the raw text of the field; it is not parsed here.
		String distance = distanceText.getText().toString();
		// saveShot takes club, distance, tee shot, chip shot, direction, end type, tracked in that order.
		Golf_HoleShots_Popup.saveShot(holeShotsPopup, clubId, distance, teeShot, chipShot, direction, endType, tracked);
		// Reloading after the save lets the list show the new shot before the dialog closes.
		holeShotsPopup.loadShots(holeShotsPopup.roundHoleId);
		// cancel also fires any cancel listener set on the dialog, unlike dismiss.
		dialog.cancel();
	}
}
