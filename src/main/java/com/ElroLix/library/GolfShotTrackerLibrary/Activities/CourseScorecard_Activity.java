/*
 * Shows one course's scorecard as a table built from GolfDataStore data. onCreate reads the course
 * chosen by the "CourseId" intent extra, loads its holes and tees, fills string rows for hole
 * number, handicap, par and up to five tees, then hands them to the inherited names and scores
 * lists and calls populateTable. loadHoles must run before fillScoreRows because it sizes the row
 * arrays. fillScoreRows sets the tee names that onCreate then checks to decide which tee rows to
 * show. Row arrays use columns 0–8 for holes 1–9, 9 for Out, 10–18 for holes 10–18, 19 for In and
 * 20 for Total.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.database.Cursor;
import android.os.Bundle;

import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.CourseInfo;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.HoleScore;

import java.util.ArrayList;

public class CourseScorecard_Activity extends TableActivityBase 
{
	private static String TAG = "CourseScorecardActivity";
	private GolfDataStore database;
	/**
	 * 21 columns hold 18 holes plus Out, In and Total; loadHoles replaces these arrays once the
	 * course has holes.
	 */
	private String[] holeLabels = new String[21];
	private String[] parRow = new String[21];
	
	private String[] handicapRow = new String[21];
	
	private String[] tee1Row = new String[21];
	private String[] tee2Row = new String[21];
	private String[] tee3Row = new String[21];
	private String[] tee4Row = new String[21];
	private String[] tee5Row = new String[21];
	
	private int courseId = 0;
	private int holeCount = 18;
	private String courseTitle = "";
	
	/**
	 * A tee name stays empty when the course has no tee in that slot; onCreate adds a tee row only
	 * when its name is non-empty.
	 */
	private String tee1Name = "";
	private String tee2Name = "";
	private String tee3Name = "";
	private String tee4Name = "";
	private String tee5Name = "";
	
	/**
	 * holes holds HoleScore objects and tees holds CourseInfo objects, both in cursor order.
	 */
	private ArrayList holes = new ArrayList();
	private ArrayList tees = new ArrayList();
	

	 public void onCreate(Bundle savedInstanceState) 
	 {
		super.onCreate(savedInstanceState);

        database = new GolfDataStore(this);
	  	database.open();
	  	Bundle extras = getIntent().getExtras();
        
        // courseId falls back to 0 when the extra is absent.
        courseId = extras.getInt("CourseId", 0);
        
	  	Cursor cursor = database.getCourseById(courseId);
	  	startManagingCursor(cursor);
	  	if(cursor.getCount()>0) 
	  	{
			int courseName = cursor.getColumnIndex("coursename");
			int city = cursor.getColumnIndex("city");
			int state = cursor.getColumnIndex("location");
			
			cursor.moveToFirst();
			// For example, a course named Oak Hill in city Rochester, location NY gives the title
			// "Oak Hill - Rochester,NY"; with no course row the title stays empty.
			courseTitle =  cursor.getString(courseName)+" - "+cursor.getString(city)+","+cursor.getString(state);
			
		}
	  	
	  	// Holes and tees must both be loaded before fillScoreRows reads them.
	  	loadHoles();
	  	loadTees();

	  	fillScoreRows();
		 
		 // title, names and scores belong to TableActivityBase; the rows go in as hole numbers,
		 // handicap, par, then one row per named tee.
		 title = courseTitle;
		 
		 names.add(getString(StringResourceIds.scorecard_row_hole));
		 scores.add(holeLabels);
		 
		 names.add(getString(StringResourceIds.scorecard_row_handicap));
		 scores.add(handicapRow);
		 
		 names.add(getString(StringResourceIds.scorecard_row_par));
		 scores.add(parRow);
		 
		 
		 if(tee1Name.length()>0)
		 {
			 names.add(tee1Name);
			 scores.add(tee1Row);
		 }
		 if(tee2Name.length()>0)
		 {
			 names.add(tee2Name);
			 scores.add(tee2Row);
		 }
		 if(tee3Name.length()>0)
		 {
			 names.add(tee3Name);
			 scores.add(tee3Row);
		 }
		 if(tee4Name.length()>0)
		 {
			 names.add(tee4Name);
			 scores.add(tee4Row);
		 }
		 if(tee5Name.length()>0)
		 {
			 names.add(tee5Name);
			 scores.add(tee5Row);
		 }
		 
		 // Called only after every row is in names and scores.
		 populateTable();

	 }

	 @Override
	 public void onDestroy()
	 {
		 super.onDestroy();
		 
		 if(database != null)
		 {
			 database.close();
		 }
	 }
	 
	 protected void onPause()
		{	
			super.onPause();
		}
	 
	 public void onResume()
		{
			super.onResume();
		}
	 
	 /**
	  * Each tee row becomes a CourseInfo; only its id and location (the tee description) are read
	  * later in this class.
	  */
	 private void loadTees()
	 {
		 Cursor cursor = database.getTeesForCourse(courseId);
		 startManagingCursor(cursor);
		 if(cursor.getCount()>0) 
	  	 {
			int teeId = cursor.getColumnIndex("_id");
			int teeDescription = cursor.getColumnIndex("teedescription");
			int teeRatingMen = cursor.getColumnIndex("teerating");
			int teeSlope = cursor.getColumnIndex("teeslope");
			int teeRatingWomen = cursor.getColumnIndex("teeratingwomen");
			int teeSlopeWomen = cursor.getColumnIndex("teeslopewomen");
			int teeGender = cursor.getColumnIndex("teegender");
			
			cursor.moveToFirst();
			// The do-while is entered only after the count check and moveToFirst, so it never
			// reads from an empty cursor.
			do
			{
				CourseInfo tee = new CourseInfo();
				int id = cursor.getInt(teeId);
				String desc = cursor.getString(teeDescription);
				float handicap = cursor.getFloat(teeRatingMen);
				int holes = cursor.getInt(teeSlope);
				float slope = cursor.getFloat(teeRatingWomen);
				int shotCount = cursor.getInt(teeSlopeWomen);
				String gender = cursor.getString(teeGender);
				
				tee.id = id;
				tee.location = desc;
				tee.handicap = handicap;
				tee.holes = holes;
				tee.slope = slope;
				tee.shotCount = shotCount;
				tee.city = gender;
				
				tees.add(tee);
				
			}while (cursor.moveToNext());
	  	}
		
	}
	 
	 private void loadHoles()
	 {
		 Cursor cursor = database.getCourseHoles(courseId);
		 startManagingCursor(cursor);
		 // The list is cleared so hole data comes only from this query.
		 holes = new ArrayList();
		 HoleScore hole;
		 
		 if(cursor.getCount()>0) 
	  	 {
			cursor.moveToFirst();
			int id = cursor.getColumnIndex("_id");
			int holenumber = cursor.getColumnIndex("holenumber");
			int holepar = cursor.getColumnIndex("holepar");
			int holepar2 = cursor.getColumnIndex("holeparwomen");
			int holeLink1 = cursor.getColumnIndex("holehandicapmen");
			int holeLink2 = cursor.getColumnIndex("holehandicapwomen");
			
			do
			{
				hole = new HoleScore();
				int holeid= cursor.getInt(id);
				int par1 = cursor.getInt(holepar);
				int par2 = cursor.getInt(holepar2);
				int holenum = cursor.getInt(holenumber);
				int link1 = cursor.getInt(holeLink1);
				int link2 = cursor.getInt(holeLink2);
				
				hole.id = holeid;
				hole.holeNumber = holenum;
				hole.par=par1;
				hole.parWomen=par2;
				hole.handicapMen=link1;
				hole.handicapWomen=link2;
				holes.add(hole);
			}while (cursor.moveToNext());
			
			// holeCount is the number of hole rows, whatever their hole numbers are.
			holeCount = holes.size();
			
			// a nine hole course has no In and Total columns
			int arraySize = 21;
			// Only a count of exactly 9 shrinks the arrays, to 9 holes plus Out; any other count
			// keeps 21 columns.
			if(holeCount == 9)
				arraySize = 10;
			
			holeLabels = new String[arraySize];
			parRow = new String[arraySize];
			
			handicapRow = new String[arraySize];
			
			tee1Row = new String[arraySize];
			tee2Row = new String[arraySize];
			tee3Row = new String[arraySize];
			tee4Row = new String[arraySize];
			tee5Row = new String[arraySize];
	  	}
	 }
	 
	 
	 
	 
	 /**
	  * Per-hole strings go into the row arrays, and Out, In and Total are added up along the way
	  * and written at columns 9, 19 and 20.
	  */
	 private void fillScoreRows()
	 {
		 
			int totalParWomen = 0;
			int totalPar = 0;
			int totalTee1 = 0;
			int totalTee2 = 0;
			int totalTee3 = 0;
			int totalTee4 = 0;
					 int tee1OutLength = 0;
					 int tee2OutLength = 0;
					 int tee3OutLength = 0;
					 int tee4OutLength = 0;
					 int tee1InLength = 0;
					 int tee2InLength = 0;
					 int tee3InLength = 0;
					 int tee4InLength = 0;
					 int tee5InLength = 0;
		int tee5OutLength = 0;
			int inCount=0;
			int outCount=0;
			int inParWomen = 0;
			int tee5TotalLength = 0;
			int inParMen = 0;
			int outParWomen = 0;
			int outParMen = 0;
		 
		 // Only the first five tees get a name; a tee at index 5 or later gets no row.
		 for(int j = 0; j < tees.size(); j++)
		 {
			 CourseInfo tee = (CourseInfo) tees.get(j);
			 if(j==0)
				 tee1Name = tee.location;
			 else if(j==1)
				 tee2Name = tee.location;
			 else if(j==2)
				 tee3Name = tee.location;
			 else if(j==3)
				 tee4Name = tee.location;
			 else if(j==4)
				 tee5Name = tee.location;
		 }
		 
		 
		 
		 for(int i = 0; i < holes.size(); i++)
		 {
			 HoleScore hole = (HoleScore) holes.get(i);
			 
			 totalParWomen += hole.parWomen;
			 totalPar += hole.par;
			 
			 //now add each hole
			 int parColumnNumber = i;
			 // For example, i = 9 (the tenth hole) goes to column 10, and i = 17 goes to column
			 // 18.
			 if(i >= 9)
			 {
				 //column 9 holds the Out totals
				 parColumnNumber += 1;
			 }

			 
			 holeLabels[parColumnNumber] = String.valueOf(hole.holeNumber);
			 
			 //if we have differing pars for men/Women then use a shash. 72/74
			 String parInfo = String.valueOf(hole.par);
			 // For example, par 4 with women's par 5 shows "4/5"; equal pars, or a women's par of
			 // 0, show just "4". The handicap cell follows the same rule.
			 if(hole.par != hole.parWomen && hole.parWomen > 0)
			 {
				 parInfo += "/"+String.valueOf(hole.parWomen);
			 }
			 String handicapInfo = String.valueOf(hole.handicapMen);
			 if(hole.handicapMen != hole.handicapWomen && hole.handicapWomen > 0)
			 {
				 handicapInfo += "/"+String.valueOf(hole.handicapWomen);
			 }
			 handicapRow[parColumnNumber] = handicapInfo;
			 
			 parRow[parColumnNumber] = parInfo;

			 
			//fill the length of this hole for each tee
			 for(int j = 0; j < tees.size(); j++)
			 {
				 // One query per tee per hole, so 18 holes with 3 tees gives 54 lookups; a missing
				 // tee-hole row leaves that cell null and adds nothing to the sums.
				 CourseInfo tee = new CourseInfo();
				 tee = (CourseInfo) tees.get(j);
				 
				 Cursor cursor = database.getTeeHoleByTeeAndHole(tee.id,hole.id);
				 startManagingCursor(cursor);
				 if(cursor.getCount()>0) 
				 {
					 int length = cursor.getColumnIndex("length");
					 
					 cursor.moveToFirst();

					 if(j == 0)
					 {
						 tee1Row[parColumnNumber]= String.valueOf(cursor.getInt(length));
						 // Yardage goes to Out or In by the hole's stored number, whereas par is
						 // split by its position i in the list.
						 if(hole.holeNumber<=9)
							 tee1OutLength +=  cursor.getInt(length);
						 else
						 tee1InLength += cursor.getInt(length);
						 
						 totalTee1 +=  cursor.getInt(length);
					 }
					 else if(j == 1)
					 {
						 tee2Row[parColumnNumber]= String.valueOf(cursor.getInt(length));
						 if(hole.holeNumber<=9)
							 tee2OutLength +=  cursor.getInt(length);
						 else
							 tee2InLength += cursor.getInt(length);
						 
						 totalTee2 +=  cursor.getInt(length);
					 }
					 else if(j == 2)
					 {
						 tee3Row[parColumnNumber]= String.valueOf(cursor.getInt(length));
						 if(hole.holeNumber<=9)
							 tee3OutLength +=  cursor.getInt(length);
						 else
							 tee3InLength += cursor.getInt(length);
						 
						 totalTee3 +=  cursor.getInt(length);
					 }
					 else if(j == 3)
					 {
						 tee4Row[parColumnNumber]= String.valueOf(cursor.getInt(length));
						 if(hole.holeNumber<=9)
							 tee4OutLength +=  cursor.getInt(length);
						 else
							 tee4InLength += cursor.getInt(length);
						 
						 totalTee4 +=  cursor.getInt(length);
					 }
					 else if(j == 4)
					 {
						 tee5Row[parColumnNumber]= String.valueOf(cursor.getInt(length));
						 if(hole.holeNumber<=9)
							 tee5OutLength +=  cursor.getInt(length);
						 else
							 tee5InLength += cursor.getInt(length);
						 
						 tee5TotalLength +=  cursor.getInt(length);
					 }
					 
				 }
			 }
			 
			 
			 	// The first nine holes in list order count toward Out and the rest toward In.
			 	if(i<9)
				{
				 	outParWomen += hole.parWomen;
				 	outParMen += hole.par;
				 	
				 	outCount++;
				}
				 			
				if(i>=9)
				{
				 	inParWomen += hole.parWomen;
				 	inParMen += hole.par;
				 	inCount++;
				}
			}

		 
			// The Out column always lies at index 9, which exists in both the 10- and 21-column
			// layouts; its handicap cell is left blank.
			if(outCount>0)
			{
				holeLabels[9] = getString(StringResourceIds.scorecard_column_out);
				
		 		//if we have differing pars for men/Women then use a shash. 72/74
		 		String parInfo = String.valueOf(outParMen);
		 		if(outParMen != outParWomen && outParWomen > 0)
		 		{
		 			parInfo += "/"+String.valueOf(outParWomen);
		 		}
		 		
		 		parRow[9] = String.valueOf(parInfo);
		 		handicapRow[9] = "";
				
		 		if(tee1Name.length() > 0)
					tee1Row[9] = String.valueOf(tee1OutLength);
				if(tee2Name.length() > 0)
					tee2Row[9] = String.valueOf(tee2OutLength);
				if(tee3Name.length() > 0)
					tee3Row[9] = String.valueOf(tee3OutLength);
				if(tee4Name.length() > 0)
					tee4Row[9] = String.valueOf(tee4OutLength);
				if(tee5Name.length() > 0)
					tee5Row[9] = String.valueOf(tee5OutLength);

			}
			
			// inCount is non-zero only when there are more than nine holes, so a 10-column array
			// is never indexed at 19 or 20.
			if(inCount>0)
			{
				holeLabels[19] = getString(StringResourceIds.scorecard_column_in);
				
		 		//if we have differing pars for men/Women then use a shash. 72/74
		 		String parInfo = String.valueOf(inParMen);
		 		if(inParMen != inParWomen && inParWomen > 0)
		 		{
		 			parInfo += "/"+String.valueOf(inParWomen);
		 		}
		 		
		 		parRow[19] = String.valueOf(parInfo);
		 		handicapRow[19] = "";
				
		 		if(tee1Name.length() > 0)
		 			tee1Row[19] = String.valueOf(tee1InLength);
		 		if(tee2Name.length() > 0)
		 			tee2Row[19] = String.valueOf(tee2InLength);
		 		if(tee3Name.length() > 0)
		 			tee3Row[19] = String.valueOf(tee3InLength);
		 		if(tee4Name.length() > 0)
		 			tee4Row[19] = String.valueOf(tee4InLength);
		 		if(tee5Name.length() > 0)
		 			tee5Row[19] = String.valueOf(tee5InLength);
			}
			
			// Totals appear only for courses with more than nine holes: 18 holes gives 9 + 9 = 18,
			// while a 9-hole course gives 9 and shows Out alone.
			if(outCount+inCount>9)
			{
				holeLabels[20] = getString(StringResourceIds.scorecard_column_total);
				
		 		//if we have differing pars for men/Women then use a shash. 72/74
		 		String parInfo = String.valueOf(totalPar);
		 		if(totalPar != totalParWomen && totalParWomen > 0)
		 		{
		 			parInfo += "/"+String.valueOf(totalParWomen);
		 		}
		 		
		 		
		 		parRow[20] = String.valueOf(parInfo);
		 		handicapRow[20] = "";
		 		
				if(tee1Name.length() > 0)
		 			tee1Row[20] = String.valueOf(totalTee1);
		 		if(tee2Name.length() > 0)
		 			tee2Row[20] = String.valueOf(totalTee2);
		 		if(tee3Name.length() > 0)
		 			tee3Row[20] = String.valueOf(totalTee3);
		 		if(tee4Name.length() > 0)
		 			tee4Row[20] = String.valueOf(totalTee4);
		 		if(tee5Name.length() > 0)
		 			tee5Row[20] = String.valueOf(tee5TotalLength);
			}

		 
	 }
	 
	 
}
