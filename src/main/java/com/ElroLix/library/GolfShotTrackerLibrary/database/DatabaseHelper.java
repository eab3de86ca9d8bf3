/*
 * Builds the schema for the golf data the first time the GolfShotTrackerPro file is opened.
 * SQLiteOpenHelper calls onCreate only when the file doesn't exist yet; onCreate runs every CREATE
 * TABLE in array order and then seeds the two system club rows. Tables refer to each other through
 * plain integer id columns such as courseid, roundid, roundholeid and teeid. The schema declares
 * no foreign key constraints, so SQLite itself enforces no link between those rows.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the tables that GolfDataStore reads and writes. Column names are unique across the
 * tables that its raw queries join, since those queries name columns without their table.
 */
final class DatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Name of the database file that the helper opens or creates in the app's database directory.
	 */
	private static final String DATABASE_NAME = "GolfShotTrackerPro";
	/**
	 * Passed to SQLiteOpenHelper, which calls onCreate for a new file and onUpgrade when a stored
	 * file has a lower version.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Run in this order by onCreate. Every table gets _id INTEGER PRIMARY KEY AUTOINCREMENT, so
	 * SQLite never reuses the id of a deleted row. Clubs added after the seed rows below get ids
	 * above the larger of the two seeded ids.
	 */
	private static final String[] CREATE_TABLES = {
		"CREATE TABLE course (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseguid TEXT, coursename TEXT, city TEXT, location TEXT, "
			+ "courselongitude REAL, courselatitude REAL, active INTEGER, version INTEGER, coursephone TEXT, coursenumholes INTEGER)",
		"CREATE TABLE coursehole (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseholeguid TEXT, courseid INTEGER, holenumber INTEGER, holepar INTEGER, "
			+ "greenfrontlongitude REAL, greenfrontlatitude REAL, greencenterlongitude REAL, greencenterlatitude REAL, greenbacklongitude REAL, greenbacklatitude REAL, "
			+ "active INTEGER, altgreenfrontlongitude REAL, altgreenfrontlatitude REAL, altgreencenterlongitude REAL, altgreencenterlatitude REAL, "
			+ "altgreenbacklongitude REAL, altgreenbacklatitude REAL, greendescription TEXT, altgreendescription TEXT, teelongitude REAL, teelatitude REAL, "
			+ "holeparwomen INTEGER, holehandicapmen INTEGER, holehandicapwomen INTEGER)",
		"CREATE TABLE coursetee (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseteeguid TEXT, teegender TEXT, teedescription TEXT, teeslope INTEGER, "
			+ "teerating REAL, teeslopewomen INTEGER, teeratingwomen REAL, teecourseid INTEGER)",
		"CREATE TABLE teehole (_id INTEGER PRIMARY KEY AUTOINCREMENT, teeholeguid TEXT, length INTEGER, teeid INTEGER, courseholeid INTEGER)",
		"CREATE TABLE courseholefeature (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseholeid INTEGER, courseholefeatureguid TEXT, startlatitude REAL, "
			+ "startlongitude REAL, endlatitude REAL, endlongitude REAL, featuredescription TEXT)",
		"CREATE TABLE club (_id INTEGER PRIMARY KEY AUTOINCREMENT, clubdescription TEXT, displayorder INTEGER, systemclub INTEGER, inbag INTEGER, "
			+ "mindistance INTEGER, maxdistance INTEGER)",
		"CREATE TABLE round (_id INTEGER PRIMARY KEY AUTOINCREMENT, courseid INTEGER, rounddate TEXT, roundname TEXT, roundnumholes INTEGER, "
			+ "trackfairways INTEGER, trackgreens INTEGER, trackputts INTEGER, startinghole INTEGER, courseteeid INTEGER, use_stableford INTEGER, "
			+ "roundindex TEXT, secondcourseid INTEGER, secondcourseteeid INTEGER)",
		"CREATE TABLE roundhole (_id INTEGER PRIMARY KEY AUTOINCREMENT, roundid INTEGER, courseholeid INTEGER, putts INTEGER, points INTEGER, "
			+ "fairway INTEGER, green INTEGER, score INTEGER, penalty INTEGER, teedirection TEXT, roundholenumber INTEGER)",
		"CREATE TABLE roundholeshot (_id INTEGER PRIMARY KEY AUTOINCREMENT, roundholeid INTEGER, clubid INTEGER, shotorderid INTEGER, "
			+ "startlatitude REAL, startlongitude REAL, endlatitude REAL, endlongitude REAL, shotdistance REAL, isteeshot INTEGER, ischipshot INTEGER, "
			+ "shotdirection INTEGER, shotendtype TEXT, shottracked INTEGER, shotdate TEXT)",
		"CREATE TABLE roundplayer (_id INTEGER PRIMARY KEY AUTOINCREMENT, roundid INTEGER, playername TEXT, playergender TEXT, playerroundindex TEXT)",
		"CREATE TABLE roundplayerscore (_id INTEGER PRIMARY KEY AUTOINCREMENT, playerid INTEGER, holenumber INTEGER, score INTEGER, roundid INTEGER)"
	};

	/**
	 * Takes _id as a bound argument, so each seeded row gets the fixed id the code looks it up by
	 * rather than the next AUTOINCREMENT value.
	 */
	private static final String INSERT_SYSTEM_CLUB = "INSERT INTO club (_id, clubdescription, displayorder, systemclub, inbag, mindistance, maxdistance) "
		+ "VALUES (?, ?, ?, ?, ?, ?, ?)";

	DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper runs onCreate inside a transaction, so a failing statement leaves no
		// partial schema. The tables come first because the club inserts below need the club
		// table.
		for (String sql : CREATE_TABLES) {
			db.execSQL(sql);
		}
		// The two system clubs that the code names by id, out of the bag so that no club list
		// offers them: club 1, whose shots can't be edited, and the club that takes the shots of
		// deleted clubs.
		db.execSQL(INSERT_SYSTEM_CLUB, new Object[] { 1, "Unknown club", 0, 1, 0, 0, 0 });
		// The id comes from GolfDataStore so that the store and this seed agree on it; it has to
		// differ from 1, or this insert breaks the _id primary key.
		db.execSQL(INSERT_SYSTEM_CLUB, new Object[] { GolfDataStore.REPLACEMENT_CLUB_ID, "Deleted clubs", 0, 1, 0, 0, 0 });
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
