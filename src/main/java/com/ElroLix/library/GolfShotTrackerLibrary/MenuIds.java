package com.ElroLix.library.GolfShotTrackerLibrary;

public final class MenuIds {
    public static final int menu_backup = 2131558400;
    public static final int menu_club;
    public static final int menu_course;
    public static final int menu_edit_round;
    public static final int menu_main;
    public static final int menu_new_round;
    public static final int menu_round_hole;
    public static final int menu_round_stats;

    static {
        menu_club = 2131558401;
        menu_course = 2131558402;
        menu_edit_round = 2131558403;
        menu_main = 2131558404;
        menu_new_round = 2131558405;
        menu_round_hole = 2131558406;
        menu_round_stats = 2131558407;
    }
}
