/*
 * Negative button of a delete-shot confirmation on the hole shots popup. The handler is empty, so
 * any closing of the dialog is left to the dialog itself.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

/**
 * Negative dialog button; does nothing and leaves the data unchanged.
 */
final class DeleteShotCancelListener implements android.content.DialogInterface.OnClickListener {

	final Golf_HoleShots_Popup	holeShotsPopup;

	DeleteShotCancelListener(Golf_HoleShots_Popup golf_HoleShots_Popup) {
		holeShotsPopup = golf_HoleShots_Popup;
	}

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
