/*
 * Click handler for a round row's checkbox that stores the box's state as the selected flag of the
 * RoundRecord at the position captured when the row was bound.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxClickListener  implements View.OnClickListener {

    CheckBoxClickListener(RoundListAdapter adapter, int position, CheckBox checkBox) {
      super();
      this.adapter = adapter;
      this.position = position;
      this.checkBox = checkBox;
    }
    final RoundListAdapter adapter;

    private final int position;

    private final CheckBox checkBox;

    @Override
    public final void onClick(View view) {
      RoundRecord roundRecord = (RoundRecord)adapter.getItem(position);
      roundRecord.setSelected(checkBox.isChecked());
    }

  }
