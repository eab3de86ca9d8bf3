/*
 * Reloads the shot list for the club chosen in the ShotTrack club spinner, and falls back to the
 * first club when nothing is selected.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.AdapterView;

final class ClubSelectedListener implements AdapterView.OnItemSelectedListener
{
	final ShotTrack shotTrack;
	
	ClubSelectedListener(ShotTrack shotTrack)
	{
		this.shotTrack = shotTrack;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) 
	{
		// Reads the spinner's selected item id instead of the position argument, and narrows it to
		// int to use as the club id.
		shotTrack.loadShots((int)shotTrack.clubSpinner.getSelectedItemId());
	}
	
	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) 
	{
	    // Fall back to the first item
		shotTrack.clubSpinner.setSelection(0);
	}
}
