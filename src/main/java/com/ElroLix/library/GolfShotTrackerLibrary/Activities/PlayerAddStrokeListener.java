/*
 * One shared click handler for the add-stroke buttons of four other players on OtherPlayersScores.
 * It maps the clicked view's id to a player number from 1 to 4 and passes that number to the
 * static addStroke helper, so the buttons must have distinct ids.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class PlayerAddStrokeListener implements View.OnClickListener {

    final OtherPlayersScores scores;

    /**
     * The clicked view is matched by id against each add button; any view that is not player 1 to
     * 3's button increments player 4.
     */
    public final void onClick(View addButton) {
        if (addButton.getId() == scores.player1AddButton.getId()) {
            OtherPlayersScores.addStroke(scores, 1);
        } else if (addButton.getId() == scores.player2AddButton.getId()) {
            OtherPlayersScores.addStroke(scores, 2);
        } else if (addButton.getId() == scores.player3AddButton.getId()) {
           OtherPlayersScores.addStroke(scores, 3);
        } else {
           OtherPlayersScores.addStroke(scores, 4);
        }
    }


    PlayerAddStrokeListener(OtherPlayersScores otherPlayersActivity) {
        super();
        this.scores = otherPlayersActivity;
    }
}
