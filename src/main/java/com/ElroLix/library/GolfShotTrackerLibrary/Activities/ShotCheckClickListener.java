/*
 * Checkbox click handler bound to one list row: it looks up the row's HoleShot, passes its id and
 * the box's new state to setShotTracked, mirrors that state into the shot's tracked field as 1 or
 * 0, then recomputes the average.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.CheckBox;

import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleShot;

final class ShotCheckClickListener implements View.OnClickListener {

	final ShotTrackListAdapter adapter;
	private final int position;
	private final CheckBox checkBox;

	ShotCheckClickListener(ShotTrackListAdapter adapter,
			int position, CheckBox checkBox) {
		this.adapter = adapter;
		this.position = position;
		this.checkBox = checkBox;
	}

	public void onClick(View view) {
		int shotId = ((HoleShot) this.adapter.track.shotAdapter.getItem(this.position)).id;
		this.adapter.track.setShotTracked(shotId, checkBox.isChecked());
		
		((HoleShot) this.adapter.track.shotAdapter.getItem(this.position)).tracked = checkBox
				.isChecked() ? 1 : 0;

		this.adapter.track.updateAverage();
	}
	
	
}
