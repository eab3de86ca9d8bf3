package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class PlayerSelectAltListener implements View.OnClickListener {
    final /* synthetic */ OtherPlayersScores scores;

    /**
     * Same matching as the add buttons: a view that is not player 1 to 3's minus button decrements
     * player 4's score.
     */
    public final void onClick(View minusButton) {

        if (minusButton.getId() == scores.player1SubtractButton.getId()) {
            OtherPlayersScores.decrementScore(scores, 1);
        } else if (minusButton.getId() == scores.player2SubtractButton.getId()) {
            OtherPlayersScores.decrementScore(scores, 2);
        } else if (minusButton.getId() == scores.player3SubtractButton.getId()) {
            OtherPlayersScores.decrementScore(scores, 3);
        } else {
            OtherPlayersScores.decrementScore(scores, 4);
        }

    }


    PlayerSelectAltListener(OtherPlayersScores otherPlayersActivity) {
        super();
        this.scores = otherPlayersActivity;
    }
}
