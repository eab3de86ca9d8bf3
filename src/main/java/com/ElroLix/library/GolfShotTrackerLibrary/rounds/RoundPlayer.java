/*
 * Mutable mirror of the roundplayer columns; the text fields default to empty strings, never null.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * One roundplayer row.
 */
public final class RoundPlayer {
   public int id = 0;
   public int roundId = 0;
   public String playerName = "";
   public String playerGender = "";
   public String playerRoundIndex = "";
}
