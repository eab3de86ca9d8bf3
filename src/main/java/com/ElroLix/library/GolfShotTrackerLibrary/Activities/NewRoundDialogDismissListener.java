/*
 * Button click handler that dismisses the dialog passed to its constructor. The activity reference
 * is held alongside the dialog, but this handler does nothing else.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class NewRoundDialogDismissListener implements View.OnClickListener {

	final Golf_NewRound_Activity	newRoundActivity;
	private final Dialog		   dialog;

	NewRoundDialogDismissListener(Golf_NewRound_Activity golf_NewRound_Activity, Dialog dialog1) {
		newRoundActivity = golf_NewRound_Activity;
		dialog = dialog1;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
