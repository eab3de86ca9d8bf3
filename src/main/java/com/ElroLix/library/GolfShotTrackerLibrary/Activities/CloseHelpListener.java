/*
 * Dismisses the help dialog that ShowSaveHelpListener builds when that dialog's single OK button
 * is clicked.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class CloseHelpListener implements android.view.View.OnClickListener {
	private final Dialog dialog;

	final ShowSaveHelpListener owner;

	CloseHelpListener(ShowSaveHelpListener helplistener,
			Dialog dialog2) {
		this.owner = helplistener;
		this.dialog = dialog2;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}
}
