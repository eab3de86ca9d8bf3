/*
 * Lists the shots recorded for one round hole and lets the user edit or delete a shot through a
 * context menu on the list. onCreate opens the GolfDataStore, reads the hole id from the launching
 * intent and calls loadShots, which turns a query cursor into HoleShot rows for a
 * HoleShotListAdapter. Tapping a row opens the context menu. Choosing Edit stores the shot id in
 * selectedShotId before showEditShotDialog reads that shot back, and saveShot later writes to the
 * same id. unitFactor is passed to every distance query and divided out again in saveShot, so
 * shown and stored distances stay in step. The static helpers act on the activity instance passed
 * to them.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleShot;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleShotListAdapter;
import com.actionbarsherlock.app.SherlockListActivity;

import java.util.ArrayList;

public class Golf_HoleShots_Popup extends SherlockListActivity {

	/**
	 * Opened in onCreate and closed in onDestroy; every query in this activity goes through it.
	 */
	GolfDataStore database;
	private HoleShotListAdapter shotAdapter = null;

	protected ListView listView = null;

	protected Button backButton = null;
	protected Button helpButton = null;

	/**
	 * Read from the intent extra "RoundHoleId"; Bundle.getInt gives 0 when the key is absent.
	 */
	int roundHoleId = 0;
	/**
	 * Set only when the Edit menu item is chosen, and zeroed by resetSelectedShot.
	 * showEditShotDialog and saveShot both act on whatever id it holds.
	 */
	int selectedShotId = 0;

	/**
	 * Replaced in onCreate by ShotTrackerUtils.getDistanceFactor before any query runs.
	 */
	protected float unitFactor = 1.0936133F;

	private View.OnClickListener backClickListener = new HoleShotsCloseListener(
			this);
	private View.OnClickListener helpClickListener = new HoleShotsHelpListener(
			this);

	/**
	 * Clears the edit target so a later save has no shot id left over from an earlier edit.
	 */
	static void resetSelectedShot(Golf_HoleShots_Popup popup) {
		popup.selectedShotId = 0;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.golf_holeshots_popup);

		// Must run before loadShots, because the shot query takes this factor to scale distances.
		unitFactor = ShotTrackerUtils.getDistanceFactor(getBaseContext());

		database = new GolfDataStore(this);
		database.open();

		backButton = (Button) findViewById(GolfShotViewIds.golf_holeshots_BackButton);
		backButton.setOnClickListener(backClickListener);

		helpButton = (Button) findViewById(GolfShotViewIds.golf_holeshots_HelpButton);
		helpButton.setOnClickListener(helpClickListener);

		Bundle extras = getIntent().getExtras();
		roundHoleId = extras.getInt("RoundHoleId");
		extras.getInt("CurrentHole");

		// Without this registration, onCreateContextMenu is never called for the list, and the
		// showContextMenuForChild call in onListItemClick would show nothing.
		registerForContextMenu(this.getListView());

		// Starts with an empty adapter; loadShots replaces it with one holding the loaded rows.
		shotAdapter = new HoleShotListAdapter(getBaseContext(),
				new ArrayList<HoleShot>());
		setListAdapter(shotAdapter);
		loadShots(roundHoleId);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (database != null)
			database.close();
	}

	/**
	 * Looks up each column index by name once, then walks every cursor row into a HoleShot. An
	 * empty cursor gives an empty list. The direction column holds an integer that is turned into
	 * display text through the ShotDirectionTypes array, while the end type is kept as stored
	 * text.
	 */
	final void loadShots(long roundHoleId) {
		// Filter the list of shots...
		Cursor cursor = database.getShotsForRoundHoleWithExtras(roundHoleId,
				unitFactor);
		// Ties the cursor's lifecycle to the activity so it is deactivated and closed along with
		// it.
		startManagingCursor(cursor);

		ArrayList<HoleShot> holeShots = new ArrayList<HoleShot>();
		final int clubIdCol = cursor
				.getColumnIndex("clubid");
		final int shotIdCol = cursor
				.getColumnIndex("_id");
		final int clubDesciptionCol = cursor
				.getColumnIndex("clubdescription");
		final int distanceCol = cursor
				.getColumnIndex("shotdistance");
		final int shotExtraCol = cursor
				.getColumnIndex("shotextra");
		final int shotDirectionCol = cursor
				.getColumnIndex("shotdirection");
		final int shotEndTypeCol = cursor
				.getColumnIndex("shotendtype");
		final int shotTrackedCol = cursor
				.getColumnIndex("shottracked");
		for (int i = 0; i < cursor.getCount(); ++i) {
			cursor.moveToPosition(i);
			HoleShot shot = new HoleShot();
			shot.clubId = cursor.getInt(clubIdCol);
			shot.id = cursor.getInt(shotIdCol);
			shot.tracked = cursor.getInt(shotTrackedCol);
			shot.clubDescription = cursor.getString(clubDesciptionCol);
			shot.extra = cursor.getString(shotExtraCol);
			shot.distance = cursor.getInt(distanceCol);
			shot.directionName = ShotTrackerUtils.getArrayString(getBaseContext(),
					GolfShotConstants.ShotDirectionTypes,
					cursor.getInt(shotDirectionCol));
			shot.endType = cursor.getString(shotEndTypeCol);
			holeShots.add(shot);
		}

		// A fresh adapter is set so the list shows only the rows just read.
		shotAdapter = new HoleShotListAdapter(getBaseContext(), holeShots);
		setListAdapter(shotAdapter);

		shotAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// getChildAt counts only the visible children, so the first visible position is
		// subtracted. For example, position 12 with first visible 10 gives child 2. The result is
		// null when the row is off screen.
		View selectedChild = l.getChildAt(position - l.getFirstVisiblePosition());
		if (selectedChild != null) {
			 l.showContextMenuForChild(selectedChild);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu contextMenu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(contextMenu, v, menuInfo);
		// Only the list view registered in onCreate gets these items.
		if (v.getId() == this.getListView().getId()) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
			int rowId = info.position;
			HoleShot shot = (HoleShot) this.getListAdapter().getItem(rowId);

			contextMenu
					.setHeaderTitle(shot.clubDescription + " - "
							+ String.valueOf((int) shot.distance));
			// Shots with clubId 1 get no Edit item. The item ids 1, 2 and 3 are the values that
			// onContextItemSelected switches on.
			if (shot.clubId != 1) {
				contextMenu.add(0, 1, 0, "Edit Shot");
			}
			contextMenu.add(0, 2, 1, "Delete Shot");

			contextMenu.add(0, 3, 2, "Cancel");
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		int rowId = menuInfo.position;
		HoleShot shot = (HoleShot) this.getListAdapter().getItem(rowId);

		switch (item.getItemId()) {
		case 1:
			// Must be set before showEditShotDialog, which loads the shot by this id.
			this.selectedShotId = shot.id;
			showEditShotDialog();
			return true;
		case 2:
			// Builds a confirmation dialog only. The shot id goes to ShotDeleteConfirmListener, so
			// nothing is deleted unless the positive button is pressed.
			int menuRowId = menuInfo.position;
			// AlertDialog
			AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
			myBuilder.setTitle(StringResourceIds.DeleteShotTitleText);
			myBuilder
					.setMessage(StringResourceIds.DeleteShotMessageText);

			HoleShot selectedShot = (HoleShot) this.getListAdapter().getItem(
					menuRowId);
			int shotId = selectedShot.id;
			String clubDesc = selectedShot.clubDescription;
			int distanceVal = (int) selectedShot.distance;

			TextView clubDistText = new TextView(this);
			clubDistText.setText(clubDesc + " : " + String.valueOf(distanceVal)
					+ "\n");
			clubDistText.setTextSize(24);
			clubDistText.setGravity(Gravity.CENTER);

			myBuilder.setView(clubDistText);

			myBuilder.setPositiveButton(
					this.getString(StringResourceIds.OKButtonText),
					new ShotDeleteConfirmListener(this, shotId));
			myBuilder.setNegativeButton(
					this.getString(StringResourceIds.CancelButtonText),
					new DeleteShotCancelListener(this));

			myBuilder.show();

			return true;
		case 3:
			// Consumes the event so the menu simply closes.
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}

	/**
	 * Fills a shot-details dialog from the shot at selectedShotId. A SimpleCursorAdapter feeds the
	 * club spinner and array resources feed the direction and ending spinners. The save button
	 * receives every input view plus the dialog through ShotSaveListener.
	 */
	private void showEditShotDialog() {
		Dialog dialog = new Dialog(this, StyleIds.ShotDialogTheme);
		dialog.setContentView(LayoutIds.shot_details);

		// Load clubs into the Spinner
		Spinner clubSpinner = (Spinner) dialog
				.findViewById(GolfShotViewIds.ShotDetailsClubSpinner);
		// SimpleCursorAdapter uses the cursor's _id column as item ids; the club-matching loop
		// below compares those ids with the shot's clubId.
		Cursor cursor = database.getClubsInBag();
		startManagingCursor(cursor);
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
				LayoutIds.spinner_item_large,
				cursor, new String[] { "clubdescription" },
				new int[] { GolfShotViewIds.TextView01 });
		adapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
		clubSpinner.setAdapter(adapter);

		// Adapter of other golfers; not attached to any Spinner
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
				this, GolfShotConstants.OtherGolfers, LayoutIds.spinner_item_large);
		adapter2.setDropDownViewResource(LayoutIds.spinner_item_dropdown);

		// Load the directions of the shot into the Direction Spinner
		Spinner directionSpinner = (Spinner) dialog
				.findViewById(GolfShotViewIds.ShotDirectionSpinner);
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter
				.createFromResource(this,
						GolfShotConstants.ShotDirectionTypes,
						LayoutIds.spinner_item_large);
		adapter3.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
		directionSpinner.setAdapter(adapter3);

		// Load the end of the shot types into the End of shot spinner
		Spinner endingSpinner = (Spinner) dialog
				.findViewById(GolfShotViewIds.ShotEndingSpinner);
		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter
				.createFromResource(this,
						GolfShotConstants.ShotEndTypes, LayoutIds.spinner_item_large);
		adapter4.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
		endingSpinner.setAdapter(adapter4);

		TextView shotDistanceTextView = (TextView) dialog
				.findViewById(GolfShotViewIds.ShotDetailsEditText);
		CheckBox isTeeShotCheckbox = (CheckBox) dialog
				.findViewById(GolfShotViewIds.TeeShotCheckbox);
		CheckBox isChipShotCheckbox = (CheckBox) dialog
				.findViewById(GolfShotViewIds.ChipShotCheckbox);
		CheckBox isTrackedShotCheckbox = (CheckBox) dialog
				.findViewById(GolfShotViewIds.TrackShotCheckbox);

		Cursor singleShotCursor = database.getShotById(selectedShotId,
				unitFactor);
		startManagingCursor(singleShotCursor);

		// If no row matches selectedShotId, the inputs keep their defaults and the dialog still
		// opens.
		if (singleShotCursor.getCount() > 0) {
			singleShotCursor.moveToFirst();

			final int clubIdCol = singleShotCursor
					.getColumnIndex("clubid");
			final int distanceCol = singleShotCursor
					.getColumnIndex("shotdistance");
			final int isTeeShotCol = singleShotCursor
					.getColumnIndex("isteeshot");
			final int isChipShotCol = singleShotCursor
					.getColumnIndex("ischipshot");
			final int shotDirectionCol = singleShotCursor
					.getColumnIndex("shotdirection");
			final int shotEndTypeCol = singleShotCursor
					.getColumnIndex("shotendtype");
			final int shotTrackedCol = singleShotCursor
					.getColumnIndex("shottracked");

			int clubId = singleShotCursor.getInt(clubIdCol);
			// Truncated to a whole number before widening, so 152.9 becomes 152.0.
			double shotDistance = (int) singleShotCursor.getFloat(distanceCol);
			int isTeeShot = singleShotCursor.getInt(isTeeShotCol);
			int isChipShot = singleShotCursor.getInt(isChipShotCol);
			int isTrackedShot = singleShotCursor.getInt(shotTrackedCol);
			int shotDirection = singleShotCursor.getInt(shotDirectionCol);
			String shotEndType = singleShotCursor.getString(shotEndTypeCol);

			shotDistanceTextView.setText(String.valueOf((int) shotDistance));
			// The first club is the fallback. The loop below overrides it whenever a row's id
			// matches, so only a club not in the bag keeps it.
			clubSpinner.setSelection(0);
			isTeeShotCheckbox.setChecked((isTeeShot == 1));
			isChipShotCheckbox.setChecked((isChipShot == 1));
			isTrackedShotCheckbox.setChecked((isTrackedShot == 1));

			for (int clubCount = 0; clubCount < clubSpinner.getCount(); clubCount++) {
				long nextClubId = clubSpinner
						.getItemIdAtPosition(clubCount);
				if (nextClubId == clubId) {
					clubSpinner.setSelection(clubCount);
					break;
				}
			}

			// The stored direction is an index into ShotDirectionTypes, so it is used directly as
			// the spinner position.
			directionSpinner.setSelection(shotDirection);
			// End type is stored as text, so it is matched case-insensitively against each spinner
			// entry. If nothing matches, the spinner's initial selection stays.
			for (int endingCount = 0; endingCount < endingSpinner.getCount(); endingCount++) {
				String nextEnd = String.valueOf(endingSpinner
						.getItemAtPosition(endingCount));
				if (nextEnd.equalsIgnoreCase(shotEndType)) {
					endingSpinner.setSelection(endingCount);
					break;
				}
			}
		}

		((Button) dialog.findViewById(GolfShotViewIds.HideShotButton))
				.setVisibility(View.GONE);
		// Edit mode shows the save button; the hide button was removed just above.
		Button saveShotButton = (Button) dialog
				.findViewById(GolfShotViewIds.SaveShotButton);
		saveShotButton.setVisibility(View.VISIBLE);
		saveShotButton.setOnClickListener(new ShotSaveListener(this,
				isTeeShotCheckbox, isChipShotCheckbox, isTrackedShotCheckbox,
				directionSpinner, endingSpinner, clubSpinner,
				shotDistanceTextView, dialog));
		((Button) dialog.findViewById(GolfShotViewIds.CancelShotButton))
				.setOnClickListener(new EditShotCancelListener(this, dialog));
		dialog.show();
	}

	/**
	 * Divides the entered distance by unitFactor to get the stored value. With a factor of 1.5,
	 * "150" is saved as 100.0. Text that fails to parse, such as an empty field, saves 0. The
	 * update always targets popup.selectedShotId.
	 */
	static void saveShot(Golf_HoleShots_Popup popup, int clubId,
			String distanceText, int isTeeShot, int isChipShot,
			int shotDirection, String shotEndType, int isTracked) {
		double distance = 0.0;
		try {
			// Convert the entered distance back from the display unit
			distance = Double.parseDouble(distanceText) / popup.unitFactor;
		} catch (Exception e) {
			// Distance stays 0 when the entry can't be parsed
		}
		popup.database.updateRoundHoleShot(popup.selectedShotId, clubId, distance,
				isTeeShot, isChipShot, shotDirection, shotEndType, isTracked);
	}

	/**
	 * Shows a one-button dialog with the hole-shots help title and text;
	 * HoleShotsHelpCloseListener receives the dialog so it can close it.
	 */
	static void showHelpDialog(Golf_HoleShots_Popup popup) {
		Dialog dialog = new Dialog(popup, StyleIds.ShotDialogTheme);
		dialog.setContentView(LayoutIds.generic_1_button_popup);

		TextView titleTextView = (TextView) dialog
				.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
		TextView mainTextView = (TextView) dialog
				.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
		titleTextView.setText(popup.getString(StringResourceIds.HoleShotsHelpTitle));
		mainTextView.setText(popup.getString(StringResourceIds.HoleShotsHelpText));

		((Button) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton))
				.setOnClickListener(new HoleShotsHelpCloseListener(popup, dialog));
		dialog.show();
	}
}
