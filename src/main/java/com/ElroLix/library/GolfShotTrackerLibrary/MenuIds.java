/*
 * A final class holding only static int constants for menu resources, so other code can name each
 * menu rather than pass raw ids.
 */
package com.ElroLix.library.GolfShotTrackerLibrary;

public final class MenuIds {
    public static final int menu_backup = 2131558400;
    public static final int menu_club = 2131558401;
    public static final int menu_course = 2131558402;
    public static final int menu_edit_round = 2131558403;
    public static final int menu_main = 2131558404;
    public static final int menu_new_round = 2131558405;
    public static final int menu_round_hole = 2131558406;
    public static final int menu_round_stats = 2131558407;
}
