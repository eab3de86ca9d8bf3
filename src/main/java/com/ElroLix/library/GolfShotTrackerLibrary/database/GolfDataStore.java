/*
 * Stores and reads golf data in a local SQLite database: courses with their holes, hole features,
 * tees and per-tee hole lengths, and also rounds with their holes, shots, clubs, players and
 * player scores. A caller builds the store with a Context and calls open() before anything else,
 * because the database handle is only set there. Query methods hand back live Cursors that the
 * caller closes. Insert methods return the new row id, or -1 on failure as SQLiteDatabase.insert
 * does, and update and delete methods report whether at least one row changed. Deletes cascade by
 * hand, from course to rounds, round holes, shots, players and scores, and from course to holes
 * and hole features. Shot queries scale the stored distance by a caller-supplied multiplier.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A thin gateway: every public method is one or a few SQL statements on the handle set by open(),
 * with no caching between calls.
 */
public final class GolfDataStore {
    /**
     * Null until open() runs, so any query, insert, update or delete called earlier throws a
     * NullPointerException.
     */
    private SQLiteDatabase database;

    /**
     * Created fresh by each open() call and released by close(); close() before open()
     * dereferences null.
     */
    private DatabaseHelper dbHelper;
    /**
     * Static, so it is shared by every GolfDataStore instance, and each constructor call
     * overwrites it; open() uses whichever context was stored last.
     */
    static Context appContext = null;

    /**
     * Written into the active column by every course and course-hole insert and update. It is
     * public and not final, so changing it alters what all later writes store.
     */
    public static int STATE_ACTIVE = 1;
    /**
     * Club id that deleteClub moves a deleted club's shots to. It is mutable like STATE_ACTIVE.
     */
    public static int REPLACEMENT_CLUB_ID = 2;

    /**
     * Exposes the open handle for statements this class does not wrap; it returns null before
     * open().
     */
    public final SQLiteDatabase getDatabase() {
        return this.database;
    }

    /**
     * Only stores the context; no database work happens until open().
     */
    public GolfDataStore(Context context) {
        appContext = context;
    }

