/*
 * Lets the user set one hole's stroke counts for up to four other players in a round. The round,
 * the player count, the hole number and the par arrive as intent extras. onCreate wires the views
 * and the shared add, subtract and save click listeners, opens the GolfDataStore and hides the
 * unused rows. It then calls loadPlayers before loadScores, and that order matters because
 * loadScores matches stored score rows against the player ids that loadPlayers sets. The
 * per-player score fields hold the working values that addStroke and subtractStroke change and the
 * screen shows, and the store opened here is closed in onDestroy.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.actionbarsherlock.app.SherlockActivity;

public class OtherPlayersScores extends SherlockActivity {
	
	protected TextView player1NameView;
	protected TextView player1ScoreValue;
	
	protected TextView player2NameView;
	protected TextView player2ScoreValue;
	
	protected TextView player3NameView;
	protected TextView player3ScoreValue;
	
	protected TextView player4NameView;
	protected TextView player4ScoreValue;
	
	protected LinearLayout player1ScoreRow;
	protected LinearLayout player2ScoreRow;
	protected LinearLayout player3ScoreRow;
	protected LinearLayout player4ScoreRow;
	
	protected Button player1AddButton;
	protected Button player1SubtractButton;
	protected Button player2AddButton;
	protected Button player2SubtractButton;
	protected Button player3AddButton;
	protected Button player3SubtractButton;
	protected Button player4AddButton;
	protected Button player4SubtractButton;
	
	protected Button savePlayerScoresButton;
	
	/**
	 * Round and hole details are read from the intent extras in onCreate, and each stays 0 when
	 * its extra is absent.
	 */
	private int roundId = 0;
	int otherPlayersCount = 0;
	int holeNumber = 0;
	
	private int holePar = 0;
	
	/**
	 * Database ids of the players shown in rows 1 to 4, set by loadPlayers in cursor order; each
	 * is 0 until a row is read for it.
	 */
	int player1Id = 0;
	int player2Id = 0;
	int player3Id = 0;
	int player4Id = 0;
	
	/**
	 * Working stroke counts for rows 1 to 4. loadScores fills them from stored scores or from the
	 * hole par, and a button press never moves one above 20 or below 0.
	 */
	int player1Score = 0;
	int player2Score = 0;
	int player3Score = 0;
	int player4Score = 0;
	
	GolfDataStore scoreDatabase;
	
	/**
	 * The add and subtract listeners are each shared by all four players' buttons, which are
	 * attached to them in onCreate.
	 */
	private View.OnClickListener saveClickListener = new OtherPlayersSaveListener(this);
	private View.OnClickListener strokeAddListener = new PlayerAddStrokeListener(OtherPlayersScores.this);
	private View.OnClickListener strokeSubtractListener = new PlayerSubtractStrokeListener(OtherPlayersScores.this);
	
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.other_golfers_score);
    
        player1NameView = (TextView) findViewById(GolfShotViewIds.Player1ScoreNameTextView);
    	player1ScoreValue = (TextView) findViewById(GolfShotViewIds.Player1ScoreValueTextView);
    	
    	player2NameView = (TextView) findViewById(GolfShotViewIds.Player2ScoreNameTextView);
    	player2ScoreValue = (TextView) findViewById(GolfShotViewIds.Player2ScoreValueTextView);
    
    	player3NameView = (TextView) findViewById(GolfShotViewIds.Player3ScoreNameTextView);
    	player3ScoreValue = (TextView) findViewById(GolfShotViewIds.Player3ScoreValueTextView);
    	
    	player4NameView = (TextView) findViewById(GolfShotViewIds.Player4ScoreNameTextView);
    	player4ScoreValue = (TextView) findViewById(GolfShotViewIds.Player4ScoreValueTextView);
    	
    	player1ScoreRow = (LinearLayout) findViewById(GolfShotViewIds.Player1ScoreRow);
    	player2ScoreRow = (LinearLayout) findViewById(GolfShotViewIds.Player2ScoreRow);
    	player3ScoreRow = (LinearLayout) findViewById(GolfShotViewIds.Player3ScoreRow);
    	player4ScoreRow = (LinearLayout) findViewById(GolfShotViewIds.Player4ScoreRow);
    	
    	player1AddButton = (Button) findViewById(GolfShotViewIds.Player1AddStrokeButton);
    	player1AddButton.setOnClickListener(strokeAddListener);
    	
    	player1SubtractButton = (Button) findViewById(GolfShotViewIds.Player1SubtractStrokeButton);
    	player1SubtractButton.setOnClickListener(strokeSubtractListener);
    	
    	player2AddButton = (Button) findViewById(GolfShotViewIds.Player2AddStrokeButton);
    	player2AddButton.setOnClickListener(strokeAddListener);
    	
    	player2SubtractButton = (Button) findViewById(GolfShotViewIds.Player2SubtractStrokeButton);
    	player2SubtractButton.setOnClickListener(strokeSubtractListener);
    	
    	player3AddButton = (Button) findViewById(GolfShotViewIds.Player3AddStrokeButton);
    	player3AddButton.setOnClickListener(strokeAddListener);
    	
    	player3SubtractButton = (Button) findViewById(GolfShotViewIds.Player3SubtractStrokeButton);
    	player3SubtractButton.setOnClickListener(strokeSubtractListener);
    	
    	player4AddButton = (Button) findViewById(GolfShotViewIds.Player4AddStrokeButton);
    	player4AddButton.setOnClickListener(strokeAddListener);
    	
    	player4SubtractButton = (Button) findViewById(GolfShotViewIds.Player4SubtractStrokeButton);
    	player4SubtractButton.setOnClickListener(strokeSubtractListener);
    	
    	savePlayerScoresButton = (Button) findViewById(GolfShotViewIds.SavePlayerScoresButton);
    	savePlayerScoresButton.setOnClickListener(saveClickListener);
    	
    	// Every row shows 0 until loadScores fills in stored or par values, and hidden rows keep
    	// showing 0.
    	player1ScoreValue.setText(String.valueOf(0));
		player2ScoreValue.setText(String.valueOf(0));
		player3ScoreValue.setText(String.valueOf(0));
		player4ScoreValue.setText(String.valueOf(0));
		
		scoreDatabase = new GolfDataStore(OtherPlayersScores.this);
		scoreDatabase.open();
		
		// The extras bundle must be present; a missing key falls back to 0, so with no HolePar
		// extra the new score rows are created with a score of 0.
		Bundle extras = getIntent().getExtras();
		roundId = extras.getInt("RoundId", 0);
		otherPlayersCount = extras.getInt("OtherPlayers", 0);
		holeNumber = extras.getInt("HoleNumber", 0);
		holePar = extras.getInt("HolePar", 0);
		
		
		// The title is the localized prompt text, then a space, then the hole number.
		String titleString = getString(StringResourceIds.EnterStrokesForHoleNumberText) + " " 
		+ String.valueOf(holeNumber);
	    
	    setTitle(titleString);
		
		// turn off the player scores that will not be used from the view
		if (otherPlayersCount < 4)
		{
			// The checks cascade, so a count of 2 hides rows 3 and 4; row 1 is never hidden, even
			// for a count of 0.
			player4ScoreRow.setVisibility(View.GONE);
		}
		
		if (otherPlayersCount < 3)
		{
			player3ScoreRow.setVisibility(View.GONE);
		}
		
		if (otherPlayersCount < 2)
		{
			player2ScoreRow.setVisibility(View.GONE);
		}
		
		// loadPlayers must run first, because loadScores maps each stored score to a row by
		// comparing it with the player ids set there.
		loadPlayers();
		loadScores();
		
    }
    
    /**
     * Fills the score fields and views from the rows stored for this round and hole. When the hole
     * has no rows yet, it inserts par for each active player and shows that instead.
     */
    private void loadScores()
	{
		// load any existing scores from the database for this hole
		Cursor otherPlayerScores = scoreDatabase.getRoundPlayerScores(roundId, holeNumber);
		startManagingCursor(otherPlayerScores);
		
		if (otherPlayerScores.getCount() > 0 )
		{
			otherPlayerScores.moveToFirst();
			
			int playerIdColumn = otherPlayerScores.getColumnIndex("playerid");
			int scoreColumn = otherPlayerScores.getColumnIndex("score");
			
			do
			{
				int playerId = otherPlayerScores.getInt(playerIdColumn);
				int playerScore = otherPlayerScores.getInt(scoreColumn);
				
				// Any player id that matches none of rows 1 to 3 goes to row 4, so a stored row
				// for an id outside rows 1 to 3 sets the fourth player's score.
				if (playerId == player1Id)
				{
					player1Score = playerScore;
					player1ScoreValue.setText(String.valueOf(playerScore));
				}
				else
					if (playerId == player2Id)
					{
						player2Score = playerScore;
						player2ScoreValue.setText(String.valueOf(playerScore));
					}
					else
						if (playerId == player3Id)
						{
							player3Score = playerScore;
							player3ScoreValue.setText(String.valueOf(playerScore));
						}
						else
						{
							player4Score = playerScore;
							player4ScoreValue.setText(String.valueOf(playerScore));
						}
				
			} while (otherPlayerScores.moveToNext());
			
		}
		else
		{
			// no scores yet for this hole: create the player score records
			// in the database with the par for the hole as the default score
			scoreDatabase.insertRoundPlayerScore(player1Id, holePar, holeNumber, roundId);
			player1Score = holePar;
			player1ScoreValue.setText(String.valueOf(holePar));
			
			// Player 1 always gets a row; each further player gets one only when the count reaches
			// them. For example, par 4 with a count of 3 inserts three rows with a score of 4.
			if (otherPlayersCount > 1)
			{
				scoreDatabase.insertRoundPlayerScore(player2Id, holePar, holeNumber, roundId);
				player2Score = holePar;
				player2ScoreValue.setText(String.valueOf(holePar));
			}
			
			if (otherPlayersCount > 2)
			{
				scoreDatabase.insertRoundPlayerScore(player3Id, holePar, holeNumber, roundId);
				player3Score = holePar;
				player3ScoreValue.setText(String.valueOf(holePar));
			}
			
			if (otherPlayersCount > 3)
			{
				scoreDatabase.insertRoundPlayerScore(player4Id, holePar, holeNumber, roundId);	
				player4Score = holePar;
				player4ScoreValue.setText(String.valueOf(holePar));
			}
		}
	}
	
	/**
	 * Reads the round's players in cursor order and assigns them to rows 1, 2, 3 and then 4. Every
	 * player after the fourth also goes to row 4, so the last one read keeps that slot. An empty
	 * cursor leaves all ids at 0 and the names unchanged.
	 */
	private void loadPlayers()
	{
		String playerName = "";
		int playerId = 0;
		
		Cursor playersListCursor = scoreDatabase.getRoundPlayers(roundId);
		startManagingCursor(playersListCursor);
		
		if (playersListCursor.getCount() > 0)
		{
			playersListCursor.moveToFirst();
			
			int playerNameColumn = playersListCursor.getColumnIndex("playername");
			int playerIdColumn = playersListCursor.getColumnIndex("_id");
			
			// Starts at 1 so the counter equals the row number being filled.
			int counter = 1;
			
			do
			{
				playerName = playersListCursor.getString(playerNameColumn);
				playerId = playersListCursor.getInt(playerIdColumn);
				
				// assign the players in order to the 4 player rows
				if (counter == 1)
				{
					player1Id = playerId;
					player1NameView.setText(playerName);
				}
				else
					if (counter == 2)
					{
						player2Id = playerId;
						player2NameView.setText(playerName);
					}
					else
						if (counter == 3)
						{
							player3Id = playerId;
							player3NameView.setText(playerName);
						}
						else
						{
							player4Id = playerId;
							player4NameView.setText(playerName);
						}
				
				counter++;
			} while (playersListCursor.moveToNext());
		}
		
	}
	
	// adds one stroke to the given player (1-4), up to a maximum of 20
	static void addStroke(OtherPlayersScores scores, int playerNumber)
	{
		// Works through the passed activity rather than an instance. Any playerNumber other than
		// 1, 2 or 3 acts on player 4, so 0 or 5 would change the fourth score. The text is updated
		// only when the count changes, and a count of 20 stays 20.
		if (playerNumber == 1)
		{
			if (scores.player1Score < 20)
			{
				scores.player1Score++;
				scores.player1ScoreValue.setText(String.valueOf(scores.player1Score));
			}
		}
		else
			if (playerNumber == 2)
			{
				if (scores.player2Score < 20)
				{
					scores.player2Score++;
					scores.player2ScoreValue.setText(String.valueOf(scores.player2Score));
				}
			}
			else
				if (playerNumber == 3)
				{
					if (scores.player3Score < 20)
					{
						scores.player3Score++;
						scores.player3ScoreValue.setText(String.valueOf(scores.player3Score));
					}
				}
				else
					if (scores.player4Score < 20)
					{
						scores.player4Score++;
						scores.player4ScoreValue.setText(String.valueOf(scores.player4Score));
					}
	}
	
	// removes one stroke from the given player (1-4), never going below 0
	static void subtractStroke(OtherPlayersScores scores, int playerNumber)
	{
		// Uses the same dispatch as addStroke. At 0 a press does nothing, so a count of 1 goes to
		// 0 and then stays there.
		if (playerNumber == 1)
		{
			if (scores.player1Score > 0)
			{
				scores.player1Score--;
				scores.player1ScoreValue.setText(String.valueOf(scores.player1Score));
			}
		}
		else
			if (playerNumber == 2)
			{
				if (scores.player2Score > 0)
				{
					scores.player2Score--;
					scores.player2ScoreValue.setText(String.valueOf(scores.player2Score));
				}
			}
			else
				if (playerNumber == 3)
				{
					if (scores.player3Score > 0)
					{
						scores.player3Score--;
						scores.player3ScoreValue.setText(String.valueOf(scores.player3Score));
					}
				}
				else
					if (scores.player4Score > 0)
					{
						scores.player4Score--;
						scores.player4ScoreValue.setText(String.valueOf(scores.player4Score));
					}
	}
    
    @Override
	public void onDestroy(){
		// Closes the store opened in onCreate; the null check covers a destroy that happens before
		// onCreate reached the open.
		super.onDestroy();
		
		if (scoreDatabase != null)
		{
			scoreDatabase.close();
		}	
	}
}
