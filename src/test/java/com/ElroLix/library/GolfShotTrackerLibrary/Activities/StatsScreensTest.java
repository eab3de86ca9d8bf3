/*
 * Exercises the statistics screens on the two seeded rounds. Each test starts StatsActivity,
 * presses a button, checks that the started intent names the expected screen, and opens that
 * screen with it. Round and club screens go through a chooser whose check-all button and menu item
 * lead on to the stats. Distances show in meters because seed stores that preference before the
 * data. The last two tests use the send-stats menu, which must either write a PNG and offer it in
 * a chooser, or show a toast and start nothing when the image folder cannot be made.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ElroLix.library.GolfShotTrackerLibrary.Activities.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TabHost;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.Fragments.MainTabActivity;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.GregorianCalendar;

/**
 * Two rounds on a 9-hole course (pars 4,3,5,4,4,3,4,5,4; hole 1 women's par 5). Round A: par everywhere but a
 * bogey on 1 and a birdie on 2, every fairway and green hit, 17 putts. Round B: bogey everywhere, nothing hit,
 * 19 putts (3 on hole 3), a penalty on 1. Driver tee shots on hole 1: A 200 m on target, B 220 m left; A's
 * 7 Iron 150 m short; a non-round Driver shot 230 m left.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsScreensTest {
	/**
	 * Course par is 4+3+5+4+4+3+4+5+4 = 36.
	 */
	private static final int[] PARS = {4, 3, 5, 4, 4, 3, 4, 5, 4};
	private Context context;

	@Before
	public void seed() {
		// The meters preference is written first, so every screen below shows the stored distances
		// unconverted.
		context = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("DistanceMeasurement", context.getString(StringResourceIds.MetersText)).commit();
		GolfDataStore store = new GolfDataStore(context).open();
		store.seedDefaultClubs();
		int driver = clubId(store, "Driver");
		int course = (int) store.insertCourse("Pine Hills", "Springfield", "IL", -89.6, 39.8, 3, "g", "", 9);
		int a = (int) store.insertRound(course, 9, 1, "Sunday", 0, 0, "", "06/14/2026", 0, 0);
		int b = (int) store.insertRound(course, 9, 1, "Monday", 0, 0, "", "06/21/2026", 0, 0);
		for (int h = 1; h <= 9; h++) {
			int par = PARS[h - 1];
			// The 5 on hole 1 is the women's par the female check relies on; other holes get 0
			// there.
			int hole = (int) store.insertCourseHole(course, h, par, 0, 0, 0, 0, 0, 0, "h" + h, 0, 0, 0, 0, 0, 0, "", "", 0, 0, h == 1 ? 5 : 0, h, h);
			// Only holes with par over 3 have fairways, 7 per round, giving the 14 in the fairway
			// figure.
			int fw = par > 3 ? 1 : 0;
			// Round A totals 36: +1 on hole 1, -1 on hole 2, par elsewhere.
			int ra = (int) store.insertRoundHole(a, hole, h, h == 2 ? 1 : 2, fw, 1, h == 1 ? 5 : h == 2 ? 2 : par, 0, 0, "");
			// Round B is par + 1 on all nine holes, 45, and holds the only penalty.
			int rb = (int) store.insertRoundHole(b, hole, h, h == 3 ? 3 : 2, 0, 0, par + 1, 0, h == 1 ? 1 : 0, "");
			if (h == 1) {
				// The int after the distance is 1 only for the two round Driver shots. The next
				// int is 0 for on target, 1 for left and 3 for short, as the direction screen's
				// cells confirm.
				store.insertRoundHoleShot(ra, driver, 0, 0, 0, 0, 200, 1, 0, 0, "Fairway", 1);
				store.insertRoundHoleShot(ra, clubId(store, "7 Iron"), 0, 0, 0, 0, 150, 0, 0, 3, "Green", 1);
				store.insertRoundHoleShot(rb, driver, 0, 0, 0, 0, 220, 1, 0, 1, "Rough", 1);
			}
		}
		// With roundholeid -1 this Driver shot is in neither round, yet both the club table's last
		// column and the direction screen count it.
		store.insertRoundHoleShot(-1, driver, 0, 0, 0, 0, 230, 0, 0, 1, "Fairway", 1);
		store.close();
	}

	/**
	 * Clicks the button and returns the next intent the activity started, or null if none.
	 */
	private static Intent press(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Fails unless the intent targets cls, then starts cls with it through Screens.start.
	 */
	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return start(cls, intent);
	}

	/**
	 * Checks every round with the given button, then clicks the menu item with id 2 and returns
	 * the intent that starts.
	 */
	private static Intent chooseAllRounds(Activity chooser, int checkAllId) {
		chooser.findViewById(checkAllId).performClick();
		shadowOf(chooser).clickMenuItem(2);
		return shadowOf(chooser).getNextStartedActivity();
	}

	/**
	 * Compares only the first cells.length cells of the row as text; any further cells go
	 * unchecked.
	 */
	private static void assertRow(TableLayout table, int index, String... cells) {
		TableRow row = (TableRow) table.getChildAt(index);
		for (int i = 0; i < cells.length; i++) {
			assertEquals("cell " + i + " of row " + index, cells[i], ((TextView) row.getChildAt(i)).getText().toString());
		}
	}

	private StatsActivity statsMenu() {
		return Robolectric.buildActivity(StatsActivity.class).setup().get();
	}

	@Test
	public void clubDistancesAverageTheChosenRoundsAndNonRoundShots() {
		Activity chooser = open(Stats_ClubDistance_RoundChooser_Activity.class, press(statsMenu(), GolfShotViewIds.ClubStatsButton));
		Activity table = open(Stats_ClubDistance_Activity.class, chooseAllRounds(chooser, GolfShotViewIds.CheckAllClubRoundsButton));
		TableLayout rows = (TableLayout) table.findViewById(GolfShotViewIds.clubdistance_table);
		assertEquals(12, rows.getChildCount());
		// 210 (2) averages the two flag-1 Driver shots, 200 and 220. 216 (3) adds the 230 shot
		// outside a round: 650 / 3 = 216.7, shown as 216.
		assertRow(rows, 1, "Driver", "210 (2)", "216 (3)");
		// The 7 Iron's only shot has flag 0, so the middle column is empty and the last shows 150
		// (1).
		assertRow(rows, 7, "7 Iron", "", "150 (1)");
	}

	@Test
	public void roundStatsTabsShowFiguresOnceAndUseWomensParForAFemaleUser() {
		ListActivity chooser = open(Stats_Round_RoundSelectionActivity.class, press(statsMenu(), GolfShotViewIds.RoundStatsButton));
		// Child 0 is round B, whose date string is the later one, so the newest round is listed
		// first.
		View newest = chooser.getListView().getChildAt(0);
		assertEquals("Pine Hills", text(newest, GolfShotViewIds.stat_rounds_roundlist_CourseName));
		// GregorianCalendar counts months from zero, and the expected text uses the device's date
		// format.
		assertEquals(DateFormat.getDateFormat(chooser).format(new GregorianCalendar(2026, 5, 21).getTime()),
				text(newest, GolfShotViewIds.stat_rounds_roundlist_RoundDate));
		Intent show = chooseAllRounds(chooser, GolfShotViewIds.CheckAllRoundsButton);
		assertEquals(MainTabActivity.class.getName(), show.getComponent().getClassName());
		ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class, show).setup();
		MainTabActivity tabs = controller.get();
		// Over both rounds: fairways are A's 7 of 14 and greens A's 9 of 18. Putts per green are
		// 17 / 9 = 1.89, with 1 birdie and 7 pars of 18. The score is (36 + 45) / 2 = 40.5, which
		// is +4.5 on par 36, and one penalty over two rounds gives 0.5.
		assertEquals("50% (7/14)", text(tabs, GolfShotViewIds.OverallStats_FairwaysPercentageValue));
		assertEquals("50% (9/18)", text(tabs, GolfShotViewIds.OverallStats_GIRPercentageValue));
		assertEquals("1.89", text(tabs, GolfShotViewIds.OverallStats_PuttsPerGIRValue));
		assertEquals("220 Meters", text(tabs, GolfShotViewIds.OverallStats_LongestDriveValue));
		assertEquals("5.56% (1/18)", text(tabs, GolfShotViewIds.OverallStats_BirdiePercentageValue));
		assertEquals("38.89% (7/18)", text(tabs, GolfShotViewIds.OverallStats_ParPercentageValue));
		assertEquals("40.5", text(tabs, GolfShotViewIds.OverallStats_RoundScoreValue));
		assertEquals("+4.5", text(tabs, GolfShotViewIds.OverallStats_RoundToParValue));
		assertEquals("0.5", text(tabs, GolfShotViewIds.OverallStats_PenaltyValue));
		// The putts figure, (17 + 19) / 2 = 18, is read after a stop and restart, so it must
		// survive that cycle.
		controller.pause().stop().restart().start().resume();
		assertEquals("18", text(tabs, GolfShotViewIds.OverallStats_PuttsPerRoundValue));

		((ViewPager) tabs.findViewById(GolfShotViewIds.pager)).setCurrentItem(2);
		idle();
		assertEquals(2, ((TabHost) tabs.findViewById(android.R.id.tabhost)).getCurrentTab());
		assertEquals("4.6", text(tabs, GolfShotViewIds.Par4Stats_AverageScoreValue));
		assertEquals("60% (6/10)", text(tabs, GolfShotViewIds.Par4Stats_BogeyPercentageValue));
		assertEquals("220 Meters", text(tabs, GolfShotViewIds.Par4Stats_LongestDriveValue));

		// For a female user hole 1 is par 5, so both rounds' 5 there become pars: 8 + 1 = 9 of 18.
		// Par rises to 37, so (-1 + 8) / 2 = +3.5. A new activity is built after the change.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("UserGender", "Female").commit();
		MainTabActivity female = Robolectric.buildActivity(MainTabActivity.class, show).setup().get();
		assertEquals("50% (9/18)", text(female, GolfShotViewIds.OverallStats_ParPercentageValue));
		assertEquals("+3.5", text(female, GolfShotViewIds.OverallStats_RoundToParValue));
	}

	@Test
	public void courseStatsAverageEachHoleAndTotalTheFrontNine() {
		Activity course = open(Stats_Course_Activity.class, press(statsMenu(), GolfShotViewIds.CourseStatsButton));
		assertEquals("Pine Hills", text(course, GolfShotViewIds.scroll_title_TextView));
		TableLayout rows = (TableLayout) course.findViewById(GolfShotViewIds.coursestats_table);
		// Two header rows, nine hole rows and the Out total.
		assertEquals(2 + 10, rows.getChildCount());
		// Hole 1: score (5+5)/2, fairway and green 50%, putts 2, drive (200+220)/2 = 210,
		// penalties 0.5.
		assertRow(rows, 2, "1", "5", "50%", "50%", "2", "210", "0.5");
		// Hole 2 is a par 3, so it shows - for fairway; score (2+4)/2 = 3, putts (1+2)/2 = 1.5, no
		// drive.
		assertRow(rows, 3, "2", "3", "-", "50%", "1.5", "0", "0");
		// Out adds up the nine holes: 40.5 score and 18 putts. Drive and penalty equal hole 1's,
		// since no other hole has any.
		assertRow(rows, 11, "Out", "40.5", "50%", "50%", "18", "210", "0.5");
	}

	@Test
	public void shotDirectionSplitsTheClubsShotsIntoNineCells() {
		Activity direction = open(Stats_ShotDirection_Activity.class, press(statsMenu(), GolfShotViewIds.stats_ShotDirectionButton));
		// The Driver's three shots are split here: 1 of 3 on target at 200, and 2 of 3 left
		// averaging (220+230)/2 = 225, with percentages cut to 33 and 66. The 7 Iron's short shot
		// is not counted, so short shows 0.
		assertEquals("33%\n200", text(direction, GolfShotViewIds.direction_ontarget_textview));
		assertEquals("66%\n225", text(direction, GolfShotViewIds.direction_left_textview));
		assertEquals("0%\n0", text(direction, GolfShotViewIds.direction_short_textview));
	}

	/**
	 * Send must start a chooser wrapping a message/rfc822 intent whose EXTRA_STREAM points at an
	 * existing, non-empty .png file.
	 */
	private static void assertImageSent(Activity screen, int sendItem) {
		assertTrue(shadowOf(screen).clickMenuItem(sendItem));
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", send.getType());
		File image = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(image.getPath(), image.isFile() && image.length() > 0 && image.getName().endsWith(".png"));
	}

	@Test
	public void sendStatsWritesAnImageAndOffersItByEmail() {
		// Ids 1 and 2 are the two rounds as first inserted in a fresh database; passed as
		// StatRounds, they open the screens without a chooser.
		Intent rounds = new Intent().putExtra("StatRounds", new long[] {1, 2});
		Activity course = open(Stats_Course_Activity.class, press(statsMenu(), GolfShotViewIds.CourseStatsButton));
		View scroll = course.findViewById(GolfShotViewIds.scroll);
		// Records the scroll view's bounds to prove the layout is put back after the image is
		// made.
		Rect shown = new Rect(scroll.getLeft(), scroll.getTop(), scroll.getRight(), scroll.getBottom());
		assertImageSent(course, 1);
		assertEquals("the scroll view is back in place", shown, new Rect(scroll.getLeft(), scroll.getTop(), scroll.getRight(), scroll.getBottom()));
		assertImageSent(Robolectric.buildActivity(Stats_ClubDistance_Activity.class, rounds).setup().get(), 1);
		assertImageSent(Robolectric.buildActivity(MainTabActivity.class, rounds).setup().get(), GolfShotViewIds.menu_send_stats);
		// on a landscape hdpi phone the stats are larger than the screen
		RuntimeEnvironment.setQualifiers("+land-hdpi");
		assertImageSent(open(Stats_Course_Activity.class, press(statsMenu(), GolfShotViewIds.CourseStatsButton)), 1);
		assertImageSent(Robolectric.buildActivity(Stats_ClubDistance_Activity.class, rounds).setup().get(), 1);
		MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, rounds).setup().get();
		assertImageSent(tabs, GolfShotViewIds.menu_send_stats);
		((ViewPager) tabs.findViewById(GolfShotViewIds.pager)).setCurrentItem(2);
		idle();
		assertImageSent(tabs, GolfShotViewIds.menu_send_stats);
	}

	@Test
	public void sendStatsSaysSoAndSendsNothingWhenTheImageCannotBeSaved() throws Exception {
		// A plain file stands where the image folder goes, so the image cannot be written.
		File root = Environment.getExternalStorageDirectory();
		// The single | runs both sides, so the check passes whether mkdirs made the folder or it
		// already existed.
		assertTrue(root.mkdirs() | root.isDirectory());
		assertTrue(new File(root, "ShotTrackerData").createNewFile());
		MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, new Intent().putExtra("StatRounds", new long[] {1, 2})).setup().get();
		// Each pass sends from one tab: nothing starts and one more toast appears. The count is
		// not reset, so it reads 1 after tab 0 and 2 after tab 2.
		for (int tab : new int[] {0, 2}) {
			((ViewPager) tabs.findViewById(GolfShotViewIds.pager)).setCurrentItem(tab);
			idle();
			assertTrue(shadowOf(tabs).clickMenuItem(GolfShotViewIds.menu_send_stats));
			assertNull(shadowOf(tabs).getNextStartedActivity());
			assertEquals(tab == 0 ? 1 : 2, ShadowToast.shownToastCount());
			assertEquals("Unable to build the file to send.", ShadowToast.getTextOfLatestToast());
		}
	}
}
