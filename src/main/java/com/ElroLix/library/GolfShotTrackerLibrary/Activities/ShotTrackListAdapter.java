/*
 * Adapter that fills the shot tracker's list. For each position it reuses or inflates a
 * shottrack_row view, picks a background from the row's place in the list, and writes the shot's
 * distance, date, direction, end type, extra text, course and hole number. It also wires click
 * listeners for the distance, the text block and the tracked checkbox, each given this adapter.
 * The same list object is handed to the base class and kept in shots.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleShot;

import java.util.ArrayList;

/**
 * Binds each HoleShot in the list into a shottrack_row view, using the ShotTrack for directions
 * and string lookups.
 */
final class ShotTrackListAdapter extends ArrayAdapter
{
    final ShotTrack track;
    /**
     * Replaced in the constructor by the list passed in; its entries must be HoleShot objects,
     * because getView casts each one.
     */
    private ArrayList shots = new ArrayList();
    /**
     * Used only to obtain the layout inflater in getView.
     */
    private Context context;
    
    ShotTrackListAdapter (ShotTrack track, Context context, ArrayList shots)
    {
        // getCount, which getView uses for the last-row test, counts the list given to the base
        // class here.
        super(context, LayoutIds.shottrack_row, shots);
        this.track = track;
        this.shots = shots;
        this.context = context;
        
    }
    /**
     * Builds one row; position indexes both the shot list and the background pattern.
     */
    public View getView(int position, View view, ViewGroup parent)
    {
        TextView distanceText;
        RelativeLayout textLayout;
        TextView dateText;
        TextView directionText;
        TextView endTypeText;
        TextView extraText;
        TextView courseNameText;
        // Recycled rows arrive as view, so every text, background and listener below is set
        // again on each call.
        if (view == null)
            view = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.shottrack_row, parent, false);
        // Row 0 always takes the top shape, even when it is also the last row. Later rows
        // alternate by parity: with 4 rows you get 0 medium top, 1 light middle, 2 medium middle
        // and 3 light bottom.
        if (position == 0)
            view.setBackgroundResource(DrawableIds.medium_green_top);
        else if (position == getCount() - 1)
        {
            // The last row takes a bottom shape in the colour its parity gives: with 3 rows, row 2
            // gets the medium bottom.
            if (position % 2 == 0)
                view.setBackgroundResource(DrawableIds.medium_green_bottom);
            else
                view.setBackgroundResource(DrawableIds.light_green_bottom);
        }
        else
        {
            if (position % 2 == 0)
                view.setBackgroundResource(DrawableIds.medium_green_middle);
            else
                view.setBackgroundResource(DrawableIds.light_green_middle);
        }
        distanceText = (TextView)view.findViewById(GolfShotViewIds.shotdistance);
        // The distance is truncated toward zero, so 152.7 shows as 152.
        distanceText.setText(String.valueOf((int)((HoleShot)this.shots.get(position)).distance));
        distanceText.setClickable(true);
        // A new listener on every bind; it holds only the adapter, not the position.
        distanceText.setOnClickListener(new ShotDistanceClickListener(this));
        textLayout = (RelativeLayout)view.findViewById(GolfShotViewIds.textLayout);
        textLayout.setClickable(true);
        // Like the distance listener, this one is given only the adapter.
        textLayout.setOnClickListener(new ShotRowClickListener(this));
        dateText = (TextView)view.findViewById(GolfShotViewIds.shotdate);
        dateText.setText(((HoleShot)this.shots.get(position)).date);
        directionText = (TextView)view.findViewById(GolfShotViewIds.ShotTrack_ShotRowDirection);
        // The stored direction value is passed, with the ShotDirectionTypes resource and the
        // tracker's base context, to getArrayString, whose result is the text shown.
        directionText.setText(ShotTrackerUtils.getArrayString(this.track.getBaseContext(), GolfShotConstants.ShotDirectionTypes, ((HoleShot)this.shots.get(position)).direction));
        endTypeText = (TextView)view.findViewById(GolfShotViewIds.ShotTrack_ShotRowEndType);
        endTypeText.setText(((HoleShot)this.shots.get(position)).endType);
        extraText = (TextView)view.findViewById(GolfShotViewIds.ShotTrack_Extra);
        extraText.setText(((HoleShot)this.shots.get(position)).extra);
        courseNameText = (TextView)view.findViewById(GolfShotViewIds.ShotTrack_CourseName);
        courseNameText.setText(((HoleShot)this.shots.get(position)).courseName);

        TextView holeNumberText = (TextView)view.findViewById(GolfShotViewIds.ShotTrack_HoleNumber);
        holeNumberText.setText(((HoleShot)shots.get(position)).holeNumber);
		CheckBox trackedCheckBox= (CheckBox) view
				.findViewById(GolfShotViewIds.TrackShotCheckbox);
		// Only a stored value of 1 shows as checked; any other value shows unchecked.
		trackedCheckBox.setChecked(((HoleShot) shots.get(position)).tracked == 1);
		// The listener is rebuilt on every bind, so it holds this row's current position and not
		// the position a recycled view had before.
		trackedCheckBox.setOnClickListener(new ShotCheckClickListener(this,
				position, trackedCheckBox));

        return view;
    }
}
