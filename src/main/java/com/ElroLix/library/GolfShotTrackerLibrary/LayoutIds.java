/*
 * Gives each layout name a fixed int identifier in the same form as DrawableIds: only static final
 * int constants, with no state and no call order, each value copied at compile time into the
 * classes that read it. The 97 values run from 0x7f030000 to 0x7f030060, one apart in the listed
 * order. They do not overlap the drawable range, so an int taken from here never matches a
 * DrawableIds constant.
 */
package com.ElroLix.library.GolfShotTrackerLibrary;

/**
 * The class is final and has only static members, so callers write LayoutIds.main and never create
 * an instance.
 */
public final class LayoutIds {
    /**
     * Names are in character-code order, as in DrawableIds, and values climb by one from
     * 0x7f030000 here. The 23 abs__ entries take 0x7f030000 through 0x7f030016.
     */
    public static final int abs__action_bar_home=0x7f030000;
    public static final int abs__action_bar_tab=0x7f030001;
    public static final int abs__action_bar_tab_bar_view=0x7f030002;
    public static final int abs__action_bar_title_item=0x7f030003;
    public static final int abs__action_menu_item_layout=0x7f030004;
    public static final int abs__action_menu_layout=0x7f030005;
    public static final int abs__action_mode_bar=0x7f030006;
    public static final int abs__action_mode_close_item=0x7f030007;
    public static final int abs__activity_chooser_view=0x7f030008;
    public static final int abs__activity_chooser_view_list_item=0x7f030009;
    public static final int abs__dialog_title_holo=0x7f03000a;
    public static final int abs__list_menu_item_checkbox=0x7f03000b;
    public static final int abs__list_menu_item_icon=0x7f03000c;
    public static final int abs__list_menu_item_layout=0x7f03000d;
    public static final int abs__list_menu_item_radio=0x7f03000e;
    public static final int abs__popup_menu_item_layout=0x7f03000f;
    public static final int abs__screen_action_bar=0x7f030010;
    public static final int abs__screen_action_bar_overlay=0x7f030011;
    public static final int abs__screen_simple=0x7f030012;
    public static final int abs__screen_simple_overlay_action_mode=0x7f030013;
    public static final int abs__search_dropdown_item_icons_2line=0x7f030014;
    public static final int abs__search_view=0x7f030015;
    public static final int abs__simple_dropdown_hint=0x7f030016;
    /**
     * backupdb is the first name without the abs__ prefix. It holds 0x7f030017, directly after
     * abs__simple_dropdown_hint.
     */
    public static final int backupdb=0x7f030017;
    public static final int club_details=0x7f030018;
    public static final int club_manager=0x7f030019;
    public static final int club_row=0x7f03001a;
    /**
     * clubdistance_round_selection (0x7f03001b) follows club_row because the underscore in club_
     * sorts before the letter d. The same rule places course_scorecard before courses and
     * holefeature_row before holefeatures.
     */
    public static final int clubdistance_round_selection=0x7f03001b;
    public static final int course_mapview_debug=0x7f03001c;
    public static final int course_mapview_v2=0x7f03001d;
    public static final int course_row=0x7f03001e;
    public static final int course_row_search_results=0x7f03001f;
    public static final int course_scorecard=0x7f030020;
    public static final int courses=0x7f030021;
    public static final int delete_club_prompt=0x7f030022;
    public static final int delete_course_prompt=0x7f030023;
    public static final int delete_round_prompt=0x7f030024;
    /**
     * The generic popup names sort by what follows generic_: both 1_button entries, then the
     * 2_button ones, then generic_popup at 0x7f030029, since digits sort before letters.
     */
    public static final int generic_1_button_popup=0x7f030025;
    public static final int generic_1_button_popup_noscroll=0x7f030026;
    public static final int generic_2_button_popup=0x7f030027;
    public static final int generic_2_button_popup_with_email=0x7f030028;
    public static final int generic_popup=0x7f030029;
    public static final int golf_editround=0x7f03002a;
    public static final int golf_holeshots_popup=0x7f03002b;
    public static final int golf_holeshots_shotrow=0x7f03002c;
    public static final int golf_newround=0x7f03002d;
    public static final int golf_round_hole=0x7f03002e;
    public static final int golf_scorecard_old=0x7f03002f;
    public static final int holefeature_row=0x7f030030;
    public static final int holefeatures=0x7f030031;
    public static final int location=0x7f030032;
    public static final int main=0x7f030033;
    public static final int map_v2=0x7f030034;
    public static final int mapping_email=0x7f030035;
    public static final int mapview=0x7f030036;
    public static final int multiple_choice_layout=0x7f030037;
    public static final int nocoursesfound=0x7f030038;
    public static final int other_golfers=0x7f030039;
    public static final int other_golfers_score=0x7f03003a;
    public static final int other_golfers_scorecard=0x7f03003b;
    public static final int preference_item=0x7f03003c;
    public static final int round_row=0x7f03003d;
    public static final int rounds=0x7f03003e;
    public static final int scorecard=0x7f03003f;
    public static final int scorecard_namecell=0x7f030040;
    /**
     * scorecard_v2 (0x7f030041) sorts before scorecard_valuecell (0x7f030042) because the digit 2
     * comes before the letter a. Related names are therefore not grouped by meaning.
     */
    public static final int scorecard_v2=0x7f030041;
    public static final int scorecard_valuecell=0x7f030042;
    public static final int searchcourselistchooser=0x7f030043;
    public static final int send_round_email=0x7f030044;
    public static final int sherlock_spinner_dropdown_item=0x7f030045;
    public static final int sherlock_spinner_item=0x7f030046;
    public static final int shot_details=0x7f030047;
    public static final int shot_track=0x7f030048;
    public static final int shottrack_row=0x7f030049;
    public static final int shottrack_row_old=0x7f03004a;
    public static final int spinner_club_row=0x7f03004b;
    public static final int spinner_item_clubs=0x7f03004c;
    public static final int spinner_item_dropdown=0x7f03004d;
    public static final int spinner_item_large=0x7f03004e;
    public static final int spinner_item_large_dropdown=0x7f03004f;
    public static final int spinner_item_small=0x7f030050;
    public static final int spinner_item_small_dropdown=0x7f030051;
    /**
     * stat_round_row and stat_round_selection precede every stats_ name, and submit_issue follows
     * stats_round_tablayout, all by spelling alone.
     */
    public static final int stat_round_row=0x7f030052;
    public static final int stat_round_selection=0x7f030053;
    public static final int stats_activity=0x7f030054;
    public static final int stats_clubdirection=0x7f030055;
    public static final int stats_clubdistance=0x7f030056;
    public static final int stats_course=0x7f030057;
    public static final int stats_round_overall=0x7f030058;
    public static final int stats_round_par3=0x7f030059;
    public static final int stats_round_par4=0x7f03005a;
    public static final int stats_round_par5=0x7f03005b;
    public static final int stats_round_tablayout=0x7f03005c;
    public static final int submit_issue=0x7f03005d;
    public static final int testmap=0x7f03005e;
    public static final int trial_email=0x7f03005f;
    /**
     * username ends the list at 0x7f030060, the largest layout id here.
     */
    public static final int username=0x7f030060;
}
