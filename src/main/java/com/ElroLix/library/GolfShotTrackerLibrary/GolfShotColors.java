/*
 * Holds 55 public int constants with no methods or state, grouped by name prefix and read by name
 * elsewhere. Each is a static final int with a constant initializer, so the compiler copies its
 * value into every class that uses it. A changed number therefore takes effect there only after
 * those classes are recompiled.
 */
package com.ElroLix.library.GolfShotTrackerLibrary;

public final class GolfShotColors {
    /**
     * The values run without gaps from 2131034112 to 2131034166, one per constant, so no two
     * constants share a value even though declaration order does not follow numeric order.
     */
    public static final int abs__background_holo_dark = 2131034122;
    public static final int abs__background_holo_light = 2131034123;
    /**
     * This disabled pair is declared before the plain bright_foreground pair but has higher values
     * (…126 and …127 against …124 and …125).
     */
    public static final int abs__bright_foreground_disabled_holo_dark = 2131034126;
    public static final int abs__bright_foreground_disabled_holo_light = 2131034127;
    public static final int abs__bright_foreground_holo_dark = 2131034124;
    public static final int abs__bright_foreground_holo_light = 2131034125;
    public static final int abs__bright_foreground_inverse_holo_dark = 2131034128;
    public static final int abs__bright_foreground_inverse_holo_light = 2131034129;
    public static final int abs__holo_blue_light = 2131034130;
    public static final int common_action_bar_splitter = 2131034121;
    public static final int common_signin_btn_dark_text_default = 2131034112;
    public static final int common_signin_btn_dark_text_disabled = 2131034114;
    public static final int common_signin_btn_dark_text_focused = 2131034115;
    public static final int common_signin_btn_dark_text_pressed = 2131034113;
    public static final int common_signin_btn_default_background = 2131034120;
    public static final int common_signin_btn_light_text_default = 2131034116;
    public static final int common_signin_btn_light_text_disabled = 2131034118;
    public static final int common_signin_btn_light_text_focused = 2131034119;
    public static final int common_signin_btn_light_text_pressed = 2131034117;
    public static final int Black = 2131034137;
    public static final int Blue = 2131034134;
    /**
     * Every gradient and list colour set numbers Start, End and Stroke consecutively, here …153,
     * …154 and …155, though End is declared before Start.
     */
    public static final int Blue_Gradient_End = 2131034154;
    public static final int Blue_Gradient_Start = 2131034153;
    public static final int Blue_Gradient_Stroke = 2131034155;
    public static final int GreyOutline = 2131034135;
    public static final int LightBlueLine = 2131034141;
    public static final int LightGreyLine = 2131034131;
    public static final int ListItem_Green_End = 2131034145;
    public static final int ListItem_Green_Start = 2131034144;
    public static final int ListItem_Green_Stroke = 2131034146;
    public static final int List_DarkGreen_End = 2131034151;
    public static final int List_DarkGreen_Start = 2131034150;
    public static final int List_DarkGreen_Stroke = 2131034152;
    public static final int List_LightGreen_End = 2131034148;
    public static final int List_LightGreen_Start = 2131034147;
    public static final int List_LightGreen_Stroke = 2131034149;
    public static final int MediumBlueBackground = 2131034142;
    public static final int MediumBlueBackgroundFULL = 2131034143;
    public static final int MediumGreen = 2131034132;
    public static final int OrangeText = 2131034140;
    public static final int Red = 2131034133;
    public static final int RedBackground = 2131034139;
    public static final int Red_Gradient_End = 2131034157;
    public static final int Red_Gradient_Start = 2131034156;
    public static final int Red_Gradient_Stroke = 2131034158;
    public static final int Scorecard_Green_Cell = 2131034159;
    public static final int Scorecard_Red_Cell = 2131034160;
    public static final int Transparent = 2131034138;
    public static final int White = 2131034136;
    /**
     * The last six constants take the top six values, 2131034161 to 2131034166, in declaration
     * order.
     */
    public static final int abs__primary_text_disable_only_holo_dark = 2131034161;
    public static final int abs__primary_text_disable_only_holo_light = 2131034162;
    public static final int abs__primary_text_holo_dark = 2131034163;
    public static final int abs__primary_text_holo_light = 2131034164;
    public static final int common_signin_btn_text_dark = 2131034165;
    public static final int common_signin_btn_text_light = 2131034166;
}
