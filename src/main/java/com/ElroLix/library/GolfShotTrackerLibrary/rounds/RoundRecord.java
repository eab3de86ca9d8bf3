package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import java.util.Date;

/**
 * Round summary with private fields and plain accessors. Ordering uses the date alone.
 */
public final class RoundRecord implements Comparable {
   private int id = 0;
   private int courseId = 0;
   private String courseName = "";
   private String notes = "";
   private int holes = 0;
   private int par = 0;
   private int strokes = 0;
   private int fairways = 0;
   private int greens = 0;
   private int putts = 0;
   private int penalties = 0;
   private String weather = "";
   private int chips = 0;
   private String comment = "";
   private boolean completed = false;
   /**
    * Defaults to construction time, so a record never given a date sorts by when it was created.
    */
   private Date date = new Date();
   private int clubCount = 0;
   private int wind = 0;

   // newest rounds first
   @Override
   public final int compareTo(Object other) {
      // The operands are swapped so that a later date compares as smaller. Both dates must be
      // non-null and other must be a RoundRecord, or this throws.
      return ((RoundRecord)other).date.compareTo(this.date);
   }

   public final void setId(int id) {
      this.id = id;
   }

   public final void setCourseId(int courseId) {
      this.courseId = courseId;
   }

   public final void setCourseName(String courseName) {
      this.courseName = courseName;
   }

   public final void setNotes(String notes) {
      this.notes = notes;
   }

   public final void setHoles(int holes) {
      this.holes = holes;
   }

   public final void setPar(int par) {
      this.par = par;
   }

   public final void setStrokes(int strokes) {
      this.strokes = strokes;
   }

   public final void setFairways(int fairways) {
      this.fairways = fairways;
   }

   public final void setGreens(int greens) {
      this.greens = greens;
   }

   public final void setPutts(int putts) {
      this.putts = putts;
   }

   public final void setPenalties(int penalties) {
      this.penalties = penalties;
   }

   public final void setWeather(String weather) {
      this.weather = weather;
   }

   public final void setChips(int chips) {
      this.chips = chips;
   }

   public final void setComment(String comment) {
      this.comment = comment;
   }

   public final void setCompleted(boolean completed) {
      this.completed = completed;
   }

   /**
    * The clubs accessors read and write clubCount.
    */
   public final void setClubs(int clubCount) {
      this.clubCount = clubCount;
   }

   public final void setWind(int wind) {
      this.wind = wind;
   }

   public final void setDate(Date date) {
      this.date = date;
   }

   public final int getId() {
      return this.id;
   }

   public final int getCourseId() {
      return this.courseId;
   }

   public final String getCourseName() {
      return this.courseName;
   }

   public final String getNotes() {
      return this.notes;
   }

   public final int getHoles() {
      return this.holes;
   }

   public final int getPar() {
      return this.par;
   }

   public final int getStrokes() {
      return this.strokes;
   }

   public final int getFairways() {
      return this.fairways;
   }

   public final int getGreens() {
      return this.greens;
   }

   public final int getPutts() {
      return this.putts;
   }

   public final int getPenalties() {
      return this.penalties;
   }

   public final String getComment() {
      return this.comment;
   }

   public final String getWeather() {
      return this.weather;
   }

   public final int getChips() {
      return this.chips;
   }

   public final boolean isCompleted() {
      return this.completed;
   }

   /**
    * Returns clubCount, as set through setClubs.
    */
   public final int getClubs() {
      return this.clubCount;
   }

   public final int getWind() {
      return this.wind;
   }
}
