/*
 * Help button of the hole features list. The click goes to a static helper that takes the activity
 * given at construction, so the listener holds no other state.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Help button for the hole features list; delegates to showFeatureListHelp.
 */
final class HoleFeaturesHelpListener implements View.OnClickListener {

	final Golf_HoleFeatures_ListActivity	holeFeaturesActivity;

	HoleFeaturesHelpListener(Golf_HoleFeatures_ListActivity golf_HoleFeatures_ListActivity) {
		holeFeaturesActivity = golf_HoleFeatures_ListActivity;
	}

	@Override
	public final void onClick(View view) {
		Golf_HoleFeatures_ListActivity.showFeatureListHelp(holeFeaturesActivity);
	}
}
