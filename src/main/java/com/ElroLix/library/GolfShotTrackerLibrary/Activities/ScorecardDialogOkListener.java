/*
 * OK-button handler for the scorecard dialog. It saves the scorecard and dismisses the dialog,
 * then finishes RoundScorecard_v2_Activity only when its closeWhenDone flag is set.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class ScorecardDialogOkListener implements View.OnClickListener {
    final RoundScorecard_v2_Activity activity;
    private final Dialog dialog;


    @Override
    public final void onClick(View okBtn) {

        // Saving comes first, so the scorecard is stored before the activity may close.
        activity.saveScorecard();
        dialog.dismiss();
        if (activity.closeWhenDone) activity.finish();

    }

    ScorecardDialogOkListener(RoundScorecard_v2_Activity scorecardActivity, Dialog theDialog) {
        super();
        this.activity = scorecardActivity;
        this.dialog = theDialog;
    }
}
