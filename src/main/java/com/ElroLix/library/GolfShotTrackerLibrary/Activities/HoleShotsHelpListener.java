/*
 * Help button of the hole shots popup. The click goes to a static helper with the popup given at
 * construction, and the clicked view is ignored.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Help button for the hole shots popup; delegates to showHelpDialog.
 */
final class HoleShotsHelpListener implements View.OnClickListener {

	final Golf_HoleShots_Popup	holeShotsPopup;

	HoleShotsHelpListener(Golf_HoleShots_Popup golf_HoleShots_Popup) {
		holeShotsPopup = golf_HoleShots_Popup;
	}

	@Override
	public final void onClick(View view) {
		Golf_HoleShots_Popup.showHelpDialog(holeShotsPopup);
	}
}
