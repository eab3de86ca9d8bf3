/*
 * Save-button handler for OtherPlayersScores. It writes each other player's score for the current
 * hole to the score database, then closes the screen.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class OtherPlayersSaveListener implements View.OnClickListener {

    final OtherPlayersScores scores;

    public final void onClick(View saveButton) {

        scores.scoreDatabase.updateRoundPlayerScore(this.scores.player1Id, this.scores.player1Score, this.scores.holeNumber);
        // Player 1 is always written. Players 2 to 4 are written only when otherPlayersCount
        // reaches their number. For example, a count of 3 writes players 1, 2 and 3 and skips
        // player 4.
        if (scores.otherPlayersCount > 1) scores.scoreDatabase.updateRoundPlayerScore(this.scores.player2Id, this.scores.player2Score, this.scores.holeNumber);
        if (scores.otherPlayersCount > 2) scores.scoreDatabase.updateRoundPlayerScore(this.scores.player3Id, this.scores.player3Score, this.scores.holeNumber);
        if (scores.otherPlayersCount > 3) scores.scoreDatabase.updateRoundPlayerScore(this.scores.player4Id, this.scores.player4Score, this.scores.holeNumber);

        this.scores.finish();

    }


    OtherPlayersSaveListener(OtherPlayersScores otherPlayersActivity) {
        super();
        this.scores = otherPlayersActivity;
    }
}
