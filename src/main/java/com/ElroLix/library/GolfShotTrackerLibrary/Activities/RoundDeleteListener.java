/*
 * Delete button in a round's dialog. It removes the round from the score database and clears it as
 * the current round through Rounds_Activity.clearCurrentRound. It then removes the row at the
 * stored position from the list adapter and closes the dialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundRecord;

final class RoundDeleteListener implements View.OnClickListener {
    final Rounds_Activity activity;
    private final RoundRecord round;
    private final int position;
    private final Dialog dialog;

    public final void onClick(View deleteBtn) {
        activity.scoreDatabase.deleteRound(this.round.getId());
        Rounds_Activity.clearCurrentRound(activity, this.round.getId());
        // The adapter row is found by position, not by the round object, so the position must
        // still match this round when the button is clicked.
        this.activity.roundsAdapter.remove((RoundRecord) this.activity.roundsAdapter.getItem(this.position));
        this.dialog.dismiss();
    }


    RoundDeleteListener(Rounds_Activity roundsActivity, RoundRecord theRound, int theRow, Dialog theDialog) {
        super();
        this.activity = roundsActivity;
        this.round = theRound;
        this.position = theRow;
        this.dialog = theDialog;
    }
}
