/*
 * Cancel-button handler for a Rounds_Activity dialog. It only dismisses the dialog it was built
 * with; onClick never uses the stored activity.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class RoundsDialogDismissListener implements View.OnClickListener {
    final Rounds_Activity activity;
    private final Dialog dialog;

    public final void onClick(View cancelBtn) {
        this.dialog.dismiss();
    }


    RoundsDialogDismissListener(Rounds_Activity roundsActivity, Dialog theDialog) {
        super();
        this.activity = roundsActivity;
        this.dialog = theDialog;
    }
}
