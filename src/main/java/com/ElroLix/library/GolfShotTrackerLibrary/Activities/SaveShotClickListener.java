package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

/**
 * Saves the shot dialog's inputs. A rowIndex of 0 inserts a new shot from ShotTrack's start point
 * to this listener's coordinates. Any other rowIndex updates that row and leaves its coordinates
 * as they are.
 */
final class SaveShotClickListener implements View.OnClickListener
{
	final ShotTrack shotTrack;
	private final CheckBox checkOne, checkTwo, checkThree;
	private final Spinner directionSpinner, clubSpinner, targetSpinner;
	private final TextView distanceField;
	private final int rowIndex;
	private final double latitude, longitude;
	private final Dialog dialog;
	
	SaveShotClickListener(ShotTrack shotTrack, CheckBox checkOne,
            CheckBox checkTwo, CheckBox checkThree, Spinner directionSpinner, Spinner clubSpinner,
            Spinner targetSpinner, TextView distanceField, int rowIndex, double latitude, double longitude, Dialog dialog) 
	{
		this.shotTrack = shotTrack;
		
		this.checkOne = checkOne;
		this.checkTwo = checkTwo;
		this.checkThree = checkThree;
		this.directionSpinner = directionSpinner;
		this.clubSpinner = clubSpinner;
		this.targetSpinner = targetSpinner;
		this.distanceField = distanceField;
		
		this.rowIndex = rowIndex;
		 
		this.latitude = latitude;
		this.longitude = longitude;
	
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) 
	{
		 // Each checkbox is stored as 1 or 0.
		 int check0 = checkOne.isChecked() ? 1 : 0;
         int check1 = checkTwo.isChecked() ? 1 : 0;
         int check2 = checkThree.isChecked() ? 1 : 0;
         int direction = directionSpinner.getSelectedItemPosition();
         String club = String.valueOf(clubSpinner.getSelectedItem());
         int target = (int)targetSpinner.getSelectedItemId();
         double distance = 0;
     	 try
     	 {
         	// The entry is divided by yardsPerMeter before it is stored. Unparsable text leaves
         	// the distance at 0.
         	distance = Double.parseDouble(distanceField.getText().toString()) / shotTrack.yardsPerMeter;
     	 }
     	 catch(Exception ex)
     	 {
     	 		//some bogus number was entered
     	 }

         if(rowIndex == 0)
         {
             // Update the database with all of the information
             shotTrack.shotDb.insertRoundHoleShot(-1, target, shotTrack.startLatitude, shotTrack.startLongitude, latitude, longitude, distance, check0, check1, direction, club, check2);
         }
         else
         {
             // Update the database with all of the information
         	shotTrack.shotDb.updateRoundHoleShot(rowIndex, target, distance, check0, check1, direction, club, check2);
         }

         // All done collecting stuff
         shotTrack.inShot = false;
         // Clearing the start point and inShot lets the next press begin a new shot.
         // ShotTrackCancelShotListener does the same reset.
         shotTrack.startLongitude = 0;
         shotTrack.startLatitude = 0;

         // Restore start shot buttons
         shotTrack.shotButton.setBackgroundResource(DrawableIds.green_gradient_button);
         shotTrack.shotButton.setText(StringResourceIds.StartShotText);
         shotTrack.shotDistanceText.setText(StringResourceIds.PressStartShot);

         // Also update the club for the target
         shotTrack.onClubSelected(target);

         // De-popup
         dialog.cancel();
	}
}
