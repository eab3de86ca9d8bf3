/*
 * Confirmation click handler that deletes a club by id from the database, removes the adapter
 * entry at the stored position and then closes the dialog. The id and the position are fixed when
 * the listener is built, so both must still refer to the same entry when it is clicked.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundData;

final class DeleteClubListener implements android.view.View.OnClickListener
{
    final ClubManagerActivity clubActivity;
    private final int clubId;
    private final int position;
    private final Dialog dialog;
    
    DeleteClubListener(ClubManagerActivity activity, int clubId, int position, Dialog dialog)
    {
        clubActivity = activity;
        this.clubId = clubId;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        clubActivity.database.deleteClub(clubId);
        clubActivity.clubAdapter.remove((RoundData)clubActivity.clubAdapter.getItem(position));
        dialog.dismiss();
    }
}
