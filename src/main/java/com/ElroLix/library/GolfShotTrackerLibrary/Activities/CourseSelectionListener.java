/*
 * When a course is picked in the activity's spinner, fetches that course's hole stats, shows them
 * and copies the selected row's text into the scroll title; if the selection clears, the first
 * entry is selected again.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;

final class CourseSelectionListener implements AdapterView.OnItemSelectedListener
{
	final Stats_Course_Activity activity;

	CourseSelectionListener(Stats_Course_Activity activity)
	{
		this.activity = activity;
	}

	public void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		// The selected item's row id, narrowed to int, serves as the course id; the position
		// argument is not used.
		int courseID = (int)activity.courseSpinner.getSelectedItemId();
		ArrayList rounds = activity.getCourseHoleStats(courseID);
		activity.showCourseHoleStats(rounds);

		TextView selection = (TextView)activity.courseSpinner.getSelectedView();
		String selectedItemText = selection.getText().toString();
		activity.scrollTitle.setText(selectedItemText);

	}

	public void onNothingSelected(AdapterView parent)
	{
		activity.courseSpinner.setSelection(0);
	}
}
