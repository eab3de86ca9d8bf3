/*
 * Gathers the scorecards and tracked shots of every round id in the launching intent's
 * "StatRounds" extra and fills an overall statistics layout with figures computed by
 * ShotStatistics. All the work happens in onStart. It looks up the output views, reads the gender
 * preference and distance unit, walks each round's scorecard cursor and, for each hole, that
 * hole's shot cursor, and only then writes every text view. The database helper is opened lazily
 * on the first start, reused on later starts and closed in onDestroy, so each onStart must clear
 * the three lists before refilling them.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Fragments;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleScore;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundData;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.Shot;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.ShotStatistics;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Builds overall statistics for the rounds passed in the "StatRounds" extra. Every scorecard row
 * goes into rounds, every tracked shot into shots, and one RoundData per selected round into
 * roundStats.
 */
public class StatsOverallFragment extends ScrollStatsShareFragment {
	protected TextView fairwaysPercentage;
	protected TextView girPercentage;
	protected TextView puttsPerHole;
	protected TextView puttsPerRound;
	protected TextView puttsPerGir;
	protected TextView longestDrive;
	protected TextView averageDrive;
	protected TextView birdiePercentage;
	protected TextView parPercentage;
	protected TextView bogeyPercentage;
	protected TextView doubleBogeyPercentage;
	protected TextView tripleBogeyPercentage;
	protected TextView roundScore;
	protected TextView roundToPar;
    protected TextView onePuttPercentage;
    protected TextView twoPuttPercentage;
    protected TextView threePuttPercentage;
    protected TextView penalty;
		
