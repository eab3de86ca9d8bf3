/*
 * Minus-stroke handler for the round-hole screen. It lowers the score by one only while it is
 * above the floor of shots plus putts plus penalties, then marks the hole pending, recomputes
 * points, saves and refreshes the score and points labels. At the floor it changes nothing and may
 * show a message instead.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class SubtractStrokeListener implements View.OnClickListener 
{
	final Golf_RoundHole_Activity activity;
    	
    SubtractStrokeListener(Golf_RoundHole_Activity screen)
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
    		Golf_RoundHole_Activity.markShotPending(this.activity);
    		this.activity.computePoints();
    		this.activity.saveRoundHole();
			this.activity.scoreValueText.setText(this.activity.getScoreText());
			this.activity.pointsValueText.setText(this.activity.getPointsText());
		}
		else
		{
			// At that floor a message names what holds the score up instead: shots first, then
			// putts, then penalties.
			if(this.activity.shotCount > 0)
			{
				Golf_RoundHole_Activity.showSavedShotsExistMessage(this.activity);
			}
			else if(this.activity.puttsCount > 0)
			{
				Golf_RoundHole_Activity.showPuttsExistMessage(this.activity);
			}
			else if(this.activity.penalties > 0)
			{
				// If none of the three is above zero, the click does nothing at all; a score of 0
				// with nothing recorded is an example.
				Golf_RoundHole_Activity.showPenaltyExistMessage(this.activity);
			}
		}
    }

}
