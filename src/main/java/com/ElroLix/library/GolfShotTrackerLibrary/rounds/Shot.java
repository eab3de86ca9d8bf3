/*
 * Holder tied at construction to the HoleScore it belongs to, which can't change because hole is
 * final. The other fields are set afterwards and default to 0, false or an empty string.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

/**
 * One shot of a played hole for the round stats. par is the hole's par as the stats screens count
 * it (women's par for female users where set).
 */
public final class Shot {
   public final HoleScore hole;
   public int distance = 0;
   public boolean teeShot = false;
   public boolean chipShot = false;
   public boolean tracked = false;
   public String clubDescription = "";
   public int clubId = 0;
   public int par = 0;

   public Shot(HoleScore hole) {
      this.hole = hole;
   }
}
