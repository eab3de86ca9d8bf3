/*
 * getView fills a golf_holeshots_shotrow for the shot at a position. It picks a background from
 * the row's place in the list, writes five texts, and gives each text a click listener that
 * receives this adapter, so a tap is handled against shots and context. The checkbox listener also
 * receives the position and the box, which ties a change to that one shot. The list passed to the
 * constructor is also the one ArrayAdapter holds, so getCount and shots see the same items.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;

import java.util.ArrayList;

/**
 * Binds HoleShot items to rows. shots and context are package-visible because the click listeners
 * read them.
 */
public final class HoleShotListAdapter extends ArrayAdapter {
   /**
    * Replaced in the constructor by the caller's list, so this initial empty list never outlives
    * construction.
    */
   ArrayList shots = new ArrayList();
   Context context;

   public HoleShotListAdapter(Context context, ArrayList shots) {
      super(context, LayoutIds.golf_holeshots_shotrow, shots);
      this.shots = shots;
      this.context = context;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View row = convertView;
      // Recycled rows skip inflation, so background, texts, checkbox state and listeners are all
      // reset on every call.
      if(convertView == null) {
         // Inflated with attachToRoot false so that the ListView adds the row itself.
         row = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.golf_holeshots_shotrow, parent, false);
      }

      // alternate row shading, with rounded first and last rows
      if(position == 0) {
         // Worked case for 4 rows: 0 medium top, 1 light middle, 2 medium middle, 3 light bottom.
         // A single row gets only the top drawable, because position 0 is checked first.
         row.setBackgroundResource(DrawableIds.medium_green_top);
      } else if(position == this.getCount() - 1) {
         if(position % 2 == 0) {
            row.setBackgroundResource(DrawableIds.medium_green_bottom);
         } else {
            row.setBackgroundResource(DrawableIds.light_green_bottom);
         }
      } else if(position % 2 == 0) {
         row.setBackgroundResource(DrawableIds.medium_green_middle);
      } else {
         row.setBackgroundResource(DrawableIds.light_green_middle);
      }

      TextView textView = (TextView)row.findViewById(GolfShotViewIds.golf_holeshots_shotrow_ClubName);
      textView.setText(((HoleShot)this.shots.get(position)).clubDescription);
      textView.setClickable(true);
      // Each text gets its own listener class that receives only the adapter; unlike the checkbox
      // below, it isn't told which row was tapped.
      textView.setOnClickListener(new ClubNameClickListener(this));
      textView = (TextView)row.findViewById(GolfShotViewIds.golf_holeshots_shotrow_Extra);
      textView.setText(((HoleShot)this.shots.get(position)).extra);
      textView.setClickable(true);
      textView.setOnClickListener(new ExtraClickListener(this));
      textView = (TextView)row.findViewById(GolfShotViewIds.golf_holeshots_shotrow_ClubDistance);
      // The distance is truncated, not rounded: 152.9 shows as "152".
      textView.setText(String.valueOf((int)((HoleShot)this.shots.get(position)).distance));
      textView.setClickable(true);
      textView.setOnClickListener(new ClubDistanceClickListener(this));
      textView = (TextView)row.findViewById(GolfShotViewIds.golf_holeshots_shotrow_Direction);
      textView.setText(((HoleShot)this.shots.get(position)).directionName);
      textView.setClickable(true);
      textView.setOnClickListener(new DirectionClickListener(this));
      textView = (TextView)row.findViewById(GolfShotViewIds.golf_holeshots_shotrow_EndType);
      textView.setText(((HoleShot)this.shots.get(position)).endType);
      textView.setClickable(true);
      textView.setOnClickListener(new EndTypeClickListener(this));
      CheckBox trackBox = (CheckBox)row.findViewById(GolfShotViewIds.golf_holeshots_shotrow_TrackShot);
      boolean tracked;
      // Only a stored value of 1 shows as checked. Any other value shows unchecked.
      if(((HoleShot)this.shots.get(position)).tracked == 1) {
         tracked = true;
      } else {
         tracked = false;
      }

      trackBox.setChecked(tracked);
      // The listener captures this position. Because a new one is attached on every bind, a
      // recycled row writes to the shot it currently shows.
      trackBox.setOnClickListener(new TrackShotListener(this, position, trackBox));
      // Returns the recycled view itself when one was given, as ArrayAdapter expects.
      return row;
   }
}
