/*
 * Click handler for one course search row: it returns the row's position to whichever activity
 * started the search list, then closes that list.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class CourseRowClickListener implements View.OnClickListener {

	final CourseSearchAdapter	adapter;
	private final int		   position;

	CourseRowClickListener(CourseSearchAdapter adapter1, int i) {
		adapter = adapter1;
		position = i;
	}

	/**
	 * Sends RESULT_OK with "CoursePositionId"; the caller maps the position back to its own
	 * list.
	 */
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("CoursePositionId", position);
		intent.putExtras(bundle);
        // The result must be set before finish so it is delivered with the closing activity.
        adapter.searchListActivity.setResult(Activity.RESULT_OK, intent);
        adapter.searchListActivity.finish();
	}
}
