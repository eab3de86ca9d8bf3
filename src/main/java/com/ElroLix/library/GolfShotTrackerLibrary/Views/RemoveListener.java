package com.ElroLix.library.GolfShotTrackerLibrary.Views;

/**
 * Marker: when set and swipeMode is 0, a fling ends the drag.
 */
public interface RemoveListener {
}
