package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleDetails;

import java.util.Comparator;

/**
 * Orders hole features by descending distanceFromCurrentLocation value.
 */
final class HoleFeatureComparator implements Comparator {

	final Golf_HoleFeatures_ListActivity	holeFeaturesActivity;

	HoleFeatureComparator(Golf_HoleFeatures_ListActivity golf_HoleFeatures_ListActivity) {
		holeFeaturesActivity = golf_HoleFeatures_ListActivity;
	}

	@Override
	public final int compare(Object obj, Object obj1) {
		int i = 999999;
		HoleDetails holeDetails = (HoleDetails) obj;
		HoleDetails holeDetails1 = (HoleDetails) obj1;
		int j = holeFeaturesActivity.distanceFromCurrentLocation(
                holeDetails.startLatitude, holeDetails.startLongitude);
		int k = holeFeaturesActivity.distanceFromCurrentLocation(
                holeDetails1.startLatitude, holeDetails1.startLongitude);
		// A "Green Center" entry counts as 999999, so it sorts ahead of every other feature.
		if (holeDetails.description == "Green Center")
			j = i;
		if (holeDetails1.description != "Green Center")
			i = k;
		return i - j;
	}
}
