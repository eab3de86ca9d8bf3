/*
 * Edit-button handler for Rounds_EditRound_Activity. It opens the activity's managed dialog with
 * id 2 through showDialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ShowRoundDialogListener implements View.OnClickListener {
    final Rounds_EditRound_Activity activity;

    public final void onClick(View editBtn) {
        activity.showDialog(2);
    }


    ShowRoundDialogListener(Rounds_EditRound_Activity editRoundActivity) {
        super();
        this.activity = editRoundActivity;
    }
}
