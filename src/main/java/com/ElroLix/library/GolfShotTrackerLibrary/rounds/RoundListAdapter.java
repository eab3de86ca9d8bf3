/*
 * Binds RoundRecord objects from the given list to rows of the round layout, reusing recycled row
 * views. Each bind picks a green background from the row's place in the list, fills the name,
 * score, course, date and hole-count texts, and attaches fresh click listeners. The text listeners
 * open the view's context menu, and the checkbox listener writes its state back into the record,
 * which the next bind reads to restore the box.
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
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;

import java.util.ArrayList;

public final class RoundListAdapter extends ArrayAdapter {

  public RoundListAdapter(
      Context context,
      ArrayList rounds) {
    // The same list backs ArrayAdapter's count and the direct reads in getView, so it must hold
    // only RoundRecord objects.
    super(context, LayoutIds.stat_round_row, rounds);
    this.rounds = rounds;
    this.context = context;
  }

  private Context context;

  private ArrayList rounds = new ArrayList();

  @Override
  public final View getView(
      final int position,
      View convertView,
      ViewGroup parent) {
    // A recycled row is reused as is; every text, background and listener is set again below, so
    // nothing from its earlier position remains.
    if (null == convertView) {
      LayoutInflater inflater = (LayoutInflater) context
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(
          LayoutIds.stat_round_row,
          parent,
          false);
    }
    // Position 0 always gets the top drawable, even in a one-row list; the last row gets a bottom
    // drawable and middle rows alternate, medium on even and light on odd. Four rows give top,
    // light middle, medium middle, light bottom.
    if (position == 0) {
      convertView.setBackgroundResource(DrawableIds.medium_green_top);
    } else if (position == (getCount() - 1)) {
      if ((position % 2) == 0) {
        convertView
            .setBackgroundResource(DrawableIds.medium_green_bottom);
      } else {
        convertView
            .setBackgroundResource(DrawableIds.light_green_bottom);
      }
    } else {
      if ((position % 2) == 0) {
        convertView
            .setBackgroundResource(DrawableIds.medium_green_middle);
      } else {
        convertView
            .setBackgroundResource(DrawableIds.light_green_middle);
      }
    }
    TextView roundName = (TextView) convertView
        .findViewById(GolfShotViewIds.stat_rounds_roundlist_RoundName);
    roundName.setText(((RoundRecord) rounds
        .get(position)).getRoundName());
    roundName.setClickable(true);
    roundName.setOnClickListener(new RoundNameClickListener(this));
    TextView roundScore = (TextView) convertView
        .findViewById(GolfShotViewIds.stat_rounds_roundlist_RoundScore);
    roundScore.setText(String.valueOf(((RoundRecord) rounds
        .get(position)).getScore()));
    roundScore.setClickable(true);
    roundScore.setOnClickListener(new RoundScoreClickListener(this));
    TextView courseName = (TextView) convertView
        .findViewById(GolfShotViewIds.stat_rounds_roundlist_CourseName);
    courseName.setText(String.valueOf(((RoundRecord) rounds
        .get(position)).getCourseName()));
    courseName.setClickable(true);
    courseName.setOnClickListener(new CourseNameClickListener(this));
    TextView roundDate = (TextView) convertView
        .findViewById(GolfShotViewIds.stat_rounds_roundlist_RoundDate);
    roundDate.setText(((RoundRecord) rounds
        .get(position)).getRoundDate());
    roundDate.setClickable(true);
    roundDate.setOnClickListener(new RoundDateClickListener(this));
    TextView numberOfHoles = (TextView) convertView
        .findViewById(GolfShotViewIds.stat_rounds_roundlist_NumberOfHoles);
    // Shows the count in parentheses, for example (18 holes).
    numberOfHoles.setText("(" + String.valueOf(((RoundRecord) rounds
        .get(position)).getHoles()) + " holes)");
    numberOfHoles.setClickable(true);
    numberOfHoles.setOnClickListener(new HolesClickListener(this));
    CheckBox checked = (CheckBox) convertView.findViewById(
        GolfShotViewIds.stat_rounds_roundlist_checkbox);
    checked.setChecked(((RoundRecord) rounds.get(position)).isSelected());
    // The listener captures this bind's position, so a recycled checkbox updates the record now
    // shown, not an earlier one.
    checked.setOnClickListener(new CheckBoxClickListener(this, position, checked));
    return convertView;
  }

}
