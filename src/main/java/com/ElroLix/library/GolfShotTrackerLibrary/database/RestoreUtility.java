/*
 * Restores an XML backup into the GolfDataStore. The backup holds table elements, each with row
 * elements whose child elements are columns. restoreFromXml first reads every table into in-memory
 * lists, then writes them in dependency order: clubs first, then each course with its holes,
 * features, tees and tee holes, then rounds with their holes, shots, players and scores, and last
 * the shots that belong to no round. Backup ids only link rows to each other; every saved record
 * gets a database id that is stored back on its in-memory object and read by the find helpers when
 * child rows are written. Courses, holes, features, tees and tee holes are matched by guid and
 * updated when found, clubs are matched by description and reused, rounds are matched by name and
 * date and skipped, and unattached shots are matched by club, date and distance and skipped.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.database;

import android.content.Context;
import android.database.Cursor;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.Course;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.CourseHole;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.CourseInfo;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleDetails;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleScore;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundData;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundHole;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundPlayer;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundPlayerScore;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.RoundRecord;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.ShotRecord;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds a context and a data store and does all of its work in restoreFromXml. The private helpers
 * only save one record or map a backup id to a new database id.
 */
public final class RestoreUtility {
	 /**
	  * Only read when a shot direction is given as text, to fetch the list of direction names from
	  * the resources.
	  */
	 Context context;
     /**
      * Every lookup, insert and update during a restore goes through this store.
      */
     protected GolfDataStore database;
	 private String logTag = "RestoreDBUtility";

	/**
	 * Neither argument is checked here, but a restore dereferences both: the store on every write,
	 * and the context when a shot direction is not numeric.
	 */
	public RestoreUtility(Context context, GolfDataStore database) {
		this.context = context;
		this.database = database;
	}

	/**
	 * Expects markup such as a table element with a name attribute that holds row elements, where
	 * each row's child elements are named after columns. It returns the summary lines built in
	 * passed. Malformed XML fails while parsing, before anything is written, so the result is then
	 * an empty string.
	 */
	public final String restoreFromXml(String xml) {
		// Collects one "Restored Course", "Restored Round" or "Skipped Round" line per record, and
		// this text is the method's return value.
		StringBuilder passed = new StringBuilder();

		/*
		 * We have to move this XML data into a bunch of arrays that then get
		 * saved to the database, one for each table.
		 */
		InputSource inputSource = new InputSource();
		// The whole backup is already a String, so it is read through a StringReader rather than
		// from a stream.
		inputSource.setCharacterStream(new StringReader(xml));
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// keep external entities in the restore data from being resolved
		try {
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// the parser does not support these features
		}
		DocumentBuilder dBuilder;
		try {
			dBuilder = dbFactory.newDocumentBuilder();
			// Parse, IO and configuration exceptions from this call and from newDocumentBuilder
			// are caught at the bottom and only printed, so nothing has been written when they
			// occur.
			Document doc = dBuilder.parse(inputSource);
			// Normalizing merges adjacent text nodes, so a column element's first child carries
			// its full text and getFirstChild().getNodeValue() reads the whole value.
			doc.getDocumentElement().normalize();
			// The lookup searches the whole document in document order. Every table is parsed into
			// memory before any write, so tables may appear in any order in the backup.
			NodeList nList = doc.getElementsByTagName("table");
			// Clubs are held in RoundData objects: the old club id goes into roundId, the
			// description into roundName, and the new database id is later stored in courseId.
			ArrayList<RoundData> useClubs = new ArrayList<RoundData>();
			ArrayList<Course> useCourses = new ArrayList<Course>();
			ArrayList<CourseHole> useCourseHoles = new ArrayList<CourseHole>();
			ArrayList<CourseInfo> useTees = new ArrayList<CourseInfo>();
			ArrayList<HoleDetails> useHoleFeatures = new ArrayList<HoleDetails>();
			ArrayList<HoleScore> useScores = new ArrayList<HoleScore>();
			ArrayList<RoundRecord> useRounds = new ArrayList<RoundRecord>();
			ArrayList<RoundHole> useRoundHoles = new ArrayList<RoundHole>();
			ArrayList<ShotRecord> useShots = new ArrayList<ShotRecord>();
			ArrayList<RoundPlayer> useRoundPlayers = new ArrayList<RoundPlayer>();
			ArrayList<RoundPlayerScore> useRoundPlayerScores = new ArrayList<RoundPlayerScore>();
			// Table names are compared ignoring case, and each branch below tests a different
			// name. A table therefore fills at most one list, and a table with an unknown name is
			// ignored.
			for (int temp = 0; temp < nList.getLength(); temp++) {
				Node nNode = nList.item(temp);
				// The cast holds because getElementsByTagName returns only elements.
				Element eElement = (Element) nNode;
				if (eElement.getAttribute("name").equalsIgnoreCase("course")) {
					// Rows are searched among all descendants of this table, not only its direct
					// children.
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						Course newCourse = new Course();
						// A row's child nodes include whitespace text nodes named "#text". They
						// match no column name, so the chain below skips them.
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							// An empty column element such as an empty city tag has no first
							// child, so string fields end up as "".
							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
							}

							// Column names are matched ignoring case, and a column that matches no
							// branch is dropped. The numeric columns are parsed with
							// Integer.valueOf or Float.valueOf.
							if (colName.equalsIgnoreCase("_id")) {
								newCourse.id = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("courseguid")) {
								newCourse.guid = colValue;
							} else if (colName.equalsIgnoreCase("coursename")) {
								newCourse.name = colValue;
							} else if (colName.equalsIgnoreCase("city")) {
								newCourse.city = colValue;
							} else if (colName.equalsIgnoreCase("location")) {
								newCourse.location = colValue;
							} else if (colName.equalsIgnoreCase("courselongitude")) {
								newCourse.longitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("courselatitude")) {
								newCourse.latitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("active")) {
								newCourse.active = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("version")) {
								newCourse.version = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("coursephone")) {
								newCourse.phone = colValue;
							} else if (colName.equalsIgnoreCase("coursenumholes")) {
								newCourse.numHoles = Integer.valueOf(colValue);
							}
						}
						useCourses.add(newCourse);
					}
				}
				// Course holes keep their old courseId so they can be matched to their course when
				// courses are written. Their old id is what features and tee holes refer to.
				if (eElement.getAttribute("name").equalsIgnoreCase("coursehole")) {
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						CourseHole newCourseHole = new CourseHole();
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
							}

