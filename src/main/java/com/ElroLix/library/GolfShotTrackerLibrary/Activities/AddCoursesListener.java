/*
 * Turns a click in the add-courses popup into a launch of Course_Activity. It collects the id of
 * each selected Course and sends them with the settings screen's currentRoundId as extras. It
 * starts the activity for a result, then closes the popup.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ElroLix.library.GolfShotTrackerLibrary.rounds.Course;

import java.util.ArrayList;

final class AddCoursesListener implements View.OnClickListener 
{

	final SettingsActivity settings;
	/**
	 * This is a raw list, so every element must be a Course or the cast in onClick throws
	 * ClassCastException.
	 */
	private final ArrayList courses;
	private final Dialog dialog;
	
	AddCoursesListener(SettingsActivity screen, ArrayList selectedCourses, Dialog popupDoalog)
	{
		this.settings = screen;
		this.courses = selectedCourses;
		this.dialog = popupDoalog;
	}
	@Override
	public void onClick(View v) 
	{
		ArrayList<Integer> courseIds = new ArrayList<Integer>();
		
		for(int index=0; index < this.courses.size(); index++)
		{
			// get the course object
			Course course = (Course)this.courses.get(index);
			
			// add the id to the list
			courseIds.add(course.id);
		}
		
		// open the Course List screen
		Intent intent = new Intent();
		Bundle extras = new Bundle();		
		extras.putInt("RoundId", this.settings.currentRoundId);
		extras.putIntegerArrayList("CoursesToUpdate", courseIds);
		intent.setClass(this.settings, Course_Activity.class);
		intent.putExtras(extras);
	    // The settings screen's onActivityResult gets request code 5 when Course_Activity returns.
	    this.settings.startActivityForResult(intent, 5);
	    
	    // dismiss the dialog
	    this.dialog.dismiss();		
	}

}
