/*
 * Stats-screen button listener that keeps its StatsActivity from construction and hands it to the
 * static showRoundSelection on every click.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class RoundStatsListener implements View.OnClickListener
{
    final StatsActivity activity;

    RoundStatsListener(StatsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Forwards the click to StatsActivity.showRoundSelection; the clicked view is not used.
     */
    public void onClick(View view)
    {
        StatsActivity.showRoundSelection(activity);
    }
}
