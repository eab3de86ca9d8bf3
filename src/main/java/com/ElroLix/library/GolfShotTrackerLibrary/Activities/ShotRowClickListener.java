/*
 * Click handler that opens the tapped row's context menu, so a plain tap acts like a long press.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class ShotRowClickListener implements View.OnClickListener
{
    final ShotTrackListAdapter adapter;

    ShotRowClickListener(ShotTrackListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view)
    {
        view.showContextMenu();
    }
}
