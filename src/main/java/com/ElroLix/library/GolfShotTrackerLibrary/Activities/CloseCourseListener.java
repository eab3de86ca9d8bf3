/*
 * Click handler that closes the owning course activity by calling its finish method when the
 * attached view is tapped.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class CloseCourseListener implements View.OnClickListener
{
    final Course_Activity courseActivity;

    CloseCourseListener(Course_Activity c_activity)
    {
        courseActivity = c_activity;
    }

    @Override
    public void onClick(View v)
    {
        courseActivity.finish();
    }
}
