/*
 * Dialog button handler that deletes one shot from the database, clears the popup's selected shot
 * and reloads that hole's shots, so the list no longer shows the deleted shot.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

final class ShotDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

	final Golf_HoleShots_Popup	holeShotsPopup;
	private final int		   shotId;

	ShotDeleteConfirmListener(Golf_HoleShots_Popup golf_HoleShots_Popup, int i) {
		holeShotsPopup = golf_HoleShots_Popup;
		shotId = i;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		// The int id captured at construction is widened to long for deleteRoundHoleShot.
		holeShotsPopup.database.deleteRoundHoleShot((long) shotId);
		Golf_HoleShots_Popup.resetSelectedShot(holeShotsPopup);
		holeShotsPopup.loadShots(holeShotsPopup.roundHoleId);
	}
}
