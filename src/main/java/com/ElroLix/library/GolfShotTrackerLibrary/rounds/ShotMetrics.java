/*
 * Groups stroke and putt totals with distance figures for drives, approaches, chips and putts,
 * each field starting at zero and accessed directly where public.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

public final class ShotMetrics {
   public int totalStrokes = 0;
   public int totalPutts = 0;
   private int fairwayHits = 0;
   private int greenHits = 0;
   private int penalties = 0;
   private int sandSaves = 0;
   public double averageDistance = 0.0D;
   public double maxDistance = 0.0D;
   private double totalDistance = 0.0D;
   public double driveDistance = 0.0D;
   public double approachDistance = 0.0D;
   public double chipDistance = 0.0D;
   public double puttDistance = 0.0D;
}
