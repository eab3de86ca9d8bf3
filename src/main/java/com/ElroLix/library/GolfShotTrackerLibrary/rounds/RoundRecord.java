/*
 * Holds one round's settings and summary behind getters and setters, and orders rounds by their
 * Date. Flags such as trackFairways and useStableford are plain ints, stored and returned
 * unchanged. The date field is separate from the roundDate string, and compareTo reads only date,
 * so sorting a list of these with Collections.sort puts later rounds first.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import java.util.Date;

public final class RoundRecord implements Comparable {
   private int id = 0;
   private int courseId = 0;
   private String roundDate = "";
   private String roundName = "";
   private int holes = 0;
   private int trackFairways = 0;
   private int trackGreens = 0;
   private int trackPutts = 0;
   private int startingHole = 0;
   private int teeId = 0;
   private int useStableford = 0;
   private String courseName = "";
   private int score = 0;
   private String roundIndex = "";
   private boolean selected = false;
   /**
    * Starts as the moment the record is created, so a record whose setDate is never called sorts
    * as if just made, ahead of older rounds.
    */
   private Date date = new Date();
   private int secondCourseId = 0;
   private int secondTeeId = 0;

   // newest rounds first
   @Override
   public final int compareTo(Object other) {
      // Arguments are swapped: if this date is earlier than the other's,
      // other.date.compareTo(this.date) is positive, so this record sorts after it. Passing
      // anything that is not a RoundRecord throws ClassCastException, and a null date on either
      // side throws NullPointerException.
      return ((RoundRecord)other).date.compareTo(this.date);
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setCourseId(int courseId) {
      this.courseId = courseId;
   }

   /**
    * Only text; setting it does not change date, so sorting is unaffected.
    */
   public final void setRoundDate(String roundDate) {
      this.roundDate = roundDate;
   }

   public final void setRoundName(String roundName) {
      this.roundName = roundName;
   }

   public final void setHoles(int holes) {
      this.holes = holes;
   }

   public final void setTrackFairways(int trackFairways) {
      this.trackFairways = trackFairways;
   }

   public final void setTrackGreens(int trackGreens) {
      this.trackGreens = trackGreens;
   }

   public final void setTrackPutts(int trackPutts) {
      this.trackPutts = trackPutts;
   }

   public final void setStartingHole(int startingHole) {
      this.startingHole = startingHole;
   }

   public final void setTeeId(int teeId) {
      this.teeId = teeId;
   }

   public final void setUseStableford(int useStableford) {
      this.useStableford = useStableford;
   }

   public final void setCourseName(String courseName) {
      this.courseName = courseName;
   }

   public final void setScore(int score) {
      this.score = score;
   }

   public final void setRoundIndex(String roundIndex) {
      this.roundIndex = roundIndex;
   }

   /**
    * Selection lives on the record itself and takes no part in ordering.
    */
   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final void setSecondCourseId(int secondCourseId) {
      this.secondCourseId = secondCourseId;
   }

   public final void setSecondTeeId(int secondTeeId) {
      this.secondTeeId = secondTeeId;
   }

   /**
    * Stores the reference as given; this is the only value compareTo uses, so changing it reorders
    * the record in any later sort.
    */
   public final void setDate(Date date) {
      this.date = date;
   }

   public final int getId() {
      return this.id;
   }

   public final int getCourseId() {
      return this.courseId;
   }

   public final String getRoundDate() {
      return this.roundDate;
   }

   public final String getRoundName() {
      return this.roundName;
   }

   public final int getHoles() {
      return this.holes;
   }

   public final int getTrackFairways() {
      return this.trackFairways;
   }

   public final int getTrackGreens() {
      return this.trackGreens;
   }

   public final int getTrackPutts() {
      return this.trackPutts;
   }

   public final int getStartingHole() {
      return this.startingHole;
   }

   public final int getTeeId() {
      return this.teeId;
   }

   public final int getUseStableford() {
      return this.useStableford;
   }

   public final String getRoundIndex() {
      return this.roundIndex;
   }

   public final String getCourseName() {
      return this.courseName;
   }

   public final int getScore() {
      return this.score;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final int getSecondCourseId() {
      return this.secondCourseId;
   }

   public final int getSecondTeeId() {
      return this.secondTeeId;
   }
}
