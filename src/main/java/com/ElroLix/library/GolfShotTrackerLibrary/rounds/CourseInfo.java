/*
 * Plain mutable record for a course or tee, each field starting at zero or an empty string and
 * only sortOrder kept private.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

public final class CourseInfo {
   public int id = 0;
   private int sortOrder = 0;
   public String name = "";
   public String city = "";
   public String location = "";
   public int holes = 0;
   public float handicap = 0.0F;
   public int shotCount = 0;
   public float slope = 0.0F;
   public int par = 0;
   public String guid = "";
   public int courseId = 0;
   /** A restored tee's new database id. */
   public int dbId = 0;
}
