/*
 * The three highlight states a scorecard value cell can take.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

public enum CellColor 
{
	WHITE,
	RED,
	GREEN
}
