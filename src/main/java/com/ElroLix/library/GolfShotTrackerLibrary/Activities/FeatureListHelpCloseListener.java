/*
 * Close button of the help dialog on the hole features list. The activity reference is stored but
 * never read by onClick, and only the given dialog is closed.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog with dismiss, not cancel, so no cancel listener fires.
 */
final class FeatureListHelpCloseListener implements View.OnClickListener {

	final Golf_HoleFeatures_ListActivity	holeFeaturesActivity;
	private final Dialog		   dialog;

	FeatureListHelpCloseListener(Golf_HoleFeatures_ListActivity golf_HoleFeatures_ListActivity, Dialog dialog1) {
		holeFeaturesActivity = golf_HoleFeatures_ListActivity;
		dialog = dialog1;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
