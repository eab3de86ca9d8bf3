package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Refresh button for the hole shots popup; delegates to refreshShots.
 */
final class HoleShotsRefreshListener implements View.OnClickListener {

	final Golf_HoleShots_Popup	holeShotsPopup;

	HoleShotsRefreshListener(Golf_HoleShots_Popup golf_HoleShots_Popup) {
		holeShotsPopup = golf_HoleShots_Popup;
	}

	@Override
	public final void onClick(View view) {
		Golf_HoleShots_Popup.refreshShots(holeShotsPopup);
	}
}
