/*
 * Cancel button of a shot edit dialog on the hole shots popup; the popup reference is stored but
 * never read by onClick.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog with cancel, so its cancel listener fires.
 */
final class EditShotCancelListener implements View.OnClickListener {

	final Golf_HoleShots_Popup	holeShotsPopup;
	private final Dialog		   dialog;

	EditShotCancelListener(Golf_HoleShots_Popup golf_HoleShots_Popup, Dialog dialog1) {
		holeShotsPopup = golf_HoleShots_Popup;
		dialog = dialog1;
	}

	@Override
	public final void onClick(View view) {
		dialog.cancel();
	}
}
