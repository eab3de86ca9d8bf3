package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class PreviousHoleClickListener implements View.OnClickListener 
{
	final Golf_RoundHole_Activity activity;
    	
    PreviousHoleClickListener(Golf_RoundHole_Activity screen)
    {
    	this.activity = screen;
    }
    
    @Override
    public void onClick(View v)
    {
    	// The score may drop only while it is above shots + putts + penalties. For example, with 2
    	// shots, 1 putt and no penalties, a score of 4 drops to 3.
    	if(this.activity.score > (this.activity.puttsCount + this.activity.shotCount + this.activity.penalties))
		{
    		this.activity.score--;
    		this.activity.onScoreChanged();
    		this.activity.updateHoleDisplay();
			this.activity.updateRoundDisplay();
			this.activity.scoreText.setText(this.activity.getScoreText());
			this.activity.scoreDetailText.setText(this.activity.getScoreDetailText());
		}
		else
		{
			// At that floor one recorded item is removed instead: shots first, then putts, then
			// penalties.
			if(this.activity.shotCount > 0)
			{
				this.activity.removeShot();
			}
			else if(this.activity.puttsCount > 0)
			{
				this.activity.removePutt();
			}
			else if(this.activity.penalties > 0)
			{
				this.activity.removePenalty();
			}
		}
    }

}
