/*
 * Item handler for a list dialog on the hole screen: the tapped position picks a string from the
 * list given at construction and starts a BackupDataTask with it.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

import java.util.ArrayList;

final class BackupAccountChoiceListener implements android.content.DialogInterface.OnClickListener {
	/**
	 * Untyped list; the picked entry is cast to String, so it must hold Strings only.
	 */
	private final ArrayList choices;
	
	final Golf_RoundHole_Activity activity;

	BackupAccountChoiceListener(Golf_RoundHole_Activity activity, ArrayList arraylist) {
		this.activity = activity;
		this.choices = arraylist;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// which indexes choices, so the list must match the dialog items; the chosen zip name goes
		// to BackupDataTask.
		String zipFile = (String) choices.get(which);
		(new BackupDataTask(activity)).execute(new String[] { zipFile });
	}
}
