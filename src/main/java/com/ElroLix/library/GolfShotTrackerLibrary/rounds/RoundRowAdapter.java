/*
 * getView fills a round_row for the RoundRecord at a position, shading it by its place in the list
 * in the same way as the shot rows. bind writes each text and gives the view a
 * ContextMenuClickListener that holds this adapter. All five fields share that one kind of
 * listener, so a tap on any text of a row goes to the same handler.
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

/**
 * Binds RoundRecord items to round_row for the rounds list, with the same fields as
 * RoundListAdapter.
 */
public final class RoundRowAdapter extends ArrayAdapter {

  private Context context;

  /**
   * Replaced by the caller's list in the constructor; it is the same list ArrayAdapter counts, so
   * getCount matches rounds.get.
   */
  private ArrayList rounds = new ArrayList();

  public RoundRowAdapter(Context context, ArrayList rounds) {
    super(context, LayoutIds.round_row, rounds);
    this.rounds = rounds;
    this.context = context;
  }

  @Override
  public final View getView(final int position, View convertView, ViewGroup parent) {
    if (null == convertView) {
      LayoutInflater inflater = (LayoutInflater) context
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = inflater.inflate(LayoutIds.round_row, parent, false);
    }
    // For 3 rows: 0 medium top, 1 light middle, 2 medium bottom.
    if (position == 0) {
      convertView.setBackgroundResource(DrawableIds.medium_green_top);
    } else if (position == (getCount() - 1)) {
      if ((position % 2) == 0) {
        convertView.setBackgroundResource(DrawableIds.medium_green_bottom);
      } else {
        convertView.setBackgroundResource(DrawableIds.light_green_bottom);
      }
    } else {
      if ((position % 2) == 0) {
        convertView.setBackgroundResource(DrawableIds.medium_green_middle);
      } else {
        convertView.setBackgroundResource(DrawableIds.light_green_middle);
      }
    }
    RoundRecord round = (RoundRecord) rounds.get(position);
    bind(convertView, GolfShotViewIds.rounds_roundlist_RoundName, round.getRoundName());
    bind(convertView, GolfShotViewIds.rounds_roundlist_RoundScore, String.valueOf(round.getScore()));
    bind(convertView, GolfShotViewIds.rounds_roundlist_CourseName, String.valueOf(round.getCourseName()));
    bind(convertView, GolfShotViewIds.rounds_roundlist_RoundDate, round.getRoundDate());
    // For an 18-hole round this shows "(18 holes)".
    bind(convertView, GolfShotViewIds.rounds_roundlist_NumberOfHoles, "(" + String.valueOf(round.getHoles()) + " holes)");
    return convertView;
  }

  private void bind(View row, int viewId, String text) {
    TextView view = (TextView) row.findViewById(viewId);
    view.setText(text);
    // A new listener for each bound view; it holds only the adapter, not the position.
    view.setClickable(true);
    view.setOnClickListener(new ContextMenuClickListener(this));
  }

}
