/*
 * Builds a round's scorecard table from the data store. It loads the round and its course for the
 * title and subtitles, then indexes the scorecard query's rows by _id. It walks the round's holes
 * in their own order to fill the hole, par, score and per-player rows and their Out, In and Total
 * sums. Rows go through addRow into the inherited names and scores lists before populateTable
 * draws them. The store stays open for the activity's life and is closed in onDestroy.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Scorecard of one round: hole, par and score rows, then a row for each other player of the round.
 * Columns follow CourseScorecard_Activity: 18 holes give 21 columns (Out at 9, In at 19, Total at
 * 20), 9 holes give 10 (Out at 9). With the AutoSend extra it offers to send itself at once.
 */
public class RoundScorecard_v2_Activity extends TableActivityBase
{
	/**
	 * Opened in onCreate and closed in onDestroy, which checks for null in case onCreate never
	 * assigned it.
	 */
	private GolfDataStore database;
	/**
	 * Round being shown, taken from the RoundId extra; it is 0 when that extra is absent.
	 */
	private int roundId = 0;
	boolean closeWhenDone = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		database = new GolfDataStore(this);
		database.open();
		Bundle extras = getIntent().getExtras();
		roundId = extras.getInt("RoundId", 0);

		Cursor round = database.getRoundById(roundId);
		// startManagingCursor ties these cursors to the activity lifecycle, so they are not closed
		// by hand, unlike playerScores below.
		startManagingCursor(round);
		// With no matching round, title and both subtitles keep their earlier values.
		if (round.getCount() > 0)
		{
			round.moveToFirst();
			title = round.getString(round.getColumnIndex("roundname"));
			rightSubtitle = round.getString(round.getColumnIndex("rounddate"));
			Cursor course = database.getCourseById(round.getInt(round.getColumnIndex("courseid")));
			startManagingCursor(course);
			if (course.getCount() > 0)
			{
				course.moveToFirst();
				leftSubtitle = course.getString(course.getColumnIndex("coursename"));
			}
		}

		Cursor holes = database.getRoundScorecard(roundId);
		startManagingCursor(holes);
		// The query orders by the course hole's number, which interleaves the two nines of a 9+9
		// round: the rows go in the round's own hole order instead (getRoundHoles, by round hole
		// number, which also keys the other players' scores), each found by its roundhole._id.
		Map<Integer, Integer> rowsByRoundHole = new HashMap<Integer, Integer>();
		for (int i = 0; i < holes.getCount(); i++)
		{
			holes.moveToPosition(i);
			rowsByRoundHole.put(holes.getInt(holes.getColumnIndex("_id")), i);
		}
		Cursor roundHoles = database.getRoundHoles(roundId);
		startManagingCursor(roundHoles);
		Cursor players = database.getRoundPlayers(roundId);
		startManagingCursor(players);
		List<Integer> playerIds = new ArrayList<Integer>();
		List<String> playerNames = new ArrayList<String>();
		// The order of players here fixes the order of their rows and the index used into
		// playerRows and playerTotals.
		while (players.moveToNext())
		{
			playerIds.add(players.getInt(players.getColumnIndex("_id")));
			playerNames.add(players.getString(players.getColumnIndex("playername")));
		}
		// More than 9 hole rows selects the 21-column layout. A 12-hole round still gets 21
		// columns, with holes 10 to 12 in columns 10 to 12 and the cells after them left empty.
		int size = holes.getCount() > 9 ? 21 : 10;
		String[] holeRow = new String[size];
		String[] parRow = new String[size];
		String[] scoreRow = new String[size];
		// Both arrays start at zero, so a round with no holes shows 0 in every totals cell.
		int[] parTotals = new int[3];
		int[] scoreTotals = new int[3];
		// One row and one Out/In/Total triple per player, indexed like playerIds.
		String[][] playerRows = new String[playerIds.size()][size];
		int[][] playerTotals = new int[playerIds.size()][3];
		for (int i = 0; i < roundHoles.getCount(); i++)
		{
			roundHoles.moveToPosition(i);
			// Every round hole's _id must appear in the scorecard query, because the map lookup is
			// unboxed straight into moveToPosition.
			holes.moveToPosition(rowsByRoundHole.get(roundHoles.getInt(roundHoles.getColumnIndex("_id"))));
			// With 18 holes, index 9 (the tenth hole) lands in column 10, which leaves column 9
			// for Out.
			int column = column(i);
			int holeNumber = roundHoles.getInt(roundHoles.getColumnIndex("roundholenumber"));
			int par = holes.getInt(holes.getColumnIndex("holepar"));
			int score = holes.getInt(holes.getColumnIndex("score"));
			holeRow[column] = String.valueOf(holeNumber);
			parRow[column] = String.valueOf(par);
			scoreRow[column] = String.valueOf(score);
			addTotals(parTotals, i, par);
			addTotals(scoreTotals, i, score);
			// Queried per hole by round hole number; this cursor is not managed, so it is closed
			// right after its loop.
			Cursor playerScores = database.getRoundPlayerScores(roundId, holeNumber);
			while (playerScores.moveToNext())
			{
				// Scores must come from players listed by getRoundPlayers; for any other player
				// id, indexOf returns -1.
				int player = playerIds.indexOf(playerScores.getInt(playerScores.getColumnIndex("playerid")));
				int playerScore = playerScores.getInt(playerScores.getColumnIndex("score"));
				playerRows[player][column] = String.valueOf(playerScore);
				addTotals(playerTotals[player], i, playerScore);
			}
			playerScores.close();
		}
		// Column 9 is Out in both layouts, so the hole row writes its label there instead of a
		// sum.
		holeRow[9] = getString(StringResourceIds.scorecard_column_out);
		if (size == 21)
		{
			holeRow[19] = getString(StringResourceIds.scorecard_column_in);
			holeRow[20] = getString(StringResourceIds.scorecard_column_total);
		}
		// The hole row passes null totals, so addRow leaves its column labels in place.
		addRow(getString(StringResourceIds.scorecard_row_hole), holeRow, null);
		addRow(getString(StringResourceIds.scorecard_row_par), parRow, parTotals);
		addRow(getString(StringResourceIds.scorecard_row_score), scoreRow, scoreTotals);
		for (int p = 0; p < playerIds.size(); p++)
		{
			addRow(playerNames.get(p), playerRows[p], playerTotals[p]);
		}

