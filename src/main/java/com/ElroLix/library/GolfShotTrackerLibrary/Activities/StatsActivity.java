/*
 * Shows a menu of four statistics buttons and starts a separate statistics screen for the one
 * picked. Each button gets its own listener object built with this activity, and the
 * package-visible static helpers each start one screen with request code 0. A GolfDataStore is
 * opened in onCreate and closed in onDestroy.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

public class StatsActivity extends SherlockActivity {
     
    private GolfDataStore database;
    
    /**
     * Starts at yards per meter; the static field below is set when the class loads, before any
     * instance exists, so this gets 1.0936133 and not 0.
     */
    protected float distanceFactor = yardsPerMeter;
    protected String label = "";

    // buttons for launching other activities
    protected Button clubStatsButton       = null;
    protected Button roundStatsButton      = null;
    protected Button courseStatsButton      = null;
    protected Button shotDirectionButton    = null;
    
    
    /**
     * Yards in one meter, for example 100 meters times this factor is about 109.4 yards.
     */
    private static float yardsPerMeter = (float) 1.0936133;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // inflate the layout
        setContentView(LayoutIds.stats_activity );
        
        getSupportActionBar().setTitle(StringResourceIds.StatsActivityText );
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        clubStatsButton       = (Button) findViewById( GolfShotViewIds.ClubStatsButton);
        clubStatsButton.setOnClickListener(clubClickListener);
        
        roundStatsButton      = (Button) findViewById( GolfShotViewIds.RoundStatsButton);
        roundStatsButton.setOnClickListener(roundClickListener);
        
        courseStatsButton       = (Button) findViewById( GolfShotViewIds.CourseStatsButton);
        courseStatsButton.setOnClickListener(courseClickListener);
        
        shotDirectionButton  = (Button) findViewById( GolfShotViewIds.stats_ShotDirectionButton );
        shotDirectionButton.setOnClickListener( shotDirectionClickListener  );

        // Initialize the database
        database = new GolfDataStore(this);
        database.open();

    }    

   
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = true;
        // Home simply finishes this screen and returns to the one that started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
        	status = super.onOptionsItemSelected(item);
        }
        return status;
    }

    /**
     * The listener for the buttons
     */
	private View.OnClickListener clubClickListener = new ClubDistanceStatsListener(this);
    /**
     * Field initializers run as the activity is constructed, before onCreate, so all four
     * listeners exist when onCreate attaches them; each keeps a reference to this activity.
     */
    private View.OnClickListener roundClickListener = new RoundStatsListener(this);
    private View.OnClickListener courseClickListener = new CourseStatsListener(this);
    private View.OnClickListener shotDirectionClickListener = new ShotDirectionStatsListener(this);

    // launch helpers used by the button listeners
    static void showClubDistanceRoundChooser(StatsActivity activity) {
        // All four helpers use request code 0.
        activity.startActivityForResult(new Intent(activity, Stats_ClubDistance_RoundChooser_Activity.class), 0);
    }

    static void showCourseStats(StatsActivity activity) {
        activity.startActivityForResult(new Intent(activity, Stats_Course_Activity.class), 0);
    }

    static void showShotDirectionStats(StatsActivity activity) {
        activity.startActivityForResult(new Intent(activity, Stats_ShotDirection_Activity.class), 0);
    }

    static void showRoundSelection(StatsActivity activity) {
        activity.startActivityForResult(new Intent(activity, Stats_Round_RoundSelectionActivity.class), 0);
    }

    
	@Override
	public void onDestroy() {
		// Closes the database opened in onCreate.
		super.onDestroy();
		
		if( database != null )
		  database.close();
	}
	

    
    

}
