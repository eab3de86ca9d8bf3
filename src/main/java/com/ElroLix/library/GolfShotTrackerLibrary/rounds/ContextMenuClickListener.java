/*
 * Click handler that opens the clicked view's context menu on a plain tap, without waiting for a
 * long press.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import android.view.View;

final class ContextMenuClickListener  implements View.OnClickListener {

    ContextMenuClickListener(RoundRowAdapter adapter) {
      super();
      this.menuHost = adapter;
    }
    final RoundRowAdapter menuHost;

    @Override
    public final void onClick(View view) {
      view.showContextMenu();
    }

  }
