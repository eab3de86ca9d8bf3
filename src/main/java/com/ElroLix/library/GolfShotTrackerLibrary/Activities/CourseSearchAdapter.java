/*
 * Renders course search results as list rows. Each item is a string split on ":::" into a name, a
 * location and an optional distance, and each row gets a green background chosen by its position.
 * Tapping a row's name text gives a CourseRowClickListener the row position, which it returns to
 * the calling activity.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Row text is read from searchListActivity.courseAdapter at the same position, not from the array
 * passed to the constructor.
 */
final class CourseSearchAdapter extends ArrayAdapter {

	final Course_SearchList_Activity	searchListActivity;

	CourseSearchAdapter(Course_SearchList_Activity course_SearchList_Activity, String as[]) {
		super(course_SearchList_Activity, LayoutIds.course_row_search_results, as);
		searchListActivity = course_SearchList_Activity;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		// Views may be recycled, which is why every branch below sets a background and every text
		// field is set again.
		if (view == null)
			view = searchListActivity.getLayoutInflater().inflate(LayoutIds.course_row_search_results, viewgroup, false);
		// Position 0 always gets the top drawable, even when it is also the last row. The last row
		// takes a bottom drawable, and other rows alternate, e.g. position 4 medium and position 5
		// light.
		if (position == 0)
			view.setBackgroundResource(DrawableIds.medium_green_top);
		else if (position == getCount() - 1) {
			if (position % 2 == 0)
				view.setBackgroundResource(DrawableIds.medium_green_bottom);
			else
				view.setBackgroundResource(DrawableIds.light_green_bottom);
		} else if (position % 2 == 0)
			view.setBackgroundResource(DrawableIds.medium_green_middle);
		else
			view.setBackgroundResource(DrawableIds.light_green_middle);
		// Each item needs at least one ":::" so that parts[1] exists; a third part, when present,
		// must parse as a double.
		String parts[] = ((String) searchListActivity.courseAdapter.getItem(position)).split(":::");
		TextView nameText = (TextView) view.findViewById(GolfShotViewIds.courserow_name);
		TextView locationText = (TextView) view.findViewById(GolfShotViewIds.courserow_Location);
		TextView distanceText = (TextView) view.findViewById(GolfShotViewIds.courserow_Distance);
		// Row 0 never shows a distance; its third column is cleared.
		if (position > 0) {
			nameText.setText(parts[0]);
			locationText.setText(parts[1]);
			if (position > 0 && parts.length > 2) {
				// Example: "a:::b:::10" gives 10 × 0.621 = 6.21, formatted as "6.2" and shown as
				// "(6.2 " plus MilesText plus ")". With the meters unit the factor is 1.0 and
				// KMText is used, giving "(10.0 ...)".
				double distance = Double.parseDouble(parts[2]);
				// Zero or negative distances clear the column instead of showing a zero value.
				if (distance > 0.0D) {
					// Fixed symbols so the formatted value can be parsed back as a double
					DecimalFormat decimalformat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
					String unitLabel = ShotTrackerUtils.getDistanceUnitLabel(searchListActivity.getBaseContext());
					String unitText = searchListActivity.getResources().getString(StringResourceIds.MilesText);
					double unitFactor = 0.621000000000000D;
					if (unitLabel.equalsIgnoreCase(searchListActivity.getResources().getString(StringResourceIds.MetersText))) {
						unitText = searchListActivity.getResources().getString(StringResourceIds.KMText);
						unitFactor = 1.0D;
					}
					Double roundedDistance = new Double(decimalformat.format(distance * unitFactor));
					distanceText.setText(
                            "(" + String.valueOf(roundedDistance.doubleValue()) + " " + unitText + ")");
				} else {
					distanceText.setText("");
				}
			} else {
				distanceText.setText("");
			}
		} else {
			nameText.setText(parts[0]);
			locationText.setText(parts[1]);
			distanceText.setText("");
		}
		// Only the name text is clickable. A new listener is attached on every bind, so a recycled
		// view always carries its current position.
		nameText.setOnClickListener(new CourseRowClickListener(this, position));
		return view;
	}
}
