/*
 * Collects a name, gender and handicap for up to four players in a round and saves them through
 * GolfDataStore. onCreate binds the four rows to shared adapters, opens the database and reads the
 * round id and player count from the intent. It hides the rows above that count, though the first
 * row stays visible. The save button's OtherPlayersDoneListener leads to savePlayers, which uses
 * the same thresholds as onCreate, so only visible rows are inserted.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.actionbarsherlock.app.SherlockActivity;

public class OtherPlayersActivity extends SherlockActivity {

	/**
	 * Opened in onCreate and closed in onDestroy; savePlayers writes through it.
	 */
	GolfDataStore database;

	protected LinearLayout player2Row;
	protected LinearLayout player3Row;
	protected LinearLayout player4Row;

	protected EditText player1Name;
	protected EditText player2Name;
	protected EditText player3Name;
	protected EditText player4Name;

	protected Spinner player1Gender;
	protected Spinner player2Gender;
	protected Spinner player3Gender;
	protected Spinner player4Gender;

	protected Spinner player1Handicap;
	protected Spinner player2Handicap;
	protected Spinner player3Handicap;
	protected Spinner player4Handicap;

	protected Button savePlayersButton = null;

	int roundId = 0;

	/**
	 * Sets which player rows onCreate shows and which rows savePlayers inserts; it defaults to 0
	 * when the extra is missing.
	 */
	int otherPlayersCount = 0;

	private View.OnClickListener saveClickListener = new OtherPlayersDoneListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.other_golfers);

		player1Name = (EditText) findViewById(GolfShotViewIds.Player1NameEditText);

		player2Row = (LinearLayout) findViewById(GolfShotViewIds.Player2NameRow);
		player2Name = (EditText) findViewById(GolfShotViewIds.Player2NameEditText);

		player3Row = (LinearLayout) findViewById(GolfShotViewIds.Player3NameRow);
		player3Name = (EditText) findViewById(GolfShotViewIds.Player3NameEditText);

		player4Row = (LinearLayout) findViewById(GolfShotViewIds.Player4NameRow);
		player4Name = (EditText) findViewById(GolfShotViewIds.Player4NameEditText);

		savePlayersButton = (Button) findViewById(GolfShotViewIds.SavePlayersButton);
		savePlayersButton.setOnClickListener(saveClickListener);

		// One adapter is shared by all four gender spinners, so each offers the same entries.
		ArrayAdapter<CharSequence> genderAdapter = ArrayAdapter
				.createFromResource(this, GolfShotConstants.Genders_MF,
                        LayoutIds.spinner_item_large);
		genderAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);

		player1Gender = (Spinner) findViewById(GolfShotViewIds.Player1GenderSpinner);
		player1Gender.setAdapter(genderAdapter);

		player2Gender = (Spinner) findViewById(GolfShotViewIds.Player2GenderSpinner);
		player2Gender.setAdapter(genderAdapter);

		player3Gender = (Spinner) findViewById(GolfShotViewIds.Player3GenderSpinner);
		player3Gender.setAdapter(genderAdapter);

		player4Gender = (Spinner) findViewById(GolfShotViewIds.Player4GenderSpinner);
		player4Gender.setAdapter(genderAdapter);

		// Like the gender adapter, one handicap adapter is shared by all four spinners.
		ArrayAdapter<CharSequence> handicapAdapter = ArrayAdapter
				.createFromResource(this, GolfShotConstants.Handicaps,
                        LayoutIds.spinner_item_large);
		handicapAdapter
				.setDropDownViewResource(LayoutIds.spinner_item_dropdown);

		// Default to the 18th entry
		player1Handicap = (Spinner) findViewById(GolfShotViewIds.Player1RoundIndexSpinner);
		player1Handicap.setAdapter(handicapAdapter);
		player1Handicap.setSelection(17);

		player2Handicap = (Spinner) findViewById(GolfShotViewIds.Player2RoundIndexSpinner);
		player2Handicap.setAdapter(handicapAdapter);
		player2Handicap.setSelection(17);

		player3Handicap = (Spinner) findViewById(GolfShotViewIds.Player3RoundIndexSpinner);
		player3Handicap.setAdapter(handicapAdapter);
		player3Handicap.setSelection(17);

		player4Handicap = (Spinner) findViewById(GolfShotViewIds.Player4RoundIndexSpinner);
		player4Handicap.setAdapter(handicapAdapter);
		player4Handicap.setSelection(17);

		database = new GolfDataStore(this);
		database.open();

		// Get the Round Id from the Bundle
		Bundle extras = this.getIntent().getExtras();
		roundId = extras.getInt("RoundId", 0);
		otherPlayersCount = extras.getInt("OtherPlayers", 0);

		// The checks run from row 4 downward. With a count of 2, rows 3 and 4 are hidden. With 0
		// or 1, only row 1 shows.
		if (otherPlayersCount < 4) {
			player4Row.setVisibility(View.GONE);
		}
		if (otherPlayersCount < 3) {
			player3Row.setVisibility(View.GONE);
		}
		if (otherPlayersCount < 2) {
			player2Row.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (database != null) {
			database.close();
		}
	}

	// Saves each shown player, using a default name when the name is left empty
	static void savePlayers(OtherPlayersActivity activity) {
		// Trimming means a name of only spaces counts as empty. Player 1 is inserted whatever
		// otherPlayersCount is.
		String name1 = activity.player1Name.getText().toString().trim();
		String player1 = name1.length() == 0 ? "Player 1" : name1;
		// Gender and handicap are stored as the spinners' selected display text, turned into
		// strings with String.valueOf.
		activity.database.insertRoundPlayer(activity.roundId, player1,
				String.valueOf(activity.player1Gender.getSelectedItem()),
				String.valueOf(activity.player1Handicap.getSelectedItem()));

		// These thresholds match the visibility checks in onCreate. A count of 3 inserts players 1
		// to 3, each falling back to "Player N" when left blank.
		if (activity.otherPlayersCount > 1) {
			String name = activity.player2Name.getText().toString().trim();
			String player = name.length() == 0 ? "Player 2" : name;
			activity.database.insertRoundPlayer(activity.roundId, player,
					String.valueOf(activity.player2Gender.getSelectedItem()),
					String.valueOf(activity.player2Handicap.getSelectedItem()));
		}
		if (activity.otherPlayersCount > 2) {
			String name = activity.player3Name.getText().toString().trim();
			String player = name.length() == 0 ? "Player 3" : name;
			activity.database.insertRoundPlayer(activity.roundId, player,
					String.valueOf(activity.player3Gender.getSelectedItem()),
					String.valueOf(activity.player3Handicap.getSelectedItem()));
		}
		if (activity.otherPlayersCount > 3) {
			String name = activity.player4Name.getText().toString().trim();
			String player = name.length() == 0 ? "Player 4" : name;
			activity.database.insertRoundPlayer(activity.roundId, player,
					String.valueOf(activity.player4Gender.getSelectedItem()),
					String.valueOf(activity.player4Handicap.getSelectedItem()));
		}
	}
}
