/*
 * Drop handler that moves a dragged entry from one adapter position to another. It then renumbers
 * every entry's score from 1 upward and writes each score to the database as that club's display
 * order.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import com.ElroLix.library.GolfShotTrackerLibrary.Views.DropListener;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundData;

final class ClubReorderListener implements DropListener
{
    final ClubManagerActivity clubActivity;
    
    ClubReorderListener(ClubManagerActivity activity)
    {
        clubActivity = activity;
    }

    @Override
    public final void onItemMoved(int from, int to)
    {
        RoundData item = (RoundData)clubActivity.clubAdapter.getItem(from);
        clubActivity.clubAdapter.remove(item);
        clubActivity.clubAdapter.insert(item, to);
        // Example: moving index 3 to index 0 gives the moved club order 1 and shifts the former
        // first three clubs to 2, 3 and 4.
        for (int i = 0; i < clubActivity.clubAdapter.getCount(); i++)
        {
            ((RoundData)clubActivity.clubAdapter.getItem(i)).score = i+1;
            clubActivity.database.setClubDisplayOrder((((RoundData)clubActivity.clubAdapter.getItem(i)).roundId), ((RoundData)clubActivity.clubAdapter.getItem(i)).score);
        }
    }
}
