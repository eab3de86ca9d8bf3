/*
 * Collects every hole that plays as par 5 in the rounds whose ids arrive in the hosting activity's
 * intent, and shows scoring, putting, fairway, green, drive and penalty figures for them. The
 * layout is inflated in onCreateView, and all loading happens in onStart. There the store is
 * opened once, the text views are found, gender and distance settings are read, and each round's
 * scorecard rows and matching holes' shot rows become HoleScore and Shot objects in two lists. The
 * lists are reset on each start and then handed to ShotStatistics, whose results fill the views.
 * onDestroy closes the store.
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

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleScore;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.Shot;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.ShotStatistics;

import java.util.ArrayList;

/**
 * This fragment displays the stats for all par 5's
 */
public class Par5StatsFragment extends StatsShareFragment {
   /**
    * Opened by the first onStart and closed only in onDestroy. It stays null until onStart has run.
    */
   private GolfDataStore dbHelper;

   /**
    * Looked up through the activity in onStart. Each view receives one calculator result as text,
    * and the two drive views also receive the unit label.
    */
   protected TextView fairwaysPercentage;
   protected TextView girPercentage;
   protected TextView puttsPerHole;
   protected TextView puttsPerGir;
   protected TextView averageScore;
   protected TextView longestDrive;
   protected TextView averageDrive;
   protected TextView birdiePercentage;
   protected TextView parPercentage;
   protected TextView bogeyPercentage;
   protected TextView doubleBogeyPercentage;
   protected TextView tripleBogeyPercentage;
   protected TextView onePuttPercentage;
   protected TextView twoPuttPercentage;
   protected TextView threePuttPercentage;
   protected TextView penaltyCount;

   /**
    * rounds gathers one HoleScore for each hole across the selected rounds that plays as par 5,
    * and shots gathers the Shot objects belonging to those holes.
    */
   private ArrayList rounds = new ArrayList();
   private ArrayList shots = new ArrayList();
   /**
    * Assigned the length of the round id array in onStart.
    */
   private int roundCount = 0;
   /**
    * One calculator reused across starts; setGender is called on it before the figures are
    * computed.
    */
   private ShotStatistics statsCalculator = new ShotStatistics();

   /**
    * Defaults that onStart replaces from ShotTrackerUtils before the loop; the factor is passed to
    * getShotsForRoundHole for every hole.
    */
   protected float yardsPerMeter = 1.0936133f;
   protected String distanceUnit = "";
   /**
    * Taken from the UserGender preference, defaulting to Male; only Female, in any letter case,
    * turns on the women's par.
    */
   private String userGender = "Male";

