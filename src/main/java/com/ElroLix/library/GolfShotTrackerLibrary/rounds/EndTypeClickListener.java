/*
 * A click shows the clicked view's context menu; onClick reads nothing from the view and changes
 * no state.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import android.view.View;

final class EndTypeClickListener implements View.OnClickListener {
   final HoleShotListAdapter adapter;

   EndTypeClickListener(HoleShotListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onClick(View view) {
      view.showContextMenu();
   }
}
