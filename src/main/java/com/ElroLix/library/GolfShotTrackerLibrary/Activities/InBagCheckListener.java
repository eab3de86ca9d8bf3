/*
 * Checkbox click handler that reads the box's new state and saves it through the activity's
 * setClubInBag for the club at the stored row position. It then passes the same state to that
 * row's RoundData.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.CheckBox;

import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundData;

final class InBagCheckListener implements View.OnClickListener
{
    final ClubArrayAdapter adapter;
    private final int position;
    private final CheckBox checkBox;
    
    InBagCheckListener(ClubArrayAdapter adapter, int position, CheckBox checkBox)
    {
        this.adapter = adapter;
        this.position = position;
        this.checkBox = checkBox;
    }
    
    @Override
    public void onClick(View v)
    {
        // The position was captured when getView built the row, so it indexes the adapter's
        // current list.
        int id = ((RoundData)adapter.clubActivity.clubAdapter.getItem(position)).roundId;
        adapter.clubActivity.setClubInBag(id, checkBox.isChecked());
        
        ((RoundData)adapter.clubActivity.clubAdapter.getItem(position)).setChecked(Boolean.valueOf(checkBox.isChecked()));
    }
}
