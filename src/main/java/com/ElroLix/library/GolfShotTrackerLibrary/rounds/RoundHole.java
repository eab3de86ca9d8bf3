/*
 * Mutable mirror of the roundhole columns; fairway and green keep the table's integer form, and
 * teeDirection defaults to an empty string rather than null.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * One roundhole row.
 */
public final class RoundHole {
   public int id = 0;
   public int roundId = 0;
   public int courseHoleId = 0;
   public int putts = 0;
   public int fairway = 0;
   public int green = 0;
   public int score = 0;
   public int points = 0;
   public int penalty = 0;
   public String teeDirection = "";
   public int roundHoleNumber = 0;
}
