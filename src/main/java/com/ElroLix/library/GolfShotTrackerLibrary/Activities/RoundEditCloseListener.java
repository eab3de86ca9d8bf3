/*
 * Close-button handler for Rounds_EditRound_Activity. It finishes the activity and saves nothing
 * itself.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class RoundEditCloseListener implements View.OnClickListener {
    final Rounds_EditRound_Activity activity;

    public final void onClick(View closeBtn) {
        activity.finish();
    }


    RoundEditCloseListener(Rounds_EditRound_Activity editRoundActivity) {
        super();
        this.activity = editRoundActivity;
    }
}
