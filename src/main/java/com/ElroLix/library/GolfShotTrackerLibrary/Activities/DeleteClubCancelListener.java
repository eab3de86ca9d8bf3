/*
 * Cancel button of a delete-club dialog on the club manager screen. Pressing it closes the dialog
 * without calling anything on ClubManagerActivity.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click; the activity reference is only stored.
 */
final class DeleteClubCancelListener implements android.view.View.OnClickListener
{
    final ClubManagerActivity clubActivity;
    private final Dialog dialog;

    DeleteClubCancelListener(ClubManagerActivity activity, Dialog dialog)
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
