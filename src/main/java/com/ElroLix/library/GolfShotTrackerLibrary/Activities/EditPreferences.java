/*
 * Shows a settings screen built from the preferences XML resource, titled "Settings", with the Up
 * button enabled. Choosing Up finishes the activity, and any other item goes to the superclass
 * handler.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.os.Bundle;

import com.ElroLix.library.GolfShotTrackerLibrary.XmlResourceIds;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;

public class EditPreferences extends SherlockPreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(XmlResourceIds.preferences);
		getSupportActionBar().setTitle("Settings");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
	}
	
	/**
     * On selecting action bar icons
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so Up counts as handled; other ids return the superclass's result.
        boolean itemSelected = true;
    	switch (item.getItemId()) {
        // Respond to the action bar's Up/Home button
        case android.R.id.home:
            finish();
            break;
    	default:
    		itemSelected = super.onOptionsItemSelected(item);
    		break;
        }
    	return itemSelected;
    }
	
}
