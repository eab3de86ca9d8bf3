/*
 * Shows a table of average shot distances for each club in the bag, limited to the rounds chosen
 * on the previous screen. onCreate joins the incoming round ids into a comma list, opens the data
 * store and reads the distance factor. It then runs captureStats, computeClubStats and buildTable
 * in that order: the first makes one RoundData per club, the second fills its counters from shot
 * queries, and the third turns each club into a table row. RoundData's round fields hold club
 * data: roundId is the club id, roundName the club description, fairways the overall average,
 * putts the tee-shot average, greens the tee-shot count and penalties the total shot count.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotColors;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundData;

import java.util.ArrayList;

public class Stats_ClubDistance_Activity extends ShareStatsActivity 
{
	/**
	 * Conversion factor passed to every distance query; onCreate replaces it with the value from
	 * ShotTrackerUtils before any query runs.
	 */
	protected float yardsPerMeter = 1.0936133f;
	protected String distanceUnit = "";
	private GolfDataStore dbHelper;
	private View.OnClickListener clickListener = new ClubDistanceCloseListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.stats_clubdistance);
		
		contentView = (ViewGroup)findViewById(GolfShotViewIds.stats_clubdistance_MainLayout); //Hook contentView from parent
		contentView.setDrawingCacheEnabled(true);
		
		statsText = getString(StringResourceIds.ClubDistanceText);
		getSupportActionBar().setTitle(statsText);

		ArrayList<RoundData> stats = null;
		Bundle bundle = this.getIntent().getExtras();
		// The ids are joined into a comma list, e.g. {12, 15, -1} becomes "12,15,-1"; a -1 entry
		// is what computeClubStats checks for to add non-round shots.
		long[] rounds_input = bundle.getLongArray("StatRounds");
		String rounds = "";
		for(int i=0; i<rounds_input.length; i++)
		{
			rounds += String.valueOf(rounds_input[i]);
			if(i < rounds_input.length - 1)
				rounds += ",";
		}
		
		dbHelper = new GolfDataStore(this);
		dbHelper.open();
		// Unit and factor must be read before computeClubStats, since its queries receive
		// yardsPerMeter.
		distanceUnit = ShotTrackerUtils.getDistanceUnitLabel(getBaseContext());
		yardsPerMeter = ShotTrackerUtils.getDistanceFactor(getBaseContext());
		stats = captureStats();
		computeClubStats(stats, rounds);
		buildTable(stats);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(dbHelper != null)
			dbHelper.close();
	}
	
	@Override
	public void onResume()
	{
	    super.onResume();
	    
	    // onCreate already opens the store, so this creates one only when the field is still null.
	    if(dbHelper == null)
	    {
	    	dbHelper = new GolfDataStore(this);
	    	dbHelper.open();
	    }
	}
	
	/**
	 * An empty bag gives an empty list, and the cursor is closed in both cases.
	 */
	private ArrayList<RoundData> captureStats()
	{
		Cursor clubs = dbHelper.getClubsInBag();
		ArrayList<RoundData> clubStats = new ArrayList<RoundData>();
		if(clubs.getCount() > 0)
		{
			clubs.moveToFirst();
			int idc = clubs.getColumnIndex("_id");
			int clubNamec = clubs.getColumnIndex("clubdescription");
			RoundData rdata;
			do
			{
				rdata = new RoundData();
				rdata.roundId = clubs.getInt(idc);
				rdata.roundName = clubs.getString(clubNamec);
				clubStats.add(rdata);
			}while(clubs.moveToNext());
		}
		clubs.close();
		return clubStats;
	}
	
	/**
	 * Counters are reset for each club before the round query, so the non-round shots add onto
	 * that club's round totals rather than replacing them.
	 */
	private void computeClubStats(ArrayList<RoundData> clubStats, String rounds)
	{
		int tgd_sum = 0;
		int counter = 0;
		int teeShotCounter = 0;
		int teeShotDistance = 0;
		int shotDistance = 0;
		int isTeeShot = 0;
		for(int i=0; i<clubStats.size(); i++)
		{
			Cursor shotsc = dbHelper.getTeeShotDistancesForRounds(clubStats.get(i).roundId, rounds, yardsPerMeter);
			if(shotsc.getCount() > 0)
			{
				int shotDistanceCol = shotsc.getColumnIndex("shotdistance");
				int isTeeShotCol = shotsc.getColumnIndex("isteeshot");
				shotsc.moveToFirst();
				tgd_sum = 0;
				counter = 0;
				teeShotCounter = 0;
				teeShotDistance = 0;
				do
				{
					shotDistance = shotsc.getInt(shotDistanceCol);
					isTeeShot = shotsc.getInt(isTeeShotCol);
					tgd_sum += shotDistance;
					counter++;
					// A row with isteeshot above zero counts toward both the overall totals and
					// the tee-shot totals.
					if(isTeeShot > 0)
					{
						teeShotCounter++;
						teeShotDistance += shotDistance;
					}
				}
				while(shotsc.moveToNext());
			}
			else
			{
				tgd_sum = 0;
				counter = 0;
				teeShotCounter = 0;
				teeShotDistance = 0;
			}
			shotsc.close();
			//Grab the non-round shot data if requested
			if(rounds.contains("-1"))
			{
				Cursor shotsc_nr = dbHelper.getTrackedShotDistances(clubStats.get(i).roundId, yardsPerMeter);
				if(shotsc_nr.getCount() > 0)
				{
					int shotDistanceCol = shotsc_nr.getColumnIndex("shotdistance");
					int isTeeShotCol = shotsc_nr.getColumnIndex("isteeshot");
					
					shotsc_nr.moveToFirst();
					do
					{
						shotDistance = shotsc_nr.getInt(shotDistanceCol);
						isTeeShot = shotsc_nr.getInt(isTeeShotCol);
						tgd_sum += shotDistance;
						counter++;
						if(isTeeShot > 0)
						{
							teeShotCounter++;
							teeShotDistance += shotDistance;
						}
					}
					while(shotsc_nr.moveToNext());
				}
				shotsc_nr.close();
			}
			int avgTeeShot = 0;
			int shotsAvg = 0;
			// Integer division truncates: tee shots of 250 and 263 give 513 / 2 = 256; a zero
			// count leaves the average at 0 instead of dividing by zero.
			if(teeShotCounter > 0)
				avgTeeShot = (int) (teeShotDistance / teeShotCounter);
			if(counter > 0)
				shotsAvg = (int) (tgd_sum / counter);
			// buildTable reads these four fields back under the same names.
			clubStats.get(i).fairways = shotsAvg;
			clubStats.get(i).putts = avgTeeShot;
			clubStats.get(i).greens = teeShotCounter; 
			clubStats.get(i).penalties = counter;
		}
	}
	
	/**
	 * Adds one row per club: its name, its average tee shot with the tee-shot count, and its
	 * average over all shots with the total count.
	 */
	private void buildTable(ArrayList<RoundData> clubStats)
	{
		TableLayout tl = (TableLayout)findViewById(GolfShotViewIds.clubdistance_table);
		
		for(int i=0; i<clubStats.size(); i++)
		{
			TableRow tr = new TableRow(this);
			tr.setBackgroundResource(GolfShotColors.GreyOutline);
			// Rows use 100+i and the cells use 200+i, i and 300+i, so ids in the table stay
			// distinct while there are fewer than 100 clubs.
			tr.setId(100+i);
			
			TextView clubnameTv = new TextView(this);
			clubnameTv.setId(200+i);
			clubnameTv.setText(clubStats.get(i).roundName);
			clubnameTv.setTextColor(Color.WHITE);
			clubnameTv.setBackgroundColor(getResources().getColor(GolfShotColors.Blue_Gradient_Start));
			clubnameTv.setPadding(4, 0, 0, 0);
			// The same margin params are shared by all three cells of the row.
			TableRow.LayoutParams trp = new TableRow.LayoutParams();
			trp.setMargins(2, 2, 2, 2);
			tr.addView(clubnameTv, trp);
			
			TextView avgTeeShotTv = new TextView(this);
			avgTeeShotTv.setId(i);
			// The cell stays blank when the club has no tee shots; otherwise 256 with 2 tee shots
			// shows as "256 (2)".
			if(clubStats.get(i).greens > 0)
			{
				avgTeeShotTv.setText(String.valueOf(clubStats.get(i).putts) + " (" + String.valueOf(clubStats.get(i).greens) + ")");
			}
			avgTeeShotTv.setTextColor(Color.WHITE);
			avgTeeShotTv.setBackgroundColor(getResources().getColor(GolfShotColors.Blue_Gradient_Start));
			avgTeeShotTv.setPadding(4, 0, 0, 0);
			tr.addView(avgTeeShotTv, trp);

			TextView avgShotTv = new TextView(this);
			avgShotTv.setId(300+i);
			// The cell stays blank when the club has no shots at all.
			if(clubStats.get(i).penalties > 0)
			{
				avgShotTv.setText(String.valueOf(clubStats.get(i).fairways) + " (" + String.valueOf(clubStats.get(i).penalties) + ")");
			}
			avgShotTv.setTextColor(Color.WHITE);
			avgShotTv.setBackgroundColor(getResources().getColor(GolfShotColors.Blue_Gradient_Start));
			avgShotTv.setPadding(4, 0, 0, 0);
			tr.addView(avgShotTv, trp);
			
			TableLayout.LayoutParams tlp = new TableLayout.LayoutParams(TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
			tl.addView(tr, tlp);
		}
	}

}
