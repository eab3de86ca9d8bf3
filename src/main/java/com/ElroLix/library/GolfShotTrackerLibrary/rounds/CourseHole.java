/*
 * Mutable holder for a coursehole row plus values that aren't stored in that table: length, which
 * the schema keeps in teehole, and the two restore ids. Fields default to 0, false or an empty
 * string, so an unset field is never null.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * One course hole row. length is the hole's length from the round's tee. dbId and courseDbId are
 * the ids a restored hole and its course get in this database.
 */
public final class CourseHole {
   public int id = 0;
   public String guid = "";
   public int courseId = 0;
   public int holeNumber = 0;
   public int holePar = 0;
   public int holeParWomen = 0;
   public int handicapMen = 0;
   public int handicapWomen = 0;
   public int length = 0;
   /**
    * A boolean here, while the coursehole table stores active as INTEGER, so reading or writing it
    * needs a conversion.
    */
   public boolean active = false;
   public double greenFrontLatitude = 0.0D;
   public double greenFrontLongitude = 0.0D;
   public double greenCenterLatitude = 0.0D;
   public double greenCenterLongitude = 0.0D;
   public double greenBackLatitude = 0.0D;
   public double greenBackLongitude = 0.0D;
   public double altGreenFrontLatitude = 0.0D;
   public double altGreenFrontLongitude = 0.0D;
   public double altGreenCenterLatitude = 0.0D;
   public double altGreenCenterLongitude = 0.0D;
   public double altGreenBackLatitude = 0.0D;
   public double altGreenBackLongitude = 0.0D;
   public String greenDescription = "";
   public String altGreenDescription = "";
   public double teeLatitude = 0.0D;
   public double teeLongitude = 0.0D;
   public int dbId = 0;
   public int courseDbId = 0;
}