	/**
	 * Opened on the first onStart and kept open until onDestroy; onStart only creates it while it
	 * is still null, so a restarted fragment reuses the same connection.
	 */
	private GolfDataStore dataHelper;
	/**
	 * These are raw lists, so entries are cast back to their element type when read, as in the
	 * putt total loop further down.
	 */
	private ArrayList rounds = new ArrayList();
	private ArrayList shots = new ArrayList();
	private ArrayList roundStats = new ArrayList();
	/**
	 * Distance factor handed to the shot query for each hole; onStart replaces this initial value
	 * with the one from ShotTrackerUtils before any query runs.
	 */
	protected float yardsPerMeter = 1.0936133f;
	/**
	 * Unit label appended, after a space, to the longest and average drive values.
	 */
	protected String units = "";
	private String gender = "Male";
	/**
	 * Number of ids in the selected-rounds array, including rounds whose scorecard is empty; it is
	 * the divisor for putts per round.
	 */
	private int roundCount = 0;
	private ShotStatistics statsCalculator = new ShotStatistics();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		// Only inflates the layout; the views inside it are looked up through the activity in
		// onStart, once the layout is attached.
		return inflater.inflate(LayoutIds.stats_round_overall, container, false);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		container = (ViewGroup) getSherlockActivity().findViewById(GolfShotViewIds.stats_rounds_overall_MainLayout);
		// Enables the layout's drawing cache so that a bitmap of the rendered statistics can be
		// obtained from it.
		container.setDrawingCacheEnabled(true);
		roundName = getString(StringResourceIds.stats_overall_Text);
		if (dataHelper == null) {
			dataHelper = new GolfDataStore(getSherlockActivity());
			dataHelper.open();
		}
		fairwaysPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_FairwaysPercentageValue);
		girPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_GIRPercentageValue);
		puttsPerHole = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_PuttsPerHoleValue);
		puttsPerRound = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_PuttsPerRoundValue);
		puttsPerGir = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_PuttsPerGIRValue);
		longestDrive = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_LongestDriveValue);
		averageDrive = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_AverageDriveValue);
		birdiePercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_BirdiePercentageValue);
		parPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_ParPercentageValue);
		bogeyPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_BogeyPercentageValue);
		doubleBogeyPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_DoubleBogeyPercentageValue);
		tripleBogeyPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_TripleBogeyPercentageValue);
		roundScore = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_RoundScoreValue);
		roundToPar = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_RoundToParValue);
		onePuttPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_1PuttPercentageValue);
		twoPuttPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_2PuttPercentageValue);
		threePuttPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_3PuttPercentageValue);
		penalty = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.OverallStats_PenaltyValue);
		Bundle extras = getSherlockActivity().getIntent().getExtras();
		long[] selectedRounds = extras.getLongArray("StatRounds");
		roundCount = selectedRounds.length;
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getSherlockActivity());
		// The stored gender picks between men's and women's par below and is also handed to the
		// calculator; any value other than "Female", with case ignored, keeps men's par.
		gender = sharedPrefs.getString("UserGender", "Male");
		statsCalculator.setGender(gender);
		// Clearing here matters because onStart runs again whenever the fragment restarts; without
		// it the lists would keep the previous pass's holes and shots, and every statistic would
		// count them twice.
		rounds.clear();
		shots.clear();
		roundStats.clear();
		units = ShotTrackerUtils.getDistanceUnitLabel(getSherlockActivity());
		// Unit label and factor are read before the loop because each shot query below needs the
		// factor.
		yardsPerMeter = ShotTrackerUtils.getDistanceFactor(getSherlockActivity());
		for (int i = 0; i < selectedRounds.length; i++) {
			int roundId = (int)selectedRounds[i];
			// These locals shadow the roundScore field inside the loop body, which is why the
			// field is written through this later. firstHole records where this round's holes will
			// start in rounds, so the round's hole count can be taken as a difference.
			int roundPar = 0, roundScore = 0, penaltyStrokes = 0, firstHole = rounds.size();
			RoundData round = new RoundData();
			round.roundId = roundId;
			Cursor c = dataHelper.getRoundScorecard(roundId);
			// A round with no scorecard rows still gets a RoundData, with zero par, score and
			// penalty totals.
			if (c.getCount() > 0) {
				int scoreColumn = c.getColumnIndex("score");
				int puttColumn = c.getColumnIndex("putts");
				int fairwayColumn = c.getColumnIndex("fairway");
				int greenColumn = c.getColumnIndex("green");
				int holeColumn = c.getColumnIndex("holenumber");
				int parColumn = c.getColumnIndex("holepar");
				int idColumn = c.getColumnIndex("_id");
				int roundIdColumn = c.getColumnIndex("roundid");
				int parWomenColumn = c.getColumnIndex("holeparwomen");
				int handicapMenColumn = c.getColumnIndex("holehandicapmen");
				int handicapWomenColumn = c.getColumnIndex("holehandicapwomen");
				int lengthColumn = c.getColumnIndex("length");
				int penaltyColumn = c.getColumnIndex("penalty");
				// The do/while reads the row that moveToFirst has just positioned on before it
				// advances; the count check above guarantees that row exists.
				c.moveToFirst();
				do {
					HoleScore hole = new HoleScore();
					int par = c.getInt(parColumn);
					int parWomen = c.getInt(parWomenColumn);
					int handicapMen = c.getInt(handicapMenColumn);
					int handicapWomen = c.getInt(handicapWomenColumn);
					// Women's par applies when the user is female and the hole has one
					if (gender.equalsIgnoreCase("Female") && parWomen > 0) {
						par = parWomen;
					}
					hole.strokes = c.getInt(scoreColumn);
					hole.putts = c.getInt(puttColumn);
					hole.fairwayHit = c.getInt(fairwayColumn) == 1;
					hole.greenHit = c.getInt(greenColumn) == 1;
					hole.holeNumber = c.getInt(holeColumn);
					hole.par = c.getInt(parColumn);
					hole.parWomen = parWomen;
					hole.id = c.getInt(idColumn);
					hole.roundId = c.getInt(roundIdColumn);
					hole.penalties = c.getInt(penaltyColumn);
					// Round totals use the gender-adjusted par: for example, a female user on a
					// hole with holepar 5 and holeparwomen 4 adds 4.
					roundPar += par;
					roundScore += hole.strokes;
					penaltyStrokes += hole.penalties;
					rounds.add(hole);
					
					// One shot query runs per scorecard row, keyed by the row's _id. Each shot is
					// linked to its HoleScore and carries the same adjusted par that went into the
					// round total.
					Cursor s = dataHelper.getShotsForRoundHole(hole.id, yardsPerMeter);
					if (s.getCount() > 0) {
						int shotDistanceColumn = s.getColumnIndex("shotdistance");
						int teeColumn = s.getColumnIndex("isteeshot");
						int chipColumn = s.getColumnIndex("ischipshot");
						int trackedColumn = s.getColumnIndex("shottracked");
						int clubDescriptionColumn = s.getColumnIndex("clubdescription");
						int clubIdColumn = s.getColumnIndex("clubid");
						s.moveToFirst();
						do {
							Shot shotResult = new Shot(hole);
							shotResult.distance = s.getInt(shotDistanceColumn);
							shotResult.teeShot = s.getInt(teeColumn) == 1;
							shotResult.chipShot = s.getInt(chipColumn) == 1;
							shotResult.tracked = s.getInt(trackedColumn) == 1;
							shotResult.clubDescription = s.getString(clubDescriptionColumn);
							shotResult.clubId = s.getInt(clubIdColumn);
							shotResult.par = par;
							shots.add(shotResult);
						} while (s.moveToNext());
					}
	    			// Closed for every hole, including holes with no shots, so no shot cursor
	    			// stays open across the loop.
	    			s.close();
					
				} while (c.moveToNext());
			}
			c.close();
			// Example: if rounds held 18 holes before this round and 36 after it, firstHole is 18
			// and holes is 18; a round with no scorecard rows gets 0.
			round.holes = rounds.size() - firstHole;
			round.par = roundPar;
			round.score = roundScore;
			round.penalties = penaltyStrokes;
			roundStats.add(round);
		}
		// Hole-level percentages and averages are computed over every hole of every selected round
		// pooled together, not per round and then averaged.
		fairwaysPercentage.setText(String.valueOf(statsCalculator.fairwayPercent(rounds)));
		girPercentage.setText(String.valueOf(statsCalculator.greenPercent(rounds)));
		puttsPerHole.setText(String.valueOf(statsCalculator.averagePutts(rounds)));
		// Only holes with a recorded score count towards the putt total
		int puttTotal = 0;
		for (int i = 0; i < rounds.size(); i++) {
			HoleScore holeStats = (HoleScore)rounds.get(i);
			if (holeStats.strokes > 0) {
				puttTotal += holeStats.putts;
			}
		}
		DecimalFormat df = new DecimalFormat("#.##");
		// DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros, so 100 putts
		// over 3 rounds gives 33.333…, shown as "33.33", and 64 over 2 gives "32". With no
		// selected rounds a dash is shown instead of dividing by zero.
		String puttsPerRoundText = (roundCount > 0) ? df.format((float)puttTotal / roundCount) : "-";
		this.puttsPerRound.setText(puttsPerRoundText);
		puttsPerGir.setText(String.valueOf(statsCalculator.puttsPerGreenHit(rounds)));
		// Both drive figures come from the shot list, so they reflect only holes whose shot
		// queries returned rows.
		longestDrive.setText(String.valueOf(statsCalculator.longestDrive(shots, 0) + " " + units));
		averageDrive.setText(String.valueOf(statsCalculator.averageDistance(shots, 0) + " " + units));
		birdiePercentage.setText(String.valueOf(statsCalculator.birdiePercent(rounds)));
		parPercentage.setText(String.valueOf(statsCalculator.parPercent(rounds)));
		bogeyPercentage.setText(String.valueOf(statsCalculator.bogeyPercent(rounds)));
		doubleBogeyPercentage.setText(String.valueOf(statsCalculator.doubleBogeyPercent(rounds)));
		tripleBogeyPercentage.setText(String.valueOf(statsCalculator.worseThanDoubleBogeyPercent(rounds)));
		// Round-level figures take the RoundData list, which holds one entry per selected id,
		// including rounds with zero totals.
		this.roundScore.setText(String.valueOf(statsCalculator.averageRoundScore(roundStats)));
		this.roundToPar.setText(String.valueOf(statsCalculator.averageOverPar(roundStats)));
		onePuttPercentage.setText(String.valueOf(statsCalculator.onePuttPercent(rounds)));
		twoPuttPercentage.setText(String.valueOf(statsCalculator.twoPuttPercent(rounds)));
		threePuttPercentage.setText(String.valueOf(statsCalculator.threePlusPuttPercent(rounds)));
		penalty.setText(String.valueOf(statsCalculator.averageRoundPenalties(roundStats)));
	}
	
	@Override
	public void onDestroy() {
		// Closes the helper opened in onStart; the null check covers a fragment destroyed before
		// onStart ever ran.
		super.onDestroy();
		if (dataHelper != null) {
			dataHelper.close();
		}
	}
}
