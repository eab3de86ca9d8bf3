/*
 * Combines a stored shot with ready-made texts for its club, direction, course and hole. isTeeShot
 * and tracked keep the table's integer form, and HoleShotListAdapter checks tracked against 1.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * One stored shot as the shot lists show it. direction is the index into ShotDirectionTypes and
 * directionName its label; holeNumber is the label text such as "Hole #7".
 */
public final class HoleShot {
   public int id = 0;
   public int clubId = 0;
   public String clubDescription = "";
   public int distance = 0;
   public int isTeeShot = 0;
   public int direction = 0;
   public String directionName = "";
   public String endType = "";
   public String extra = "";
   public int tracked = 0;
   public String date = "";
   public String courseName = "";
   public String holeNumber = "";
}
