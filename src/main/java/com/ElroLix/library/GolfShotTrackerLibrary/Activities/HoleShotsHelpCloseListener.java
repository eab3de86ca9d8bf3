/*
 * Close button of the help dialog on the hole shots popup. It closes only the dialog passed in and
 * never reads the popup reference it stores.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog with dismiss, so no cancel listener fires.
 */
final class HoleShotsHelpCloseListener implements View.OnClickListener {

	final Golf_HoleShots_Popup	holeShotsPopup;
	private final Dialog		   dialog;

	HoleShotsHelpCloseListener(Golf_HoleShots_Popup golf_HoleShots_Popup, Dialog dialog1) {
		holeShotsPopup = golf_HoleShots_Popup;
		dialog = dialog1;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