							// Besides par and handicap, each hole carries three green points,
							// three alternate green points and a tee point, each as a longitude
							// and latitude float.
							if (colName.equalsIgnoreCase("_id")) {
								newCourseHole.id = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("courseid")) {
								newCourseHole.courseId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("courseholeguid")) {
								newCourseHole.guid = colValue;
							} else if (colName.equalsIgnoreCase("holenumber")) {
								newCourseHole.holeNumber = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("holepar")) {
								newCourseHole.holePar = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("holeparwomen")) {
								newCourseHole.holeParWomen = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("holehandicapmen")) {
								newCourseHole.handicapMen = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("holehandicapwomen")) {
								newCourseHole.handicapWomen = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("greenfrontlongitude")) {
								newCourseHole.greenFrontLongitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("greenfrontlatitude")) {
								newCourseHole.greenFrontLatitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("greencenterlongitude")) {
								newCourseHole.greenCenterLongitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("greencenterlatitude")) {
								newCourseHole.greenCenterLatitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("greenbacklongitude")) {
								newCourseHole.greenBackLongitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("greenbacklatitude")) {
								newCourseHole.greenBackLatitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teelongitude")) {
								newCourseHole.teeLongitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teelatitude")) {
								newCourseHole.teeLatitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("altgreenfrontlongitude")) {
								newCourseHole.altGreenFrontLongitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("altgreenfrontlatitude")) {
								newCourseHole.altGreenFrontLatitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("altgreencenterlongitude")) {
								newCourseHole.altGreenCenterLongitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("altgreencenterlatitude")) {
								newCourseHole.altGreenCenterLatitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("altgreenbacklongitude")) {
								newCourseHole.altGreenBackLongitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("altgreenbacklatitude")) {
								newCourseHole.altGreenBackLatitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("greendescription")) {
								newCourseHole.greenDescription = colValue;
							} else if (colName.equalsIgnoreCase("altgreendescription")) {
								newCourseHole.altGreenDescription = colValue;
							}
						}
						useCourseHoles.add(newCourseHole);
					}
				}
				// Tee columns go into CourseInfo fields as named here: teegender into city,
				// teedescription into location, teeslope into holes, teerating into handicap,
				// teeslopewomen into shotCount and teeratingwomen into slope. saveCourseTee passes
				// them back out from the same fields.
				if (eElement.getAttribute("name").equalsIgnoreCase("coursetee")) {
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						CourseInfo newCourseTee = new CourseInfo();
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
							}

							if (colName.equalsIgnoreCase("_id")) {
								newCourseTee.id = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("courseteeguid")) {
								newCourseTee.guid = String.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teegender")) {
								newCourseTee.city = String.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teedescription")) {
								newCourseTee.location = String.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teeslope")) {
								newCourseTee.holes = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teerating")) {
								newCourseTee.handicap = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teecourseid")) {
								newCourseTee.courseId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teeslopewomen")) {
								newCourseTee.shotCount = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teeratingwomen")) {
								newCourseTee.slope = Float.valueOf(colValue);
							}
						}
						useTees.add(newCourseTee);
					}
				}
				// Tee-hole rows are held in HoleScore objects: _id goes into holeNumber, the guid
				// into name, length into par, teeid into putts and courseholeid into strokes. The
				// tee loop below matches on putts and strokes.
				if (eElement.getAttribute("name").equalsIgnoreCase("teehole")) {
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						HoleScore newScore = new HoleScore();
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
							}

							if (colName.equalsIgnoreCase("_id")) {
								newScore.holeNumber = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teeholeguid")) {
								newScore.name = String.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("length")) {
								newScore.par = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teeid")) {
								newScore.putts = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("courseholeid")) {
								newScore.strokes = Integer.valueOf(colValue);
							}
						}
						useScores.add(newScore);
					}
				}
				// Features keep the old course hole id in courseHoleId, and that id is matched
				// against the hole's old id once the hole is saved.
				if (eElement.getAttribute("name").equalsIgnoreCase("courseholefeature")) {
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						HoleDetails newHDetail = new HoleDetails();
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
							}

							if (colName.equalsIgnoreCase("_id")) {
								newHDetail.id = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("courseholefeatureguid")) {
								newHDetail.guid = colValue;
							} else if (colName.equalsIgnoreCase("courseholeid")) {
								newHDetail.courseHoleId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("featuredescription")) {
								newHDetail.description = colValue;
							} else if (colName.equalsIgnoreCase("startlongitude")) {
								newHDetail.startLongitude = Float.valueOf(colValue).floatValue();
							} else if (colName.equalsIgnoreCase("startlatitude")) {
								newHDetail.startLatitude = Float.valueOf(colValue).floatValue();
							} else if (colName.equalsIgnoreCase("endlongitude")) {
								newHDetail.endLongitude = Float.valueOf(colValue).floatValue();
							} else if (colName.equalsIgnoreCase("endlatitude")) {
								newHDetail.endLatitude = Float.valueOf(colValue).floatValue();
							}
						}
						useHoleFeatures.add(newHDetail);
					}
				}
				// Each club row becomes a RoundData: displayorder goes into score, systemclub into
				// sandSaves, inbag into the checked flag, mindistance into holes and maxdistance
				// into par.
				if (eElement.getAttribute("name").equalsIgnoreCase("club")) {
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						RoundData newClub = new RoundData();
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
								// getNodeValue is null when the first child is not a text node, so
								// the value falls back to "".
								if (colValue == null) {
									colValue = "";
								}
							}

							if (colName.equalsIgnoreCase("_id")) {
								newClub.roundId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("clubdescription")) {
								newClub.roundName = colValue;
							} else if (colName.equalsIgnoreCase("displayorder")) {
								newClub.score = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("systemclub")) {
								newClub.sandSaves = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("inbag")) {
								Integer inBag = Integer.valueOf(colValue);
								// Only the value 1 marks the club as in the bag; any other number
								// clears the flag.
								if (inBag == 1) {
									newClub.setChecked(true);
								} else {
									newClub.setChecked(false);
								}
							} else if (colName.equalsIgnoreCase("mindistance")) {
								// An empty or non-numeric minimum distance is stored as 0 instead
								// of ending the parse. The maximum distance below is handled the
								// same way.
								try {
									newClub.setHoles(Integer.valueOf(colValue));
								} catch (Exception e) {
									newClub.setHoles(0);
								}
							} else if (colName.equalsIgnoreCase("maxdistance")) {
								try {
									newClub.setPar(Integer.valueOf(colValue));
								} catch (Exception e) {
									newClub.setPar(0);
								}
							}
						}
						useClubs.add(newClub);
					}
				}
				// Rounds keep their old _id, which is what round holes and round players refer to.
				// They also keep their old course and tee ids, which are mapped to new ids when
				// the round is saved.
				if (eElement.getAttribute("name").equalsIgnoreCase("round")) {
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						// saveRound uses the round's name and date to detect a round that is
						// already present.
						RoundRecord newRound = new RoundRecord();
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
								if (colValue == null) {
									colValue = "";
								}
							}

							// This test and the two second-course tests below stand apart from the
							// else-if chain. Each column name still matches at most one branch, so
							// the result is the same.
							if (colName.equalsIgnoreCase("_id")) {
								newRound.setId(Integer.valueOf(colValue));
							}
							if (colName.equalsIgnoreCase("courseid")) {
								newRound.setCourseId(Integer.valueOf(colValue));
							} else if (colName.equalsIgnoreCase("rounddate")) {
								newRound.setRoundDate(colValue);
							} else if (colName.equalsIgnoreCase("roundname")) {
								newRound.setRoundName(colValue);
							} else if (colName.equalsIgnoreCase("roundnumholes")) {
								newRound.setHoles(Integer.valueOf(colValue));
							} else if (colName.equalsIgnoreCase("trackfairways")) {
								newRound.setTrackFairways(Integer.valueOf(colValue));
							} else if (colName.equalsIgnoreCase("trackgreens")) {
								newRound.setTrackGreens(Integer.valueOf(colValue));
							} else if (colName.equalsIgnoreCase("trackputts")) {
								newRound.setTrackPutts(Integer.valueOf(colValue));
							} else if (colName.equalsIgnoreCase("startinghole")) {
								newRound.setStartingHole(Integer.valueOf(colValue));
							} else if (colName.equalsIgnoreCase("courseteeid")) {
								newRound.setTeeId(Integer.valueOf(colValue));
							} else if (colName.equalsIgnoreCase("roundindex")) {
								// The round index is kept as text and passed through to
								// insertRound unchanged.
								newRound.setRoundIndex(colValue);
							} else if (colName.equalsIgnoreCase("use_stableford")) {
								newRound.setUseStableford(Integer.valueOf(colValue));
							}

							if (colName.equalsIgnoreCase("secondcourseid")) {
								newRound.setSecondCourseId(Integer.valueOf(colValue));
							}
							if (colName.equalsIgnoreCase("secondcourseteeid")) {
								newRound.setSecondTeeId(Integer.valueOf(colValue));
							}
						}
						useRounds.add(newRound);
					}
				}
				// Round holes keep their old id, round id and course hole id. The write phase uses
				// these three to find the new round, the new course hole and the shots that belong
				// to this hole.
				if (eElement.getAttribute("name").equalsIgnoreCase("roundhole")) {
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						RoundHole newRHole = new RoundHole();
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
							}

							if (colName.equalsIgnoreCase("_id")) {
								newRHole.id = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("roundid")) {
								newRHole.roundId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("courseholeid")) {
								newRHole.courseHoleId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("putts")) {
								newRHole.putts = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("fairway")) {
								newRHole.fairway = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("green")) {
								newRHole.green = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("score")) {
								newRHole.score = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("points")) {
								newRHole.points = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("penalty")) {
								newRHole.penalty = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("teedirection")) {
								newRHole.teeDirection = colValue;
							} else if (colName.equalsIgnoreCase("roundholenumber")) {
								newRHole.roundHoleNumber = Integer.valueOf(colValue);
							}
						}
						useRoundHoles.add(newRHole);
					}
				}

				// Both table names fill the same shot list, so shots are saved the same way
				// whichever table they came from.
				if (eElement.getAttribute("name").equalsIgnoreCase("roundholeshot") || eElement.getAttribute("name").equalsIgnoreCase("golfshots")) {
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						ShotRecord newShot = new ShotRecord();
						// Rows from golfshots start with a round hole id of -1, so a row without
						// the roundholeid column keeps -1 and is later saved without a round.
						if (eElement.getAttribute("name").equalsIgnoreCase("golfshots")) {
							newShot.setRoundHoleId(-1);
						}
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
							}

							if (colName.equalsIgnoreCase("_id")) {
								newShot.id = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("roundholeid")) {
								newShot.setRoundHoleId(Integer.valueOf(colValue));
							} else if (colName.equalsIgnoreCase("clubid") || colName.equalsIgnoreCase("club_id")) {
								newShot.clubId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("shotorderid")) {
								newShot.shotOrderId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("startlongitude")) {
								newShot.startLongitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("startlatitude")) {
								newShot.startLatitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("endlongitude")) {
								newShot.endLongitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("endlatitude")) {
								newShot.endLatitude = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("shotdistance")) {
								// The distance is later one of the three keys that
								// saveShotWithoutRound uses to detect a duplicate shot.
								newShot.distance = Float.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("isteeshot")) {
								newShot.teeShot = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("ischipshot")) {
								newShot.chipShot = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("shottracked")) {
								newShot.tracked = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("shotdate")) {
								newShot.date = colValue;
							} else if (colName.equalsIgnoreCase("shotextra")) {
								newShot.extra = colValue;
							} else if (colName.equalsIgnoreCase("shotdirection")) {

								// the direction is stored either as an index or as its display text
								if (!ShotTrackerUtils.isInteger(colValue)) {
									// A text direction is matched, ignoring case, against the
									// resource array of direction names. For example, text equal
									// to the array's third entry gives direction 2.
									String[] dire = context.getResources().getStringArray(GolfShotConstants.ShotDirectionTypes);
									// Text that matches no entry keeps index 0.
									int h = 0;
									for (int i = 0; i < dire.length; i++) {
										if (dire[i].equalsIgnoreCase(colValue)) {
											h = i;
											break;
										}
									}
									newShot.direction = h;
								} else {
									// A numeric direction is stored as given, with no check
									// against the length of the name array.
									newShot.direction = Integer.parseInt(colValue);
								}
							} else if (colName.equalsIgnoreCase("shotendtype")) {
								newShot.endType = colValue;
							}
						}
						useShots.add(newShot);
					}
				}

				// Round players keep their old id, which player scores refer to through playerid,
				// and their old round id, which links them to a round when it is written.
				if (eElement.getAttribute("name").equalsIgnoreCase("roundplayer")) {
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						RoundPlayer newRP = new RoundPlayer();
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
							}

							if (colName.equalsIgnoreCase("_id")) {
								newRP.id = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("roundid")) {
								newRP.roundId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("playername")) {
								newRP.playerName = colValue;
							} else if (colName.equalsIgnoreCase("playergender")) {
								newRP.playerGender = colValue;
							} else if (colName.equalsIgnoreCase("playerroundindex")) {
								newRP.playerRoundIndex = colValue;
							}
						}
						useRoundPlayers.add(newRP);
					}
				}
				// Player scores are linked to their player by the old player id, and the write
				// phase saves them with the new player and round ids.
				if (eElement.getAttribute("name").equalsIgnoreCase("roundplayerscore")) {
					NodeList rList = eElement.getElementsByTagName("row");
					for (int x = 0; x < rList.getLength(); x++) {
						Node rowNode = rList.item(x);
						RoundPlayerScore newRP = new RoundPlayerScore();
						for (int a = 0; a < rowNode.getChildNodes().getLength(); a++) {

							Node colNode = rowNode.getChildNodes().item(a);
							String colName = colNode.getNodeName();
							String colValue = "";

							if (colNode.getFirstChild() != null) {
								colValue = colNode.getFirstChild().getNodeValue();
							}

							if (colName.equalsIgnoreCase("_id")) {
								newRP.id = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("playerid")) {
								newRP.playerId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("roundid")) {
								newRP.roundId = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("holenumber")) {
								newRP.holeNumber = Integer.valueOf(colValue);
							} else if (colName.equalsIgnoreCase("score")) {
								newRP.score = Integer.valueOf(colValue);
							}
						}
						useRoundPlayerScores.add(newRP);
					}
				}

			}

			/*
			 * Now we need to write everything to the database
			 */

			for (int i = 0; i < useClubs.size(); i++) {
				// Clubs are written before anything else because every saved shot needs the new
				// club id. Clubs are matched by description. A match reuses the existing club and
				// inserts nothing; a new club keeps the display order that the backup holds.
				int dbId = 0;
				// getRoundName returns the club description here, because the description was
				// parsed into roundName.
				Cursor clubCheck = database.getClubByDescription(useClubs.get(i).getRoundName());
				// A row count above zero is a match, and the first row's _id is used.
				if (clubCheck.getCount() > 0) {
					clubCheck.moveToFirst();
					dbId = clubCheck.getInt(clubCheck.getColumnIndex("_id"));
				}
				// The cursor is closed before any insert, so no lookup cursor stays open during
				// the write.
				clubCheck.close();
				if (dbId == 0) {
					// insert it
					dbId = (int) database.insertClub(useClubs.get(i).getRoundName(), useClubs.get(i).score, useClubs.get(i).checked ? 1 : 0, useClubs
							.get(i).sandSaves, useClubs.get(i).holes, useClubs.get(i).par);
				}
				// For example, a backup club with _id 3 that matches an existing club with _id 1
				// gets courseId 1. Any shot with clubid 3 is then saved with club 1.
				useClubs.get(i).courseId = dbId;
			}

			// Each course is followed at once by its holes, features, tees and tee holes, because
			// those rows need the course's new database id.
			for (int i = 0; i < useCourses.size(); i++) {
				// save the old course id
				int oldCourseId = useCourses.get(i).id;
				// create the new course
				int dbId = 0;
				Course currentCourse = useCourses.get(i);
				// Courses are matched by guid. A found course is updated with the backup's values
				// and keeps its existing id; otherwise a new course is inserted.
				Cursor courseService = database.getCourseByGuid(currentCourse.guid);
				if (courseService.getCount() > 0) {
					courseService.moveToFirst();
					dbId = courseService.getInt(courseService.getColumnIndex("_id"));
				}
				courseService.close();
				if (dbId == 0) {
					dbId = (int) database.insertCourse(currentCourse.name, currentCourse.city, currentCourse.location, currentCourse.longitude,
							currentCourse.latitude, currentCourse.version, currentCourse.guid, currentCourse.phone, currentCourse.numHoles);
				} else {
					database.updateCourse(dbId, currentCourse.name, currentCourse.city, currentCourse.location, currentCourse.longitude, currentCourse
							.latitude, currentCourse.version, currentCourse.guid, currentCourse.phone, currentCourse.numHoles);
				}

				// Updated and newly inserted courses both get a "Restored Course" line.
				passed.append("Restored Course: " + useCourses.get(i).name + "\n");
				// add the new course id to the course
				useCourses.get(i).dbId = dbId;
				// loop through all the courseholes and find the ones that
				// belong to this course id
				for (int c = 0; c < useCourseHoles.size(); c++) {
					// if the course id matches, then we need to add this hole
					if (useCourseHoles.get(c).courseId == oldCourseId) {

						/**
						 * Now we have to save the hole but we need the current saved course db id to link the hole to the course.
						 */
						int thisHoleNumber = useCourseHoles.get(c).holeNumber;

						// The hole is matched by its guid, and its new or existing id is returned.
						// For example, old hole 40 under old course 5, restored as course 12,
						// becomes hole 88 linked to course 12.
						int newDbId = saveCourseHole(useCourseHoles.get(c), dbId);
						// now we need to update the course hole being saved/restored so we can connect the new tees and features using the
						// correct ids
						useCourseHoles.get(c).dbId = newDbId;
						useCourseHoles.get(c).courseDbId = dbId;

						/**
						 * Check for course hole features now that the hole has been saved
						 */
						for (int cf = 0; cf < useHoleFeatures.size(); cf++) {
							// Features are matched against the hole's old id. In the example
							// above, every feature with courseHoleId 40 is saved under hole 88.
							if (useHoleFeatures.get(cf).getCourseHoleId() == useCourseHoles.get(c).id) {
								saveHoleFeature(useHoleFeatures.get(cf), newDbId);
							}
						}

					}
				}
				// Tees are handled after all of this course's holes, because each tee hole needs
				// the new hole id that was just stored in dbId.
				for (int t = 0; t < useTees.size(); t++) {
					if (useTees.get(t).courseId == oldCourseId) {
						int oldTeeId = useTees.get(t).id;
						int teeDbId = saveCourseTee(useTees.get(t), dbId);
						// Rounds still carry the old tee ids; findTeeDbId maps them to this one.
						useTees.get(t).dbId = teeDbId;
						// if this tee belongs to the old course then save it and we need to iterate over the tee holes and save them too
						for (int h = 0; h < useScores.size(); h++) {
							// putts holds the tee-hole row's old tee id, and strokes holds its old
							// course hole id. For example, a row with teeid 7 and courseholeid 40
							// is saved with hole 88 and the new id of tee 7.
							if (useScores.get(h).putts == oldTeeId) {
								for (int j = 0; j < useCourseHoles.size(); j++) {
									// The search covers every parsed hole, so a tee hole whose
									// hole belongs to a course not yet written gets that hole's
									// dbId as it stands at this point.
									if (useCourseHoles.get(j).id == useScores.get(h).strokes) {
										int courseHoleId = useCourseHoles.get(j).dbId;
										saveTeeHole(useScores.get(h), courseHoleId, teeDbId);
									}
								}
							}
						}

					}

				}
			}

			// Separates the course lines from the round lines in the returned summary.
			passed.append("\n\n");

			// Runs once, after every course hole has been written and before any round is saved.
			database.refreshCourseHoleCounts();
			for (int i = 0; i < useRounds.size(); i++) {
				// save the round
				int courseDbId = findCourseDbId(useRounds.get(i).getCourseId(), useCourses);
				// findCourseDbId returns 0 when the round's old course is not among the restored
				// courses. Such a round is skipped without any summary line.
				if (courseDbId > 0) {
					// save the round to the new course id
					int newRoundId = 0;
					// saveRound returns 0, and inserts nothing, when a round with the same name
					// and date already exists.
					newRoundId = saveRound(useRounds.get(i), courseDbId, useCourses, useTees);
					if (newRoundId > 0) {
						// the round has no conflict, so save all of the round holes
						passed.append("Restored Round: " + useRounds.get(i).getRoundName() + "\n");
						// move over the round holes
						for (int m = 0; m < useRoundHoles.size(); m++) {
							// check to see if this round hole belongs to this round
							if (useRoundHoles.get(m).roundId == useRounds.get(i).getId()) {
								// lookup the id of the new hole
								int courseHoleDbId = findCourseHoleDbId(useRoundHoles.get(m).courseHoleId, useCourseHoles);
								// save the new round hole
								int roundHoleDbId = (int) database.insertRoundHole(newRoundId, courseHoleDbId, useRoundHoles.get(m).roundHoleNumber, useRoundHoles
										.get(m).putts, useRoundHoles.get(m).fairway, useRoundHoles.get(m).green, useRoundHoles.get(m).score,
										useRoundHoles.get(m).points, useRoundHoles.get(m).penalty, useRoundHoles.get(m).teeDirection);

								// Shots are matched by the old round hole id, so shots from either
								// shot table that carry this id are attached here.
								for (int s = 0; s < useShots.size(); s++) {
									// if the shot belongs to the old round hole, save it with the new round hole id
									if (useShots.get(s).getRoundHoleId() == useRoundHoles.get(m).id) {
										// but first we need to grab the correct club
										int newClubId = findClubDbId(useShots.get(s).getClubId(), useClubs);

										// saveShot inserts with no existence check. The round
										// itself is new, so its shots cannot already be present
										// under it.
										saveShot(useShots.get(s), roundHoleDbId, newClubId);
									}
								}
							}
						}

						// save all round players and scores as they belong to this round
						for (int n = 0; n < useRoundPlayers.size(); n++) {
							// Players are matched by the old round id and are inserted under the
							// new round id.
							if (useRounds.get(i).getId() == useRoundPlayers.get(n).roundId) {
								int roundPlayerDbId = 0;
								roundPlayerDbId = (int) database.insertRoundPlayer(newRoundId, useRoundPlayers.get(n).playerName, useRoundPlayers.get(n).playerGender,
										useRoundPlayers.get(n).playerRoundIndex);
								for (int j = 0; j < useRoundPlayerScores.size(); j++) {
									// Scores are matched by the old player id and saved with the
									// new player id and the new round id.
									if (useRoundPlayerScores.get(j).playerId == useRoundPlayers.get(n).id) {
										// save all of the scores
										database.insertRoundPlayerScore(roundPlayerDbId, useRoundPlayerScores.get(j).score,
												useRoundPlayerScores.get(j).holeNumber, newRoundId);
									}
								}
							}
						}

					} else {
						// there is a conflict, so skip this round
						passed.append("Skipped Round: " + useRounds.get(i).getRoundName() + "\n");
					}
				}
			}
			// Runs once, after every restored round and its holes have been written.
			database.fixRoundHoleNumbers();

			// do shots that have no association with a round
			for (int m = 0; m < useShots.size(); m++) {
				// Only shots still holding round hole id -1 are saved here. A golfshots row that
				// had a roundholeid column took that id instead, so it is handled only if it
				// matched a restored round hole.
				if (useShots.get(m).getRoundHoleId() == -1) {
					int newClubId = findClubDbId(useShots.get(m).getClubId(), useClubs);
					saveShotWithoutRound(useShots.get(m), newClubId);
				}
			}

		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}

		// The summary holds whatever was appended before any caught exception.
		return passed.toString();
	}

	/**
	 * Maps an old club id to the club's new database id, which is stored in courseId. The search
	 * is linear and stops at the first match; an id that matches no restored club yields 99.
	 */
	private static int findClubDbId(int id, ArrayList<RoundData> useClubs) {
		int newClubId = 99;
		for (int h = 0; h < useClubs.size(); h++) {
			if (useClubs.get(h).roundId == id) {
				newClubId = useClubs.get(h).courseId;
				break;
			}
		}
		return newClubId;
	}

	/**
	 * Maps an old course hole id to the database id stored when that hole was saved. It returns 0
	 * when no restored hole has this id, or when the hole's course was never written.
	 */
	private static int findCourseHoleDbId(int id, ArrayList<CourseHole> useCourseHoles) {
		int newCourseHoleId = 0;
		for (int h = 0; h < useCourseHoles.size(); h++) {
			if (useCourseHoles.get(h).id == id) {
				newCourseHoleId = useCourseHoles.get(h).dbId;
				break;
			}
		}
		return newCourseHoleId;
	}

	/**
	 * Maps an old course id to the course's new database id. It is used for a round's main course
	 * and its second course, and returns 0 when the id is not among the restored courses.
	 */
	private static int findCourseDbId(int id, ArrayList<Course> useCourses) {
		int newCourseId = 0;
		for (int h = 0; h < useCourses.size(); h++) {
			if (useCourses.get(h).id == id) {
				newCourseId = useCourses.get(h).dbId;
				break;
			}
		}
		return newCourseId;
	}

	/**
	 * The stored fields are passed in the order insertRoundHoleShot takes them: each latitude
	 * comes before its longitude.
	 */
	private void saveShot(ShotRecord shot, int roundHoleDbId, int newClubId) {
		// Each call inserts a new shot row, with no duplicate check.
		database.insertRoundHoleShot(roundHoleDbId, newClubId, shot.shotOrderId, shot.startLatitude, shot.startLongitude, shot.endLatitude, shot.endLongitude,
				shot.distance, shot.teeShot, shot.chipShot, shot.date, shot.direction, shot.endType, shot.tracked);
	}

	/**
	 * Saves a shot that belongs to no round, with round hole id -1, using the club's new database
	 * id.
	 */
	private void saveShotWithoutRound(ShotRecord shot, int newClubId) {
		/**
		 * check to see if this shot already exists if not, then add it
		 */
		Cursor c = database.getShotsByClubDateDistance(newClubId, shot.date, shot.distance);
		// A shot is a duplicate when a stored shot has the same club, date and distance. Only when
		// none is found is the shot inserted.
		if (c.getCount() == 0) {
			database.insertRoundHoleShot(-1, newClubId, shot.shotOrderId, shot.startLatitude, shot.startLongitude, shot.endLatitude, shot.endLongitude, shot.distance, shot
					.teeShot, shot.chipShot, shot.date, shot.direction, shot.endType, shot.tracked);
		}
		c.close();
	}

	/**
	 * Maps an old tee id to the tee's new database id. It returns 0, no tee, when the id is not
	 * among the restored tees.
	 */
	private static int findTeeDbId(int id, ArrayList<CourseInfo> useTees) {
		int newTeeId = 0;
		for (int h = 0; h < useTees.size(); h++) {
			if (useTees.get(h).id == id) {
				newTeeId = useTees.get(h).dbId;
				break;
			}
		}
		return newTeeId;
	}

	/**
	 * Inserts the round under the new course id, with its tees and second course mapped to their
	 * new ids, and returns the new round id. It returns 0, inserting nothing, when a round with
	 * the same name and date exists.
	 */
	private int saveRound(RoundRecord round, int courseId, ArrayList<Course> useCourses, ArrayList<CourseInfo> useTees) {
		// Only the row count is needed, so the cursor is closed right after reading it and before
		// any insert.
		Cursor existing = database.getRoundByNameAndDate(round.getRoundName(), round.getRoundDate());
		int count = existing.getCount();
		existing.close();
		return count == 0
				? (int) database.insertRound(courseId, round.getHoles(), round.getTrackFairways(), round.getTrackGreens(), round.getTrackPutts(), round.getStartingHole(), round.getRoundName(), round
						.getRoundDate(), findTeeDbId(round.getTeeId(), useTees), round.getUseStableford(), round.getRoundIndex(),
						findCourseDbId(round.getSecondCourseId(), useCourses), findTeeDbId(round.getSecondTeeId(), useTees)) : 0;
	}

	/**
	 * Matches the tee by guid. A found tee is updated, which also moves it to the given course id;
	 * otherwise the tee is inserted. Either way the id returned is the one that rounds and tee
	 * holes are mapped to.
	 */
	private int saveCourseTee(CourseInfo courseInfo, int courseId) {
		int dbId = 0;
		Cursor courseService = database.getTeeByGuid(courseInfo.guid);
		if (courseService.getCount() > 0) {
			courseService.moveToFirst();
			dbId = courseService.getInt(courseService.getColumnIndex("_id"));
		}
		courseService.close();
		if (dbId == 0) {
			// The arguments are read back from the CourseInfo fields that the tee columns were
			// parsed into.
			dbId = (int) database.insertTee(courseId, courseInfo.guid, courseInfo.location, courseInfo.holes, courseInfo.handicap,
					courseInfo.city, courseInfo.shotCount, courseInfo.slope);
		} else {
			database.updateTee(dbId, courseId, courseInfo.guid, courseInfo.location, courseInfo.holes, courseInfo.handicap, courseInfo.city,
					courseInfo.shotCount, courseInfo.slope);
		}
		return dbId;
	}

	/**
	 * Matches the tee hole by the guid held in score.name, and inserts or updates it with the
	 * length held in par, linked to the new tee and hole ids. It returns that row's id.
	 */
	private int saveTeeHole(HoleScore score, int courseDbHoleId, int courseTeeId) {
		int dbId = 0;
		Cursor courseService = database.getTeeHoleByGuid(score.name);
		if (courseService.getCount() > 0) {
			courseService.moveToFirst();
			dbId = courseService.getInt(courseService.getColumnIndex("_id"));
		}
		courseService.close();
		if (dbId == 0) {
			dbId = (int) database.insertTeeHole(score.name, score.par, courseTeeId, courseDbHoleId);
		} else {
			database.updateTeeHole(dbId, score.name, score.par, courseTeeId, courseDbHoleId);
		}
		return dbId;
	}

	/**
	 * Matches the feature by guid and inserts or updates it under the new hole id. Updating also
	 * moves an existing feature onto that hole.
	 */
	private void saveHoleFeature(HoleDetails holeFeature, int holeDbId) {

		// look up the feature by its guid
		int dbId = 0;
		Cursor classService = database.getCourseHoleFeatureByGuid(holeFeature.guid);
		if (classService.getCount() > 0) {
			classService.moveToFirst();
			dbId = classService.getInt(classService.getColumnIndex("_id"));
		}
		classService.close();

		if (dbId == 0) {
			// The new feature's id is not needed, because nothing in the restore refers to
			// features.
			database.insertCourseHoleFeature(holeDbId, holeFeature.description, holeFeature.startLongitude, holeFeature.startLatitude,
					holeFeature.endLongitude, holeFeature.endLatitude, holeFeature.guid);
		} else {
			database.updateCourseHoleFeature(dbId, holeDbId, holeFeature.description, holeFeature.startLongitude, holeFeature.startLatitude,
					holeFeature.endLongitude, holeFeature.endLatitude, holeFeature.guid);
		}
	}

	/**
	 * Matches the hole by guid and inserts or updates it under the course id passed in as dbId.
	 * The returned id is stored by the caller, so features, tee holes and round holes can link to
	 * it.
	 */
	private int saveCourseHole(CourseHole currentCourseHole, int dbId) {
		// insert or update course hole
		int courseHoleDbId = 0;
		Cursor classService = database.getCourseHoleByGuid(currentCourseHole.guid);
		if (classService.getCount() > 0) {
			classService.moveToFirst();
			courseHoleDbId = classService.getInt(classService.getColumnIndex("_id"));
		}
		classService.close();

		if (courseHoleDbId == 0) {
			courseHoleDbId = (int) database.insertCourseHole(dbId, currentCourseHole.holeNumber, currentCourseHole.holePar, currentCourseHole.greenFrontLongitude,
					currentCourseHole.greenFrontLatitude, currentCourseHole.greenCenterLongitude, currentCourseHole.greenCenterLatitude, currentCourseHole.greenBackLongitude,
					currentCourseHole.greenBackLatitude, currentCourseHole.guid, currentCourseHole.altGreenFrontLongitude, currentCourseHole.altGreenFrontLatitude,
					currentCourseHole.altGreenCenterLongitude, currentCourseHole.altGreenCenterLatitude, currentCourseHole.altGreenBackLongitude, currentCourseHole.altGreenBackLatitude,
					currentCourseHole.greenDescription, currentCourseHole.altGreenDescription, currentCourseHole.teeLongitude, currentCourseHole.teeLatitude,
					currentCourseHole.holeParWomen, currentCourseHole.handicapMen, currentCourseHole.handicapWomen);
		} else {
			// Updating also moves an existing hole to the given course id and overwrites every
			// stored field with the backup's values.
			database.updateCourseHole(courseHoleDbId, dbId, currentCourseHole.holeNumber, currentCourseHole.holePar, currentCourseHole.greenFrontLongitude,
					currentCourseHole.greenFrontLatitude, currentCourseHole.greenCenterLongitude, currentCourseHole.greenCenterLatitude, currentCourseHole.greenBackLongitude,
					currentCourseHole.greenBackLatitude, currentCourseHole.guid, currentCourseHole.altGreenFrontLongitude, currentCourseHole.altGreenFrontLatitude,
					currentCourseHole.altGreenCenterLongitude, currentCourseHole.altGreenCenterLatitude, currentCourseHole.altGreenBackLongitude, currentCourseHole.altGreenBackLatitude,
					currentCourseHole.greenDescription, currentCourseHole.altGreenDescription, currentCourseHole.teeLongitude, currentCourseHole.teeLatitude,
					currentCourseHole.holeParWomen, currentCourseHole.handicapMen, currentCourseHole.handicapWomen);
		}
		return courseHoleDbId;
	}

}
