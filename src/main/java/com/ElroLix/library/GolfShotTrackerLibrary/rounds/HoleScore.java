/*
 * Mutable per-hole score record read by ShotStatistics: strokes above zero mark a played hole, and
 * a positive parWomen can stand in for par.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

public final class HoleScore {
   public int holeNumber = 0;
   private int extra = 0;
   public String name = "";
   public int par = 0;
   public int strokes = 0;
   public int putts = 0;
   public int id = 0;
   public int roundId = 0;
   public int parWomen = 0;
   public int handicapMen = 0;
   public int handicapWomen = 0;
   public int length = 0;
   public int penalties = 0;
   public boolean fairwayHit = false;
   public boolean greenHit = false;
   public int driveDistance = 0;
}
