package com.ElroLix.library.GolfShotTrackerLibrary.dialogs;

/**
 * Interface to define how to handle button clicks in a dialog that has two buttons
 */
public interface DialogActionListener
{
	/**
	 * Receives neutral and positive clicks only; there is no cancel callback.
	 */
	void onNeutralClick(); 
	void onPositiveClick();
}
