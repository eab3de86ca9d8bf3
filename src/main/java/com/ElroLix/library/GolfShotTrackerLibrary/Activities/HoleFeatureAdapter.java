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
	public final View getView(int i, View view, ViewGroup viewgroup) {
		HoleDetails holeDetails = (HoleDetails) holeFeaturesActivity.features.get(i);
		View view1 = view;
		if (view1 == null)
			view1 = holeFeaturesActivity.getLayoutInflater().inflate(LayoutIds.holefeature_row, viewgroup, false);
		// The Green Center row stores its distance in selectedIndex. Rows compare against it, so
		// they only see the value once that row has been drawn.
		if (holeDetails.notes == "Green Center")
			holeFeaturesActivity.selectedIndex = holeFeaturesActivity.distanceFromCurrentLocation(
                    holeDetails.driveYards, holeDetails.approachYards);
		int j = holeFeaturesActivity.distanceFromCurrentLocation(holeDetails.driveYards, holeDetails.approachYards);
		int k = holeFeaturesActivity.distanceFromGreenCenter(holeDetails.driveYards, holeDetails.approachYards);
		// Features farther than the green are hidden.
		boolean flag = holeDetails.notes != "Green Center" && k > holeFeaturesActivity.selectedIndex;
		TextView textview = (TextView) view1.findViewById(GolfShotViewIds.holefeaturedescription);
		TextView textview1 = (TextView) view1.findViewById(GolfShotViewIds.holefeaturestart);
		TextView textview2 = (TextView) view1.findViewById(GolfShotViewIds.holefeatureend);
		// Hidden rows use GONE (8) with no padding so they take no space in the list.
		if (flag) {
			textview.setVisibility(8);
			textview1.setVisibility(8);
			textview2.setVisibility(8);
			view1.setVisibility(8);
            view1.setPadding(0, 0, 0, 0);
		} else {
			// Start and end columns are at least three digits wide, so the numbers line up from
			// row to row.
			int l = (int) textview1.getPaint().measureText("333");
			textview1.setMinimumWidth(l);
			textview2.setMinimumWidth(l);
			textview.setVisibility(0);
			textview1.setVisibility(0);
			textview2.setVisibility(0);
			view1.setVisibility(0);
            view1.setPadding(5, 5, 5, 5);
			textview.setText(holeDetails.notes);
			// Start needs both driveYards and approachYards to be non-zero. Otherwise it is
			// INVISIBLE (4), which keeps the column width.
			if (holeDetails.driveYards != 0.0D && holeDetails.approachYards
					!= 0.0D) {
				textview1.setText(String.valueOf(j));
				textview1.setVisibility(0);
			} else {
				textview1.setVisibility(4);
			}
			// End uses chipYards and puttYards under the same rule.
			if (holeDetails.chipYards != 0.0D && holeDetails.puttYards
					!= 0.0D) {
				textview2.setText(
						String.valueOf(holeFeaturesActivity.distanceFromCurrentLocation(
                                holeDetails.chipYards, holeDetails.puttYards)));
				textview2.setVisibility(0);
			} else {
				textview2.setVisibility(4);
			}
		}
		return view1;
	}
}
