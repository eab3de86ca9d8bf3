/*
 * Holds the settings activity from construction and calls its openShotTracker on every click,
 * whatever the view; nothing else happens here.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler of the main screen's track shot button.
 */
final class TrackShotClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    public final void onClick(View v) {
        activity.openShotTracker();
    }


    TrackShotClickListener(SettingsActivity settingsActivity) {
        super();
        activity = settingsActivity;
    }
}
