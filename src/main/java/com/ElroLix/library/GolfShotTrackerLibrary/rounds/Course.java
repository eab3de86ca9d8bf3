/*
 * Mutable holder that mirrors the course table's columns; every field defaults to 0 or an empty
 * string, so an unset field is never null.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * One course row. dbId is the id a restored course gets in this database.
 */
public final class Course {
   public int id = 0;
   public String guid = "";
   public String name = "";
   public String city = "";
   public String location = "";
   public String phone = "";
   public double longitude = 0.0D;
   public double latitude = 0.0D;
   public int active = 0;
   public int version = 0;
   public int numHoles = 0;
   public int dbId = 0;
}
