/*
 * Click handler that closes only the dialog given to its constructor when its button is tapped,
 * leaving the course activity open and unchanged.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class CourseDialogCancelListener implements View.OnClickListener
{
    final Course_Activity courseActivity;
    private final Dialog dialog;
    
    CourseDialogCancelListener(Course_Activity c_activity, Dialog dialog)
    {
        courseActivity = c_activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
