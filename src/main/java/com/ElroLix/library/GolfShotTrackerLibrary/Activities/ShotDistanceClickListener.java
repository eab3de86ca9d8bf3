package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ShotDistanceClickListener implements View.OnClickListener
{
    final ShotListAdapter adapter;

    ShotDistanceClickListener(ShotListAdapter paramShotListAdapter)
    {
        this.adapter = paramShotListAdapter;
    }

    /**
     * Opens the context menu for the tapped view, as a row tap does.
     */
    public void onClick(View paramView)
    {
        paramView.showContextMenu();
    }
}
