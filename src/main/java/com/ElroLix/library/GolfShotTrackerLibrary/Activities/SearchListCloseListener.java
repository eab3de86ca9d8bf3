/*
 * Click handler that closes the course search list without setting a result, unlike a row tap,
 * which returns RESULT_OK with a position.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class SearchListCloseListener implements View.OnClickListener {

	final Course_SearchList_Activity	searchListActivity;

	SearchListCloseListener(Course_SearchList_Activity course_SearchList_Activity) {
		searchListActivity = course_SearchList_Activity;
	}

	@Override
	public final void onClick(View view) {
		searchListActivity.finish();
	}
}
