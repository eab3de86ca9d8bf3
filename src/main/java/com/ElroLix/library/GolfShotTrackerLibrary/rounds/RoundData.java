/*
 * Plain mutable holder for one round: ids, name, a checked flag and scoring totals, all public and
 * starting at zero, false or null.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

public final class RoundData {
	public int roundId = 0;
	public int courseId = 0;


  public String roundName;

  public boolean checked = false;

  public int score = 0;

  public int putts = 0;
  public int fairways = 0;
  public int greens = 0;
  public int penalties = 0;
  public int sandSaves = 0;

  public int holes = 0;

  public int par = 0;

  /**
   * Unboxes its argument, so a null Boolean throws NullPointerException.
   */
  public final void setChecked(Boolean b) {
    checked = b.booleanValue();
  }

  public final void setScore(int s) {
    score = s;
  }

  public final void setHoles(int h) {
    holes = h;
  }

  public final String getRoundName() {
    return roundName;
  }

  public final void setPar(int p) {
    par = p;
  }


}
