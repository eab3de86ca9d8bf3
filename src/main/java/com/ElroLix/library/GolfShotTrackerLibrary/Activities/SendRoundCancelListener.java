/*
 * Cancel handler for the send-round dialog opened by the scorecard screen. It holds that activity
 * and dialog from construction and acts the same whichever view triggers it.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class SendRoundCancelListener implements View.OnClickListener {
    final RoundScorecard_v2_Activity activity;
    private final Dialog dialog;

    /**
     * Only closes the dialog; nothing on the scorecard is saved.
     */
    public final void onClick(View cancelBtn) {
        dialog.dismiss();
    }


    SendRoundCancelListener(RoundScorecard_v2_Activity scorecardActivity, Dialog theDialog) {
        super();
        this.activity = scorecardActivity;
        this.dialog = theDialog;
    }
}
