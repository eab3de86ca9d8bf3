/*
 * Click handler that adds one stroke to the current hole's score in Golf_RoundHole_Activity. It
 * runs the same mark, compute, save and refresh sequence as the putt button but leaves the putt
 * count alone.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class AddStrokeListener implements View.OnClickListener 
{
	final Golf_RoundHole_Activity activity;
	
	AddStrokeListener(Golf_RoundHole_Activity screen)
	{
		this.activity = screen;
	}
	
	@Override
	public void onClick(View v)
	{
		// The score is capped at 20, so clicks at the cap do nothing. The score rises before the
		// displays refresh, so they show the new value.
		if(this.activity.score < 20)
		{
			this.activity.score++;
			Golf_RoundHole_Activity.markShotPending(this.activity);
			this.activity.computePoints();
			this.activity.saveRoundHole();
			this.activity.scoreValueText.setText(this.activity.getScoreText());
			this.activity.pointsValueText.setText(this.activity.getPointsText());
		}
	}

}
