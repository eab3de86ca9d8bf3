/*
 * Saves a shot from the shot dialog's fields when its save view is clicked, then returns the shot
 * screen to its idle state. Checkbox and spinner values are read and the distance text is
 * converted. Then either a new shot is inserted when rowIndex is 0, or the row with that index is
 * updated through shotTrack.shotDb. Afterwards it clears the ShotTrack start point and inShot
 * flag, restores the start button, passes the club to onClubSelected and cancels the dialog.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

final class SaveShotClickListener implements View.OnClickListener
{
	final ShotTrack shotTrack;
	private final CheckBox teeShotBox, chipShotBox, trackedBox;
	private final Spinner directionSpinner, endTypeSpinner, clubSpinner;
	private final TextView distanceField;
	/**
	 * Zero means a new shot to insert; any other value is the stored row to update.
	 */
	private final int rowIndex;
	/**
	 * End point of the shot, passed to the database only on insert.
	 */
	private final double latitude, longitude;
	private final Dialog dialog;
	
	SaveShotClickListener(ShotTrack shotTrack, CheckBox teeShotBox,
            CheckBox chipShotBox, CheckBox trackedBox, Spinner directionSpinner, Spinner endTypeSpinner,
            Spinner clubSpinner, TextView distanceField, int rowIndex, double latitude, double longitude, Dialog dialog) 
	{
		this.shotTrack = shotTrack;
		
		this.teeShotBox = teeShotBox;
		this.chipShotBox = chipShotBox;
		this.trackedBox = trackedBox;
		this.directionSpinner = directionSpinner;
		this.endTypeSpinner = endTypeSpinner;
		this.clubSpinner = clubSpinner;
		this.distanceField = distanceField;
		
		this.rowIndex = rowIndex;
		 
		this.latitude = latitude;
		this.longitude = longitude;
	
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) 
	{
		 // Checkbox states are stored as 1 for checked and 0 for unchecked.
		 int teeShot = teeShotBox.isChecked() ? 1 : 0;
         int chipShot = chipShotBox.isChecked() ? 1 : 0;
         int tracked = trackedBox.isChecked() ? 1 : 0;
         // Direction is stored as the spinner position, while the end type is the selected item's
         // text; with no selection String.valueOf yields "null".
         int direction = directionSpinner.getSelectedItemPosition();
         String endType = String.valueOf(endTypeSpinner.getSelectedItem());
         int clubId = (int)clubSpinner.getSelectedItemId();
         double distance = 0;
     	 try
     	 {
         	// The entered number is divided by shotTrack.yardsPerMeter before saving. Text that
         	// does not parse, such as an empty field, leaves distance at 0.
         	distance = Double.parseDouble(distanceField.getText().toString()) / shotTrack.yardsPerMeter;
     	 }
     	 catch(Exception ex)
     	 {
     	 		//some bogus number was entered
     	 }

         // An insert passes -1 first and pairs the ShotTrack start point with this listener's end
         // point. An update passes no coordinates, so the stored positions stay as they were.
         if(rowIndex == 0)
         {
             // Update the database with all of the information
             shotTrack.shotDb.insertRoundHoleShot(-1, clubId, shotTrack.startLatitude, shotTrack.startLongitude, latitude, longitude, distance, teeShot, chipShot, direction, endType, tracked);
         }
         else
         {
             // Update the database with all of the information
         	shotTrack.shotDb.updateRoundHoleShot(rowIndex, clubId, distance, teeShot, chipShot, direction, endType, tracked);
         }

         // All done collecting stuff
         shotTrack.inShot = false;
         // Clearing the start point and inShot lets the next press begin a new shot.
         // ShotTrackCancelShotListener does the same reset.
         shotTrack.startLongitude = 0;
         shotTrack.startLatitude = 0;

         // Restore start shot buttons
         shotTrack.shotButton.setBackgroundResource(DrawableIds.green_gradient_button);
         // The shot button and hint text go back to the start-shot state, matching the cleared
         // inShot flag.
         shotTrack.shotButton.setText(StringResourceIds.StartShotText);
         shotTrack.shotDistanceText.setText(StringResourceIds.PressStartShot);

         // Also update the club for the target
         shotTrack.onClubSelected(clubId);

         // De-popup
         dialog.cancel();
	}
}
