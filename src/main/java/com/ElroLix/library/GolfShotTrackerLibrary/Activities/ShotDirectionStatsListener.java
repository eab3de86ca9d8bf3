/*
 * Stats-screen button listener that keeps its StatsActivity from construction and passes it to the
 * static showShotDirectionStats on each click.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ShotDirectionStatsListener implements View.OnClickListener
{
    final StatsActivity activity;

    ShotDirectionStatsListener(StatsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Forwards the click to StatsActivity.showShotDirectionStats; the clicked view is not used.
     */
    public void onClick(View view)
    {
        StatsActivity.showShotDirectionStats(activity);
    }
}
