package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * notes is the only field with no default, so it starts as null.
 */
public final class HoleDetails {
   public int id = 0;
   public int holeNumber = 0;
   public String label = "";
   public double driveYards = 0.0D;
   public double approachYards = 0.0D;
   public double chipYards = 0.0D;
   public double puttYards = 0.0D;
   public String notes;
   public String guid = "";

   public final int getHoleNumber() {
      return this.holeNumber;
   }
}
