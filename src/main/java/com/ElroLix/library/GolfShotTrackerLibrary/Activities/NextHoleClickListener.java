package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class NextHoleClickListener implements View.OnClickListener 
{
	final Golf_RoundHole_Activity activity;
	
	NextHoleClickListener(Golf_RoundHole_Activity screen)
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
			this.activity.onScoreChanged();
			this.activity.updateHoleDisplay();
			this.activity.updateRoundDisplay();
			this.activity.scoreText.setText(this.activity.getScoreText());
			this.activity.scoreDetailText.setText(this.activity.getScoreDetailText());
		}
	}

}
