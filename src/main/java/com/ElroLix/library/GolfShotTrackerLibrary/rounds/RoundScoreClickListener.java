/*
 * Set by RoundListAdapter on each row's score text; a tap opens that view's context menu.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import android.view.View;

final class RoundScoreClickListener    implements View.OnClickListener {

    RoundScoreClickListener(RoundListAdapter adapter) {
      super();
      this.adapter = adapter;
    }
    final RoundListAdapter adapter;

    @Override
    public final void onClick(View view) {
      view.showContextMenu();
    }

  }
