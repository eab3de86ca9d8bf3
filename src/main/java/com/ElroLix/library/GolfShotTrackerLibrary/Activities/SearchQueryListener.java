/*
 * Handles a submitted course search and records the query. When the location spinner is visible,
 * the selected location name is resolved to its id by scanning the activity's locations JSON
 * array. A resolved location restarts the course sync with no text or network check. Otherwise an
 * empty query shows a toast, and a non-empty one starts the sync only when a network connection is
 * available.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.actionbarsherlock.widget.SearchView;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchQueryListener implements SearchView.OnQueryTextListener
{

	final Course_Activity activity;

	SearchQueryListener (Course_Activity courseActivity)
	{
		activity = courseActivity;
	}

	@Override
	public final boolean onQueryTextSubmit (String query)
	{
		// save the query text for later
		activity.locationId = 0; // selected location
		activity.searchText = query; // search text
		if (activity.locationSpinner.getVisibility () == View.VISIBLE && activity.locations != null)
		{
			// get selected location id
			String locationname = activity.locationSpinner.getSelectedItem ().toString ();
			for (int x = 0; x < activity.locations.length (); x++)
			{
				JSONObject jsonobject;
				try
				{
					jsonobject = activity.locations.getJSONObject (x);
					// If several entries share the name, the last match wins; entries that fail to
					// parse are logged and skipped.
					if (locationname.equals (jsonobject.getString ("LocationName")))
					{
						activity.locationId = jsonobject.getInt ("LocationId");
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace ();
				}
			}
		}

		// get search results from the server
		if (activity.locationId > 0)
		{
			activity.restartCourseSync ();
		}
		else
		{
			if (query.length () == 0)
			{
				Toast.makeText (activity.getBaseContext (), activity.getString (StringResourceIds.SearchTextMissingText), Toast.LENGTH_LONG).show ();			
			}
			else
			{
				if (ShotTrackerUtils.isNetworkConnected (activity.getBaseContext ()))
				{
					activity.startCourseSync ();
				}
				else
				{
					Toast.makeText (activity.getBaseContext (), activity.getString (StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show ();
				}
			}
		}
		// Returning true marks the submit as handled here; text changes return false and keep the
		// default behaviour.
		return true;
	}

	@Override
	public final boolean onQueryTextChange (String newText)
	{
		return false;
	}
}
