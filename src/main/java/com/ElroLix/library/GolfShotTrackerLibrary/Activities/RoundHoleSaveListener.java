/*
 * Click handler that saves the round's current hole through the round-hole screen's saveRoundHole.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class RoundHoleSaveListener implements View.OnClickListener 
{

	final Golf_RoundHole_Activity activity;
	
	RoundHoleSaveListener(Golf_RoundHole_Activity screen)
	{
		this.activity = screen;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.saveRoundHole();
	}

}
