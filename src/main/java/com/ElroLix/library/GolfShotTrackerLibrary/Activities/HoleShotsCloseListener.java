/*
 * Click handler that closes the hole shots popup passed to its constructor.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class HoleShotsCloseListener implements View.OnClickListener {

	final Golf_HoleShots_Popup	holeShotsPopup;

	HoleShotsCloseListener(Golf_HoleShots_Popup golf_HoleShots_Popup) {
		holeShotsPopup = golf_HoleShots_Popup;
	}

	@Override
	public final void onClick(View view) {
		holeShotsPopup.finish();
	}
}
