package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * Per-hole score holder. Numbers start at zero and name starts empty.
 */
public final class HoleScore {
   public int holeNumber = 0;
   private int extra = 0;
   public String name = "";
   public int par = 0;
   public int strokes = 0;
   public int putts = 0;
}
