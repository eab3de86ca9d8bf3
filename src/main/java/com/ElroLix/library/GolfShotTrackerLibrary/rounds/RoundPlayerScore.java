/*
 * Mutable mirror of roundplayerscore: one player's score on one hole of a round.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * One roundplayerscore row.
 */
public final class RoundPlayerScore {
   public int id = 0;
   public int playerId = 0;
   public int roundId = 0;
   public int holeNumber = 0;
   public int score = 0;
}
