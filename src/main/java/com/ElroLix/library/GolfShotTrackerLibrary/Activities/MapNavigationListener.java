/*
 * Action bar navigation handler that hands the chosen list position to selectClub on the map
 * activity and returns true to mark the selection handled.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import com.actionbarsherlock.app.ActionBar;

final class MapNavigationListener
        implements ActionBar.OnNavigationListener
{
    final map_v2_activity activity;
    MapNavigationListener(map_v2_activity activity)
    {
        this.activity = activity;
    }

    public boolean onNavigationItemSelected(int itemPosition, long itemId)
    {
        map_v2_activity.selectClub(activity, itemPosition);
        return true;
    }
}
