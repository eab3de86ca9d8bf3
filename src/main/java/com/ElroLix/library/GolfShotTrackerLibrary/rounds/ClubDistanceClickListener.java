/*
 * Answers a tap by asking the tapped view to open its context menu, which the platform then builds
 * and shows.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import android.view.View;

final class ClubDistanceClickListener implements View.OnClickListener {
   final HoleShotListAdapter adapter;

   ClubDistanceClickListener(HoleShotListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      view.showContextMenu();
   }
}
