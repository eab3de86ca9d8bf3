/*
 * Click handler that opens the tapped view's own context menu, so a plain tap brings up the menu a
 * long press would.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ShotDistanceClickListener implements View.OnClickListener
{
    final ShotTrackListAdapter adapter;

    ShotDistanceClickListener(ShotTrackListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view)
    {
        view.showContextMenu();
    }
}
