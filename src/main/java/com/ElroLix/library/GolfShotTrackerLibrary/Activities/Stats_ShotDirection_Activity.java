package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleShot;

import java.util.ArrayList;

/**
 * Provide shot direction stats for an individually selected club
 */
public class Stats_ShotDirection_Activity extends ShareStatsActivity
{
	/**
	 * Opened in onCreate and closed in onDestroy; every cursor below comes from it.
	 */
	GolfDataStore dataStore;
	protected Spinner clubSpinner = null;
	protected TextView longLeftTextView = null;
	protected TextView longTextView = null;
	protected TextView longRightTextView = null;
	protected TextView leftTextView = null;
	protected TextView onTargetTextView = null;
	protected TextView rightTextView = null;
	protected TextView shortLeftTextView = null;
	protected TextView shortTextView = null;
	protected TextView shortRightTextView = null;
	/**
	 * Default only until onCreate replaces it with the configured factor.
	 */
	protected float distanceFactor = 1.0936133f; // default conversion (meters to yards)
	protected String distanceUnitLabel = "";

	// List of shot summaries
	protected ArrayList shotList = new ArrayList();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.stats_clubdirection);

		// get a reference to the main layout
		this.contentView = (ViewGroup) findViewById(GolfShotViewIds.stats_shotdirection_MainLayout);

		// allow for creating a screen capture
		contentView.setDrawingCacheEnabled(true);

		// set the activity title
		statsText = this.getString(StringResourceIds.stats_shotdirection_Text);

		// setup direction text views
		this.longLeftTextView = (TextView) this.findViewById(GolfShotViewIds.direction_longleft_textview);
		this.longTextView = (TextView) this.findViewById(GolfShotViewIds.direction_long_textview);
		this.longRightTextView = (TextView) this.findViewById(GolfShotViewIds.direction_longright_textview);
		this.leftTextView = (TextView) this.findViewById(GolfShotViewIds.direction_left_textview);
		this.onTargetTextView = (TextView) this.findViewById(GolfShotViewIds.direction_ontarget_textview);
		this.rightTextView = (TextView) this.findViewById(GolfShotViewIds.direction_right_textview);
		this.shortLeftTextView = (TextView) this.findViewById(GolfShotViewIds.direction_shortleft_textview);
		this.shortTextView = (TextView) this.findViewById(GolfShotViewIds.direction_short_textview);
		this.shortRightTextView = (TextView) this.findViewById(GolfShotViewIds.direction_shortright_textview);

		// set the clubspinner adapter
		clubSpinner = (Spinner) this.findViewById(GolfShotViewIds.ClubSpinner);

		// initialize the data store
		this.dataStore = new GolfDataStore(this);
		this.dataStore.open();

		// get distance unit settings
		this.distanceUnitLabel = ShotTrackerUtils.getDistanceUnitLabel(this.getBaseContext());
		this.distanceFactor = ShotTrackerUtils.getDistanceFactor(this.getBaseContext());

		Cursor c = this.dataStore.getClubsInBag();
		// The activity manages this cursor's lifecycle, so it is not closed here.
		this.startManagingCursor(c);
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, LayoutIds.spinner_item_large, c,
				new String[] { "clubdescription" }, new int[] { GolfShotViewIds.TextView01 });

		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(LayoutIds.spinner_item_clubs);

		// Apply the adapter to the spinner
		clubSpinner.setAdapter(adapter);

		// load the stats when a club is selected
		clubSpinner.setOnItemSelectedListener(new ShotDirectionSelectionListener(this));

	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Null only if onCreate did not reach the store creation.
		if (dataStore != null)
		{
			dataStore.close();
		}
	}

	/**
	 * Load the shots of the specified club and update all direction texts
	 * 
	 * @param clubId
	 *            The club whose shots are loaded
	 */
	static void loadClubShots(Stats_ShotDirection_Activity activity, int clubId)
	{
		// A new list on each selection keeps shots of the previously selected club out of the
		// counts.
		activity.shotList = new ArrayList();
		Cursor c = activity.dataStore.getClubShots(clubId, activity.distanceFactor);
		activity.startManagingCursor(c);
		// An empty cursor skips the do/while, which would otherwise read a row that does not
		// exist.
		if (c.getCount() > 0)
		{
			int distanceIndex = c.getColumnIndex("shotdistance");
			int teeShotIndex = c.getColumnIndex("isteeshot");
			int directionIndex = c.getColumnIndex("shotdirection");
			int clubIdIndex = c.getColumnIndex("clubid");
			c.moveToFirst();
			do
			{
				HoleShot shot = new HoleShot();
				shot.distance = c.getInt(distanceIndex);
				shot.isTeeShot = c.getInt(teeShotIndex);
				shot.directionName = ShotTrackerUtils.getArrayString(activity.getBaseContext(),
						GolfShotConstants.ShotDirectionTypes, c.getInt(directionIndex));
				shot.direction = c.getInt(directionIndex);
				shot.clubId = c.getInt(clubIdIndex);
				activity.shotList.add(shot);
			} while (c.moveToNext());
		}

		// update all nine direction text views
		for (int dir = 0; dir < 9; dir++)
		{
			// Codes 0 to 8 each map to one text view. All nine are rewritten even with no shots,
			// so a club without shots shows 0% and 0 everywhere.
			activity.updateDirectionText(dir);
		}
	}

	/**
	 * Update text for the specified direction
	 * 
	 * @param dir
	 *            The direction indicator to be updated
	 */
	final void updateDirectionText(int dir)
	{
		// Percent is this direction's share of all loaded shots. Prox becomes the truncated
		// average distance of the matching shots. Example: 10 shots, 3 of them in this direction
		// at 150, 155 and 161 give 30% and 466 / 3 = 155.
		int shotcount = 0;
		int prox = 0;
		int accuracycount = 0;
		for (HoleShot sh : (ArrayList<HoleShot>) shotList)
		{
			// record the direction match if any
			if (sh.direction == dir)
			{
				accuracycount++;
				prox += sh.distance;
			}
			shotcount++;
		}

		// Get average distance
		if (accuracycount > 0)
		{
			prox = prox / accuracycount;
		}
		else
		{
			prox = 0;
		}
		// Get percentage
		int percent = 0;
		if (shotcount > 0)
		{
			// The float cast stops integer division from giving 0. The int cast truncates, so 2 of
			// 3 shots shows 66, and the nine percentages can add up to less than 100.
			percent = (int) ((float) accuracycount / shotcount * 100.0);
		}
		// Two lines, percent then distance, with no unit label.
		String s = percent + "%\n" + prox;
		
		
		// update the correct directional text view
		if (dir == 0)
		{
			// A code outside 0 to 8 updates no view.
			this.onTargetTextView.setText(s);
		}
		else if (dir == 1)
		{
			this.leftTextView.setText(s);
		}
		else if (dir == 2)
		{
			this.rightTextView.setText(s);
		}
		else if (dir == 3)
		{
			this.shortTextView.setText(s);
		}
		else if (dir == 4)
		{
			this.shortLeftTextView.setText(s);
		}
		else if (dir == 5)
		{
			this.shortRightTextView.setText(s);
		}
		else if (dir == 6)
		{
			this.longTextView.setText(s);
		}
		else if (dir == 7)
		{
			this.longLeftTextView.setText(s);
		}
		else if (dir == 8)
		{
			this.longRightTextView.setText(s);
		}
	}
}
