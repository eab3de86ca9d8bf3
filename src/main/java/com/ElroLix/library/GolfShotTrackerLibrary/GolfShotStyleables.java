/*
 * Exposes the TouchListView styleable attribute array from the generated R class as a public
 * constant.
 */
package com.ElroLix.library.GolfShotTrackerLibrary;

public final class GolfShotStyleables {

	// TouchListView attributes, in the order TouchListView reads them: normal_height,
	// expanded_height, grabber, dragndrop_background, remove_mode
	public static final int[] TouchListView = R.styleable.TouchListView;
}
