/*
 * Click handler for the stats screen that opens the club-distance round chooser through a static
 * helper on StatsActivity, passing the activity it was built with.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ClubDistanceStatsListener implements View.OnClickListener
{
    final StatsActivity activity;

    ClubDistanceStatsListener(StatsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Forwards the click to StatsActivity.showClubDistanceRoundChooser; the clicked view is not used.
     */
    public void onClick(View view)
    {
        StatsActivity.showClubDistanceRoundChooser(activity);
    }
}
