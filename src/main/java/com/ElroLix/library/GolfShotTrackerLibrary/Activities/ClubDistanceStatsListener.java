package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ClubDistanceStatsListener implements View.OnClickListener
{
    final StatsActivity activity;

    ClubDistanceStatsListener(StatsActivity paramStatsActivity)
    {
        this.activity = paramStatsActivity;
    }

    /**
     * Forwards the click to StatsActivity.showClubDistanceRoundChooser; the clicked view is not used.
     */
    public void onClick(View paramView)
    {
        StatsActivity.showClubDistanceRoundChooser(activity);
    }
}
