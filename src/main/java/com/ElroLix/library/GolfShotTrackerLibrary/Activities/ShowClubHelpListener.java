/*
 * Holds the club manager activity given at construction. Each click, whatever the view, opens that
 * activity's help dialog and changes nothing else here.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

/**
 * Click handler that only calls showHelpDialog on the club activity.
 */
final class ShowClubHelpListener implements android.view.View.OnClickListener
{
    final ClubManagerActivity clubActivity;
    
    ShowClubHelpListener(ClubManagerActivity activity)
    {
        clubActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        clubActivity.showHelpDialog();
    }
}
