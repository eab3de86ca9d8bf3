/*
 * Callback told a dragged row's start and drop positions on release.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Views;

public interface DropListener {
    void onItemMoved(int from, int to);
}
