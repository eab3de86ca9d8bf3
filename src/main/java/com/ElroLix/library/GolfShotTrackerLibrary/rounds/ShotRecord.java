/*
 * Holds one shot's club, order, start and end coordinates, distance and flags; coordinates and
 * distance are floats while teeShot, chipShot and tracked are ints.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * One roundholeshot row read from a backup, where only roundHoleId is private.
 */
public final class ShotRecord {
   public int id = 0;
   private int roundHoleId = 0;
   public int clubId = 0;
   public int shotOrderId = 0;
   public float startLongitude = 0.0F;
   public float startLatitude = 0.0F;
   public float endLongitude = 0.0F;
   public float endLatitude = 0.0F;
   public float distance = 0.0F;
   public int teeShot = 0;
   public int chipShot = 0;
   public String date = "";
   public int direction = 0;
   public String endType = "";
   public String extra = "";
   public int tracked = 0;

   public final void setRoundHoleId(int roundHoleId) {
      this.roundHoleId = roundHoleId;
   }

   public final int getRoundHoleId() {
      return this.roundHoleId;
   }

   /**
    * Returns the same value as reading the public clubId field directly.
    */
   public final int getClubId() {
      return this.clubId;
   }
}
