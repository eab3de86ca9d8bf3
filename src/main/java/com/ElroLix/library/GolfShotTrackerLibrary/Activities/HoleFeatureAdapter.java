package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleDetails;

/**
 * Rows for the hole feature list, backed by the activity's features list.
 */
final class HoleFeatureAdapter extends ArrayAdapter {

	final Golf_HoleFeatures_ListActivity	holeFeaturesActivity;

	HoleFeatureAdapter(Golf_HoleFeatures_ListActivity golf_HoleFeatures_ListActivity) {
		super(golf_HoleFeatures_ListActivity, LayoutIds.holefeature_row, golf_HoleFeatures_ListActivity.features);
		holeFeaturesActivity = golf_HoleFeatures_ListActivity;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup) {
		HoleDetails holeDetails = (HoleDetails) holeFeaturesActivity.features.get(position);
		if (view == null)
			view = holeFeaturesActivity.getLayoutInflater().inflate(LayoutIds.holefeature_row, viewgroup, false);
		// The Green Center row stores its distance in greenCenterDistance. Rows compare against it, so
		// they only see the value once that row has been drawn.
		if (holeDetails.description == "Green Center")
			holeFeaturesActivity.greenCenterDistance = holeFeaturesActivity.distanceFromCurrentLocation(
                    holeDetails.startLatitude, holeDetails.startLongitude);
		int distance = holeFeaturesActivity.distanceFromCurrentLocation(holeDetails.startLatitude, holeDetails.startLongitude);
		int distanceToGreen = holeFeaturesActivity.distanceFromGreenCenter(holeDetails.startLatitude, holeDetails.startLongitude);
		// Features farther than the green are hidden.
		boolean hidden = holeDetails.description != "Green Center" && distanceToGreen > holeFeaturesActivity.greenCenterDistance;
		TextView descriptionText = (TextView) view.findViewById(GolfShotViewIds.holefeaturedescription);
		TextView startText = (TextView) view.findViewById(GolfShotViewIds.holefeaturestart);
		TextView endText = (TextView) view.findViewById(GolfShotViewIds.holefeatureend);
		// Hidden rows use GONE with no padding so they take no space in the list.
		if (hidden) {
			descriptionText.setVisibility(View.GONE);
			startText.setVisibility(View.GONE);
			endText.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
            view.setPadding(0, 0, 0, 0);
		} else {
			// Start and end columns are at least three digits wide, so the numbers line up from
			// row to row.
			int columnWidth = (int) startText.getPaint().measureText("333");
			startText.setMinimumWidth(columnWidth);
			endText.setMinimumWidth(columnWidth);
			descriptionText.setVisibility(View.VISIBLE);
			startText.setVisibility(View.VISIBLE);
			endText.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
            view.setPadding(5, 5, 5, 5);
			descriptionText.setText(holeDetails.description);
			// Start needs both start coordinates to be non-zero. Otherwise it is
			// INVISIBLE, which keeps the column width.
			if (holeDetails.startLatitude != 0.0D && holeDetails.startLongitude
					!= 0.0D) {
				startText.setText(String.valueOf(distance));
				startText.setVisibility(View.VISIBLE);
			} else {
				startText.setVisibility(View.INVISIBLE);
			}
			// End uses the end coordinates under the same rule.
			if (holeDetails.endLatitude != 0.0D && holeDetails.endLongitude
					!= 0.0D) {
				endText.setText(
						String.valueOf(holeFeaturesActivity.distanceFromCurrentLocation(
                                holeDetails.endLatitude, holeDetails.endLongitude)));
				endText.setVisibility(View.VISIBLE);
			} else {
				endText.setVisibility(View.INVISIBLE);
			}
		}
		return view;
	}
}
