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
    private ArrayList shots = new ArrayList();
    private Context context;
    
    ShotTrackListAdapter (ShotTrack paramShotTrack, Context paramContext, ArrayList paramArrayList)
    {
        super(paramContext, LayoutIds.shottrack_row, paramArrayList);
        this.track = paramShotTrack;
        this.shots = paramArrayList;
        this.context = paramContext;
        
    }
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        View localView = paramView;
        TextView localTextView1;
        RelativeLayout localRelativeLayout;
        TextView localTextView2;
        TextView localTextView3;
        TextView localTextView4;
        TextView localTextView5;
        TextView localTextView6;
        // Recycled rows arrive as paramView, so every text, background and listener below is set
        // again on each call.
        if (localView == null)
            localView = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.shottrack_row, paramViewGroup, false);
        // Row 0 always takes the top shape, even when it is also the last row. Later rows
        // alternate by parity: with 4 rows you get 0 medium top, 1 light middle, 2 medium middle
        // and 3 light bottom.
        if (paramInt == 0)
            localView.setBackgroundResource(DrawableIds.medium_green_top);
        else if (paramInt == -1 + getCount())
        {
            if (paramInt % 2 == 0)
                localView.setBackgroundResource(DrawableIds.medium_green_bottom);
            else
                localView.setBackgroundResource(DrawableIds.light_green_bottom);
        }
        else
        {
            if (paramInt % 2 == 0)
                localView.setBackgroundResource(DrawableIds.medium_green_middle);
            else
                localView.setBackgroundResource(DrawableIds.light_green_middle);
        }
        localTextView1 = (TextView)localView.findViewById(GolfShotViewIds.shotdistance);
        // The distance is truncated toward zero, so 152.7 shows as 152.
        localTextView1.setText(String.valueOf((int)((HoleShot)this.shots.get(paramInt)).distance));
        localTextView1.setClickable(true);
        localTextView1.setOnClickListener(new ShotDistanceClickListener(this));
        localRelativeLayout = (RelativeLayout)localView.findViewById(GolfShotViewIds.textLayout);
        localRelativeLayout.setClickable(true);
        localRelativeLayout.setOnClickListener(new ShotRowClickListener(this));
        localTextView2 = (TextView)localView.findViewById(GolfShotViewIds.shotdate);
        localTextView2.setText(((HoleShot)this.shots.get(paramInt)).date);
        localTextView3 = (TextView)localView.findViewById(GolfShotViewIds.ShotTrack_ShotRowDirection);
        localTextView3.setText(ShotTrackerUtils.getArrayString(this.track.getBaseContext(), GolfShotConstants.ShotDirectionTypes, ((HoleShot)this.shots.get(paramInt)).direction));
        localTextView4 = (TextView)localView.findViewById(GolfShotViewIds.ShotTrack_ShotRowEndType);
        localTextView4.setText(((HoleShot)this.shots.get(paramInt)).endType);
        localTextView5 = (TextView)localView.findViewById(GolfShotViewIds.ShotTrack_Extra);
        localTextView5.setText(((HoleShot)this.shots.get(paramInt)).extra);
        localTextView6 = (TextView)localView.findViewById(GolfShotViewIds.ShotTrack_CourseName);
        localTextView6.setText(((HoleShot)this.shots.get(paramInt)).courseName);

        TextView localTextView7 = (TextView)localView.findViewById(GolfShotViewIds.ShotTrack_HoleNumber);
        localTextView7.setText(((HoleShot)shots.get(paramInt)).holeNumber);
		CheckBox trackedCheckBox= (CheckBox) localView
				.findViewById(GolfShotViewIds.TrackShotCheckbox);
		// Only a stored value of 1 shows as checked; any other value shows unchecked.
		trackedCheckBox.setChecked(((HoleShot) shots.get(paramInt)).tracked == 1 ? true
				: false);
		// The listener is rebuilt on every bind, so it holds this row's current position and not
		// the position a recycled view had before.
		trackedCheckBox.setOnClickListener(new ShotCheckClickListener(this,
				paramInt, trackedCheckBox));

        return localView;
    }
}
