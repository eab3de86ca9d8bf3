package com.ElroLix.library.GolfShotTrackerLibrary.dialogs;

/**
 * Empty marker interface.
 */
public interface DialogMarker
{
	
}
