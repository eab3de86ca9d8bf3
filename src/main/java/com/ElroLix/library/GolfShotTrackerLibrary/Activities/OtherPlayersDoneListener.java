/*
 * Done-button handler for OtherPlayersActivity. It saves the players through the static
 * savePlayers, then finishes the activity, so the save runs before the screen closes.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class OtherPlayersDoneListener implements View.OnClickListener {
    final OtherPlayersActivity activity;

    public final void onClick(View doneBtn) {
        OtherPlayersActivity.savePlayers(activity);
        activity.finish();
    }


    OtherPlayersDoneListener(OtherPlayersActivity otherPlayersActivity) {
        super();
        this.activity = otherPlayersActivity;
    }
}
