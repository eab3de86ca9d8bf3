/*
 * Gives each drawable name a fixed int identifier, so other code can write DrawableIds.target and
 * similar names where a drawable id is expected instead of a bare number. The class holds only
 * static final int fields with constant initializers, so it has no state, no methods and no call
 * order to respect. Because every initializer is a compile-time constant, Java copies each value
 * into every class that reads it, and a changed value reaches those callers only after they are
 * recompiled. All values lie between 0x7f020000 and 0x7f020111, which does not overlap the
 * 0x7f030000 to 0x7f030060 range used in LayoutIds.
 */
package com.ElroLix.library.GolfShotTrackerLibrary;

/**
 * The class is final and has only static members, so callers read fields as DrawableIds.name and
 * need no instance or subclass. At run time it does nothing beyond holding these values.
 */
public final class DrawableIds {
    /**
     * Names appear in character-code order, and the values rise along that order starting here at
     * 0x7f020000; the next name, abs__ab_bottom_solid_inverse_holo, holds 0x7f020001. Every value
     * is distinct, which matters because code that compares or switches on these ids could not
     * tell apart two names sharing one value.
     */
    public static final int abs__ab_bottom_solid_dark_holo=0x7f020000;
    public static final int abs__ab_bottom_solid_inverse_holo=0x7f020001;
    /**
     * Neighbouring values do not encode a dark or light variant. abs__ab_bottom_solid_light_holo
     * is 0x7f020002, two above its dark counterpart, because the inverse entry sorts between them.
     * The share pack pair below sits only one apart, at 0x7f020005 and 0x7f020006. Code that needs
     * a particular variant has to name its constant rather than add an offset.
     */
    public static final int abs__ab_bottom_solid_light_holo=0x7f020002;
    public static final int abs__ab_bottom_transparent_dark_holo=0x7f020003;
    public static final int abs__ab_bottom_transparent_light_holo=0x7f020004;
    public static final int abs__ab_share_pack_holo_dark=0x7f020005;
    public static final int abs__ab_share_pack_holo_light=0x7f020006;
    public static final int abs__ab_solid_dark_holo=0x7f020007;
    public static final int abs__ab_solid_light_holo=0x7f020008;
    public static final int abs__ab_solid_shadow_holo=0x7f020009;
    public static final int abs__ab_stacked_solid_dark_holo=0x7f02000a;
    public static final int abs__ab_stacked_solid_light_holo=0x7f02000b;
    public static final int abs__ab_stacked_transparent_dark_holo=0x7f02000c;
    public static final int abs__ab_stacked_transparent_light_holo=0x7f02000d;
    public static final int abs__ab_transparent_dark_holo=0x7f02000e;
    public static final int abs__ab_transparent_light_holo=0x7f02000f;
    public static final int abs__activated_background_holo_dark=0x7f020010;
    public static final int abs__activated_background_holo_light=0x7f020011;
    /**
     * The abs__btn_cab_done names run from 0x7f020012 to 0x7f020019 ordered by the state word:
     * default, focused, holo, pressed. That is why abs__btn_cab_done_holo_dark, at 0x7f020016,
     * sits between the focused and pressed pairs.
     */
    public static final int abs__btn_cab_done_default_holo_dark=0x7f020012;
    public static final int abs__btn_cab_done_default_holo_light=0x7f020013;
    public static final int abs__btn_cab_done_focused_holo_dark=0x7f020014;
    public static final int abs__btn_cab_done_focused_holo_light=0x7f020015;
    public static final int abs__btn_cab_done_holo_dark=0x7f020016;
    public static final int abs__btn_cab_done_holo_light=0x7f020017;
    public static final int abs__btn_cab_done_pressed_holo_dark=0x7f020018;
    public static final int abs__btn_cab_done_pressed_holo_light=0x7f020019;
    public static final int abs__cab_background_bottom_holo_dark=0x7f02001a;
    public static final int abs__cab_background_bottom_holo_light=0x7f02001b;
    public static final int abs__cab_background_top_holo_dark=0x7f02001c;
    public static final int abs__cab_background_top_holo_light=0x7f02001d;
    public static final int abs__dialog_full_holo_dark=0x7f02001e;
    public static final int abs__dialog_full_holo_light=0x7f02001f;
    public static final int abs__ic_ab_back_holo_dark=0x7f020020;
    public static final int abs__ic_ab_back_holo_light=0x7f020021;
    public static final int abs__ic_cab_done_holo_dark=0x7f020022;
    public static final int abs__ic_cab_done_holo_light=0x7f020023;
    /**
     * A name that is a prefix of another sorts first, so abs__ic_clear (0x7f020024) comes before
     * abs__ic_clear_disabled (0x7f020025) and the longer clear names after it.
     */
    public static final int abs__ic_clear=0x7f020024;
    public static final int abs__ic_clear_disabled=0x7f020025;
    public static final int abs__ic_clear_holo_light=0x7f020026;
    public static final int abs__ic_clear_normal=0x7f020027;
    public static final int abs__ic_clear_search_api_disabled_holo_light=0x7f020028;
    public static final int abs__ic_clear_search_api_holo_light=0x7f020029;
    public static final int abs__ic_go=0x7f02002a;
    public static final int abs__ic_go_search_api_holo_light=0x7f02002b;
    public static final int abs__ic_menu_moreoverflow_holo_dark=0x7f02002c;
    public static final int abs__ic_menu_moreoverflow_holo_light=0x7f02002d;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f02002e;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light=0x7f02002f;
    public static final int abs__ic_menu_share_holo_dark=0x7f020030;
    public static final int abs__ic_menu_share_holo_light=0x7f020031;
    public static final int abs__ic_search=0x7f020032;
    public static final int abs__ic_search_api_holo_light=0x7f020033;
    public static final int abs__ic_voice_search=0x7f020034;
    public static final int abs__ic_voice_search_api_holo_light=0x7f020035;
    public static final int abs__item_background_holo_dark=0x7f020036;
    public static final int abs__item_background_holo_light=0x7f020037;
    /**
     * abs__list_activated_holo, abs__list_focused_holo and abs__list_longpressed_holo carry no
     * dark or light suffix, so each is a single constant. The suffixed list entries around them
     * are interleaved purely by name order.
     */
    public static final int abs__list_activated_holo=0x7f020038;
    public static final int abs__list_divider_holo_dark=0x7f020039;
    public static final int abs__list_divider_holo_light=0x7f02003a;
    public static final int abs__list_focused_holo=0x7f02003b;
    public static final int abs__list_longpressed_holo=0x7f02003c;
    public static final int abs__list_pressed_holo_dark=0x7f02003d;
    public static final int abs__list_pressed_holo_light=0x7f02003e;
    public static final int abs__list_selector_background_transition_holo_dark=0x7f02003f;
    public static final int abs__list_selector_background_transition_holo_light=0x7f020040;
    public static final int abs__list_selector_disabled_holo_dark=0x7f020041;
    public static final int abs__list_selector_disabled_holo_light=0x7f020042;
    public static final int abs__list_selector_holo_dark=0x7f020043;
    public static final int abs__list_selector_holo_light=0x7f020044;
    public static final int abs__menu_dropdown_panel_holo_dark=0x7f020045;
    public static final int abs__menu_dropdown_panel_holo_light=0x7f020046;
    public static final int abs__progress_bg_holo_dark=0x7f020047;
    public static final int abs__progress_bg_holo_light=0x7f020048;
    public static final int abs__progress_horizontal_holo_dark=0x7f020049;
    public static final int abs__progress_horizontal_holo_light=0x7f02004a;
    public static final int abs__progress_medium_holo=0x7f02004b;
    public static final int abs__progress_primary_holo_dark=0x7f02004c;
    public static final int abs__progress_primary_holo_light=0x7f02004d;
    public static final int abs__progress_secondary_holo_dark=0x7f02004e;
    public static final int abs__progress_secondary_holo_light=0x7f02004f;
    public static final int abs__search_dropdown_dark=0x7f020050;
    public static final int abs__search_dropdown_light=0x7f020051;
    public static final int abs__spinner_48_inner_holo=0x7f020052;
    public static final int abs__spinner_48_outer_holo=0x7f020053;
    public static final int abs__spinner_ab_default_holo_dark=0x7f020054;
    public static final int abs__spinner_ab_default_holo_light=0x7f020055;
    public static final int abs__spinner_ab_disabled_holo_dark=0x7f020056;
    public static final int abs__spinner_ab_disabled_holo_light=0x7f020057;
    public static final int abs__spinner_ab_focused_holo_dark=0x7f020058;
    public static final int abs__spinner_ab_focused_holo_light=0x7f020059;
    public static final int abs__spinner_ab_holo_dark=0x7f02005a;
    public static final int abs__spinner_ab_holo_light=0x7f02005b;
    public static final int abs__spinner_ab_pressed_holo_dark=0x7f02005c;
    public static final int abs__spinner_ab_pressed_holo_light=0x7f02005d;
    public static final int abs__tab_indicator_ab_holo=0x7f02005e;
    public static final int abs__tab_selected_focused_holo=0x7f02005f;
    public static final int abs__tab_selected_holo=0x7f020060;
    public static final int abs__tab_selected_pressed_holo=0x7f020061;
    public static final int abs__tab_unselected_pressed_holo=0x7f020062;
    public static final int abs__textfield_search_default_holo_dark=0x7f020063;
    public static final int abs__textfield_search_default_holo_light=0x7f020064;
    public static final int abs__textfield_search_right_default_holo_dark=0x7f020065;
    public static final int abs__textfield_search_right_default_holo_light=0x7f020066;
    public static final int abs__textfield_search_right_selected_holo_dark=0x7f020067;
    public static final int abs__textfield_search_right_selected_holo_light=0x7f020068;
    public static final int abs__textfield_search_selected_holo_dark=0x7f020069;
    public static final int abs__textfield_search_selected_holo_light=0x7f02006a;
    public static final int abs__textfield_searchview_holo_dark=0x7f02006b;
    public static final int abs__textfield_searchview_holo_light=0x7f02006c;
    public static final int abs__textfield_searchview_right_holo_dark=0x7f02006d;
    public static final int abs__textfield_searchview_right_holo_light=0x7f02006e;
    /**
     * background_gradient, at 0x7f02006f, is the first name without the abs__ prefix. The 111
     * abs__ constants above it fill 0x7f020000 through 0x7f02006e, and everything from here on
     * follows the same ordering rule whatever its prefix.
     */
    public static final int background_gradient=0x7f02006f;
    public static final int backup_db=0x7f020070;
    /**
     * Each pressed variant sorts directly after its base name, so blue_arrow is 0x7f020071 and
     * blue_arrow_pressed is 0x7f020072. The same holds for blue_minus and blue_plus below.
     */
    public static final int blue_arrow=0x7f020071;
    public static final int blue_arrow_pressed=0x7f020072;
    public static final int blue_button=0x7f020073;
    public static final int blue_minus=0x7f020074;
    public static final int blue_minus_pressed=0x7f020075;
    public static final int blue_plus=0x7f020076;
    public static final int blue_plus_pressed=0x7f020077;
    /**
     * The underscore sorts before lowercase letters, so all blue_ names come first and
     * bluegradient_buttonbar follows them at 0x7f020078. The same rule puts dark_background
     * (0x7f02009e) before darkgreen_marker_e.
     */
    public static final int bluegradient_buttonbar=0x7f020078;
    public static final int bluegradient_full=0x7f020079;
    public static final int brown_marker_e=0x7f02007a;
    public static final int brown_marker_s=0x7f02007b;
    public static final int btn_bluebackarrow=0x7f02007c;
    public static final int btn_blueminus=0x7f02007d;
    public static final int btn_blueplus=0x7f02007e;
    public static final int btn_dropdown=0x7f02007f;
    public static final int btn_greenminus=0x7f020080;
    public static final int btn_greenplus=0x7f020081;
    public static final int btn_help=0x7f020082;
    public static final int btn_leftarrow=0x7f020083;
    public static final int btn_redminus=0x7f020084;
    public static final int btn_rightarrow=0x7f020085;
    /**
     * The common_signin_btn group spans 24 constants, 0x7f020086 through 0x7f02009d, with the icon
     * names before the text names. Dark and light entries of one state are not always adjacent:
     * common_signin_btn_icon_disabled_dark is 0x7f020087 and common_signin_btn_icon_disabled_light
     * is 0x7f02008a, because the disabled_focus pair sorts between them.
     */
    public static final int common_signin_btn_icon_dark=0x7f020086;
    public static final int common_signin_btn_icon_disabled_dark=0x7f020087;
    public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020088;
    public static final int common_signin_btn_icon_disabled_focus_light=0x7f020089;
    public static final int common_signin_btn_icon_disabled_light=0x7f02008a;
    public static final int common_signin_btn_icon_focus_dark=0x7f02008b;
    public static final int common_signin_btn_icon_focus_light=0x7f02008c;
    public static final int common_signin_btn_icon_light=0x7f02008d;
    public static final int common_signin_btn_icon_normal_dark=0x7f02008e;
    public static final int common_signin_btn_icon_normal_light=0x7f02008f;
    public static final int common_signin_btn_icon_pressed_dark=0x7f020090;
    public static final int common_signin_btn_icon_pressed_light=0x7f020091;
    public static final int common_signin_btn_text_dark=0x7f020092;
    public static final int common_signin_btn_text_disabled_dark=0x7f020093;
    public static final int common_signin_btn_text_disabled_focus_dark=0x7f020094;
    public static final int common_signin_btn_text_disabled_focus_light=0x7f020095;
    public static final int common_signin_btn_text_disabled_light=0x7f020096;
    public static final int common_signin_btn_text_focus_dark=0x7f020097;
    public static final int common_signin_btn_text_focus_light=0x7f020098;
    public static final int common_signin_btn_text_light=0x7f020099;
    public static final int common_signin_btn_text_normal_dark=0x7f02009a;
    public static final int common_signin_btn_text_normal_light=0x7f02009b;
    public static final int common_signin_btn_text_pressed_dark=0x7f02009c;
    public static final int common_signin_btn_text_pressed_light=0x7f02009d;
    public static final int dark_background=0x7f02009e;
    public static final int darkgreen_marker_e=0x7f02009f;
    public static final int darkgreen_marker_s=0x7f0200a0;
    public static final int darkgreen_marker_t=0x7f0200a1;
    public static final int disabled_gradient_button=0x7f0200a2;
    public static final int end_round=0x7f0200a3;
    public static final int gps_box=0x7f0200a4;
    /**
     * gps_green (0x7f0200a5) is followed at once by gps_green_small (0x7f0200a6), and red and
     * yellow repeat the pattern. Each small entry is one above its base only because of name order
     * within this group.
     */
    public static final int gps_green=0x7f0200a5;
    public static final int gps_green_small=0x7f0200a6;
    public static final int gps_red=0x7f0200a7;
    public static final int gps_red_small=0x7f0200a8;
    public static final int gps_yellow=0x7f0200a9;
    public static final int gps_yellow_small=0x7f0200aa;
    public static final int grabber=0x7f0200ab;
    public static final int green_arrow=0x7f0200ac;
    public static final int green_check=0x7f0200ad;
    public static final int green_dropdown=0x7f0200ae;
    public static final int green_dropdown_pressed=0x7f0200af;
    public static final int green_gradient_button=0x7f0200b0;
    public static final int green_gradient_buttonbar=0x7f0200b1;
    public static final int green_gradient_list=0x7f0200b2;
    public static final int green_leftarrow=0x7f0200b3;
    public static final int green_leftarrow_pressed=0x7f0200b4;
    public static final int green_marker_b=0x7f0200b5;
    public static final int green_marker_f=0x7f0200b6;
    public static final int green_minus=0x7f0200b7;
    public static final int green_minus_pressed=0x7f0200b8;
    public static final int green_plus=0x7f0200b9;
    public static final int green_plus_pressed=0x7f0200ba;
    public static final int green_rightarrow=0x7f0200bb;
    public static final int green_rightarrow_pressed=0x7f0200bc;
    public static final int group_scorecard=0x7f0200bd;
    public static final int help_button=0x7f0200be;
    public static final int help_button_pressed=0x7f0200bf;
    /**
     * The four ic_plusone names sort by their size word (medium, small, standard, tall) and take
     * 0x7f0200c0 to 0x7f0200c3, directly before the iconb run.
     */
    public static final int ic_plusone_medium_off_client=0x7f0200c0;
    public static final int ic_plusone_small_off_client=0x7f0200c1;
    public static final int ic_plusone_standard_off_client=0x7f0200c2;
    public static final int ic_plusone_tall_off_client=0x7f0200c3;
    /**
     * The numbered iconb names sort as text, not as numbers: iconb1 is 0x7f0200c4, iconb10 is
     * 0x7f0200c5 and iconb2 is 0x7f0200ce. An id for entry n therefore cannot be computed as
     * iconb1 plus n minus one. Code that maps a number to one of these eighteen constants needs an
     * explicit table or switch.
     */
    public static final int iconb1=0x7f0200c4;
    public static final int iconb10=0x7f0200c5;
    public static final int iconb11=0x7f0200c6;
    public static final int iconb12=0x7f0200c7;
    public static final int iconb13=0x7f0200c8;
    public static final int iconb14=0x7f0200c9;
    public static final int iconb15=0x7f0200ca;
    public static final int iconb16=0x7f0200cb;
    public static final int iconb17=0x7f0200cc;
    public static final int iconb18=0x7f0200cd;
    public static final int iconb2=0x7f0200ce;
    public static final int iconb3=0x7f0200cf;
    public static final int iconb4=0x7f0200d0;
    public static final int iconb5=0x7f0200d1;
    public static final int iconb6=0x7f0200d2;
    public static final int iconb7=0x7f0200d3;
    public static final int iconb8=0x7f0200d4;
    public static final int iconb9=0x7f0200d5;
    public static final int inset_shotpopup_background=0x7f0200d6;
    public static final int light_green_bottom=0x7f0200d7;
    public static final int light_green_middle=0x7f0200d8;
    public static final int light_green_top=0x7f0200d9;
    /**
     * medium_green_target_middle (0x7f0200dc) sorts between medium_green_middle and
     * medium_green_top because "ta" precedes "to". As a result the bottom, middle and top trio is
     * not contiguous here, unlike the light_green names just above at 0x7f0200d7 to 0x7f0200d9.
     */
    public static final int medium_green_bottom=0x7f0200da;
    public static final int medium_green_middle=0x7f0200db;
    public static final int medium_green_target_middle=0x7f0200dc;
    public static final int medium_green_top=0x7f0200dd;
    public static final int my_scorecard=0x7f0200de;
    public static final int orange_help_button=0x7f0200df;
    public static final int orange_leftarrow=0x7f0200e0;
    public static final int orange_marker_m=0x7f0200e1;
    public static final int orange_rightarrow=0x7f0200e2;
    public static final int paleblue_marker_e=0x7f0200e3;
    public static final int paleblue_marker_s=0x7f0200e4;
    public static final int player_scores=0x7f0200e5;
    public static final int preferences=0x7f0200e6;
    public static final int red_gradient_button=0x7f0200e7;
    public static final int red_minus=0x7f0200e8;
    public static final int red_minus_pressed=0x7f0200e9;
    /**
     * red_x (0x7f0200ea) precedes redleftarrow (0x7f0200eb) because the underscore sorts before
     * the letter l. Names are grouped by spelling only, not by meaning.
     */
    public static final int red_x=0x7f0200ea;
    public static final int redleftarrow=0x7f0200eb;
    public static final int redrightarrow=0x7f0200ec;
    public static final int report_issue=0x7f0200ed;
    /**
     * The six scorecard cell names, 0x7f0200ee through 0x7f0200f3, are ordered by the word between
     * scorecard_ and _cell: checkmark, leftarrow, redx, rightarrow, target, up_arrow.
     */
    public static final int scorecard_checkmark_cell=0x7f0200ee;
    public static final int scorecard_leftarrow_cell=0x7f0200ef;
    public static final int scorecard_redx_cell=0x7f0200f0;
    public static final int scorecard_rightarrow_cell=0x7f0200f1;
    public static final int scorecard_target_cell=0x7f0200f2;
    public static final int scorecard_up_arrow_cell=0x7f0200f3;
    public static final int shotpopup_gradient=0x7f0200f4;
    public static final int table_cell_shape=0x7f0200f6;
    public static final int table_cell_shape_green=0x7f0200f7;
    public static final int table_cell_shape_red=0x7f0200f8;
    /**
     * target, target_small and targetcircle take 0x7f0200f9 to 0x7f0200fb. target_small comes
     * before targetcircle because the underscore sorts before c.
     */
    public static final int target=0x7f0200f9;
    public static final int target_small=0x7f0200fa;
    public static final int targetcircle=0x7f0200fb;
    public static final int text_area_background=0x7f0200fc;
    public static final int transparentshape=0x7f0200fd;
    /**
     * white_marker1 to white_marker18 follow the same text order as the iconb names: white_marker1
     * is 0x7f0200fe, white_marker10 is 0x7f0200ff and white_marker2 is 0x7f020108. white_marker9
     * therefore ends the run at 0x7f02010f.
     */
    public static final int white_marker1=0x7f0200fe;
    public static final int white_marker10=0x7f0200ff;
    public static final int white_marker11=0x7f020100;
    public static final int white_marker12=0x7f020101;
    public static final int white_marker13=0x7f020102;
    public static final int white_marker14=0x7f020103;
    public static final int white_marker15=0x7f020104;
    public static final int white_marker16=0x7f020105;
    public static final int white_marker17=0x7f020106;
    public static final int white_marker18=0x7f020107;
    public static final int white_marker2=0x7f020108;
    public static final int white_marker3=0x7f020109;
    public static final int white_marker4=0x7f02010a;
    public static final int white_marker5=0x7f02010b;
    public static final int white_marker6=0x7f02010c;
    public static final int white_marker7=0x7f02010d;
    public static final int white_marker8=0x7f02010e;
    public static final int white_marker9=0x7f02010f;
    /**
     * zoom_in and zoom_out sort last. zoom_out holds 0x7f020111, the largest value in the class,
     * which together with 0x7f020000 bounds every drawable id defined here.
     */
    public static final int zoom_in=0x7f020110;
    public static final int zoom_out=0x7f020111;

}
