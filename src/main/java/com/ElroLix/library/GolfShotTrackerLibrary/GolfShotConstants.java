/*
 * Holds 16 public int constants valued 2131492864 to 2131492879, each value used once. As
 * compile-time constants they are copied into the classes that use them, so any change here needs
 * those classes rebuilt.
 */
package com.ElroLix.library.GolfShotTrackerLibrary;

public final class GolfShotConstants {
    public static final int shotlength = 2131492865;
    public static final int Genders = 2131492866;
    public static final int Genders_MF = 2131492867;
    public static final int OtherGolfers = 2131492868;
    public static final int updatelevel = 2131492869;
    public static final int DistanceTypes = 2131492870;
    public static final int ShotEndTypes = 2131492871;
    public static final int ShotDirectionTypes = 2131492872;
    public static final int TeeDirectionTypes = 2131492873;
    public static final int PenaltyShots = 2131492874;
    public static final int Handicaps = 2131492875;
    public static final int StartingSide = 2131492876;
    public static final int StartingSide_FrontOnly = 2131492877;
    public static final int PlayingHoles = 2131492878;
    public static final int PlayingHoles_9Only = 2131492879;
    /**
     * This constant has the lowest value of the set although it is declared last.
     */
    public static final int ShotTrackedCount = 2131492864;
}
