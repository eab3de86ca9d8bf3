/*
 * Save handler for the club edit dialog that checks the name and the two distance fields, then
 * updates an existing club or inserts a new one. A position of zero or more edits the adapter
 * entry at that position, and a negative position adds a club at the end of the list. The database
 * write comes before the in-memory RoundData and the adapter change. The dialog closes only when a
 * name was given and both distances parsed.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundData;

final class SaveClubListener implements android.view.View.OnClickListener
{
    final ClubManagerActivity clubActivity;
    private final TextView nameView;
    private final TextView lowDistanceView;
    private final TextView highDistanceView;
    private final int position;
    private final Dialog dialog;
    
    SaveClubListener(ClubManagerActivity activity, TextView nameView, TextView lowDistanceView, TextView highDistanceView, int position, Dialog dialog)
    {
        clubActivity = activity;
        this.nameView = nameView;
        this.lowDistanceView = lowDistanceView;
        this.highDistanceView = highDistanceView;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        String s = nameView.getText().toString().trim();
        String lowText = lowDistanceView.getText().toString().trim();
        String highText = highDistanceView.getText().toString().trim();
        // Blank distance fields count as 0; a distance that is not a whole number saves nothing,
        // leaves the dialog open and shows a toast.
        if (lowText.length() == 0)
            lowText = "0";
        if (highText.length() == 0)
            highText = "0";
        int i, j;
        try
        {
            i = Integer.parseInt(lowText);
            j = Integer.parseInt(highText);
        }
        catch (NumberFormatException e)
        {
            Toast.makeText(clubActivity.getBaseContext(), "Please enter the distances as whole numbers.", Toast.LENGTH_LONG).show();
            return;
        }
        // An empty name leaves the dialog open and shows the missing-name message, even though the
        // distances parsed.
        if (s.length() > 0)
        {
            int l;
            if (position >= 0)
            {
                // The update keeps the club's current in-bag flag (1 or 0) and its display order,
                // and changes only the name and the two distances.
                int k = Boolean.valueOf(((RoundData)clubActivity.clubAdapter.getItem(position)).checked).booleanValue() ? 1 : 0;
                l = ((RoundData)clubActivity.clubAdapter.getItem(position)).score;
                clubActivity.database.updateClub(((RoundData)clubActivity.clubAdapter.getItem(position)).roundId, s, k, l, i, j);
                // Searches from index 0 for the entry whose id matches the edited one and updates
                // its fields. The search stops at the first match, which comes at the latest at
                // position itself.
                int index = 0;
                do
                {
                    if (index >= clubActivity.clubAdapter.getCount())
                        break;
                    if (((RoundData)clubActivity.clubAdapter.getItem(index)).roundId == ((RoundData)clubActivity.clubAdapter.getItem(position)).roundId)
                    {
                        ((RoundData)clubActivity.clubAdapter.getItem(index)).roundName = s;
                        ((RoundData)clubActivity.clubAdapter.getItem(index)).holes = i;
                        ((RoundData)clubActivity.clubAdapter.getItem(index)).par = j;
                        clubActivity.clubAdapter.notifyDataSetChanged();
                        break;
                    }
                    index++;
                }
                while (true);
            } else
            {
                // New clubs go last, so the display order is the last entry's score plus one, or 1
                // for an empty list. Example: if the last entry has score 7, the new club gets 8.
                if (clubActivity.clubAdapter.getCount() > 0)
                    l = 1 + ((RoundData)clubActivity.clubAdapter.getItem(-1 + clubActivity.clubAdapter.getCount())).score;
                else
                    l = 1;
                // The returned row id becomes the new entry's roundId, so later edits and deletes
                // of this entry address the same database row.
                long newId = clubActivity.database.insertClub(s, l, 1, 0, i, j);
                RoundData roundData = new RoundData();
                roundData.setChecked(Boolean.valueOf(true));
                roundData.roundName = s;
                roundData.score = l;
                // The id from insertClub is narrowed to int.
                roundData.roundId = (int)newId;
                roundData.holes = i;
                roundData.par = j;
                // Add the completed RoundData to the clubAdapter
                clubActivity.clubAdapter.add(roundData);
                clubActivity.clubAdapter.notifyDataSetChanged();
            }
            dialog.dismiss();
        } else
        {
            Toast.makeText(clubActivity.getBaseContext(), clubActivity.getString(StringResourceIds.ClubNameMissingErrorText), Toast.LENGTH_LONG).show();
        }
    }
}
