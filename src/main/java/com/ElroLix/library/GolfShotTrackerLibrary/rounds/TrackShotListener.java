/*
 * Keeps a shot's tracked flag in step with its checkbox. On click it takes the id of the shot at
 * the position fixed at construction, writes 1 or 0 to GolfDataStore, then sets the same value on
 * that HoleShot in the adapter's list.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import android.view.View;
import android.widget.CheckBox;

import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;

final class TrackShotListener implements View.OnClickListener {
   final HoleShotListAdapter adapter;
   private final int position;
   private final CheckBox checkBox;

   TrackShotListener(HoleShotListAdapter adapter, int position, CheckBox checkBox) {
      this.adapter = adapter;
      this.position = position;
      this.checkBox = checkBox;
   }

   @Override
   public final void onClick(View view) {
      int shotId = ((HoleShot)this.adapter.shots.get(this.position)).id;
      // Each click opens its own store and closes it right after the single update.
      GolfDataStore dataStore = new GolfDataStore(this.adapter.context);
      dataStore.open();
      dataStore.setShotTracked(shotId, this.checkBox.isChecked() ? 1 : 0);
      dataStore.close();
      Object shot = this.adapter.shots.get(this.position);
      byte tracked;
      if(!this.checkBox.isChecked()) {
         tracked = 0;
      } else {
         tracked = 1;
      }

      ((HoleShot)shot).tracked = tracked;
   }
}
