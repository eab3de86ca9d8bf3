/*
 * Builds and shows a one-button help popup about saving shots. Each click creates a new themed
 * dialog, fills its title and body from string resources, and wires its OK button to a
 * CloseHelpListener that dismisses it.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

final class ShowSaveHelpListener implements View.OnClickListener {
	final Golf_RoundHole_Activity activity;

	ShowSaveHelpListener(Golf_RoundHole_Activity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Dialog dialog = new Dialog(activity, StyleIds.ShotDialogTheme);
		dialog.setContentView(LayoutIds.generic_1_button_popup);
		// Views are looked up on the dialog only after setContentView, because the layout's views
		// exist only once it is inflated; an earlier lookup would return null.
		TextView textView = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
		TextView textView2 = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
		textView.setText(activity.getString(StringResourceIds.SaveShotHelpTitle));
		textView2.setText(activity.getString(StringResourceIds.SaveShotHelpText));
		((Button) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton)).setOnClickListener(new CloseHelpListener(this, dialog));
		dialog.show();
	}
}
