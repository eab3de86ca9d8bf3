package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import android.view.View;

/**
 * Shows the context menu of the clicked view on a plain click.
 */
final class ContextMenuClickListener  implements View.OnClickListener {

    ContextMenuClickListener(RoundListAdapter2 adapter) {
      super();
      this.menuHost = adapter;
    }
    final RoundListAdapter2 menuHost;

    @Override
    public final void onClick(View view) {
      view.showContextMenu();
    }

  }
