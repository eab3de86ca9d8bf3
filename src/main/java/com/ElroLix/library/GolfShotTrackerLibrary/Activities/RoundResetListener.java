/*
 * On click, deletes the selected course, then resets the selection, reloads the course list and
 * closes the dialog. Before deleting, it clears the stored current round and hole from the default
 * shared preferences if that round belongs to the course being deleted.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class RoundResetListener implements View.OnClickListener
{

	final Course_Activity activity;
	private final Dialog dialog;

	RoundResetListener (Course_Activity courseActivity, Dialog dialog1)
	{
		activity = courseActivity;
		dialog = dialog1;
	}

	@Override
	public final void onClick (View v)
	{
		// forget the current round if it belongs to the selected course
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences (activity.getBaseContext ());
		int currentRoundId = prefs.getInt ("CurrentRoundId", 0);
		// A round id of 0, the default when none is stored, skips the lookup entirely.
		if ((currentRoundId > 0) && (Course_Activity.lookupCourseId (activity, currentRoundId) == activity.selectedCourseId))
		{
			SharedPreferences.Editor prefedit = prefs.edit ();
			prefedit.remove ("CurrentRoundId");
			prefedit.remove ("CurrentHole");
			prefedit.commit ();
		}
		activity.dbHelper.deleteCourse (activity.selectedCourseId);
		Course_Activity.resetSelectedCourse (activity);

		// refresh list and clean up
		activity.loadCourses ();
		dialog.dismiss ();
	}
}
