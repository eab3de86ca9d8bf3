/*
 * Opens RoundScorecard_v2_Activity for the round-hole screen's round, passing roundId and
 * currentHole as the RoundId and CurrentHoleNumber extras. It uses a plain startActivity, so no
 * result comes back to the round-hole screen.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class ScorecardClickListener implements View.OnClickListener
{
	final Golf_RoundHole_Activity activity;
	
	ScorecardClickListener(Golf_RoundHole_Activity screen)
	{
		this.activity = screen;
	}
	
	@Override
	public void onClick(View view)
	{
		// start the scorecard activity at the current round id
		Intent intent2 = new Intent();
		Bundle extras = new Bundle();		
		extras.putInt("RoundId", this.activity.roundId);
		extras.putInt("CurrentHoleNumber", this.activity.currentHole);
		intent2.setClass(this.activity.getBaseContext(), RoundScorecard_v2_Activity.class);
		intent2.putExtras(extras);
		this.activity.startActivity(intent2);
	}	
}
