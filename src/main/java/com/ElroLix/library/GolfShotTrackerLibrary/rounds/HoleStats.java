/*
 * Plain holder whose fields all start at 0; the same type carries both the per-hole rows and the
 * Out/In total rows.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * Per-hole averages over every round played on a course; hole number 0 marks an Out/In total row.
 */
public final class HoleStats {
   public int holeNumber = 0;
   public int par = 0;
   public double averageScore = 0.0D;
   public double averagePutts = 0.0D;
   public double averagePenalties = 0.0D;
   public double fairwayPercent = 0.0D;
   public double greenPercent = 0.0D;
   public double averageDriveDistance = 0.0D;
}
