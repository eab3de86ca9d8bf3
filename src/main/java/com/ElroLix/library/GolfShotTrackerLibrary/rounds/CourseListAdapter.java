/*
 * Fills course rows with a Course's name, city and location and shades them green by position.
 * getView reuses a recycled row or inflates course_row, sets the background, then binds the texts
 * and a click listener on the name.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;

import java.util.ArrayList;

public final class CourseListAdapter extends ArrayAdapter {
   private ArrayList courses = new ArrayList();
   private Context context;

   public CourseListAdapter(Context context, ArrayList courses) {
      super(context, LayoutIds.shottrack_row, courses);
      this.courses = courses;
      this.context = context;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View row = convertView;
      // A recycled row is reused as is, since its background, texts and listener are all set again
      // below.
      if(convertView == null) {
         row = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.course_row, parent, false);
      }

      // alternate row shading, with rounded first and last rows
      if(position == 0) {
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

      TextView nameView = (TextView)row.findViewById(GolfShotViewIds.courserow_name);
      nameView.setText(String.valueOf(((Course)this.courses.get(position)).name));
      nameView.setClickable(true);
      // A new listener is attached on each bind, so a tap on the name opens that row's context
      // menu.
      nameView.setOnClickListener(new CourseClickListener(this));
      ((TextView)row.findViewById(GolfShotViewIds.courserow_City)).setText(((Course)this.courses.get(position)).city);
      ((TextView)row.findViewById(GolfShotViewIds.courserow_location)).setText(((Course)this.courses.get(position)).location);
      return row;
   }
}
