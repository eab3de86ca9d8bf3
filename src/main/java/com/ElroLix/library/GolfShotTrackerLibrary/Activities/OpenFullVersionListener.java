/*
 * Dialog button handler that opens the FullVersionUri string resource with a VIEW intent, so
 * Android picks an app to show it.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

final class OpenFullVersionListener implements DialogInterface.OnClickListener 
{
    final SettingsActivity settings;
	
	OpenFullVersionListener(SettingsActivity activity)
	{
		this.settings = activity;
    }
	
	@Override	
	public void onClick(DialogInterface dialog, int which) 
	{
		// open the full version url
		String fullVersionUri = this.settings.getString(StringResourceIds.FullVersionUri);
		
        // This action string equals Intent.ACTION_VIEW, so the resource must hold a URI that some
        // installed app can view.
        Intent iLaunch = new Intent("android.intent.action.VIEW");
        iLaunch.setData(Uri.parse(fullVersionUri));
        this.settings.startActivity(iLaunch);									
	}
}
