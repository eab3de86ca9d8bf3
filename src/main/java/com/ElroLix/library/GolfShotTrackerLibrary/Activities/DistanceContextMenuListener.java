/*
 * Click handler that opens the context menu registered for the tapped view; the club adapter uses
 * it on a row's holes-and-par text.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class DistanceContextMenuListener implements View.OnClickListener
{
    final ClubArrayAdapter adapter;
    
    DistanceContextMenuListener(ClubArrayAdapter adapter)
    {
        this.adapter = adapter;
    }
    
    @Override
    public void onClick(View v)
    {
        v.showContextMenu();
    }
}
