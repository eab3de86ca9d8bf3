/*
 * Shows per-hole averages for one course. onCreate opens the GolfDataStore, reads the user's
 * gender preference and distance factor from settings, and fills the course spinner from the
 * courses cursor, handing selections to a CourseSelectionListener. getCourseHoleStats turns every
 * stored hole score for a course into a list of HoleStats, one per hole number from 1 to the
 * highest seen, with a total entry of hole number 0 after each ninth hole. showCourseHoleStats
 * renders such a list as table rows. The gender and distance factor must be set before
 * getCourseHoleStats runs, since both shape its par and drive values, and the database stays open
 * until onDestroy.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotColors;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleScore;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleStats;
import com.actionbarsherlock.view.MenuItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * The inherited contentView and statsText fields are set in onCreate, as this class declares
 * neither.
 */
public class Stats_Course_Activity extends ShareScrollStatsActivity {
    /**
     * Opened in onCreate and closed in onDestroy; every query in getCourseHoleStats depends on it
     * being open.
     */
    GolfDataStore database;
    //used to convert from meters to yards
    protected float yardsPerMeter = 1.0936133f;
    
    //used for labels  
    protected String distanceUnit = "";
    protected Spinner courseSpinner;
    /**
     * Replaced in onCreate by the "UserGender" preference, which also defaults to "Male";
     * getCourseHoleStats compares it case-insensitively with "Female" to pick which par applies.
     */
    String gender = "Male";
    
