/*
 * Empty marker type; TouchListView only checks whether one is set.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Views;

public interface DragListener {
}
