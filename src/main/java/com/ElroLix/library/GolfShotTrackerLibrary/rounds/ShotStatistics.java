/*
 * Turns lists of HoleScore, Shot and RoundData into display strings for scoring, putting, accuracy
 * and distance statistics. Each method loops once over its list, counts matches and a divisor,
 * then formats with DecimalFormat, returning "-" when the divisor is zero; longestDrive instead
 * returns "0". Static methods ignore gender, while the instance methods that compare with par read
 * it, so setGender must come first for women's par to apply. greenPercent, fairwayPercent and the
 * per-hole averages count only holes with strokes above zero, but the score-type and putt-count
 * percentages divide by every hole in the list.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.rounds;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class ShotStatistics {
   /**
    * Compared case-insensitively with "Female"; any other value, including this default, keeps
    * men's par in the instance methods.
    */
   private String gender = "Male";

   public final void setGender(String gender) {
      this.gender = gender;
   }

   /**
    * Counts holes with strokes above zero and how many of them have greenHit. Example: 7 greens on
    * 9 played holes is 77.77..., which "###.#" rounds to one decimal, giving "77.8% (7/9)".
    */
   public static String greenPercent(ArrayList holes) {
      int playedHoles = 0;
      int hits = 0;

      for(int index = 0; index < holes.size(); ++index) {
         if(((HoleScore)holes.get(index)).strokes > 0) {
            ++playedHoles;
            if(((HoleScore)holes.get(index)).greenHit) {
               ++hits;
            }
         }
      }

      String result;
      if(playedHoles > 0) {
         result = String.valueOf((new DecimalFormat("###.#")).format((float)((float)hits / (float)playedHoles * 100.0)));
         result = (new StringBuilder(String.valueOf(result))).append("% (").append(hits).append("/").append(playedHoles).append(")").toString();
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Only played holes of par 4 or more count. Women's par replaces par only when gender is
    * "Female" in any case and parWomen is above zero.
    */
   public final String fairwayPercent(ArrayList holes) {
      int countedHoles = 0;
      int hits = 0;

      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         int par;
         if(this.gender.equalsIgnoreCase("Female") && hole.parWomen > 0) {
            par = hole.parWomen;
         } else {
            par = hole.par;
         }

         // only par 4 and longer holes count here
         if(hole.strokes > 0 && par >= 4) {
            ++countedHoles;
            if(((HoleScore)holes.get(index)).fairwayHit) {
               ++hits;
            }
         }
      }

      String result;
      if(countedHoles > 0) {
         // Example: 5 fairways on 8 counted holes gives 62.5, shown as "62.5% (5/8)". A par 3 with
         // parWomen 4 is left out for a male gender but counted for a female one.
         result = String.valueOf((new DecimalFormat("###.#")).format((float)((float)hits / (float)countedHoles * 100.0)));
         result = (new StringBuilder(String.valueOf(result))).append("% (").append(hits).append("/").append(countedHoles).append(")").toString();
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Averages putts over played holes only, so an unplayed hole with putts recorded adds nothing.
    * Example: 31 putts over 18 played holes is 1.7222..., formatted by "#.##" as "1.72"; 36 over
    * 18 gives "2" with no decimals.
    */
   public static String averagePutts(ArrayList holes) {
      int playedHoles = 0;
      int totalPutts = 0;

      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(hole.strokes > 0) {
            ++playedHoles;
            totalPutts += hole.putts;
         }
      }

      String result;
      if(playedHoles > 0) {
         result = (new DecimalFormat("#.##")).format((float)totalPutts / (float)playedHoles);
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Only played holes with greenHit set add putts or a hole to the divisor.
    */
   public static String puttsPerGreenHit(ArrayList holes) {
      int countedHoles = 0;
      int totalPutts = 0;

      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(hole.strokes > 0 && hole.greenHit) {
            ++countedHoles;
            totalPutts += hole.putts;
         }
      }

      String result;
      if(countedHoles > 0) {
         // Example: three green-hit holes with 2, 2 and 1 putts give 5 / 3 = 1.666..., shown as
         // "1.67".
         result = (new DecimalFormat("#.##")).format((float)totalPutts / (float)countedHoles);
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Sums strokes over played holes and divides by their count. Example: 85 strokes on 18 holes is
    * 4.7222..., shown as "4.72".
    */
   public static String averageStrokes(ArrayList holes) {
      int playedHoles = 0;
      int totalStrokes = 0;

      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(hole.strokes > 0) {
            ++playedHoles;
            totalStrokes += hole.strokes;
         }
      }

      String result;
      if(playedHoles > 0) {
         result = (new DecimalFormat("#.##")).format((float)totalStrokes / (float)playedHoles);
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Returns "0", not "-", when no shot matches. A shot counts only if it is a tracked tee
    * shot, and it replaces the best only when strictly longer.
    */
   public static String longestDrive(ArrayList shots, int par) {
      int longest = 0;

      for(int index = 0; index < shots.size(); ++index) {
         Shot shot = (Shot)shots.get(index);
         // a par of 0 means holes of any par
         if((par == 0 || shot.par == par) && shot.tracked && shot.teeShot && shot.distance > longest) {
            // Example: tracked tee shots of 230 and 245 with par 0 give "245"; with par 4, a 245
            // on a par 5 hole is skipped.
            longest = shot.distance;
         }
      }

      return String.valueOf(longest);
   }

   /**
    * Shots other than tracked tee shots are skipped. Example: two matching shots of 150 and 165
    * give 157.5, shown as "157.5".
    */
   public static String averageDistance(ArrayList shots, int par) {
      int shotCount = 0;
      int totalDistance = 0;

      for(int index = 0; index < shots.size(); ++index) {
         Shot shot = (Shot)shots.get(index);
         if(shot.tracked && shot.teeShot && (par == 0 || shot.par == par)) {
            ++shotCount;
            totalDistance += shot.distance;
         }
      }

      String result;
      if(shotCount > 0) {
         // Distances are summed as ints and divided as floats, so the mean keeps its fraction
         // until "#.#" rounds it to one decimal.
         result = (new DecimalFormat("#.#")).format((float)totalDistance / (float)shotCount);
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Counts played holes exactly one under the chosen par but divides by every hole in the list,
    * played or not. Example: 3 birdies in an 18-hole list with 9 played gives 16.666..., which
    * "###.##" shows as "16.67% (3/18)". A hole two or more under par matches none of the five
    * score-type percentages, so with any such hole they add up to less than 100.
    */
   public final String birdiePercent(ArrayList holes) {
      int holeCount = holes.size();
      int matches = 0;

      int par;
      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(this.gender.equalsIgnoreCase("Female") && hole.parWomen > 0) {
            par = hole.parWomen;
         } else {
            par = hole.par;
         }

         if(hole.strokes > 0 && hole.strokes - par == -1) {
            ++matches;
         }
      }

      String result;
      if(holeCount > 0) {
         result = String.valueOf((new DecimalFormat("###.##")).format((float)((float)matches / (float)holeCount * 100.0)));
         result = (new StringBuilder(String.valueOf(result))).append("% (").append(matches).append("/").append(holeCount).append(")").toString();
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Same divisor and par choice as birdiePercent, matching holes where strokes equal par.
    * Example: 10 pars in 18 holes gives "55.56% (10/18)".
    */
   public final String parPercent(ArrayList holes) {
      int holeCount = holes.size();
      int matches = 0;

      int par;
      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(this.gender.equalsIgnoreCase("Female") && hole.parWomen > 0) {
            par = hole.parWomen;
         } else {
            par = hole.par;
         }

         if(hole.strokes > 0 && hole.strokes - par == 0) {
            ++matches;
         }
      }

      String result;
      if(holeCount > 0) {
         result = String.valueOf((new DecimalFormat("###.##")).format((float)((float)matches / (float)holeCount * 100.0)));
         result = (new StringBuilder(String.valueOf(result))).append("% (").append(matches).append("/").append(holeCount).append(")").toString();
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Matches played holes exactly one over the chosen par. Example: 4 bogeys in 18 holes gives
    * 22.222..., shown as "22.22% (4/18)".
    */
   public final String bogeyPercent(ArrayList holes) {
      int holeCount = holes.size();
      int matches = 0;

      int par;
      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(this.gender.equalsIgnoreCase("Female") && hole.parWomen > 0) {
            par = hole.parWomen;
         } else {
            par = hole.par;
         }

         if(hole.strokes > 0 && hole.strokes - par == 1) {
            ++matches;
         }
      }

      String result;
      if(holeCount > 0) {
         result = String.valueOf((new DecimalFormat("###.##")).format((float)((float)matches / (float)holeCount * 100.0)));
         result = (new StringBuilder(String.valueOf(result))).append("% (").append(matches).append("/").append(holeCount).append(")").toString();
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Matches played holes exactly two over par; with no holes at all it returns "-" rather than a
    * percentage.
    */
   public final String doubleBogeyPercent(ArrayList holes) {
      int holeCount = holes.size();
      int matches = 0;

      int par;
      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(this.gender.equalsIgnoreCase("Female") && hole.parWomen > 0) {
            par = hole.parWomen;
         } else {
            par = hole.par;
         }

         if(hole.strokes > 0 && hole.strokes - par == 2) {
            ++matches;
         }
      }

      String result;
      if(holeCount > 0) {
         result = String.valueOf((new DecimalFormat("###.##")).format((float)((float)matches / (float)holeCount * 100.0)));
         result = (new StringBuilder(String.valueOf(result))).append("% (").append(matches).append("/").append(holeCount).append(")").toString();
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Catches every played hole three or more over par, so a quintuple bogey lands here alongside a
    * triple. Example: 1 such hole in 9 gives "11.11% (1/9)".
    */
   public final String worseThanDoubleBogeyPercent(ArrayList holes) {
      int holeCount = holes.size();
      int matches = 0;

      int par;
      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(this.gender.equalsIgnoreCase("Female") && hole.parWomen > 0) {
            par = hole.parWomen;
         } else {
            par = hole.par;
         }

         if(hole.strokes > 0 && hole.strokes - par >= 3) {
            ++matches;
         }
      }

      String result;
      if(holeCount > 0) {
         result = String.valueOf((new DecimalFormat("###.##")).format((float)((float)matches / (float)holeCount * 100.0)));
         result = (new StringBuilder(String.valueOf(result))).append("% (").append(matches).append("/").append(holeCount).append(")").toString();
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Every round counts, with no check on score, so a round with score 0 lowers the average.
    * Example: scores 82 and 87 give 84.5, shown as "84.5".
    */
   public static String averageRoundScore(ArrayList rounds) {
      int total = 0;

      for(int index = 0; index < rounds.size(); ++index) {
         total += ((RoundData)rounds.get(index)).score;
      }

      String result;
      if(rounds.size() > 0) {
         result = (new DecimalFormat("#.#")).format((float)total / (float)rounds.size());
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Same averaging as averageRoundScore, over each round's penalties; 3 penalties across 2 rounds
    * shows "1.5".
    */
   public static String averageRoundPenalties(ArrayList rounds) {
      int total = 0;

      for(int index = 0; index < rounds.size(); ++index) {
         total += ((RoundData)rounds.get(index)).penalties;
      }

      String result;
      if(rounds.size() > 0) {
         result = (new DecimalFormat("#.#")).format((float)total / (float)rounds.size());
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Only played holes add penalties or a hole to the divisor.
    */
   public static String averagePenalties(ArrayList holes) {
      int playedHoles = 0;
      int totalPenalties = 0;

      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(hole.strokes > 0) {
            ++playedHoles;
            totalPenalties += hole.penalties;
         }
      }

      String result;
      if(playedHoles > 0) {
         // Example: 2 penalties over 18 played holes is 0.111..., shown as ".11", since "#" asks
         // for no integer digit.
         result = (new DecimalFormat("#.##")).format((float)totalPenalties / (float)playedHoles);
      } else {
         result = "-";
      }

      return result;
   }

   public static String averageOverPar(ArrayList rounds) {
      int totalPar = 0;
      int totalStrokes = 0;

      for(int index = 0; index < rounds.size(); ++index) {
         totalStrokes += ((RoundData)rounds.get(index)).score;
         totalPar += ((RoundData)rounds.get(index)).par;
      }

      String result;
      if(rounds.size() > 0) {
         NumberFormat format = new DecimalFormat("#.#");
         // Divides total strokes minus total par by the round count. Example: rounds of 80 and 76
         // on par 72 give (156 - 144) / 2 = 6, shown as "+6"; a negative average keeps
         // DecimalFormat's minus sign, and exactly zero gets no plus.
         float average = (float)(totalStrokes - totalPar) / (float)rounds.size();
         result = format.format(average);
         if(average > 0.0F) {
            result = "+" + result;
         }
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Counts played holes with exactly one putt against every hole in the list, so unplayed holes
    * lower the percentage. Example: 4 one-putt holes in 18 gives "22.22% (4/18)".
    */
   public static String onePuttPercent(ArrayList holes) {
      int holeCount = holes.size();
      int matches = 0;

      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(hole.strokes > 0 && hole.putts == 1) {
            ++matches;
         }
      }

      String result;
      if(holeCount > 0) {
         result = String.valueOf((new DecimalFormat("###.##")).format((float)((float)matches / (float)holeCount * 100.0)));
         result = (new StringBuilder(String.valueOf(result))).append("% (").append(matches).append("/").append(holeCount).append(")").toString();
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Same as onePuttPercent with exactly two putts; a played hole with zero putts falls in none of
    * the three putt buckets.
    */
   public static String twoPuttPercent(ArrayList holes) {
      int holeCount = holes.size();
      int matches = 0;

      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(hole.strokes > 0 && hole.putts == 2) {
            ++matches;
         }
      }

      String result;
      if(holeCount > 0) {
         result = String.valueOf((new DecimalFormat("###.##")).format((float)((float)matches / (float)holeCount * 100.0)));
         result = (new StringBuilder(String.valueOf(result))).append("% (").append(matches).append("/").append(holeCount).append(")").toString();
      } else {
         result = "-";
      }

      return result;
   }

   /**
    * Catches played holes with three or more putts. Example: 2 such holes in 18 gives 11.111...,
    * shown as "11.11% (2/18)".
    */
   public static String threePlusPuttPercent(ArrayList holes) {
      int holeCount = holes.size();
      int matches = 0;

      for(int index = 0; index < holes.size(); ++index) {
         HoleScore hole = (HoleScore)holes.get(index);
         if(hole.strokes > 0 && hole.putts >= 3) {
            ++matches;
         }
      }

      String result;
      if(holeCount > 0) {
         result = String.valueOf((new DecimalFormat("###.##")).format((float)((float)matches / (float)holeCount * 100.0)));
         result = (new StringBuilder(String.valueOf(result))).append("% (").append(matches).append("/").append(holeCount).append(")").toString();
      } else {
         result = "-";
      }

      return result;
   }
}
