/*
 * Click handler that closes the hole features activity it was built with; the activity reference
 * is the only state it holds.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class HoleFeaturesCloseListener implements View.OnClickListener {

	final Golf_HoleFeatures_ListActivity	holeFeaturesActivity;

	HoleFeaturesCloseListener(Golf_HoleFeatures_ListActivity golf_HoleFeatures_ListActivity) {
		holeFeaturesActivity = golf_HoleFeatures_ListActivity;
	}

	@Override
	public final void onClick(View view) {
		holeFeaturesActivity.finish();
	}
}