    protected TextView scrollTitle = null;

    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.stats_course);

        getSupportActionBar().setTitle(StringResourceIds.CourseHoleStatAverageText);
    	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    	
        // Assigns the parent's contentView to the main layout, so the layout root is known to the
        // parent class.
        contentView = (ViewGroup) findViewById(GolfShotViewIds.stats_course_MainLayout);
        
        contentView.setDrawingCacheEnabled(true);

        // Also a parent field, filled with the course stats button text.
        statsText = getString(StringResourceIds.CourseStatsButtonText);

        
        courseSpinner = (Spinner) findViewById(GolfShotViewIds.CourseSpinner);
        scrollTitle = (TextView) findViewById(GolfShotViewIds.scroll_title_TextView);
        
        // The store must be opened before getCourses below, or the spinner has no cursor to show.
        database = new GolfDataStore(this);
        database.open();
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        gender = prefs.getString("UserGender", "Male");

		//get the distance units
        distanceUnit = ShotTrackerUtils.getDistanceUnitLabel(getBaseContext());	
		// Overwrites the default factor with the one from settings; it is passed to
		// getTeeShotDistances so drive distances come back in the chosen unit.
		yardsPerMeter = ShotTrackerUtils.getDistanceFactor(getBaseContext());
		
        
        Cursor courses = database.getCourses();
        Log.d("SetCourseSpinner", "Courses: " + courses.getCount());
        // Walks the whole cursor once only to log each course name.
        courses.moveToFirst();
        int clmIdx = courses.getColumnIndex("coursename");
        
        for (int i = 0; i < courses.getCount(); i++) {
        	Log.d("cursor", "Course " + i +" Name: " +  courses.getString(clmIdx));
        	courses.moveToNext();
        }
        
        //create a list item for our cursor (adapter)
        SimpleCursorAdapter courseAdapter = new SimpleCursorAdapter(this, LayoutIds.spinner_item_large,
        		courses, 
        		new String[] {"coursename"},
        		new int[] {GolfShotViewIds.TextView01});
        
        courseAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
        courseSpinner.setAdapter(courseAdapter);
        // From here the listener reacts to course choices; nothing in this method loads stats by
        // itself.
        courseSpinner.setOnItemSelectedListener(new CourseSelectionListener(this));
		
    }
    
    @Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		boolean itemSelected = false;
		
		switch (menuItem.getItemId()) {
		   	// The action bar's up arrow simply closes this screen.
		   	case android.R.id.home:
				finish();
				itemSelected = true;
				break;
			default:
				itemSelected = super.onOptionsItemSelected(menuItem);
		}	      
	       return itemSelected;
	}

    @Override
	public void onDestroy() {
		// Closes the database opened in onCreate so the connection does not outlive the activity.
		super.onDestroy();
		if (database != null) {
    		database.close();
    	}
	}

    //builds the per hole averages for the course, with an Out/In total after every nine holes
    ArrayList<HoleStats> getCourseHoleStats(int courseId) {
        // Each row is one recorded hole score, so a hole played in three rounds gives three rows
        // with the same holenumber.
        Cursor holeScores = database.getCourseScorecard((long) courseId);
        ArrayList<HoleScore> holeRecords = new ArrayList<HoleScore>();
        ArrayList<HoleStats> holeStatsList = new ArrayList<HoleStats>();
        int maxHoleNumber = 0;
        // With no rows, nothing is added and an empty list is returned, so the table shows no data
        // rows.
        if (holeScores.getCount() > 0) {
            int holeNumberIdx = holeScores.getColumnIndex("holenumber");
            int parIdx = holeScores.getColumnIndex("holepar");
            int womenParIdx = holeScores.getColumnIndex("holeparwomen");
            int scoreIdx = holeScores.getColumnIndex("score");
            int fairwayIdx = holeScores.getColumnIndex("fairway");
            int greenIdx = holeScores.getColumnIndex("green");
            int puttsIdx = holeScores.getColumnIndex("putts");
            int penaltyIdx = holeScores.getColumnIndex("penalty");
            int idIdx = holeScores.getColumnIndex("_id");
            holeScores.moveToFirst();
            do {
                HoleScore hole = new HoleScore();
                hole.holeNumber = holeScores.getInt(holeNumberIdx);
                int mensPar = holeScores.getInt(parIdx);
                // This holds the women's par column; it is swapped for the men's par below unless
                // the user is female and the women's par is positive.
                int holePar = holeScores.getInt(womenParIdx);
                hole.strokes = holeScores.getInt(scoreIdx);
                hole.fairwayHit = holeScores.getInt(fairwayIdx) == 1;
                hole.greenHit = holeScores.getInt(greenIdx) == 1;
                hole.putts = holeScores.getInt(puttsIdx);
                hole.penalties = holeScores.getInt(penaltyIdx);
                //the women's par is only used for female users when it is set
                if (!gender.equalsIgnoreCase("Female") || holePar <= 0) {
                    holePar = mensPar;
                }
                int driveDistance = 0;
                //drive distances only count on holes longer than par 3
                if (holePar > 3) {
                    int holeScoreId = holeScores.getInt(idIdx);
                    // Only the first returned distance is used; if none exists the drive stays 0,
                    // which later keeps this hole out of the drive average.
                    Cursor driveShots = database.getTeeShotDistances(holeScoreId, yardsPerMeter);
                    if (driveShots.getCount() > 0) {
                        int distanceIdx = driveShots.getColumnIndex("shotdistance");
                        driveShots.moveToFirst();
                        driveDistance = driveShots.getInt(distanceIdx);
                    }
                    driveShots.close();
                }
                hole.driveDistance = driveDistance;
                hole.par = holePar;
                // The highest hole number seen sets how many hole entries are built, so a gap,
                // such as no scores for hole 7, still yields a zeroed entry for it.
                maxHoleNumber = Math.max(maxHoleNumber, hole.holeNumber);
                holeRecords.add(hole);
            } while (holeScores.moveToNext());
        }
        holeScores.close();
        if (holeRecords.size() > 0) {
            // These totals span the current block of nine holes and are cleared after each total
            // entry is added.
            float halfRounds = 0.0F;
            float halfFairwayChances = 0.0F;
            float halfFairwaysHit = 0.0F;
            float halfGreensHit = 0.0F;
            float halfDriveCount = 0.0F;
            float halfDriveTotal = 0.0F;
            float halfScoreTotal = 0.0F;
            float halfPuttsTotal = 0.0F;
            float halfPenaltiesTotal = 0.0F;
            // Scans all records once per hole number; entries come out in hole order, which
            // showCourseHoleStats relies on for its Out and In labels.
            for (int holeIndex = 0; holeIndex < maxHoleNumber; holeIndex++) {
                HoleStats holeStats = new HoleStats();
                holeStats.holeNumber = holeIndex + 1;
                float penaltiesSum = 0.0F;
                float fairwayChances = 0.0F;
                float fairwaysHit = 0.0F;
                float greensHit = 0.0F;
                float driveCount = 0.0F;
                float roundsPlayed = 0.0F;
                float scoreSum = 0.0F;
                float puttsSum = 0.0F;
                float driveSum = 0.0F;
                for (int recordIndex = 0; recordIndex < holeRecords.size(); recordIndex++) {
                    HoleScore hole = holeRecords.get(recordIndex);
                    if (hole.holeNumber == holeIndex + 1) {
                        // Par is taken from the last matching record, so if records for one hole
                        // disagree the last one wins.
                        holeStats.par = hole.par;
                        roundsPlayed += 1.0F;
                        halfRounds += 1.0F;
                        scoreSum += (float) hole.strokes;
                        int holeScore = hole.strokes;
                        penaltiesSum += (float) hole.penalties;
                        int holePenalties = hole.penalties;
                        puttsSum += (float) hole.putts;
                        int holePutts = hole.putts;
                        // Fairway chances and drives count only on holes over par 3, where a tee
                        // shot aims for the fairway; greens count on every hole.
                        if (hole.par > 3) {
                            fairwayChances += 1.0F;
                            halfFairwayChances += 1.0F;
                            if (hole.fairwayHit) {
                                fairwaysHit += 1.0F;
                                halfFairwaysHit += 1.0F;
                            }
                            if (hole.driveDistance > 0.0) {
                                driveCount += 1.0F;
                                halfDriveCount += 1.0F;
                                driveSum = (float) (driveSum + hole.driveDistance);
                                halfDriveTotal = (float) (halfDriveTotal + hole.driveDistance);
                            }
                        }
                        if (hole.greenHit) {
                            greensHit += 1.0F;
                            halfGreensHit += 1.0F;
                        }
                    }
                }
                // A hole with no records gets all zeros but is still added, keeping hole numbering
                // continuous.
                if (roundsPlayed > 0.0F) {
                    holeStats.averageScore = scoreSum / roundsPlayed;
                    holeStats.averagePutts = puttsSum / roundsPlayed;
                    holeStats.averagePenalties = penaltiesSum / roundsPlayed;
                    // The half score sums per-hole averages rather than raw strokes: holes
                    // averaging 4.5 and 5.0 add 9.5, however many rounds each was played.
                    halfScoreTotal = (float) (halfScoreTotal + holeStats.averageScore);
                    halfPuttsTotal = (float) (halfPuttsTotal + holeStats.averagePutts);
                    halfPenaltiesTotal = (float) (halfPenaltiesTotal + holeStats.averagePenalties);
                    if (fairwayChances > 0.0F) {
                        // Example: fairway hit in 2 of 3 rounds gives 2 / 3 * 100 = 66.67 percent.
                        holeStats.fairwayPercent = fairwaysHit / fairwayChances * 100.0;
                    } else {
                        holeStats.fairwayPercent = 0.0;
                    }
                    if (driveCount > 0.0F) {
                        holeStats.averageDriveDistance = driveSum / driveCount;
                    } else {
                        holeStats.averageDriveDistance = 0.0;
                    }
                    // Every record is a green chance, so 1 green in 4 rounds gives 25 percent.
                    holeStats.greenPercent = greensHit / roundsPlayed * 100.0;
                } else {
                    holeStats.averageScore = 0.0;
                    holeStats.fairwayPercent = 0.0;
                    holeStats.greenPercent = 0.0;
                    holeStats.averagePutts = 0.0;
                    holeStats.averageDriveDistance = 0.0;
                    holeStats.averagePenalties = 0.0;
                }
                holeStatsList.add(holeStats);
                //after every nine holes add a total row, marked by hole number 0
                if ((holeIndex + 1) % 9 == 0) {
                    HoleStats halfStats = new HoleStats();
                    halfStats.holeNumber = 0;
                    if (halfRounds > 0.0F) {
                        halfStats.averageScore = halfScoreTotal;
                        halfStats.averagePutts = halfPuttsTotal;
                        halfStats.averagePenalties = halfPenaltiesTotal;
                        if (halfFairwayChances > 0.0F) {
                            // Unlike score, the half fairway and green percentages pool raw counts
                            // across the nine holes, so holes played more often weigh more.
                            halfStats.fairwayPercent = halfFairwaysHit / halfFairwayChances * 100.0;
                        } else {
                            halfStats.fairwayPercent = 0.0;
                        }
                        if (halfDriveCount > 0.0F) {
                            // Example: drives of 250 and 270 in the nine holes give an average of
                            // 260.
                            halfStats.averageDriveDistance = halfDriveTotal / halfDriveCount;
                        } else {
                            halfStats.averageDriveDistance = 0.0;
                        }
                        halfStats.greenPercent = halfGreensHit / halfRounds * 100.0;
                    } else {
                        halfStats.averageScore = 0.0;
                        halfStats.fairwayPercent = 0.0;
                        halfStats.greenPercent = 0.0;
                        halfStats.averagePutts = 0.0;
                        halfStats.averageDriveDistance = 0.0;
                        halfStats.averagePenalties = 0.0;
                    }
                    holeStatsList.add(halfStats);
                    halfRounds = 0.0F;
                    halfFairwayChances = 0.0F;
                    halfFairwaysHit = 0.0F;
                    halfGreensHit = 0.0F;
                    halfDriveCount = 0.0F;
                    halfDriveTotal = 0.0F;
                    halfScoreTotal = 0.0F;
                    halfPuttsTotal = 0.0F;
                    halfPenaltiesTotal = 0.0F;
                }
            }
            return holeStatsList;
        }
        return holeStatsList;
    }

    //replaces the rows below the two header rows of the stats table
    void showCourseHoleStats(ArrayList<HoleStats> holeStatsList) {
        TableLayout statsTable = (TableLayout) findViewById(GolfShotViewIds.coursestats_table);
        // The first two rows are kept as headers, so calling this again for another course
        // replaces the data rows instead of appending to them.
        if (statsTable.getChildCount() > 2) {
            statsTable.removeViews(2, statsTable.getChildCount() - 2);
        }
        // Set after the first total row, so the first hole-0 entry reads Out and every later one
        // reads In.
        int outShown = 0;
        for (int i = 0; i < holeStatsList.size(); i++) {
            HoleStats holeStats = holeStatsList.get(i);
            // These patterns drop trailing zeros: 4.0 shows as "4" and 66.667 as "66.7".
            NumberFormat oneDecimal = new DecimalFormat("###.#");
            NumberFormat twoDecimals = new DecimalFormat("###.##");
            String fairwayText = "-";
            String holeText = String.valueOf(holeStats.holeNumber);
            // Par 3 and lower holes show "-" for fairways; total rows always show a percentage.
            if (holeStats.par > 3 || holeStats.holeNumber == 0) {
                fairwayText = new StringBuilder(String.valueOf(oneDecimal.format(holeStats.fairwayPercent))).append("%").toString();
            }
            //total rows are labelled Out for the first nine and In for the second
            if (holeText.equals("0")) {
                holeText = outShown != 0 ? "In" : "Out";
                outShown = 1;
            }
            String scoreText = twoDecimals.format(holeStats.averageScore);
            String greenText = new StringBuilder(String.valueOf(oneDecimal.format(holeStats.greenPercent))).append("%").toString();
            String puttsText = oneDecimal.format(holeStats.averagePutts);
            String driveText = oneDecimal.format(holeStats.averageDriveDistance);
            String penaltiesText = oneDecimal.format(holeStats.averagePenalties);
            TableRow row = new TableRow(this);
            row.setBackgroundResource(GolfShotColors.GreyOutline);
            // Row and cell ids are offset by the list index so each row gets different ids from
            // the rows beside it.
            row.setId(i + 100);
            TextView holeView = new TextView(this);
            holeView.setId(i + 200);
            holeView.setText(holeText);
            // -1 is the ARGB value for opaque white.
            holeView.setTextColor(-1);
            holeView.setBackgroundColor(getResources().getColor(GolfShotColors.Blue_Gradient_Start));
            holeView.setPadding(4, 0, 0, 0);
            // One LayoutParams with 1-pixel margins is shared by every cell in the row, giving the
            // grid lines against the grey row background.
            TableRow.LayoutParams params = new TableRow.LayoutParams();
            params.setMargins(1, 1, 1, 1);
            row.addView(holeView, params);
            TextView scoreView = new TextView(this);
            scoreView.setId(i + 300);
            scoreView.setText(scoreText);
            scoreView.setTextColor(-1);
            scoreView.setBackgroundColor(getResources().getColor(GolfShotColors.Blue_Gradient_Start));
            scoreView.setPadding(4, 0, 0, 0);
            row.addView(scoreView, params);
            TextView fairwayView = new TextView(this);
            fairwayView.setId(i + 400);
            fairwayView.setText(fairwayText);
            fairwayView.setTextColor(-1);
            fairwayView.setBackgroundColor(getResources().getColor(GolfShotColors.Blue_Gradient_Start));
            fairwayView.setPadding(4, 0, 0, 0);
            row.addView(fairwayView, params);
            TextView greenView = new TextView(this);
            greenView.setId(i + 500);
            greenView.setText(greenText);
            greenView.setTextColor(-1);
            greenView.setBackgroundColor(getResources().getColor(GolfShotColors.Blue_Gradient_Start));
            greenView.setPadding(4, 0, 0, 0);
            row.addView(greenView, params);
            TextView puttsView = new TextView(this);
            puttsView.setId(i + 500);
            puttsView.setText(puttsText);
            puttsView.setTextColor(-1);
            puttsView.setBackgroundColor(getResources().getColor(GolfShotColors.Blue_Gradient_Start));
            puttsView.setPadding(4, 0, 0, 0);
            row.addView(puttsView, params);
            TextView driveView = new TextView(this);
            driveView.setId(i + 500);
            driveView.setText(driveText);
            driveView.setTextColor(-1);
            driveView.setBackgroundColor(getResources().getColor(GolfShotColors.Blue_Gradient_Start));
            driveView.setPadding(4, 0, 0, 0);
            row.addView(driveView, params);
            TextView penaltiesView = new TextView(this);
            penaltiesView.setId(i + 500);
            penaltiesView.setText(penaltiesText);
            penaltiesView.setTextColor(-1);
            penaltiesView.setBackgroundColor(getResources().getColor(GolfShotColors.Blue_Gradient_Start));
            penaltiesView.setPadding(4, 0, 0, 0);
            row.addView(penaltiesView, params);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the table's width and is
            // as tall as its text.
            statsTable.addView(row, new TableLayout.LayoutParams(-1, -2));
        }
    }
    
}
