/*
 * Sorts hole features for the hole features list. Each key comes from distanceFromCurrentLocation
 * on the feature's start coordinates, and the "Green Center" feature is given a fixed high key.
 */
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
	public final int compare(Object first, Object second) {
		int secondKey = 999999;
		HoleDetails firstFeature = (HoleDetails) first;
		HoleDetails secondFeature = (HoleDetails) second;
		int firstKey = holeFeaturesActivity.distanceFromCurrentLocation(
                firstFeature.startLatitude, firstFeature.startLongitude);
		int secondDistance = holeFeaturesActivity.distanceFromCurrentLocation(
                secondFeature.startLatitude, secondFeature.startLongitude);
		// A Green Center feature gets the key 999999, so it sorts ahead of any feature nearer than
		// that. Example: a first distance of 120 and a second of 200 returns 80, which places the
		// second feature before the first.
		if (firstFeature.description == "Green Center")
			firstKey = secondKey;
		if (secondFeature.description != "Green Center")
			secondKey = secondDistance;
		return secondKey - firstKey;
	}
}
