/*
 * One shared click handler for the minus buttons of four other players on OtherPlayersScores. The
 * clicked view's id is mapped to a player number, e.g. player 2's minus button gives
 * subtractStroke(scores, 2). If two buttons shared an id, the first match would win.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class PlayerSubtractStrokeListener implements View.OnClickListener {
    final OtherPlayersScores scores;

    /**
     * Same matching as the add buttons: a view that is not player 1 to 3's minus button decrements
     * player 4's score.
     */
    public final void onClick(View minusButton) {

        if (minusButton.getId() == scores.player1SubtractButton.getId()) {
            OtherPlayersScores.subtractStroke(scores, 1);
        } else if (minusButton.getId() == scores.player2SubtractButton.getId()) {
            OtherPlayersScores.subtractStroke(scores, 2);
        } else if (minusButton.getId() == scores.player3SubtractButton.getId()) {
            OtherPlayersScores.subtractStroke(scores, 3);
        } else {
            OtherPlayersScores.subtractStroke(scores, 4);
        }

    }


    PlayerSubtractStrokeListener(OtherPlayersScores otherPlayersActivity) {
        super();
        this.scores = otherPlayersActivity;
    }
}
