/*
 * Helpers shared by the screen tests, built on Robolectric's paused main looper: nothing posted to
 * it runs until a helper idles it, so each action that posts work is followed by idle(). waitFor
 * and its wrappers poll for work that ends on worker threads, while row, rowMenu and pick drive
 * list rows and their menus by tapping views and matching item titles. fix feeds GPS positions
 * through the shadowed location manager. fromMain opens the main screen and returns the intent one
 * of its buttons starts, so tests enter a screen as the user does.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ElroLix.app.ShotTrackerProLite.MainScreen;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** What the screen tests share: the main looper, dialogs, row menus, GPS fixes and the main screen's buttons. */
public final class Screens {
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls up to 200 times with 50 ms sleeps, about ten seconds in all, idling the looper
		// before each check so results posted back from workers get delivered.
		for (int i = 0; i < 200; i++) {
			idle();
			if (condition.call())
				return;
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}

	/** Waits for the condition and for every progress spinner to close. */
	static void settle(Callable<Boolean> condition) throws Exception {
		// Both parts must hold on the same pass; a spinner still showing keeps the wait going.
		waitFor(() -> condition.call() && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
	}

	/** Runs the main looper until a dialog other than a progress spinner shows (tasks end on a worker). */
	public static Dialog dialog() throws Exception {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		// Read again after the wait, which has just proven it is showing and not a spinner.
		return ShadowDialog.getLatestDialog();
	}

	public static void press(AlertDialog d, int button) {
		d.getButton(button).performClick();
		idle();
	}

	/** The id of the club of that name. */
	public static int clubId(GolfDataStore store, String description) {
		// Takes the first matching row, so a club with that description must already exist.
		Cursor club = store.getClubByDescription(description);
		club.moveToFirst();
		int id = club.getInt(club.getColumnIndex("_id"));
		club.close();
		return id;
	}

	public static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	static View view(Object v, int id) {
		// Accepts an activity, a dialog or a view; anything else fails with a ClassCastException.
		return v instanceof Activity ? ((Activity) v).findViewById(id)
				: v instanceof Dialog ? ((Dialog) v).findViewById(id) : ((View) v).findViewById(id);
	}

	public static String text(Object v, int id) {
		return ((TextView) view(v, id)).getText().toString();
	}

	/** The texts of a scorecard row's cells, each followed by "|". */
	static String cells(Activity a, int rowId) {
		ViewGroup row = (ViewGroup) a.findViewById(rowId);
		StringBuilder sb = new StringBuilder();
		// Every cell must be a TextView; a row whose cells read 4 and 5 gives "4|5|", trailing bar
		// included.
		for (int i = 0; i < row.getChildCount(); i++)
			sb.append(((TextView) row.getChildAt(i)).getText()).append('|');
		return sb.toString();
	}

	static View row(ListView list, int position) {
		// Lays out the adapter's rows so getChildAt has child views to return.
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	/** Taps a view of a list row, as the user opens the row's menu, and returns the menu (null when none shows). */
	static AlertDialog rowMenu(ListView list, int position, int id) {
		// Kept to tell a menu this tap opens from a dialog already shown before it; the check is
		// by identity.
		Dialog before = ShadowDialog.getLatestDialog();
		row(list, position).findViewById(id).performClick();
		idle();
		Dialog d = ShadowDialog.getLatestDialog();
		return d == before ? null : (AlertDialog) d;
	}

	static void pick(AlertDialog menu, String title) {
		for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
			// String.valueOf turns each adapter item into its shown text; only the first item
			// equal to the title is clicked.
			if (title.equals(String.valueOf(menu.getListView().getAdapter().getItem(i)))) {
				shadowOf(menu).clickOnItem(i);
				idle();
				return;
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	static RoboMenuItem contextItem(int id, final int position) {
		return new RoboMenuItem(id) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				// Reports the list position with no target view and id 0, as an item chosen from a
				// list row's context menu would.
				return new AdapterView.AdapterContextMenuInfo(null, position, 0);
			}
		};
	}

	/** A GPS fix, delivered once the requested update interval has passed. */
	static void fix(double lat, double lon, float accuracy) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setAccuracy(accuracy);
		// Advances the looper clock five seconds so the fix arrives after the update interval; the
		// time stamps are set afterwards so the fix reads as current.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		idle();
	}

	public static <T extends Activity> T start(Class<T> type, Intent i) {
		// setup takes the activity through its create, start and resume steps; idling then runs
		// whatever those steps posted.
		T a = Robolectric.buildActivity(type, i).setup().get();
		idle();
		return a;
	}

	public static IntentForResult started(Activity from, Class<?> type) {
		IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(type.getName(), r.intent.getComponent().getClassName());
		return r;
	}

	/** The intent a main screen button starts its screen with, once the main screen's startup tasks have ended. */
	static Intent fromMain(int button, Class<?> type) throws Exception {
		// Presets the two startup preferences before the main screen opens, so every test starts
		// it in the same state.
		prefs().edit().putBoolean("FirstRunHelpShown", true).putInt("ReleaseNotesVersion", 40).commit();
		MainScreen main = start(MainScreen.class, null);
		// Waits only for progress spinners to close, so startup tasks have ended before the button
		// is pressed.
		settle(() -> true);
		main.findViewById(button).performClick();
		// The button must start its screen for a result; started asserts the target class before
		// the intent is returned.
		return started(main, type).intent;
	}
}