    /**
     * Returns this so construction and opening can be chained; calling it again replaces the
     * helper and handle without closing the earlier helper.
     */
    public final GolfDataStore open() {
        this.dbHelper = new DatabaseHelper(appContext);
        this.database = this.dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes through the helper, which ends the handle obtained from it in open().
     */
    public final void close() {
        this.dbHelper.close();
    }

    // Course CRUD
    public final Cursor getCourses() {

        // Lists every course row with no filter, including inactive ones, sorted alphabetically by
        // coursename.
        Cursor cursor = this.database.query("course", new String[]{"_id", "courseguid", "coursename", "city", "location", "courselongitude", "courselatitude", "active", "version", "coursephone", "coursenumholes"}, null, null, null, null, "coursename");
        return cursor;
    }

    /**
     * Builds the choices for a second nine: every nine-hole course plus one fixed row with id 0
     * labelled 'No Back Nine'.
     */
    public final Cursor getBackNineCourseOptions() {
        SQLiteQueryBuilder b = new SQLiteQueryBuilder();
        String subSelect = "SELECT _id, coursename FROM course WHERE coursenumholes = 9";
        String outerSelect = "SELECT 0, 'No Back Nine' ";
        // buildUnionQuery joins the two selects with UNION and appends ORDER BY _id, so the 0 row
        // sorts ahead of any course with a positive id. Its columns take the names _id and
        // coursename from the first select.
        String unionQuery = b.buildUnionQuery(new String[]{subSelect, outerSelect}, "_id", null);
        return this.database.rawQuery(unionQuery, null);
    }

    /**
     * Returns at most one row, since _id is matched exactly; an unknown id yields an empty cursor
     * rather than null.
     */
    public final Cursor getCourseById(int courseId) {

        Cursor cursor = this.database.query("course", new String[]{"_id", "courseguid", "coursename", "city", "location", "courselongitude", "courselatitude", "active", "version", "coursephone", "coursenumholes"}, "_id = " + courseId, null, null, null, null);
        return cursor;
    }

    public final Cursor getCourseByGuid(String courseGuid) {

        // The guid is bound as an argument. String.valueOf turns a null guid into the text "null",
        // so null matches that literal instead of failing.
        Cursor cursor = this.database.query("course", new String[]{"_id", "courseguid", "coursename", "city", "location", "courselongitude", "courselatitude", "active", "version", "coursephone", "coursenumholes"}, "courseguid = ?", new String[]{String.valueOf(courseGuid)}, null, null, null);
        return cursor;
    }

    /**
     * Every new course is stored as active regardless of input; returns the new _id, or -1 if the
     * insert fails.
     */
    public final long insertCourse(String name, String city, String description, double longitude, double latitude, int version, String guid, String phone, int numholes) {
        ContentValues values = new ContentValues();
        values.put("coursename", name);
        values.put("courseguid", guid);
        values.put("location", description);
        values.put("city", city);
        values.put("courselongitude", Double.valueOf(longitude));
        values.put("courselatitude", Double.valueOf(latitude));
        values.put("version", Integer.valueOf(version));
        values.put("active", Integer.valueOf(STATE_ACTIVE));
        values.put("coursephone", phone);
        values.put("coursenumholes", Integer.valueOf(numholes));
        return this.database.insert("course", null, values);
    }

    /**
     * Overwrites every course column, including the guid and version, with the given values and
     * sets active back to STATE_ACTIVE.
     */
    public final boolean updateCourse(int courseId, String name, String city, String description, double longitude, double latitude, int version, String guid, String phone, int numholes) {
        ContentValues values = new ContentValues();
        values.put("coursename", name);
        values.put("courseguid", guid);
        values.put("location", description);
        values.put("city", city);
        values.put("courselongitude", Double.valueOf(longitude));
        values.put("courselatitude", Double.valueOf(latitude));
        values.put("version", Integer.valueOf(version));
        values.put("active", Integer.valueOf(STATE_ACTIVE));
        values.put("coursephone", phone);
        values.put("coursenumholes", Integer.valueOf(numholes));
        // update returns the number of affected rows, so false means no course has that id.
        return this.database.update("course", values, "_id = " + courseId, null) > 0;
    }

    /**
     * Removes a course and everything hanging off it. Rounds go first because deleteRound reads
     * their round holes, then the course holes and their features, and finally the course row
     * itself.
     */
    public final boolean deleteCourse(int courseId) {
        // Matches rounds played on this course as either the first or the second course, so a
        // round that used it only as its back nine is deleted too.
        Cursor roundsForCourseCursor = this.database.query("round", new String[]{"_id", "courseid", "rounddate", "roundname", "roundnumholes", "trackfairways", "trackgreens", "trackputts", "startinghole", "courseteeid", "use_stableford", "roundindex"}, "courseid = " + courseId + " OR secondcourseid = " + courseId, null, null, null, "_id DESC");

        // The count guard is needed because the do-while reads a row before it advances; on an
        // empty cursor getInt would fail.
        if (roundsForCourseCursor.getCount() > 0) {
            roundsForCourseCursor.moveToFirst();
            int roundIdColumnIndex = roundsForCourseCursor.getColumnIndex("_id");
            do {
                int roundId = roundsForCourseCursor.getInt(roundIdColumnIndex);
                // Each round is removed with its holes, shots, players and player scores.
                deleteRound(roundId);
            } while (roundsForCourseCursor.moveToNext());
        }
        // Closed only after the loop, since the cursor is iterated while the rows it lists are
        // being deleted.
        roundsForCourseCursor.close();

        // Course holes go after the rounds, so round-hole cleanup never needs them.
        deleteCourseHolesForCourse(courseId);

        // The result reflects only the course row; true even when no rounds or holes existed,
        // false if the id was unknown.
        return this.database.delete("course", "_id=" + courseId, null) > 0;
    }
    // End Course CRUD

    // Course Hole CRUD
    public final Cursor getCourseHoles(int courseId) {

        // Ordered by holenumber, so callers can walk holes in playing order; other methods also
        // use it for counting and deleting holes.
        Cursor cursor = this.database.query("coursehole", new String[]{"_id", "courseholeguid", "courseid", "holenumber", "holepar", "greenfrontlongitude", "greenfrontlatitude", "greencenterlongitude", "greencenterlatitude", "greenbacklongitude", "greenbacklatitude", "active", "altgreenfrontlongitude", "altgreenfrontlatitude", "altgreencenterlongitude", "altgreencenterlatitude", "altgreenbacklongitude", "altgreenbacklatitude", "greendescription", "altgreendescription", "teelongitude", "teelatitude", "holeparwomen", "holehandicapmen", "holehandicapwomen"}, "courseid = " + courseId, null, null, null, "holenumber");
        return cursor;
    }

    public final Cursor getCourseHoleByGuid(String courseHoleGuid) {

        // Same columns as getCourseHoles, looked up by guid as a bound argument; a null guid
        // becomes the text "null".
        Cursor cursor = this.database.query("coursehole", new String[]{"_id", "courseholeguid", "courseid", "holenumber", "holepar", "greenfrontlongitude", "greenfrontlatitude", "greencenterlongitude", "greencenterlatitude", "greenbacklongitude", "greenbacklatitude", "active", "altgreenfrontlongitude", "altgreenfrontlatitude", "altgreencenterlongitude", "altgreencenterlatitude", "altgreenbacklongitude", "altgreenbacklatitude", "greendescription", "altgreendescription", "teelongitude", "teelatitude", "holeparwomen", "holehandicapmen", "holehandicapwomen"}, "courseholeguid = ?", new String[]{String.valueOf(courseHoleGuid)}, null, null, null);
        return cursor;
    }

    /**
     * Used by fixRoundHoleNumbers to map a round hole back to its course hole; an unknown id
     * returns an empty cursor.
     */
    public final Cursor getCourseHoleById(int id) {

        Cursor cursor = this.database.query("coursehole", new String[]{"_id", "courseholeguid", "courseid", "holenumber", "holepar", "greenfrontlongitude", "greenfrontlatitude", "greencenterlongitude", "greencenterlatitude", "greenbacklongitude", "greenbacklatitude", "active", "altgreenfrontlongitude", "altgreenfrontlatitude", "altgreencenterlongitude", "altgreencenterlatitude", "altgreenbacklongitude", "altgreenbacklatitude", "greendescription", "altgreendescription", "teelongitude", "teelatitude", "holeparwomen", "holehandicapmen", "holehandicapwomen"}, "_id = " + id, null, null, null, null);
        return cursor;
    }

    /**
     * Stores one hole with its green front, center and back points, an alternate set of green
     * points, tee point, pars and handicaps; longitudes come before latitudes in each pair.
     */
    public final long insertCourseHole(int courseId, int holeNumber, int holePar, double greenFrontLongitude, double greenFrontLatitude, double greenCenterLongitude, double greenCenterLatitude, double greenBackLongitude, double greenBackLatitude, String guid, double greenFrontAltLongitude, double greenFrontAltLatitude, double greenCenterAltLongitude, double greenCenterAltLatitude, double greenBackAltLongitude, double greenBackAltLatitude, String descriptionGreen, String descriptionGreenAlt, double teeLongitude, double teeLatitude, int holeParWomen, int holeHandicapMen, int holeHandicapWomen) {
        ContentValues values = new ContentValues();
        values.put("courseid", Integer.valueOf(courseId));
        values.put("courseholeguid", guid);
        values.put("holenumber", Integer.valueOf(holeNumber));
        values.put("holepar", Integer.valueOf(holePar));
        values.put("greenfrontlongitude", Double.valueOf(greenFrontLongitude));
        values.put("greenfrontlatitude", Double.valueOf(greenFrontLatitude));
        values.put("greencenterlongitude", Double.valueOf(greenCenterLongitude));
        values.put("greencenterlatitude", Double.valueOf(greenCenterLatitude));
        values.put("greenbacklongitude", Double.valueOf(greenBackLongitude));
        values.put("greenbacklatitude", Double.valueOf(greenBackLatitude));
        values.put("active", Integer.valueOf(STATE_ACTIVE));
        values.put("altgreenfrontlongitude", Double.valueOf(greenFrontAltLongitude));
        values.put("altgreenfrontlatitude", Double.valueOf(greenFrontAltLatitude));
        values.put("altgreencenterlongitude", Double.valueOf(greenCenterAltLongitude));
        values.put("altgreencenterlatitude", Double.valueOf(greenCenterAltLatitude));
        values.put("altgreenbacklongitude", Double.valueOf(greenBackAltLongitude));
        values.put("altgreenbacklatitude", Double.valueOf(greenBackAltLatitude));
        values.put("greendescription", descriptionGreen);
        values.put("altgreendescription", descriptionGreenAlt);
        values.put("teelongitude", Double.valueOf(teeLongitude));
        values.put("teelatitude", Double.valueOf(teeLatitude));
        values.put("holeparwomen", Integer.valueOf(holeParWomen));
        values.put("holehandicapmen", Integer.valueOf(holeHandicapMen));
        values.put("holehandicapwomen", Integer.valueOf(holeHandicapWomen));
        // Returns the new hole _id, which the features, tee-hole lengths and round holes refer to
        // as courseholeid.
        return this.database.insert("coursehole", null, values);
    }

    /**
     * Rewrites every column of the hole, including its courseid and guid, and resets active to
     * STATE_ACTIVE.
     */
    public final boolean updateCourseHole(int courseHoleId, int courseId, int holeNumber, int holePar, double greenFrontLongitude, double greenFrontLatitude, double greenCenterLongitude, double greenCenterLatitude, double greenBackLongitude, double greenBackLatitude, String guid, double greenFrontAltLongitude, double greenFrontAltLatitude, double greenCenterAltLongitude, double greenCenterAltLatitude, double greenBackAltLongitude, double greenBackAltLatitude, String descriptionGreen, String descriptionGreenAlt, double teeLongitude, double teeLatitude, int holeParWomen, int holeHandicapMen, int holeHandicapWomen) {
        ContentValues values = new ContentValues();
        values.put("courseid", Integer.valueOf(courseId));
        values.put("courseholeguid", guid);
        values.put("holenumber", Integer.valueOf(holeNumber));
        values.put("holepar", Integer.valueOf(holePar));
        values.put("greenfrontlongitude", Double.valueOf(greenFrontLongitude));
        values.put("greenfrontlatitude", Double.valueOf(greenFrontLatitude));
        values.put("greencenterlongitude", Double.valueOf(greenCenterLongitude));
        values.put("greencenterlatitude", Double.valueOf(greenCenterLatitude));
        values.put("greenbacklongitude", Double.valueOf(greenBackLongitude));
        values.put("greenbacklatitude", Double.valueOf(greenBackLatitude));
        values.put("active", Integer.valueOf(STATE_ACTIVE));
        values.put("altgreenfrontlongitude", Double.valueOf(greenFrontAltLongitude));
        values.put("altgreenfrontlatitude", Double.valueOf(greenFrontAltLatitude));
        values.put("altgreencenterlongitude", Double.valueOf(greenCenterAltLongitude));
        values.put("altgreencenterlatitude", Double.valueOf(greenCenterAltLatitude));
        values.put("altgreenbacklongitude", Double.valueOf(greenBackAltLongitude));
        values.put("altgreenbacklatitude", Double.valueOf(greenBackAltLatitude));
        values.put("greendescription", descriptionGreen);
        values.put("altgreendescription", descriptionGreenAlt);
        values.put("teelongitude", Double.valueOf(teeLongitude));
        values.put("teelatitude", Double.valueOf(teeLatitude));
        values.put("holeparwomen", Integer.valueOf(holeParWomen));
        values.put("holehandicapmen", Integer.valueOf(holeHandicapMen));
        values.put("holehandicapwomen", Integer.valueOf(holeHandicapWomen));
        // False when no coursehole row has courseHoleId.
        return this.database.update("coursehole", values, "_id = " + courseHoleId, null) > 0;
    }

    /**
     * Private helper for deleteCourse: hole features are removed for each hole first, since they
     * are found through the hole ids that this query lists.
     */
    private boolean deleteCourseHolesForCourse(int courseId) {
        Cursor courseHolesCursor = getCourseHoles(courseId);

        // Same empty-cursor guard as in deleteCourse; a course with no holes skips straight to the
        // final delete.
        if (courseHolesCursor.getCount() > 0) {
            courseHolesCursor.moveToFirst();
            int courseHoleIdColumnIndex = courseHolesCursor.getColumnIndex("_id");

            do {
                // Each hole's features are deleted before its row disappears.
                deleteCourseHoleFeatures(courseHolesCursor.getInt(courseHoleIdColumnIndex));
            } while (courseHolesCursor.moveToNext());
        }
        courseHolesCursor.close();

        // Returns false for a course that had no holes, which deleteCourse ignores.
        return this.database.delete("coursehole", "courseid=" + courseId, null) > 0;
    }

    // Round CRUD
    public final Cursor getRounds() {

        // Newest rounds first, by descending _id; unlike the round query in deleteCourse, this
        // also returns secondcourseid and secondcourseteeid.
        Cursor cursor = this.database.query("round", new String[]{"_id", "courseid", "rounddate", "roundname", "roundnumholes", "trackfairways", "trackgreens", "trackputts", "startinghole", "courseteeid", "use_stableford", "roundindex", "secondcourseid", "secondcourseteeid"}, null, null, null, null, "_id DESC");
        return cursor;
    }

    /**
     * One row per round with its course name and total score. The correlated subquery sums
     * roundhole.score per round; for example, hole scores of 4, 5 and 3 give roundscore 12.
     */
    public final Cursor getRoundsWithScores() {
        // A round with no round holes gets NULL from SUM, not 0, so callers read roundscore as
        // possibly null.
        String queryString = "select round._id, rounddate, roundname, roundnumholes, coursename,  (SELECT SUM(score) FROM roundhole WHERE roundhole.roundid = round._id) AS roundscore ";
        queryString += "FROM round ";
        // LEFT JOIN keeps rounds whose course row is missing; their coursename is NULL.
        queryString += "LEFT JOIN course ON round.courseid = course._id ";
        queryString += "ORDER BY round._id DESC";

        Cursor cursor = this.database.rawQuery(queryString, null);
        return cursor;
    }

    /**
     * The ORDER BY has no effect for a single _id match, but the call still returns a cursor,
     * empty if the id is unknown.
     */
    public final Cursor getRoundById(int id) {

        Cursor cursor = this.database.query("round", new String[]{"_id", "courseid", "rounddate", "roundname", "roundnumholes", "trackfairways", "trackgreens", "trackputts", "startinghole", "courseteeid", "use_stableford", "roundindex", "secondcourseid", "secondcourseteeid"}, "_id = " + id, null, null, null, "_id DESC");
        return cursor;
    }

    /**
     * Finds rounds by exact name and date text; dates compare as strings, so the caller must pass
     * the same format that was stored.
     */
    public final Cursor getRoundByNameAndDate(String roundName, String strRoundDate) {

        // sqlEscapeString wraps the name in single quotes and doubles any inner quote, so O'Neil
        // becomes 'O''Neil' in the SQL; the date is bound separately.
        Cursor cursor = this.database.query("round", new String[]{"_id", "courseid", "rounddate", "roundname", "roundnumholes", "trackfairways", "trackgreens", "trackputts", "startinghole", "courseteeid", "use_stableford", "roundindex", "secondcourseid", "secondcourseteeid"}, "roundname = " + DatabaseUtils.sqlEscapeString(roundName) + " AND rounddate = ?", new String[]{String.valueOf(strRoundDate)}, null, null, "_id DESC");
        return cursor;
    }

    /**
     * This overload always turns fairway, green and putt tracking on; the other insertRound takes
     * them as arguments.
     */
    public final long insertRound(int courseId, int numHoles, int startingHole, String roundName, int teeId, int use_stableford, String roundIndex, String roundDate, int secondCourseId, int secondTeeId) {
        ContentValues values = new ContentValues();
        values.put("courseid", Integer.valueOf(courseId));
        values.put("roundnumholes", Integer.valueOf(numHoles));
        // Tracking flags are stored as 1 here no matter what the caller wants to track.
        values.put("trackfairways", Integer.valueOf(1));
        values.put("trackgreens", Integer.valueOf(1));
        values.put("trackputts", Integer.valueOf(1));
        values.put("startinghole", Integer.valueOf(startingHole));
        values.put("roundname", roundName);
        values.put("courseteeid", Integer.valueOf(teeId));
        values.put("use_stableford", Integer.valueOf(use_stableford));
        values.put("roundindex", roundIndex);
        values.put("secondcourseid", Integer.valueOf(secondCourseId));
        values.put("secondcourseteeid", Integer.valueOf(secondTeeId));
        values.put("rounddate", roundDate);

        return this.database.insert("round", null, values);
    }

    /**
     * Changes only the editable round details; the course, second course, hole count, starting
     * hole and tracking flags keep their stored values.
     */
    public final boolean updateRound(int roundId, String roundName, int teeId, int use_stableford, String roundIndex, String roundDate, int secondTeeId) {
        ContentValues values = new ContentValues();
        values.put("roundname", roundName);
        values.put("courseteeid", Integer.valueOf(teeId));
        values.put("secondcourseteeid", Integer.valueOf(secondTeeId));
        values.put("use_stableford", Integer.valueOf(use_stableford));
        values.put("roundindex", roundIndex);
        values.put("rounddate", roundDate);

        return this.database.update("round", values, "_id = " + roundId, null) > 0;
    }

    /**
     * Same as the other insertRound, but the three tracking flags come from the caller; note the
     * different argument order for roundDate and teeId.
     */
    public final long insertRound(int courseId, int numHoles, int trackFairways, int trackGreens, int trackPutts, int startingHole, String roundName, String roundDate, int teeId, int use_stableford, String roundIndex, int secondCourseId, int secondTeeId) {
        ContentValues values = new ContentValues();
        values.put("courseid", Integer.valueOf(courseId));
        values.put("roundnumholes", Integer.valueOf(numHoles));
        values.put("trackfairways", Integer.valueOf(trackFairways));
        values.put("trackgreens", Integer.valueOf(trackGreens));
        values.put("trackputts", Integer.valueOf(trackPutts));
        values.put("startinghole", Integer.valueOf(startingHole));
        values.put("roundname", roundName);
        values.put("rounddate", roundDate);
        values.put("courseteeid", Integer.valueOf(teeId));
        values.put("use_stableford", Integer.valueOf(use_stableford));
        values.put("roundindex", roundIndex);
        values.put("secondcourseid", Integer.valueOf(secondCourseId));
        values.put("secondcourseteeid", Integer.valueOf(secondTeeId));

        return this.database.insert("round", null, values);
    }

    /**
     * Deletes a round bottom-up: for every round hole its shots and then the hole, then the
     * players with their scores, and the round row last.
     */
    public final boolean deleteRound(int roundId) {
        Cursor roundHolesCursor = getRoundHoles(roundId);

        if (roundHolesCursor.getCount() > 0) {
            roundHolesCursor.moveToFirst();
            int roundHoleIdColumnIndex = roundHolesCursor.getColumnIndex("_id");

            do {
                int roundHoleId = roundHolesCursor.getInt(roundHoleIdColumnIndex);
                // Shots point at the round hole by id, so they are removed before the hole row
                // they belong to.
                this.database.delete("roundholeshot", "roundholeid=" + roundHoleId, null);
                this.database.delete("roundhole", "_id = " + roundHoleId, null);
            } while (roundHolesCursor.moveToNext());
        }

        // Player rows are found by round id, not through round holes, so they are cleared even for
        // a round with no holes.
        deleteRoundPlayers(roundId);

        // The round-hole cursor stays open until here, after all the deletes it drove.
        roundHolesCursor.close();

        // True only if the round row itself existed and was deleted.
        return this.database.delete("round", "_id=" + roundId, null) > 0;
    }

    // Removes hole 1 entries left on nine-hole rounds that start on the back nine
    public final void deleteInvalidNineHoleRoundHoles() {
        // Picks nine-hole rounds whose startinghole is above 9, such as a round that starts at
        // hole 10.
        Cursor roundHolesCursor = this.database.query("round", new String[]{"_id"}, "roundnumholes = 9 AND startinghole > 9", null, null, null, "_id DESC");
        if (roundHolesCursor.getCount() > 0) {
            roundHolesCursor.moveToFirst();
            int roundIdColumnIndex = roundHolesCursor.getColumnIndex("_id");

            do {
                int roundId = roundHolesCursor.getInt(roundIdColumnIndex);

                // For each such round, any round hole numbered 1 is removed. Only roundhole rows
                // are deleted here; roundholeshot rows are not touched.
                this.database.delete("roundhole", "roundholenumber = 1 AND roundid = " + roundId, null);
            } while (roundHolesCursor.moveToNext());
        }
        roundHolesCursor.close();
    }

    // End Round CRUD

    // Round Hole CRUD
    public final Cursor getRoundHoles(int roundId) {

        // Ordered by roundholenumber, which fixRoundHoleNumbers rebuilds from the linked course
        // hole.
        Cursor cursor = this.database.query("roundhole", new String[]{"_id", "roundid", "courseholeid", "putts", "points", "fairway", "green", "score", "penalty", "teedirection", "roundholenumber"}, "roundid = " + roundId, null, null, null, "roundholenumber");
        return cursor;
    }

    /**
     * Matches on roundholenumber, not courseholeid, so a round over two courses finds the hole by
     * its number within the round.
     */
    public final Cursor getRoundHoleByNumber(int holeNumber, int roundId) {

        Cursor cursor = this.database.query("roundhole", new String[]{"_id", "roundid", "courseholeid", "putts", "points", "fairway", "green", "score", "penalty", "teedirection", "roundholenumber"}, "roundholenumber = " + holeNumber + " AND roundid = " + roundId, null, null, null, null);
        return cursor;
    }

    /**
     * The hole number is stored as roundholenumber; the stats, score, points and penalty are
     * written as given.
     */
    public final long insertRoundHole(int roundId, int courseHoleId, int holeNumber, int putts, int fairway, int green, int score, int points, int penalty, String teeDirection) {
        ContentValues values = new ContentValues();
        values.put("roundid", Integer.valueOf(roundId));
        values.put("courseholeid", Integer.valueOf(courseHoleId));
        values.put("putts", Integer.valueOf(putts));
        values.put("fairway", Integer.valueOf(fairway));
        values.put("green", Integer.valueOf(green));
        values.put("score", Integer.valueOf(score));
        values.put("points", Integer.valueOf(points));
        values.put("penalty", Integer.valueOf(penalty));
        values.put("teedirection", teeDirection);
        values.put("roundholenumber", Integer.valueOf(holeNumber));

        return this.database.insert("roundhole", null, values);
    }

    /**
     * Leaves roundid, courseholeid and roundholenumber unchanged; only the per-hole stats are
     * rewritten.
     */
    public final boolean updateRoundHole(int roundHoleId, int putts, int fairway, int green, int score, int points, int penalty, String teeDirection) {
        ContentValues values = new ContentValues();
        values.put("putts", Integer.valueOf(putts));
        values.put("fairway", Integer.valueOf(fairway));
        values.put("green", Integer.valueOf(green));
        values.put("score", Integer.valueOf(score));
        values.put("points", Integer.valueOf(points));
        values.put("penalty", Integer.valueOf(penalty));
        values.put("teedirection", teeDirection);

        return this.database.update("roundhole", values, "_id = " + roundHoleId, null) > 0;
    }
    // End Round Hole CRUD

    // Club CRUD
    public final void seedDefaultClubs() {
        // Inserts eleven clubs with display orders 1 to 11, all in the bag, not system clubs and
        // with zero distances. Nothing checks for existing rows, so a second call adds duplicates.
        insertClub("Driver", 1, 1, 0, 0, 0);
        insertClub("3 Wood", 2, 1, 0, 0, 0);
        insertClub("3 Iron", 3, 1, 0, 0, 0);
        insertClub("4 Iron", 4, 1, 0, 0, 0);
        insertClub("5 Iron", 5, 1, 0, 0, 0);
        insertClub("6 Iron", 6, 1, 0, 0, 0);
        insertClub("7 Iron", 7, 1, 0, 0, 0);
        insertClub("8 Iron", 8, 1, 0, 0, 0);
        insertClub("9 Iron", 9, 1, 0, 0, 0);
        insertClub("Pitching Wedge", 10, 1, 0, 0, 0);
        insertClub("Sand Wedge", 11, 1, 0, 0, 0);
    }

    /**
     * Returns the new club _id; system_club is written to the systemclub column, which
     * getNonSystemClubs filters on.
     */
    public final long insertClub(String clubDescription, int displayOrder, int inBag, int system_club, int minDistance, int maxDistance) {
        ContentValues values = new ContentValues();
        values.put("clubdescription", clubDescription);
        values.put("displayorder", Integer.valueOf(displayOrder));
        values.put("inbag", Integer.valueOf(inBag));
        values.put("systemclub", Integer.valueOf(system_club));
        values.put("mindistance", Integer.valueOf(minDistance));
        values.put("maxdistance", Integer.valueOf(maxDistance));
        return this.database.insert("club", null, values);
    }

    /**
     * Rows whose systemclub is NULL are excluded as well, because NULL <> 1 is not true in SQL.
     */
    public final Cursor getNonSystemClubs() {
        Cursor cursor = this.database.query("club", new String[]{"_id", "clubdescription", "displayorder", "systemclub", "inbag", "mindistance", "maxdistance"}, "systemclub <> 1", null, null, null, "displayorder");
        return cursor;
    }

    /**
     * Only clubs whose inbag is exactly 1 are listed, ordered by displayorder.
     */
    public final Cursor getClubsInBag() {
        Cursor cursor = this.database.query("club", new String[]{"_id", "clubdescription", "displayorder", "systemclub", "inbag", "mindistance", "maxdistance"}, "inbag = 1", null, null, null, "displayorder");
        return cursor;
    }

    /**
     * Exact, case-sensitive match under SQLite's default collation; duplicate descriptions all
     * come back.
     */
    public final Cursor getClubByDescription(String description) {
        Cursor cursor = this.database.query("club", new String[]{"_id", "clubdescription", "displayorder", "systemclub", "inbag", "mindistance", "maxdistance"}, "clubdescription = ?", new String[]{String.valueOf(description)}, null, null, null);
        return cursor;
    }

    /**
     * Moves the club's shots to REPLACEMENT_CLUB_ID before deleting it, so no shot keeps an id
     * with no club row.
     */
    public final boolean deleteClub(int clubId) {
        ContentValues values = new ContentValues();
        values.put("clubid", Integer.valueOf(REPLACEMENT_CLUB_ID));

        // If clubId equals REPLACEMENT_CLUB_ID this update changes nothing, and the club row is
        // still deleted below.
        this.database.update("roundholeshot", values, "clubid = " + clubId, null);

        return this.database.delete("club", "_id=" + clubId, null) > 0;
    }

    /**
     * Does not touch systemclub, which stays as it was set at insert.
     */
    public final boolean updateClub(int clubId, String clubDescription, int inBag, int displayOrder, int minDistance, int maxDistance) {
        ContentValues values = new ContentValues();
        values.put("clubdescription", clubDescription);
        values.put("displayorder", Integer.valueOf(displayOrder));
        values.put("inbag", Integer.valueOf(inBag));
        values.put("mindistance", Integer.valueOf(minDistance));
        values.put("maxdistance", Integer.valueOf(maxDistance));

        return this.database.update("club", values, "_id = " + clubId, null) > 0;
    }

    /**
     * Only the inbag flag changes; other club fields are left as they are.
     */
    public final boolean setClubInBag(int clubId, int inBag) {
        ContentValues values = new ContentValues();
        values.put("inbag", Integer.valueOf(inBag));

        return this.database.update("club", values, "_id = " + clubId, null) > 0;
    }

    /**
     * Sets one club's displayorder; nothing here renumbers the other clubs, so equal orders can
     * occur.
     */
    public final boolean setClubDisplayOrder(int clubId, int displayOrder) {
        ContentValues values = new ContentValues();
        values.put("displayorder", Integer.valueOf(displayOrder));

        return this.database.update("club", values, "_id = " + clubId, null) > 0;
    }
    // End Club CRUD

    // Round Hole Shot CRUD
    public final long insertRoundHoleShot(int roundHoleId, int clubId, double startLatitude, double startLongitude, double endLatitude, double endLongitude, double distance, int teeShot, int chipShot, int shotDirection, String endType, int tracked) {
        // Records a shot stamped with today's date, with shotorderid set to 0.
        ContentValues values = new ContentValues();
        values.put("roundholeid", Integer.valueOf(roundHoleId));
        values.put("clubid", Integer.valueOf(clubId));
        // Every shot from this overload gets order 0, so sorting by shotorderid leaves such shots
        // in no defined order among themselves.
        values.put("shotorderid", Integer.valueOf(0));
        values.put("startlatitude", Double.valueOf(startLatitude));
        values.put("startlongitude", Double.valueOf(startLongitude));
        values.put("endlatitude", Double.valueOf(endLatitude));
        values.put("endlongitude", Double.valueOf(endLongitude));
        values.put("shotdistance", Double.valueOf(distance));
        values.put("isteeshot", Integer.valueOf(teeShot));
        values.put("ischipshot", Integer.valueOf(chipShot));
        values.put("shotdirection", Integer.valueOf(shotDirection));
        values.put("shotendtype", endType);
        values.put("shottracked", Integer.valueOf(tracked));

        // Month, day and four-digit year separated by slashes, using the device's default time
        // zone; shotdate is compared as this text elsewhere.
        String strDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        values.put("shotdate", strDate);
        return this.database.insert("roundholeshot", null, values);
    }

    /**
     * Full-field insert where the caller provides the shot order and the date text.
     */
    public final long insertRoundHoleShot(int roundHoleId, int clubId, int shotOrderId, double startLatitude, double startLongitude, double endLatitude, double endLongitude, double distance, int teeShot, int chipShot, String date, int shotDirection, String endType, int tracked) {
        ContentValues values = new ContentValues();
        values.put("roundholeid", Integer.valueOf(roundHoleId));
        values.put("clubid", Integer.valueOf(clubId));
        values.put("shotorderid", Integer.valueOf(shotOrderId));
        values.put("startlatitude", Double.valueOf(startLatitude));
        values.put("startlongitude", Double.valueOf(startLongitude));
        values.put("endlatitude", Double.valueOf(endLatitude));
        values.put("endlongitude", Double.valueOf(endLongitude));
        values.put("shotdistance", Double.valueOf(distance));
        values.put("isteeshot", Integer.valueOf(teeShot));
        values.put("ischipshot", Integer.valueOf(chipShot));
        values.put("shotdate", date);
        values.put("shotdirection", Integer.valueOf(shotDirection));
        values.put("shotendtype", endType);
        values.put("shottracked", Integer.valueOf(tracked));

        return this.database.insert("roundholeshot", null, values);
    }

    /**
     * The round hole, shot order, coordinates and date stay unchanged; only the club and shot
     * attributes are rewritten.
     */
    public final boolean updateRoundHoleShot(int shotId, int clubId, double distance, int teeShot, int chipShot, int shotDirection, String endType, int tracked) {
        ContentValues values = new ContentValues();
        values.put("clubid", Integer.valueOf(clubId));
        values.put("shotdistance", Double.valueOf(distance));
        values.put("isteeshot", Integer.valueOf(teeShot));
        values.put("ischipshot", Integer.valueOf(chipShot));
        values.put("shotdirection", Integer.valueOf(shotDirection));
        values.put("shotendtype", endType);
        values.put("shottracked", Integer.valueOf(tracked));

        return this.database.update("roundholeshot", values, "_id = " + shotId, null) > 0;
    }

    /**
     * Looks up shots by club, date text and an exact distance value, ordered by shotorderid.
     */
    public final Cursor getShotsByClubDateDistance(int clubId, String shotDate, float distanceFactor) {
        // The float is written into the SQL as its Java decimal text, for example 150.5f as 150.5,
        // and compared with = against the stored double, so only an exact match returns the row.
        Cursor cursor = this.database.query("roundholeshot", new String[]{"_id"}, "clubid = " + clubId + " AND shotdate = ? AND shotdistance = " + distanceFactor, new String[]{String.valueOf(shotDate)}, null, null, "shotorderid");
        return cursor;
    }

    public final Cursor getShotsForRoundHole(long roundHoleId, float distanceMultiplier) {
        // The multiplier scales the stored distance and CAST truncates toward zero: a stored 100.0
        // with a multiplier of 1.0936 gives 109.36, returned as 109.
        String queryString = "select roundholeshot._id, clubid, shotorderid, roundholeid, startlatitude, startlongitude, endlatitude, endlongitude, CAST(shotdistance * " + distanceMultiplier + " AS INTEGER) AS shotdistance, isteeshot, ischipshot, shotdirection, shotendtype, clubdescription, shottracked FROM roundholeshot LEFT JOIN club ON roundholeshot.clubid = club._id WHERE roundholeid = " + roundHoleId + " ORDER BY shotorderid";

        Cursor cursor = this.database.rawQuery(queryString, null);
        return cursor;
    }

    public final Cursor getShotsForRoundHoleWithExtras(long roundHoleId, float distanceMultiplier) {
        String queryString = "select roundholeshot._id, clubid, shotorderid, roundholeid, startlatitude, startlongitude, endlatitude, endlongitude, CAST(shotdistance * " + distanceMultiplier + " AS INTEGER) AS shotdistance, isteeshot, ischipshot, shotdirection, shotendtype, clubdescription, shottracked, ";
        // A shot flagged both tee and chip is labelled '(Tee)', because the CASE checks isteeshot
        // first; shots with neither flag get an empty string.
        queryString += "case when isteeshot = 1 THEN '(Tee)' WHEN ischipshot = 1 THEN '(Chip)' ELSE '' END AS shotextra ";
        queryString += "FROM roundholeshot LEFT JOIN club ON roundholeshot.clubid = club._id WHERE roundholeid = " + roundHoleId + " ORDER BY shotorderid";

        Cursor cursor = this.database.rawQuery(queryString, null);
        return cursor;
    }

    public final Cursor getShotById(int shotId, float distanceMultiplier) {
        // Column order differs from getShotsForRoundHole, with clubdescription before
        // shotdirection, so callers look columns up by name rather than by position.
        String queryString = "select roundholeshot._id, clubid, shotorderid, roundholeid, startlatitude, startlongitude, endlatitude, endlongitude, CAST(shotdistance * " + distanceMultiplier + " AS INTEGER) AS shotdistance, isteeshot, ischipshot, clubdescription, shotdirection, shotendtype, shottracked FROM roundholeshot LEFT JOIN club ON roundholeshot.clubid = club._id WHERE roundholeshot._id = " + shotId;

        Cursor cursor = this.database.rawQuery(queryString, null);
        return cursor;
    }

    public final Cursor getTeeShotDistancesForRounds(int clubId, String roundIds, float distanceMultiplier) {
        // roundIds is placed inside IN (...) as given, so it must be a comma-separated list of ids
        // such as 3,7,12. Both tee and non-tee shots are returned, with isteeshot included for the
        // caller to tell them apart.
        String queryString = "select CAST(shotdistance * " + distanceMultiplier + " AS INTEGER) AS shotdistance, isteeshot FROM roundholeshot LEFT JOIN roundhole ON roundholeshot.roundholeid = roundhole._id WHERE roundhole.roundid IN (" + roundIds + ") AND ischipshot = 0 ";
        queryString += " AND clubid = " + clubId + " AND shottracked = 1";

        Cursor cursor = this.database.rawQuery(queryString, null);
        return cursor;
    }

    public final Cursor getTrackedShotDistances(int clubId, float distanceMultiplier) {
        // Selects tracked, non-chip shots for the club whose roundholeid is -1.
        String queryString = "select CAST(shotdistance * " + distanceMultiplier + " AS INTEGER) AS shotdistance, isteeshot FROM roundholeshot WHERE roundholeid = -1 AND ischipshot = 0 ";
        queryString += " AND clubid = " + clubId + " AND shottracked = 1";

        Cursor cursor = this.database.rawQuery(queryString, null);
        return cursor;
    }

    public final Cursor getTeeShotDistances(int roundHoleId, float distanceMultiplier) {
        // Returns the tee shots of one round hole, scaled and truncated the same way; chip and
        // tracked flags are not filtered here.
        String queryString = "select CAST(shotdistance * " + distanceMultiplier + " AS INTEGER) AS shotdistance, isteeshot FROM roundholeshot WHERE isteeshot = 1 ";
        queryString += " AND roundholeid = " + roundHoleId;

        Cursor cursor = this.database.rawQuery(queryString, null);
        return cursor;
    }

    public final Cursor getClubShots(int clubId, float distanceMultiplier) {
        // The scaled distance is passed as a projection entry with its alias, which query() places
        // into the SELECT as written; newest shots come first.
        Cursor cursor = this.database.query("roundholeshot", new String[]{"_id", "clubid", "shotorderid", "roundholeid", "startlatitude", "startlongitude", "endlatitude", "endlongitude", " CAST(shotdistance * " + distanceMultiplier + " AS INTEGER) AS shotdistance", "isteeshot", "ischipshot", "shotdate", "shotdirection", "shotendtype", "shottracked"}, "clubid = " + clubId + " AND ischipshot = 0 " + " AND shottracked = 1", null, null, null, "_id DESC");
        return cursor;
    }

    public final Cursor getClubShotHistory(int clubId, float distanceMultiplier) {
        // Builds a per-club history across all shots, newest first, with labels ready for display.
        String queryString = "select roundholeshot._id, clubid, roundholeid, CAST(shotdistance * " + distanceMultiplier + " AS INTEGER) AS shotdistance, shotdate, shotdirection, shotendtype, shottracked, ";
        // A shot with no matching round, and so no course, shows 'Tracked Shot' in place of a
        // course name.
        queryString += "ifnull(coursename, 'Tracked Shot') AS coursename, ";
        queryString += "case when isteeshot = 1 THEN '(Tee)' ELSE '' END AS shotextra, ";
        // holenumber is replaced by display text: hole 7 becomes 'Hole #7', while a NULL or 0 hole
        // number gives an empty string because the test is not true.
        queryString += "case when holenumber > 0 THEN 'Hole #' || holenumber ELSE '' END AS holenumber ";
        // Every join is a LEFT JOIN, so shots without a round hole, round, course or course hole
        // still appear, with NULLs for the missing parts.
        queryString += "FROM roundholeshot LEFT JOIN roundhole ON roundholeshot.roundholeid = roundhole._id ";
        queryString += "LEFT JOIN round ON roundhole.roundid = round._id ";
        queryString += "LEFT JOIN course ON round.courseid = course._id ";
        queryString += "LEFT JOIN coursehole ON roundhole.courseholeid = coursehole._id ";
        queryString += "WHERE clubid = " + clubId + " AND ischipshot = 0 ";
        queryString += " ORDER BY roundholeshot._id DESC";

        Cursor cursor = this.database.rawQuery(queryString, null);
        return cursor;
    }

    public final boolean deleteRoundHoleShot(long shotId) {
        return this.database.delete("roundholeshot", "_id=" + shotId, null) > 0;
    }

    // Round Scorecard
    public final Cursor getRoundScorecard(long roundId) {
        // One row per round hole of the round, with its score, stats, par and handicaps and the
        // hole length from the round's tee.
        String queryString = "select roundid, roundhole._id, score, penalty, teedirection, putts, fairway, green, holenumber, holepar, holeparwomen, holehandicapmen, holehandicapwomen, length ";
        queryString += "FROM round ";
        queryString += "LEFT JOIN roundhole ON round._id = roundhole.roundid ";
        queryString += "LEFT JOIN coursehole ON roundhole.courseholeid = coursehole._id ";
        queryString += "LEFT JOIN coursetee ON round.courseteeid = coursetee._id ";
        // length comes from the teehole row for both the round's courseteeid and this course hole;
        // it is NULL when the round has no tee or that tee has no length for the hole.
        // secondcourseteeid is not consulted.
        queryString += "LEFT JOIN teehole ON coursetee._id = teehole.teeid AND coursehole._id = teehole.courseholeid ";
        // Filtering on roundhole.roundid drops the unmatched left-join rows, so a round with no
        // round holes returns an empty cursor.
        queryString += "WHERE roundid = " + roundId + " ORDER BY holenumber";

        Cursor cursor = this.database.rawQuery(queryString, null);
        return cursor;
    }

    public final Cursor getCourseScorecard(long courseId) {
        String queryString = "select roundid, roundhole._id, score, penalty, teedirection, putts, fairway, green, holenumber, holepar, holeparwomen, holehandicapmen, holehandicapwomen, length ";
        queryString += "FROM round ";
        queryString += "LEFT JOIN roundhole ON round._id = roundhole.roundid ";
        queryString += "LEFT JOIN coursehole ON roundhole.courseholeid = coursehole._id ";
        queryString += "LEFT JOIN coursetee ON round.courseteeid = coursetee._id ";
        queryString += "LEFT JOIN teehole ON coursetee._id = teehole.teeid AND coursehole._id = teehole.courseholeid ";
        // Gathers round holes from every round played on this course's holes, ordered only by
        // holenumber, so rows from different rounds interleave: each round's hole 1, then each
        // round's hole 2, and so on.
        queryString += "WHERE coursehole.courseid = " + courseId + " ORDER BY holenumber";

        Cursor cursor = this.database.rawQuery(queryString, null);
        return cursor;
    }
    // End Scorecard

    // Players
    public final long insertRoundPlayer(int roundId, String playerName, String playerGender, String playerIndex) {
        // Adds a player to a round; the gender and index are stored as given text, and the
        // returned id is what player scores use as playerid.
        ContentValues values = new ContentValues();
        values.put("playername", playerName);
        values.put("roundid", Integer.valueOf(roundId));
        values.put("playergender", playerGender);
        values.put("playerroundindex", playerIndex);
        return this.database.insert("roundplayer", null, values);
    }

    /**
     * Does not move the player to another round; roundid stays as inserted.
     */
    public final boolean updateRoundPlayer(int playerId, String playerName, String playerGender, String playerIndex) {
        ContentValues values = new ContentValues();
        values.put("playername", playerName);
        values.put("playergender", playerGender);
        values.put("playerroundindex", playerIndex);
        return this.database.update("roundplayer", values, "_id = " + playerId, null) > 0;
    }

    public final Cursor getRoundPlayers(int roundId) {

        // Players come back in insertion order by ascending _id, and roundid is not included in
        // the columns.
        Cursor cursor = this.database.query("roundplayer", new String[]{"_id", "playername", "playergender", "playerroundindex"}, "roundid = " + roundId, null, null, null, "_id");
        return cursor;
    }

    private boolean deleteRoundPlayers(int roundId) {
        // Private helper for deleteRound: scores are deleted per player id first, because the
        // players are found through the rows this query returns.
        Cursor playersCursor = getRoundPlayers(roundId);

        if (playersCursor.getCount() > 0) {
            playersCursor.moveToFirst();
            int playerIdColumnIndex = playersCursor.getColumnIndex("_id");

            do {
                int playerId = playersCursor.getInt(playerIdColumnIndex);
                // Scores are removed by player id, which also catches any score row for that
                // player stored under another roundid.
                this.database.delete("roundplayerscore", "playerid=" + playerId, null);

            } while (playersCursor.moveToNext());
        }
        playersCursor.close();

        // False when the round had no players, which deleteRound ignores.
        return this.database.delete("roundplayer", "roundid=" + roundId, null) > 0;
    }
    // End Players

    // Player Scores
    public final long insertRoundPlayerScore(int playerId, int score, int holeNumber, int roundId) {
        // Stores one score per player per hole number; nothing prevents a second row for the same
        // player and hole.
        ContentValues values = new ContentValues();
        values.put("playerid", Integer.valueOf(playerId));
        values.put("holenumber", Integer.valueOf(holeNumber));
        values.put("score", Integer.valueOf(score));
        values.put("roundid", Integer.valueOf(roundId));

        return this.database.insert("roundplayerscore", null, values);
    }

    public final boolean updateRoundPlayerScore(int playerId, int score, int holeNumber) {
        ContentValues values = new ContentValues();
        values.put("score", Integer.valueOf(score));

        // Matches by player and hole number only; it returns false when no score row exists yet,
        // so the first score for a hole must be inserted.
        return this.database.update("roundplayerscore", values, "playerid = " + playerId + " AND holenumber = " + holeNumber, null) > 0;
    }

    public final Cursor getRoundPlayerScores(int roundId, int holeNumber) {

        // Scores for one hole of a round, ordered by playerid, which follows player insertion
        // order.
        Cursor cursor = this.database.query("roundplayerscore", new String[]{"playerid", "holenumber", "score"}, "roundid = " + roundId + " AND holenumber = " + holeNumber, null, null, null, "playerid");
        return cursor;
    }
    // End Player Scores

    // Hole Features
    public final Cursor getCourseHoleFeatureByGuid(String holeFeatureGuid) {
        // The guid is bound as an argument; a null guid is sent as the text "null".
        Cursor cursor = this.database.query("courseholefeature", new String[]{"_id", "courseholeid", "courseholefeatureguid", "startlatitude", "startlongitude", "endlatitude", "endlongitude", "featuredescription"}, "courseholefeatureguid = ?", new String[]{String.valueOf(holeFeatureGuid)}, null, null, null);
        return cursor;
    }

    public final Cursor getCourseHoleFeatures(int courseHoleId) {
        // Features of one course hole in insertion order by _id.
        Cursor cursor = this.database.query("courseholefeature", new String[]{"_id", "courseholeid", "courseholefeatureguid", "startlatitude", "startlongitude", "endlatitude", "endlongitude", "featuredescription"}, "courseholeid = " + courseHoleId, null, null, null, "_id");
        return cursor;
    }

    /**
     * Note the argument order: longitude before latitude for both the start and the end point.
     */
    public final long insertCourseHoleFeature(int courseHoleId, String featureDescription, double startLongitude, double startLatitude, double endLongitude, double endLatitude, String featureGuid) {
        ContentValues values = new ContentValues();
        values.put("courseholeid", Integer.valueOf(courseHoleId));
        values.put("courseholefeatureguid", featureGuid);
        values.put("featuredescription", featureDescription);
        values.put("startlatitude", Double.valueOf(startLatitude));
        values.put("startlongitude", Double.valueOf(startLongitude));
        values.put("endlongitude", Double.valueOf(endLongitude));
        values.put("endlatitude", Double.valueOf(endLatitude));
        return this.database.insert("courseholefeature", null, values);
    }

    /**
     * Overwrites every feature column, including which hole it belongs to and its guid.
     */
    public final boolean updateCourseHoleFeature(int holeFeatureId, int courseHoleId, String featureDescription, double startLongitude, double startLatitude, double endLongitude, double endLatitude, String featureGuid) {
        ContentValues values = new ContentValues();
        values.put("courseholeid", Integer.valueOf(courseHoleId));
        values.put("courseholefeatureguid", featureGuid);
        values.put("featuredescription", featureDescription);
        values.put("startlatitude", Double.valueOf(startLatitude));
        values.put("startlongitude", Double.valueOf(startLongitude));
        values.put("endlongitude", Double.valueOf(endLongitude));
        values.put("endlatitude", Double.valueOf(endLatitude));
        return this.database.update("courseholefeature", values, "_id = " + holeFeatureId, null) > 0;
    }

    public final boolean deleteCourseHoleFeatures(int courseHoleId) {

        // Public, and also called by deleteCourseHolesForCourse for each hole; returns false when
        // the hole had no features.
        return this.database.delete("courseholefeature", "courseholeid=" + courseHoleId, null) > 0;
    }

    // End Hole Features

    // Tees
    public final Cursor getTeeByGuid(String courseTeeGuid) {
        // Same tee columns as getTeesForCourse, matched by guid as a bound argument.
        Cursor cursor = this.database.query("coursetee", new String[]{"_id", "courseteeguid", "teegender", "teedescription", "teeslope", "teerating", "teeslopewomen", "teeratingwomen", "teecourseid"}, "courseteeguid = ?", new String[]{String.valueOf(courseTeeGuid)}, null, null, null);
        return cursor;
    }

    public final Cursor getTeesForCourse(int courseId) {
        // Tees of one course in insertion order; the course link column is teecourseid, not
        // courseid.
        Cursor cursor = this.database.query("coursetee", new String[]{"_id", "courseteeguid", "teegender", "teedescription", "teeslope", "teerating", "teeslopewomen", "teeratingwomen", "teecourseid"}, "teecourseid = " + courseId, null, null, null, "_id");
        return cursor;
    }

    public final Cursor getTeeSelectOptions(int courseId) {
        SQLiteQueryBuilder b = new SQLiteQueryBuilder();
        // Each tee label joins description, slope and rating: Blue with 125 and 71.2 becomes
        // Blue(125/71.2). A second column uses the women's slope and rating. If any part is NULL,
        // || makes that whole label NULL.
        String subSelect = "SELECT _id,teedescription || '(' || teeslope || '/' || teerating || ')' AS teedescriptionsloperating,";
        subSelect += "teedescription || '(' || teeslopewomen || '/' || teeratingwomen || ')' AS teedescriptionsloperatingwomen ";
        subSelect += "FROM coursetee WHERE teecourseid = " + courseId;
        String outerSelect = "SELECT 0, 'No Tee Selected', 'No Tee Selected' ";
        // Adds a 0 row labelled 'No Tee Selected' in both label columns; the column counts of the
        // two selects must stay equal for the UNION to work, and ORDER BY _id puts the 0 row ahead
        // of positive ids.
        String unionQuery = b.buildUnionQuery(new String[]{subSelect, outerSelect}, "_id", null);
        return this.database.rawQuery(unionQuery, null);
    }

    /**
     * The rating arguments are doubles and the slopes integers; returns the new coursetee _id that
     * rounds store as courseteeid.
     */
    public final long insertTee(int teecourseid, String teeguid, String teedescription, int teeslope, double teerating, String teegender, int teeslopewomen, double teeratingwomen) {
        ContentValues values = new ContentValues();
        values.put("teecourseid", Integer.valueOf(teecourseid));
        values.put("courseteeguid", teeguid);
        values.put("teegender", teegender);
        values.put("teedescription", teedescription);
        values.put("teeslope", Integer.valueOf(teeslope));
        values.put("teerating", Double.valueOf(teerating));
        values.put("teeslopewomen", Integer.valueOf(teeslopewomen));
        values.put("teeratingwomen", Double.valueOf(teeratingwomen));

        return this.database.insert("coursetee", null, values);
    }

    public final boolean updateTee(int teeId, int teecourseid, String teeguid, String teedescription, int teeslope, double teerating, String teegender, int teeslopewomen, double teeratingwomen) {
        ContentValues values = new ContentValues();
        // Writing _id with the same value the WHERE clause matches leaves the key unchanged.
        values.put("_id", Integer.valueOf(teeId));
        values.put("teecourseid", Integer.valueOf(teecourseid));
        values.put("courseteeguid", teeguid);
        values.put("teegender", teegender);
        values.put("teedescription", teedescription);
        values.put("teeslope", Integer.valueOf(teeslope));
        values.put("teerating", Double.valueOf(teerating));
        values.put("teeslopewomen", Integer.valueOf(teeslopewomen));
        values.put("teeratingwomen", Double.valueOf(teeratingwomen));

        return this.database.update("coursetee", values, "_id = " + teeId, null) > 0;
    }

    // Hole Tees
    public final Cursor getTeeHoleByGuid(String teeHoleGuid) {
        // Returns the tee-hole row, including its length, matched by guid.
        Cursor cursor = this.database.query("teehole", new String[]{"_id", "teeholeguid", "length", "teeid", "courseholeid"}, "teeholeguid = ?", new String[]{String.valueOf(teeHoleGuid)}, null, null, null);
        return cursor;
    }

    public final Cursor getTeeHoleByTeeAndHole(int teeid, int courseholeid) {
        // Finds the length entry for one tee on one course hole; the scorecard queries join on
        // this same pair.
        Cursor cursor = this.database.query("teehole", new String[]{"_id", "teeholeguid", "length", "teeid", "courseholeid"}, "teeid = " + teeid + " AND courseholeid = " + courseholeid, null, null, null, null);
        return cursor;
    }

    /**
     * Links a tee to a course hole with its length; nothing here blocks a second row for the same
     * tee and hole.
     */
    public final long insertTeeHole(String teeholeguid, int length, int teeid, int courseholeid) {
        ContentValues values = new ContentValues();
        values.put("teeholeguid", teeholeguid);
        values.put("length", Integer.valueOf(length));
        values.put("teeid", Integer.valueOf(teeid));
        values.put("courseholeid", Integer.valueOf(courseholeid));
        return this.database.insert("teehole", null, values);
    }

    public final boolean updateTeeHole(int teeholeid, String teeholeguid, int length, int teeid, int courseholeid) {
        ContentValues values = new ContentValues();
        // As in updateTee, _id is rewritten with the value it already has.
        values.put("_id", Integer.valueOf(teeholeid));
        values.put("teeholeguid", teeholeguid);
        values.put("length", Integer.valueOf(length));
        values.put("teeid", Integer.valueOf(teeid));
        values.put("courseholeid", Integer.valueOf(courseholeid));
        return this.database.update("teehole", values, "_id = " + teeholeid, null) > 0;
    }

    /**
     * Flips only shottracked; the distance queries that require shottracked = 1 then include or
     * drop this shot.
     */
    public final boolean setShotTracked(int shotId, int tracked) {
        ContentValues values = new ContentValues();
        values.put("shottracked", Integer.valueOf(tracked));
        return this.database.update("roundholeshot", values, "_id = " + shotId, null) > 0;
    }

    /**
     * Recomputes coursenumholes for every course from its current course-hole rows.
     */
    public final void refreshCourseHoleCounts() {
        Cursor coursesCursor = getCourses();
        if (coursesCursor.getCount() > 0) {
            coursesCursor.moveToFirst();
            int courseIdColumnIndex = coursesCursor.getColumnIndex("_id");

            do {
                int courseId = coursesCursor.getInt(courseIdColumnIndex);

                // The hole count is the number of coursehole rows for the course, and the cursor
                // is closed right after counting.
                Cursor courseHolesCursor = getCourseHoles(courseId);
                int numHoles = courseHolesCursor.getCount();
                courseHolesCursor.close();

                ContentValues values = new ContentValues();
                // Only a count of exactly 18 stores 18; any other count, such as 0, 12 or 27,
                // stores 9.
                values.put("coursenumholes", numHoles == 18 ? 18 : 9);
                this.database.update("course", values, "_id = " + courseId, null);

            } while (coursesCursor.moveToNext());
        }
        coursesCursor.close();
    }

    public final void fixRoundHoleNumbers() {
        // Walks every round hole in the database and copies the linked course hole's holenumber
        // into roundholenumber.
        Cursor cursor = this.database.query("roundhole", new String[]{"_id", "courseholeid"}, null, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            int roundHoleColumnIndex = cursor.getColumnIndex("_id");
            int holeColumnIndex = cursor.getColumnIndex("courseholeid");
            do {
                int roundHoleId = cursor.getInt(roundHoleColumnIndex);
                int courseHoleId = cursor.getInt(holeColumnIndex);

                // One lookup per round hole, so the cost grows with the number of round holes.
                Cursor holeCursor = getCourseHoleById(courseHoleId);
                // A round hole whose course hole no longer exists keeps its current
                // roundholenumber.
                if (holeCursor.getCount() > 0) {
                    int holeNumberColumnIndex = holeCursor.getColumnIndex("holenumber");
                    holeCursor.moveToFirst();
                    int holeNumber = holeCursor.getInt(holeNumberColumnIndex);

                    ContentValues values = new ContentValues();
                    values.put("roundholenumber", Integer.valueOf(holeNumber));
                    this.database.update("roundhole", values, "_id = " + roundHoleId, null);
                }
                // Closed on both branches, since the cursor is open even when it has no rows.
                holeCursor.close();
            } while (cursor.moveToNext());
        }
        cursor.close();
    }
}
