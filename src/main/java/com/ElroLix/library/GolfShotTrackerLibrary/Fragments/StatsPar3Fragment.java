/*
 * Collects the par-3 holes from the scorecards of every round id in the intent's "StatRounds"
 * extra and shows ShotStatistics figures for those holes alone. onStart looks up the output views
 * and reads the gender preference. It then filters each scorecard row by its gender-adjusted par,
 * keeps only rows whose par is 3, and finally writes each text view from the filtered list. No
 * shots are loaded, so this view has no drive statistics. The database helper is opened on the
 * first start, reused afterwards and closed in onDestroy.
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
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleScore;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.ShotStatistics;

import java.util.ArrayList;

public class StatsPar3Fragment extends StatsShareFragment {
	protected TextView girPercentage;
	protected TextView puttsPerHole;
	protected TextView puttsPerGir;
	protected TextView averageScore;
	protected TextView birdiePercentage;
	protected TextView parPercentage;
	protected TextView bogeyPercentage;
	protected TextView doubleBogeyPercentage;
	protected TextView tripleBogeyPercentage;
	protected TextView onePuttPercentage;
	protected TextView twoPuttPercentage;
	protected TextView threePuttPercentage;
    protected TextView penalty;
		
	/**
	 * Created and opened in onStart only while it is still null, so later restarts reuse it until
	 * onDestroy closes it.
	 */
	private GolfDataStore dataHelper;
	/**
	 * Holds HoleScore entries for par-3 holes only; it is cleared at the start of each onStart so
	 * that a restart does not count holes twice.
	 */
	private ArrayList holes = new ArrayList();
	private int roundCount = 0;
	private ShotStatistics statsCalculator = new ShotStatistics();
	private String gender = "Male";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		// Only inflates the par-3 layout; the views in it are found through the activity in
		// onStart.
		return inflater.inflate(LayoutIds.stats_round_par3, container, false);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		statsView = (ViewGroup) getSherlockActivity().findViewById(GolfShotViewIds.stats_rounds_par3_MainLayout);
		// Turns on the main layout's drawing cache so that a bitmap of the shown statistics can be
		// taken from it.
		statsView.setDrawingCacheEnabled(true);
		roundName = getString(StringResourceIds.stats_par3_Text);
		if (dataHelper == null) {
			dataHelper = new GolfDataStore(getSherlockActivity());
			dataHelper.open();
		}
		girPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_GIRPercentageValue);
		puttsPerHole = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_PuttsPerHoleValue);
		puttsPerGir = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_PuttsPerGIRValue);
		averageScore = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_AverageScoreValue);
		birdiePercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_BirdiePercentageValue);
		parPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_ParPercentageValue);
		bogeyPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_BogeyPercentageValue);
		doubleBogeyPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_DoubleBogeyPercentageValue);
		tripleBogeyPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_TripleBogeyPercentageValue);
		onePuttPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_1PuttPercentageValue);
		twoPuttPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_2PuttPercentageValue);
		threePuttPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_3PuttPercentageValue);
		penalty = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par3Stats_PenaltyValue);
		Bundle extras = getSherlockActivity().getIntent().getExtras();
		long[] selectedRounds = extras.getLongArray("StatRounds");
		roundCount = selectedRounds.length;
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getSherlockActivity());
		gender = sharedPrefs.getString("UserGender", "Male");
		// The preference decides which par classifies a hole below and is also given to the
		// calculator; only "Female", with case ignored, switches to women's par.
		statsCalculator.setGender(gender);
		holes.clear();
		for (int i = 0; i < selectedRounds.length; i++) {
			int roundId = (int)selectedRounds[i];
			// A round with an empty scorecard adds nothing, and its cursor is still closed below.
			Cursor c = dataHelper.getRoundScorecard(roundId);
			if (c.getCount() > 0) {
				int scoreColumn = c.getColumnIndex("score");
				int puttColumn = c.getColumnIndex("putts");
				int fairwayColumn = c.getColumnIndex("fairway");
				int greenColumn = c.getColumnIndex("green");
				int holeNumberColumn = c.getColumnIndex("holenumber");
				int parColumn = c.getColumnIndex("holepar");
				int idColumn = c.getColumnIndex("_id");
				int roundIdColumn = c.getColumnIndex("roundid");
				int parWomenColumn = c.getColumnIndex("holeparwomen");
				int handicapMenColumn = c.getColumnIndex("holehandicapmen");
				int handicapWomenColumn = c.getColumnIndex("holehandicapwomen");
				int lengthColumn = c.getColumnIndex("length");
				int penaltyColumn = c.getColumnIndex("penalty");
				c.moveToFirst();
				do {
					HoleScore hole = new HoleScore();
					int par = c.getInt(parColumn);
					int parWomen = c.getInt(parWomenColumn);
					int handicapMen = c.getInt(handicapMenColumn);
					int handicapWomen = c.getInt(handicapWomenColumn);
					// Women's par decides whether the hole is a par 3 when the user is female and the hole has one
					int holePar = par;
					if (gender.equalsIgnoreCase("Female") && parWomen > 0) {
						holePar = parWomen;
					}
					// Example: a female user on a hole with holepar 4 and holeparwomen 3 has that
					// hole counted; if holeparwomen is 0, the check falls back to 4 and the hole
					// is skipped. Rows that fail the test are read no further.
					if (holePar == 3) {
						hole.strokes = c.getInt(scoreColumn);
						hole.putts = c.getInt(puttColumn);
						hole.fairwayHit = c.getInt(fairwayColumn) == 1;
						hole.greenHit = c.getInt(greenColumn) == 1;
						hole.holeNumber = c.getInt(holeNumberColumn);
						// The stored par is always the men's column, even when women's par
						// selected the hole; both values are kept on the HoleScore along with the
						// two handicaps.
						hole.par = par;
						hole.parWomen = parWomen;
						hole.handicapMen = handicapMen;
						hole.handicapWomen = handicapWomen;
						hole.id = c.getInt(idColumn);
						hole.roundId = c.getInt(roundIdColumn);
						hole.length = c.getInt(lengthColumn);
						hole.penalties = c.getInt(penaltyColumn);
						holes.add(hole);
					}
				} while (c.moveToNext());
			}
			c.close();
		}
		// Every figure is taken over the pooled par-3 holes of all selected rounds, so a round
		// with more par 3s weighs more.
		girPercentage.setText(String.valueOf(statsCalculator.greenPercent(holes)));
		puttsPerHole.setText(String.valueOf(statsCalculator.averagePutts(holes)));
		puttsPerGir.setText(String.valueOf(statsCalculator.puttsPerGreenHit(holes)));
		// Scoring is reported per hole here rather than per round, since the list holds single
		// holes drawn from many rounds.
		averageScore.setText(String.valueOf(statsCalculator.averageStrokes(holes)));
		birdiePercentage.setText(String.valueOf(statsCalculator.birdiePercent(holes)));
		parPercentage.setText(String.valueOf(statsCalculator.parPercent(holes)));
		bogeyPercentage.setText(String.valueOf(statsCalculator.bogeyPercent(holes)));
		doubleBogeyPercentage.setText(String.valueOf(statsCalculator.doubleBogeyPercent(holes)));
		tripleBogeyPercentage.setText(String.valueOf(statsCalculator.worseThanDoubleBogeyPercent(holes)));
		onePuttPercentage.setText(String.valueOf(statsCalculator.onePuttPercent(holes)));
		twoPuttPercentage.setText(String.valueOf(statsCalculator.twoPuttPercent(holes)));
		threePuttPercentage.setText(String.valueOf(statsCalculator.threePlusPuttPercent(holes)));
		// Penalties are averaged per par-3 hole, unlike the per-round penalty average in the
		// overall view.
		penalty.setText(String.valueOf(statsCalculator.averagePenalties(holes)));
	}
	
	@Override
	public void onDestroy() {
		// Releases the database helper; the null check covers a fragment destroyed before its
		// first onStart.
		super.onDestroy();
		if (dataHelper != null) {
			dataHelper.close();
		}
	}
}
