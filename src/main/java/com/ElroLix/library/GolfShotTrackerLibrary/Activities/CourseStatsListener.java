/*
 * Click handler for the stats screen that opens course statistics through a static helper on
 * StatsActivity, passing the activity it was built with.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class CourseStatsListener implements View.OnClickListener
{
    final StatsActivity activity;

    CourseStatsListener(StatsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Forwards the click to StatsActivity.showCourseStats; the clicked view is not used.
     */
    public void onClick(View view)
    {
        StatsActivity.showCourseStats(activity);
    }
}
