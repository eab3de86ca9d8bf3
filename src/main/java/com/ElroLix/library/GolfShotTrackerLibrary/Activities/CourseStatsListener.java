package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class CourseStatsListener implements View.OnClickListener
{
    final StatsActivity activity;

    CourseStatsListener(StatsActivity paramStatsActivity)
    {
        this.activity = paramStatsActivity;
    }

    /**
     * Forwards the click to StatsActivity.showCourseStats; the clicked view is not used.
     */
    public void onClick(View paramView)
    {
        StatsActivity.showCourseStats(activity);
    }
}