   /**
    * Inflation only; the views are fetched later through the activity, after this layout has been
    * attached to it.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      return inflater.inflate(LayoutIds.stats_round_par5, container, false);
   }

   /**
    * Runs the full reload on every start. It needs a long array under StatRounds in the intent
    * extras, since neither the extras nor the array is checked for null.
    */
   @Override
   public void onStart() {
      super.onStart();
      // Sets the parent class's statsView and roundName, and the drawing cache on the layout makes
      // a bitmap of it readable from the view.
      statsView = (ViewGroup) getSherlockActivity().findViewById(GolfShotViewIds.stats_rounds_par5_MainLayout);
      statsView.setDrawingCacheEnabled(true);

      roundName = getString(StringResourceIds.stats_par5_Text);

      // Opened once, on the first start, and kept open until onDestroy.
      if (dbHelper == null) {
         dbHelper = new GolfDataStore(getSherlockActivity());
         dbHelper.open();
      }

      // get views to display stats data
      fairwaysPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_FairwaysPercentageValue);
      girPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_GIRPercentageValue);
      puttsPerHole = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_PuttsPerHoleValue);
      puttsPerGir = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_PuttsPerGIRValue);
      averageScore = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_AverageScoreValue);
      longestDrive = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_LongestDriveValue);
      averageDrive = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_AverageDriveValue);
      birdiePercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_BirdiePercentageValue);
      parPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_ParPercentageValue);
      bogeyPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_BogeyPercentageValue);
      doubleBogeyPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_DoubleBogeyPercentageValue);
      tripleBogeyPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_TripleBogeyPercentageValue);
      onePuttPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_1PuttPercentageValue);
      twoPuttPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_2PuttPercentageValue);
      threePuttPercentage = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_3PuttPercentageValue);
      penaltyCount = (TextView) getSherlockActivity().findViewById(GolfShotViewIds.Par5Stats_PenaltyValue);

      Bundle extras = getSherlockActivity().getIntent().getExtras();
      long[] roundIds = extras.getLongArray("StatRounds");

      roundCount = roundIds.length;
      SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.getSherlockActivity());
      userGender = sharedPrefs.getString("UserGender", "Male");
      statsCalculator.setGender(userGender);
      // Without these resets, each repeated start would append the same holes and shots again and
      // skew every figure.
      rounds.clear();
      shots.clear();
      // Fetched before any query, because the factor scales distances in the shot query and the
      // label is added to the drive figures.
      distanceUnit = ShotTrackerUtils.getDistanceUnitLabel(getSherlockActivity());
      yardsPerMeter = ShotTrackerUtils.getDistanceFactor(getSherlockActivity());

      for (int i = 0; i < roundIds.length; i++) {
         int roundId = (int) roundIds[i];

         // get round data
         Cursor scorecardCursor = dbHelper.getRoundScorecard(roundId);

         // The count check guards the do-while, which reads the first row before it ever calls
         // moveToNext; closing happens outside the if, so empty cursors are closed too.
         if (scorecardCursor.getCount() > 0) {
            int scoreColumn = scorecardCursor.getColumnIndex("score");
            int puttsColumn = scorecardCursor.getColumnIndex("putts");
            int fairwayColumn = scorecardCursor.getColumnIndex("fairway");
            int greenColumn = scorecardCursor.getColumnIndex("green");
            int holeNumberColumn = scorecardCursor.getColumnIndex("holenumber");
            int holeParColumn = scorecardCursor.getColumnIndex("holepar");
            int idColumn = scorecardCursor.getColumnIndex("_id");
            int roundIdColumn = scorecardCursor.getColumnIndex("roundid");
            int holeParWomenColumn = scorecardCursor.getColumnIndex("holeparwomen");
            int holeHandicapMenColumn = scorecardCursor.getColumnIndex("holehandicapmen");
            int holeHandicapWomenColumn = scorecardCursor.getColumnIndex("holehandicapwomen");
            int lengthColumn = scorecardCursor.getColumnIndex("length");
            int penaltyColumn = scorecardCursor.getColumnIndex("penalty");

            scorecardCursor.moveToFirst();
            do {
               HoleScore hole = new HoleScore();

               int par = scorecardCursor.getInt(holeParColumn);
               int womenpar = scorecardCursor.getInt(holeParWomenColumn);
               int menHandicap = scorecardCursor.getInt(holeHandicapMenColumn);
               int womenHandicap = scorecardCursor.getInt(holeHandicapWomenColumn);

               // female players are grouped by the women's par when one is set
               int statsPar = par;
               // Example: a hole with holepar 5 and holeparwomen 4 leaves this page for a Female
               // user, while one with holepar 4 and holeparwomen 5 joins it and keeps hole.par 4.
               // A holeparwomen of 0 means holepar is used.
               if (userGender.equalsIgnoreCase("Female") && womenpar > 0) {
                  statsPar = womenpar;
               }

               // Only holes that play as par 5 are recorded and have their shots queried; the rest
               // are passed over.
               if (statsPar == 5) {
                  hole.strokes = scorecardCursor.getInt(scoreColumn);
                  hole.putts = scorecardCursor.getInt(puttsColumn);
                  hole.fairwayHit = scorecardCursor.getInt(fairwayColumn) == 1;
                  hole.greenHit = scorecardCursor.getInt(greenColumn) == 1;
                  hole.holeNumber = scorecardCursor.getInt(holeNumberColumn);
                  // the hole record keeps the men's par
                  hole.par = par;
                  hole.parWomen = womenpar;
                  hole.handicapMen = menHandicap;
                  hole.handicapWomen = womenHandicap;
                  hole.id = scorecardCursor.getInt(idColumn);
                  hole.roundId = scorecardCursor.getInt(roundIdColumn);
                  hole.length = scorecardCursor.getInt(lengthColumn);
                  hole.penalties = scorecardCursor.getInt(penaltyColumn);

                  rounds.add(hole);

                  // get shot data
                  Cursor shotsCursor = dbHelper.getShotsForRoundHole(hole.id, yardsPerMeter);

                  // A hole without shots is still in rounds and counts for score and putts, but
                  // contributes nothing to the drive figures.
                  if (shotsCursor.getCount() > 0) {
                     int shotDistanceColumn = shotsCursor.getColumnIndex("shotdistance");
                     int isTeeShotColumn = shotsCursor.getColumnIndex("isteeshot");
                     int isChipShotColumn = shotsCursor.getColumnIndex("ischipshot");
                     int isShotTrackedColumn = shotsCursor.getColumnIndex("shottracked");
                     int clubDescriptionColumn = shotsCursor.getColumnIndex("clubdescription");
                     int clubIdColumn = shotsCursor.getColumnIndex("clubid");

                     shotsCursor.moveToFirst();
                     do {
                        Shot shot = new Shot(hole);

                        shot.distance = shotsCursor.getInt(shotDistanceColumn);
                        shot.teeShot = shotsCursor.getInt(isTeeShotColumn) == 1;
                        shot.chipShot = shotsCursor.getInt(isChipShotColumn) == 1;
                        shot.tracked = shotsCursor.getInt(isShotTrackedColumn) == 1;
                        shot.clubDescription = shotsCursor.getString(clubDescriptionColumn);
                        shot.clubId = shotsCursor.getInt(clubIdColumn);
                        // Each shot gets the par its hole was grouped under, which lines up with
                        // the value 5 passed with the shot list to longestDrive and
                        // averageDistance.
                        shot.par = statsPar;

                        shots.add(shot);

                     } while (shotsCursor.moveToNext());


                  }

                  // Each shot cursor is closed once its hole is read, even when it held no rows.
                  shotsCursor.close();
               }
            } while (scorecardCursor.moveToNext());
         }

         scorecardCursor.close();
      }

      // calculate par 5 statistics
      fairwaysPercentage.setText(String.valueOf(statsCalculator.fairwayPercent(rounds)));
      girPercentage.setText(String.valueOf(statsCalculator.greenPercent(rounds)));
      puttsPerHole.setText(String.valueOf(statsCalculator.averagePutts(rounds)));
      puttsPerGir.setText(String.valueOf(statsCalculator.puttsPerGreenHit(rounds)));
      averageScore.setText(String.valueOf(statsCalculator.averageStrokes(rounds)));
      // The unit label from onStart follows the number after a space, so a longest drive of 480
      // reads as 480, a space, then the label.
      longestDrive.setText(String.valueOf(statsCalculator.longestDrive(shots, 5)) + " " + distanceUnit);
      averageDrive.setText(String.valueOf(statsCalculator.averageDistance(shots, 5)) + " " + distanceUnit);
      birdiePercentage.setText(String.valueOf(statsCalculator.birdiePercent(rounds)));
      parPercentage.setText(String.valueOf(statsCalculator.parPercent(rounds)));
      bogeyPercentage.setText(String.valueOf(statsCalculator.bogeyPercent(rounds)));
      doubleBogeyPercentage.setText(String.valueOf(statsCalculator.doubleBogeyPercent(rounds)));
      // The triple bogey view holds the share of holes worse than double bogey, and the three-putt
      // view holds the share of holes with three or more putts.
      tripleBogeyPercentage.setText(String.valueOf(statsCalculator.worseThanDoubleBogeyPercent(rounds)));
      onePuttPercentage.setText(String.valueOf(statsCalculator.onePuttPercent(rounds)));
      twoPuttPercentage.setText(String.valueOf(statsCalculator.twoPuttPercent(rounds)));
      threePuttPercentage.setText(String.valueOf(statsCalculator.threePlusPuttPercent(rounds)));
      // The penalty view receives an average per hole from averagePenalties rather than a count.
      penaltyCount.setText(String.valueOf(statsCalculator.averagePenalties(rounds)));
   }

   /**
    * Releases the store opened in onStart; if the fragment never started, dbHelper is null and
    * nothing is closed.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();

      if (dbHelper != null) {
         dbHelper.close();
      }
   }
}
