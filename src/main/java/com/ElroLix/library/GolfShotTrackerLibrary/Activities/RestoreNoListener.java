package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;

/**
 * Decline handler: nothing is restored, and the startup flow moves on.
 */
final class RestoreNoListener implements DialogInterface.OnClickListener
{
	final RestoreConfirmListener confirm;
	
	RestoreNoListener(RestoreConfirmListener listener)
	{
		this.confirm = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog,
								int which)
	{
		this.confirm.settings.advanceState();
	}
}
