package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ShotRowClickListener implements View.OnClickListener
{
    final ShotTrackListAdapter adapter;

    ShotRowClickListener(ShotTrackListAdapter paramShotListAdapter)
    {
        this.adapter = paramShotListAdapter;
    }

    /**
     * Opens the context menu for the row's text area on tap.
     */
    public void onClick(View paramView)
    {
        paramView.showContextMenu();
    }
}