		// The table is drawn once, after every row has been added.
		populateTable();

		// The send offer opens only after the table is populated, so the scorecard is already
		// drawn behind it.
		if (extras.getBoolean("AutoSend", false))
		{
			// OK goes to ScorecardDialogOkListener and Cancel to SendRoundCancelListener; each is
			// given this activity and this dialog.
			Dialog dialog = new Dialog(this, StyleIds.ShotDialogTheme);
			dialog.setContentView(LayoutIds.generic_2_button_popup);
			((TextView) dialog.findViewById(GolfShotViewIds.generic_2_button_popup_TopTextView)).setText(getString(StringResourceIds.SendRoundTitle));
			((TextView) dialog.findViewById(GolfShotViewIds.generic_2_button_popup_BottomTextView)).setText(getString(StringResourceIds.RoundSaved_SendRoundText));
			((Button) dialog.findViewById(GolfShotViewIds.generic_2_button_popup_OKButton)).setOnClickListener(new ScorecardDialogOkListener(this, dialog));
			((Button) dialog.findViewById(GolfShotViewIds.generic_2_button_popup_CancelButton)).setOnClickListener(new SendRoundCancelListener(this, dialog));
			dialog.show();
		}
	}

	// The n-th hole's column: back-nine holes move one column right past Out.
	private static int column(int index)
	{
		// Index 8 stays in column 8, while index 9 moves to column 10.
		return index >= 9 ? index + 1 : index;
	}

	// totals holds Out, In and Total.
	private static void addTotals(int[] totals, int index, int value)
	{
		// Index 9 and above count toward In (slot 1), and every value also goes into Total (slot
		// 2). A par 4 on the twelfth hole (index 11) adds 4 to slots 1 and 2.
		totals[index >= 9 ? 1 : 0] += value;
		totals[2] += value;
	}

	private void addRow(String name, String[] row, int[] totals)
	{
		// Totals overwrite column 9, and in 21-column rows also columns 19 and 20. In a 10-column
		// row, In and Total are summed but never shown.
		if (totals != null)
		{
			row[9] = String.valueOf(totals[0]);
			if (row.length == 21)
			{
				row[19] = String.valueOf(totals[1]);
				row[20] = String.valueOf(totals[2]);
			}
		}
		// The two inherited lists are appended together, so index n of each describes the same
		// row.
		names.add(name);
		scores.add(row);
	}

	/**
	 * Saving here consists only of running the inherited sendScorecard.
	 */
	final void saveScorecard()
	{
		sendScorecard();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (database != null)
		{
			database.close();
		}
	}
}
