package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * description is the only field with no default, so it starts as null.
 */
public final class HoleDetails {
   public int id = 0;
   public int courseHoleId = 0;
   public String label = "";
   public double startLatitude = 0.0D;
   public double startLongitude = 0.0D;
   public double endLatitude = 0.0D;
   public double endLongitude = 0.0D;
   public String description;
   public String guid = "";

   public final int getCourseHoleId() {
      return this.courseHoleId;
   }
}
