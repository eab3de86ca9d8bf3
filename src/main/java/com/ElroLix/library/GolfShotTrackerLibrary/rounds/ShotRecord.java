package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * Shot record where only clubId is private. getDistance returns the public distance field as is.
 */
public final class ShotRecord {
   public int id = 0;
   private int clubId = 0;
   public int distance = 0;
   public int score = 0;
   public float carry = 0.0F;
   public float roll = 0.0F;
   public float lieX = 0.0F;
   public float lieY = 0.0F;
   public float windSpeed = 0.0F;
   public int putts = 0;
   public int penalties = 0;
   public String club = "";
   public int fairway = 0;
   public String notes = "";
   public String direction = "";
   public int result = 0;

   public final void setClubId(int clubId) {
      this.clubId = clubId;
   }

   public final int getClubId() {
      return this.clubId;
   }

   public final int getDistance() {
      return this.distance;
   }
}
