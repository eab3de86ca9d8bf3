/*
 * List adapter that shows each entry of the activity's clubs list as a row with a name, an
 * optional "holes - par" text and a checkbox. A row Android hands back for reuse is recycled
 * rather than inflated again, styled by its position and wired to listeners that open context
 * menus or record the in-bag state through the activity. The adapter is built on activity.clubs,
 * so the other listeners here read and change the same entries through clubActivity.clubAdapter.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundData;

final class ClubArrayAdapter extends ArrayAdapter
{
    final ClubManagerActivity clubActivity;
    
    ClubArrayAdapter(ClubManagerActivity activity)
    {
        super(activity, LayoutIds.club_row, activity.clubs);
        clubActivity = activity;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        View row = view;
        if (row == null)
            row = clubActivity.getLayoutInflater().inflate(LayoutIds.club_row, parent, false);
        
        // Background choice: the first row gets the top shape, the last row a bottom shape and
        // every other row a middle shape, with even positions medium green and odd ones light
        // green. Example: in a list of four, the rows are top, light middle, medium middle and
        // light bottom.
        if(position == 0)
            row.setBackgroundResource(DrawableIds.medium_green_top);
        else if(position == getCount()-1)
        {
            if(position%2 == 0)
                row.setBackgroundResource(DrawableIds.medium_green_bottom);
            else
                row.setBackgroundResource(DrawableIds.light_green_bottom);
        }
        else
        {
            if(position%2 == 0)
                row.setBackgroundResource(DrawableIds.medium_green_middle);
            else
                row.setBackgroundResource(DrawableIds.light_green_middle);
        }
            
        
        TextView labelView = (TextView)row.findViewById(GolfShotViewIds.label);
        labelView.setText(((RoundData)clubActivity.clubs.get(position)).roundName);
        labelView.setClickable(true);
        labelView.setOnClickListener(new LabelContextMenuListener(this));
        
        int holes = (((RoundData)clubActivity.clubs.get(position)).holes);
        TextView distanceView = (TextView)row.findViewById(GolfShotViewIds.clubDistancesTextView);
        // Cleared first because a recycled row may still show the previous entry's text; with zero
        // or fewer holes the field stays blank.
        distanceView.setText("");
        
        if (holes > 0)
        {
            distanceView.setText((new StringBuilder(String.valueOf(((RoundData)clubActivity.clubs.get(position)).holes))).append(" - ").append(String.valueOf(((RoundData)clubActivity.clubs.get(position)).par)).toString());
            distanceView.setClickable(true);
            distanceView.setOnClickListener(new DistanceContextMenuListener(this));
        }
        
        CheckBox checkbox = (CheckBox)row.findViewById(GolfShotViewIds.InBagCheckbox);
        checkbox.setChecked(((RoundData)clubActivity.clubs.get(position)).checked);
        checkbox.setOnClickListener(new InBagCheckListener(this, position, checkbox));
        return row;
    }
}
