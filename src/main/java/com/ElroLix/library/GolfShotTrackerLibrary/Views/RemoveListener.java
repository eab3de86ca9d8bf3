package com.ElroLix.library.GolfShotTrackerLibrary.Views;

/**
 * Told the position of the dragged row that the user removes: flung right in swipeMode 0, or
 * released past the edge in swipeMode 1 or 2.
 */
public interface RemoveListener {
	void remove(int which);
}
