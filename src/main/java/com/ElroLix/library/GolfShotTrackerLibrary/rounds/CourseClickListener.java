/*
 * Opens the tapped view's context menu on click; CourseListAdapter attaches one to each course
 * name it binds.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import android.view.View;

final class CourseClickListener implements View.OnClickListener {
   final CourseListAdapter adapter;

   CourseClickListener(CourseListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      view.showContextMenu();
   }
}
