/*
 * Cancel button of a club edit dialog on the club manager screen. It dismisses the dialog passed
 * in, and nothing entered is saved through this path.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click; the activity reference is only stored.
 */
final class EditClubCancelListener implements android.view.View.OnClickListener
{
    final ClubManagerActivity clubActivity;
    private final Dialog dialog;
    
    EditClubCancelListener(ClubManagerActivity activity, Dialog dialog)
    {
        clubActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }
}
