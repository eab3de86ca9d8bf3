/*
 * Copies resource ids from the package's generated R.id class into public static final int fields
 * of one final class, each field bearing exactly the same name as the R.id entry it reads. No
 * method is declared: all work happens when the class is initialized, and after that every field
 * holds one fixed value for the life of the process. The values are resource ids of the kind that
 * platform calls such as findViewById and MenuItem.getItemId deal in, so this class and R.id must
 * stay in step; a field whose R.id entry is renamed or dropped stops the build at its own line.
 * Declaration order carries no meaning, because no initializer reads another field of this class.
 */
package com.ElroLix.library.GolfShotTrackerLibrary;

/**
 * Declared final, so no subclass can add or shadow ids, and it holds no instance state, so every
 * use goes through the static fields. Each field is static final: it is assigned once during class
 * initialization and can never be reassigned, so an id read early in a process equals the same id
 * read later. If the R.id values are compile-time constants, javac copies them into every class
 * that reads these fields, so those classes must be rebuilt whenever R changes; if they are not
 * constants, these fields are not constants either and cannot serve as switch case labels.
 */
public final class GolfShotViewIds {

	// View IDs of the library's layouts and menus

public static final int LinearLayoutBackup = R.id.LinearLayoutBackup;
/**
 * BackupDB_EmailSpinner sits in one run with LinearLayoutBackup, ScrollViewBackup and the two DB
 * buttons named for backup and restore. The names suggest a group, but the values carry no
 * grouping, so nothing in this class ties these ids to one layout. An id passed to findViewById on
 * a hierarchy that does not contain it yields null, so reading one of these against the wrong
 * inflated layout fails only at run time, never at compile time.
 */
public static final int BackupDB_EmailSpinner = R.id.BackupDB_EmailSpinner;
public static final int RestoreDBButton = R.id.RestoreDBButton;
public static final int ScrollViewBackup = R.id.ScrollViewBackup;
public static final int BackupDBButton = R.id.BackupDBButton;
public static final int ExistingDataTextView = R.id.ExistingDataTextView;
/**
 * layout_root is a short generic name; R.id keeps a single entry per name, so every resource in
 * the package that declares layout_root shares this one value, and which view a lookup finds
 * depends only on which hierarchy it searches. layout_root_details and layout_root_shots, declared
 * further down, are separate names and therefore separate ids, not variants of this one.
 */
public static final int layout_root = R.id.layout_root;
public static final int InBagCheckbox = R.id.InBagCheckbox;
public static final int ShowFeaturesCheckbox = R.id.ShowFeaturesCheckbox;
public static final int CourseStatsButton = R.id.CourseStatsButton;
/**
 * Numbered names such as ScrollView01, ScrollView02, LinearLayout01 and TextView01 keep their
 * suffix as part of the resource name, not as an index. ScrollView02 is not derived from
 * ScrollView01, and the two values need not be adjacent or ordered, so no arithmetic on one gives
 * the other.
 */
public static final int ScrollView01 = R.id.ScrollView01;
/**
 * The Generic_ prefix here and the generic_1_button_popup_ and generic_2_button_popup_ prefixes
 * further down are spelled differently, in case as well as in words, so they are distinct names
 * with distinct ids. Generic_DoneButton and generic_1_button_popup_OKButton are therefore not
 * interchangeable, even where both are read as a single confirming button.
 */
public static final int Generic_TitleTextView = R.id.Generic_TitleTextView;
public static final int Generic_DoneButton = R.id.Generic_DoneButton;
public static final int Generic_MessageTextView = R.id.Generic_MessageTextView;
public static final int ScrollView02 = R.id.ScrollView02;
/**
 * Three four-field runs share one shape: DeleteClub here, DeleteCourse and DeleteRound below, each
 * with a name TextView, a prompt TextView, an OK button and a cancel button, twelve fields in all.
 * Code that handles all three by swapping the prefix must still name each field exactly, because
 * each is its own field with its own R.id source.
 */
public static final int DeleteClubNameTextView = R.id.DeleteClubNameTextView;
public static final int DeleteClubPromptTextView = R.id.DeleteClubPromptTextView;
public static final int DeleteClubOKButton = R.id.DeleteClubOKButton;
public static final int DeleteClubCancelButton = R.id.DeleteClubCancelButton;
/**
 * EditClub declares eight fields: name, min distance and max distance, each as a Text and EditText
 * pair, then a save button and a cancel button. Worked count: three pairs times two fields is six,
 * plus two buttons gives eight, ending at EditClub_CancelButton.
 */
public static final int EditClub_ClubNameText = R.id.EditClub_ClubNameText;
public static final int EditClub_ClubNameEditText = R.id.EditClub_ClubNameEditText;
public static final int EditClub_ClubMinDistanceText = R.id.EditClub_ClubMinDistanceText;
public static final int EditClub_ClubMinDistanceEditText = R.id.EditClub_ClubMinDistanceEditText;
public static final int EditClub_ClubMaxDistanceText = R.id.EditClub_ClubMaxDistanceText;
public static final int EditClub_ClubMaxDistanceEditText = R.id.EditClub_ClubMaxDistanceEditText;
public static final int EditClub_SaveClubButton = R.id.EditClub_SaveClubButton;
public static final int EditClub_CancelButton = R.id.EditClub_CancelButton;
public static final int DeleteCourseNameTextView = R.id.DeleteCourseNameTextView;
public static final int DeleteCoursePromptTextView = R.id.DeleteCoursePromptTextView;
public static final int DeleteCourseOKButton = R.id.DeleteCourseOKButton;
public static final int DeleteCourseCancelButton = R.id.DeleteCourseCancelButton;
/**
 * CourseScorecard rows all share one column pattern: nine hole cells named Hole1 to Hole9, then
 * Side, then Total, eleven ids per row. Hole numbers exist only inside the names, so a loop over
 * holes has to list the nine fields explicitly, for example in an array where hole n sits at index
 * n minus 1; Side and Total come after Hole9, at indices 9 and 10.
 */
public static final int CourseScorecard_CourseName = R.id.CourseScorecard_CourseName;
public static final int CourseScorecard_Hole1NumberValue = R.id.CourseScorecard_Hole1NumberValue;
public static final int CourseScorecard_Hole2NumberValue = R.id.CourseScorecard_Hole2NumberValue;
public static final int CourseScorecard_Hole3NumberValue = R.id.CourseScorecard_Hole3NumberValue;
public static final int CourseScorecard_Hole4NumberValue = R.id.CourseScorecard_Hole4NumberValue;
public static final int CourseScorecard_Hole5NumberValue = R.id.CourseScorecard_Hole5NumberValue;
public static final int CourseScorecard_Hole6NumberValue = R.id.CourseScorecard_Hole6NumberValue;
public static final int CourseScorecard_Hole7NumberValue = R.id.CourseScorecard_Hole7NumberValue;
public static final int CourseScorecard_Hole8NumberValue = R.id.CourseScorecard_Hole8NumberValue;
public static final int CourseScorecard_Hole9NumberValue = R.id.CourseScorecard_Hole9NumberValue;
public static final int CourseScorecard_SideValue = R.id.CourseScorecard_SideValue;
public static final int CourseScorecard_TotalValue = R.id.CourseScorecard_TotalValue;
/**
 * Four distance rows follow, each declared as a row id, a label TextView id and the eleven value
 * ids, so 13 fields per row and 52 for Row1 through Row4. The row number appears after "Distance"
 * in value names, as in Hole3DistanceRow2Value, but after "HoleDistance" in row and label names,
 * as in HoleDistanceRow2TextView, so any search or code that assembles these names needs both
 * forms.
 */
public static final int CourseScorecard_HoleDistanceRow1 = R.id.CourseScorecard_HoleDistanceRow1;
public static final int CourseScorecard_HoleDistanceRow1TextView = R.id.CourseScorecard_HoleDistanceRow1TextView;
public static final int CourseScorecard_Hole1DistanceRow1Value = R.id.CourseScorecard_Hole1DistanceRow1Value;
public static final int CourseScorecard_Hole2DistanceRow1Value = R.id.CourseScorecard_Hole2DistanceRow1Value;
public static final int CourseScorecard_Hole3DistanceRow1Value = R.id.CourseScorecard_Hole3DistanceRow1Value;
public static final int CourseScorecard_Hole4DistanceRow1Value = R.id.CourseScorecard_Hole4DistanceRow1Value;
public static final int CourseScorecard_Hole5DistanceRow1Value = R.id.CourseScorecard_Hole5DistanceRow1Value;
public static final int CourseScorecard_Hole6DistanceRow1Value = R.id.CourseScorecard_Hole6DistanceRow1Value;
public static final int CourseScorecard_Hole7DistanceRow1Value = R.id.CourseScorecard_Hole7DistanceRow1Value;
public static final int CourseScorecard_Hole8DistanceRow1Value = R.id.CourseScorecard_Hole8DistanceRow1Value;
public static final int CourseScorecard_Hole9DistanceRow1Value = R.id.CourseScorecard_Hole9DistanceRow1Value;
public static final int CourseScorecard_SideDistanceRow1Value = R.id.CourseScorecard_SideDistanceRow1Value;
public static final int CourseScorecard_TotalDistanceRow1Value = R.id.CourseScorecard_TotalDistanceRow1Value;
/**
 * Row2 repeats the Row1 shape exactly, row id first, then label, then Hole1 to Hole9, Side and
 * Total; keeping the same order across rows lets a reader line the four rows up field by field,
 * though the compiler does not need it.
 */
public static final int CourseScorecard_HoleDistanceRow2 = R.id.CourseScorecard_HoleDistanceRow2;
public static final int CourseScorecard_HoleDistanceRow2TextView = R.id.CourseScorecard_HoleDistanceRow2TextView;
public static final int CourseScorecard_Hole1DistanceRow2Value = R.id.CourseScorecard_Hole1DistanceRow2Value;
public static final int CourseScorecard_Hole2DistanceRow2Value = R.id.CourseScorecard_Hole2DistanceRow2Value;
public static final int CourseScorecard_Hole3DistanceRow2Value = R.id.CourseScorecard_Hole3DistanceRow2Value;
public static final int CourseScorecard_Hole4DistanceRow2Value = R.id.CourseScorecard_Hole4DistanceRow2Value;
public static final int CourseScorecard_Hole5DistanceRow2Value = R.id.CourseScorecard_Hole5DistanceRow2Value;
public static final int CourseScorecard_Hole6DistanceRow2Value = R.id.CourseScorecard_Hole6DistanceRow2Value;
public static final int CourseScorecard_Hole7DistanceRow2Value = R.id.CourseScorecard_Hole7DistanceRow2Value;
public static final int CourseScorecard_Hole8DistanceRow2Value = R.id.CourseScorecard_Hole8DistanceRow2Value;
public static final int CourseScorecard_Hole9DistanceRow2Value = R.id.CourseScorecard_Hole9DistanceRow2Value;
public static final int CourseScorecard_SideDistanceRow2Value = R.id.CourseScorecard_SideDistanceRow2Value;
public static final int CourseScorecard_TotalDistanceRow2Value = R.id.CourseScorecard_TotalDistanceRow2Value;
public static final int CourseScorecard_HoleDistanceRow3 = R.id.CourseScorecard_HoleDistanceRow3;
public static final int CourseScorecard_HoleDistanceRow3TextView = R.id.CourseScorecard_HoleDistanceRow3TextView;
public static final int CourseScorecard_Hole1DistanceRow3Value = R.id.CourseScorecard_Hole1DistanceRow3Value;
public static final int CourseScorecard_Hole2DistanceRow3Value = R.id.CourseScorecard_Hole2DistanceRow3Value;
public static final int CourseScorecard_Hole3DistanceRow3Value = R.id.CourseScorecard_Hole3DistanceRow3Value;
public static final int CourseScorecard_Hole4DistanceRow3Value = R.id.CourseScorecard_Hole4DistanceRow3Value;
public static final int CourseScorecard_Hole5DistanceRow3Value = R.id.CourseScorecard_Hole5DistanceRow3Value;
public static final int CourseScorecard_Hole6DistanceRow3Value = R.id.CourseScorecard_Hole6DistanceRow3Value;
public static final int CourseScorecard_Hole7DistanceRow3Value = R.id.CourseScorecard_Hole7DistanceRow3Value;
public static final int CourseScorecard_Hole8DistanceRow3Value = R.id.CourseScorecard_Hole8DistanceRow3Value;
public static final int CourseScorecard_Hole9DistanceRow3Value = R.id.CourseScorecard_Hole9DistanceRow3Value;
public static final int CourseScorecard_SideDistanceRow3Value = R.id.CourseScorecard_SideDistanceRow3Value;
public static final int CourseScorecard_TotalDistanceRow3Value = R.id.CourseScorecard_TotalDistanceRow3Value;
/**
 * Row4 is the last distance row declared; this class exposes no Row5 fields, so four is the most
 * distance rows that can be reached through it without adding new fields and new R.id entries
 * together.
 */
public static final int CourseScorecard_HoleDistanceRow4 = R.id.CourseScorecard_HoleDistanceRow4;
public static final int CourseScorecard_HoleDistanceRow4TextView = R.id.CourseScorecard_HoleDistanceRow4TextView;
public static final int CourseScorecard_Hole1DistanceRow4Value = R.id.CourseScorecard_Hole1DistanceRow4Value;
public static final int CourseScorecard_Hole2DistanceRow4Value = R.id.CourseScorecard_Hole2DistanceRow4Value;
public static final int CourseScorecard_Hole3DistanceRow4Value = R.id.CourseScorecard_Hole3DistanceRow4Value;
public static final int CourseScorecard_Hole4DistanceRow4Value = R.id.CourseScorecard_Hole4DistanceRow4Value;
public static final int CourseScorecard_Hole5DistanceRow4Value = R.id.CourseScorecard_Hole5DistanceRow4Value;
public static final int CourseScorecard_Hole6DistanceRow4Value = R.id.CourseScorecard_Hole6DistanceRow4Value;
public static final int CourseScorecard_Hole7DistanceRow4Value = R.id.CourseScorecard_Hole7DistanceRow4Value;
public static final int CourseScorecard_Hole8DistanceRow4Value = R.id.CourseScorecard_Hole8DistanceRow4Value;
public static final int CourseScorecard_Hole9DistanceRow4Value = R.id.CourseScorecard_Hole9DistanceRow4Value;
public static final int CourseScorecard_SideDistanceRow4Value = R.id.CourseScorecard_SideDistanceRow4Value;
public static final int CourseScorecard_TotalDistanceRow4Value = R.id.CourseScorecard_TotalDistanceRow4Value;
/**
 * The handicap row has a row id plus eleven cells, twelve fields. The par cells that follow have
 * no row id field, so the par row exposes only its eleven cells, and code that shows or hides
 * whole rows can do so here for handicap but would have to act on par cells one by one.
 */
public static final int CourseScorecard_HandicapRow = R.id.CourseScorecard_HandicapRow;
public static final int CourseScorecard_Hole1HandicapValue = R.id.CourseScorecard_Hole1HandicapValue;
public static final int CourseScorecard_Hole2HandicapValue = R.id.CourseScorecard_Hole2HandicapValue;
public static final int CourseScorecard_Hole3HandicapValue = R.id.CourseScorecard_Hole3HandicapValue;
public static final int CourseScorecard_Hole4HandicapValue = R.id.CourseScorecard_Hole4HandicapValue;
public static final int CourseScorecard_Hole5HandicapValue = R.id.CourseScorecard_Hole5HandicapValue;
public static final int CourseScorecard_Hole6HandicapValue = R.id.CourseScorecard_Hole6HandicapValue;
public static final int CourseScorecard_Hole7HandicapValue = R.id.CourseScorecard_Hole7HandicapValue;
public static final int CourseScorecard_Hole8HandicapValue = R.id.CourseScorecard_Hole8HandicapValue;
public static final int CourseScorecard_Hole9HandicapValue = R.id.CourseScorecard_Hole9HandicapValue;
public static final int CourseScorecard_SideHandicapValue = R.id.CourseScorecard_SideHandicapValue;
public static final int CourseScorecard_TotalHandicapValue = R.id.CourseScorecard_TotalHandicapValue;
/**
 * Par cells, Hole1 to Hole9 then Side and Total, follow the same eleven-column order as the
 * number, distance and handicap rows above, so one column index selects the same hole in every row
 * of this block.
 */
public static final int CourseScorecard_Hole1ParValue = R.id.CourseScorecard_Hole1ParValue;
public static final int CourseScorecard_Hole2ParValue = R.id.CourseScorecard_Hole2ParValue;
public static final int CourseScorecard_Hole3ParValue = R.id.CourseScorecard_Hole3ParValue;
public static final int CourseScorecard_Hole4ParValue = R.id.CourseScorecard_Hole4ParValue;
public static final int CourseScorecard_Hole5ParValue = R.id.CourseScorecard_Hole5ParValue;
public static final int CourseScorecard_Hole6ParValue = R.id.CourseScorecard_Hole6ParValue;
public static final int CourseScorecard_Hole7ParValue = R.id.CourseScorecard_Hole7ParValue;
public static final int CourseScorecard_Hole8ParValue = R.id.CourseScorecard_Hole8ParValue;
public static final int CourseScorecard_Hole9ParValue = R.id.CourseScorecard_Hole9ParValue;
public static final int CourseScorecard_SideParValue = R.id.CourseScorecard_SideParValue;
public static final int CourseScorecard_TotalParValue = R.id.CourseScorecard_TotalParValue;
public static final int CourseScorecard_ButtonRow = R.id.CourseScorecard_ButtonRow;
/**
 * This closes the CourseScorecard block. Worked count: one course name, eleven number cells, 52
 * distance fields, twelve handicap fields, eleven par cells and two button fields make 89 fields,
 * all starting with CourseScorecard_.
 */
public static final int CourseScorecard_ViewOtherSideButton = R.id.CourseScorecard_ViewOtherSideButton;
/**
 * LocationSpinner carries no screen prefix, so its name alone does not place it; like every field
 * here, its value only identifies a view inside a hierarchy that declares the same id.
 */
public static final int LocationSpinner = R.id.LocationSpinner;
public static final int layout_root_details = R.id.layout_root_details;
public static final int DeleteRoundNameTextView = R.id.DeleteRoundNameTextView;
public static final int DeleteRoundPromptTextView = R.id.DeleteRoundPromptTextView;
public static final int DeleteRoundOKButton = R.id.DeleteRoundOKButton;
public static final int DeleteRoundCancelButton = R.id.DeleteRoundCancelButton;
/**
 * The one-button popup declares four fields: scroll view, title, main text and OK. The two-button
 * popup that follows declares four: top text, bottom text, OK and cancel. The with_email variant
 * repeats the top, bottom, OK and cancel ids under its own prefix and adds three email fields,
 * seven in all, so none of the two-button ids can be reused for it.
 */
public static final int generic_1_button_popup_ScrollView = R.id.generic_1_button_popup_ScrollView;
public static final int generic_1_button_popup_TitleTextView = R.id.generic_1_button_popup_TitleTextView;
public static final int generic_1_button_popup_MainTextView = R.id.generic_1_button_popup_MainTextView;
public static final int generic_1_button_popup_OKButton = R.id.generic_1_button_popup_OKButton;
public static final int generic_2_button_popup_TopTextView = R.id.generic_2_button_popup_TopTextView;
public static final int generic_2_button_popup_BottomTextView = R.id.generic_2_button_popup_BottomTextView;
public static final int generic_2_button_popup_OKButton = R.id.generic_2_button_popup_OKButton;
public static final int generic_2_button_popup_CancelButton = R.id.generic_2_button_popup_CancelButton;
/**
 * generic_2_button_popup_with_email names both an EmailSpinner and an EmailEditText; they are
 * separate ids, and a lookup for one never returns the other.
 */
public static final int generic_2_button_popup_with_email_TopTextView = R.id.generic_2_button_popup_with_email_TopTextView;
public static final int generic_2_button_popup_with_email_BottomTextView = R.id.generic_2_button_popup_with_email_BottomTextView;
public static final int generic_2_button_popup_with_email_EnterEmailTextView = R.id.generic_2_button_popup_with_email_EnterEmailTextView;
public static final int generic_2_button_popup_with_email_EmailSpinner = R.id.generic_2_button_popup_with_email_EmailSpinner;
public static final int generic_2_button_popup_with_email_EmailEditText = R.id.generic_2_button_popup_with_email_EmailEditText;
public static final int generic_2_button_popup_with_email_OKButton = R.id.generic_2_button_popup_with_email_OKButton;
public static final int generic_2_button_popup_with_email_CancelButton = R.id.generic_2_button_popup_with_email_CancelButton;
/**
 * golf_editround_RoundDateButton and golf_newround_RoundDateButton, declared further down, share
 * the word RoundDateButton but differ in prefix, so they are two ids; the edit run also has a
 * RoundDateTextView with no newround counterpart in this class.
 */
public static final int golf_editround_RoundDateTextView = R.id.golf_editround_RoundDateTextView;
public static final int golf_editround_RoundDateButton = R.id.golf_editround_RoundDateButton;
public static final int EditRoundRoundNameTextView = R.id.EditRoundRoundNameTextView;
public static final int EditRoundRoundNameEditText = R.id.EditRoundRoundNameEditText;
/**
 * EditRound_TeeRow and EditRound_SecondTeeRow each come with a label TextView and a spinner, three
 * fields per tee. NewRound_TeeRow and NewRound_SecondTeeRow below mirror them with TeeSpinner and
 * SecondTeeSpinner; their label for the first tee is spelled SelecTeeTextView and must be used as
 * it stands, since the field name has to equal the R.id name.
 */
public static final int EditRound_TeeRow = R.id.EditRound_TeeRow;
public static final int EditRoundSelectTeeTextView = R.id.EditRoundSelectTeeTextView;
public static final int EditRoundTeeSpinner = R.id.EditRoundTeeSpinner;
public static final int EditRound_SecondTeeRow = R.id.EditRound_SecondTeeRow;
public static final int EditRoundSelectSecondTeeTextView = R.id.EditRoundSelectSecondTeeTextView;
public static final int EditRoundSecondTeeSpinner = R.id.EditRoundSecondTeeSpinner;
public static final int EditRoundCourseNameTextView = R.id.EditRoundCourseNameTextView;
/**
 * EditRoundHandicapSpinner, EditRoundStablefordCheckbox and the holes and starting-on TextViews
 * belong to the EditRound prefix; HandicapSpinner and StablefordCheckbox elsewhere in this class
 * are different names with different ids.
 */
public static final int EditRoundHandicapTextView = R.id.EditRoundHandicapTextView;
public static final int EditRoundHandicapSpinner = R.id.EditRoundHandicapSpinner;
public static final int EditRoundStablefordCheckbox = R.id.EditRoundStablefordCheckbox;
public static final int EditRoundHolesTextView = R.id.EditRoundHolesTextView;
public static final int EditRoundNumHolesValueTextView = R.id.EditRoundNumHolesValueTextView;
public static final int EditRoundStartingOnTextView = R.id.EditRoundStartingOnTextView;
public static final int EditRoundStartingOnValueTextView = R.id.EditRoundStartingOnValueTextView;
/**
 * Player1's row field is named EditRoundlayer1NameRow, while Players 2 to 4 use the
 * EditRoundPlayerNNameRow shape; any code handling the four players in a loop must name Player1's
 * row as spelled here. Each player has a row, a name EditText, a gender spinner and a round-index
 * spinner, four fields per player.
 */
public static final int EditRoundlayer1NameRow = R.id.EditRoundlayer1NameRow;
public static final int EditRoundPlayer1NameEditText = R.id.EditRoundPlayer1NameEditText;
public static final int EditRoundPlayer1GenderSpinner = R.id.EditRoundPlayer1GenderSpinner;
/**
 * OtherPlayersLinearLayout is declared between Player1's gender spinner and Player1's round-index
 * spinner. Declaration order does not affect any value, so this placement says nothing about how
 * the layout nests these views.
 */
public static final int OtherPlayersLinearLayout = R.id.OtherPlayersLinearLayout;
public static final int EditRoundPlayer1RoundIndexSpinner = R.id.EditRoundPlayer1RoundIndexSpinner;
public static final int EditRoundPlayer2NameRow = R.id.EditRoundPlayer2NameRow;
public static final int EditRoundPlayer2NameEditText = R.id.EditRoundPlayer2NameEditText;
public static final int EditRoundPlayer2GenderSpinner = R.id.EditRoundPlayer2GenderSpinner;
public static final int EditRoundPlayer2RoundIndexSpinner = R.id.EditRoundPlayer2RoundIndexSpinner;
public static final int EditRoundPlayer3NameRow = R.id.EditRoundPlayer3NameRow;
public static final int EditRoundPlayer3NameEditText = R.id.EditRoundPlayer3NameEditText;
public static final int EditRoundPlayer3GenderSpinner = R.id.EditRoundPlayer3GenderSpinner;
public static final int EditRoundPlayer3RoundIndexSpinner = R.id.EditRoundPlayer3RoundIndexSpinner;
public static final int EditRoundPlayer4NameRow = R.id.EditRoundPlayer4NameRow;
public static final int EditRoundPlayer4NameEditText = R.id.EditRoundPlayer4NameEditText;
public static final int EditRoundPlayer4GenderSpinner = R.id.EditRoundPlayer4GenderSpinner;
public static final int EditRoundPlayer4RoundIndexSpinner = R.id.EditRoundPlayer4RoundIndexSpinner;
/**
 * scorecard_layout, scroll and clubdistance_table have generic names; scroll and scroll_headerrow
 * below are different ids, so the header row cannot be reached through scroll itself by id.
 */
public static final int scorecard_layout = R.id.scorecard_layout;
public static final int scroll = R.id.scroll;
public static final int clubdistance_table = R.id.clubdistance_table;
/**
 * rounds_roundlist_ declares bottom row, course name, number of holes, round date, round name and
 * round score here, with rounds_roundlist_TopRow further down, seven fields.
 * stat_rounds_roundlist_ repeats the same six plus its own TopRow and a checkbox, eight fields, so
 * the two row layouts share no ids even where their names end alike.
 */
public static final int rounds_roundlist_BottomRow = R.id.rounds_roundlist_BottomRow;
public static final int rounds_roundlist_CourseName = R.id.rounds_roundlist_CourseName;
public static final int rounds_roundlist_NumberOfHoles = R.id.rounds_roundlist_NumberOfHoles;
public static final int rounds_roundlist_RoundDate = R.id.rounds_roundlist_RoundDate;
public static final int rounds_roundlist_RoundName = R.id.rounds_roundlist_RoundName;
public static final int rounds_roundlist_RoundScore = R.id.rounds_roundlist_RoundScore;
/**
 * MainScreenRoundNameTextView, ResumeRoundButton and NewRoundButton are the only fields with these
 * names; RoundNameTextView and RoundNameText further down are separate ids and do not alias this
 * one.
 */
public static final int MainScreenRoundNameTextView = R.id.MainScreenRoundNameTextView;
public static final int ResumeRoundButton = R.id.ResumeRoundButton;
public static final int NewRoundButton = R.id.NewRoundButton;
/**
 * The scorecard_ run declares name1_row to name9_row and value1_row to value9_row, eighteen row
 * ids, plus root, top text, the two subtitle texts, header and score table; scorecard_scrollview
 * sits further down. value9_row is declared before name9_row and scoretable sits between name9_row
 * and value1_row, which matters only to a reader searching this list, never to the values.
 */
public static final int scorecard_root = R.id.scorecard_root;
public static final int scorecard_toptext = R.id.scorecard_toptext;
public static final int scorecard_subtitlerighttext = R.id.scorecard_subtitlerighttext;
public static final int scorecard_subtitlelefttext = R.id.scorecard_subtitlelefttext;
public static final int scorecard_header = R.id.scorecard_header;
public static final int scorecard_name1_row = R.id.scorecard_name1_row;
public static final int scorecard_name2_row = R.id.scorecard_name2_row;
public static final int scorecard_name3_row = R.id.scorecard_name3_row;
public static final int scorecard_name4_row = R.id.scorecard_name4_row;
public static final int scorecard_name5_row = R.id.scorecard_name5_row;
public static final int scorecard_name6_row = R.id.scorecard_name6_row;
public static final int scorecard_name7_row = R.id.scorecard_name7_row;
public static final int scorecard_name8_row = R.id.scorecard_name8_row;
public static final int scorecard_value9_row = R.id.scorecard_value9_row;
public static final int scorecard_name9_row = R.id.scorecard_name9_row;
public static final int scorecard_scoretable = R.id.scorecard_scoretable;
public static final int scorecard_value1_row = R.id.scorecard_value1_row;
public static final int scorecard_value2_row = R.id.scorecard_value2_row;
public static final int scorecard_value3_row = R.id.scorecard_value3_row;
public static final int scorecard_value4_row = R.id.scorecard_value4_row;
public static final int scorecard_value5_row = R.id.scorecard_value5_row;
public static final int scorecard_value6_row = R.id.scorecard_value6_row;
public static final int scorecard_value7_row = R.id.scorecard_value7_row;
public static final int scorecard_value8_row = R.id.scorecard_value8_row;
/**
 * scroll_headerrow and scroll_title_TextView share the scroll_ prefix with nothing else except the
 * plain scroll id above.
 */
public static final int scroll_headerrow = R.id.scroll_headerrow;
public static final int scroll_title_TextView = R.id.scroll_title_TextView;
/**
 * Three stats layout ids are declared here: stats_clubdistance_MainLayout, stats_course_MainLayout
 * and stats_shotdirection_MainLayout, each next to a table id of its own;
 * stats_ShotDirectionButton differs from them in case after the prefix and is a separate id.
 */
public static final int stats_clubdistance_MainLayout = R.id.stats_clubdistance_MainLayout;
public static final int stats_course_MainLayout = R.id.stats_course_MainLayout;
public static final int coursestats_table = R.id.coursestats_table;
public static final int stats_shotdirection_MainLayout = R.id.stats_shotdirection_MainLayout;
public static final int clubdirection_table = R.id.clubdirection_table;
public static final int stats_ShotDirectionButton = R.id.stats_ShotDirectionButton;
/**
 * Five direction TextViews are declared here: long, right, short, shortleft and shortright. The
 * other four, left, longleft, longright and ontarget, are declared further down, nine direction
 * ids in all; code that fills them all must collect from both places.
 */
public static final int direction_long_textview = R.id.direction_long_textview;
public static final int direction_right_textview = R.id.direction_right_textview;
public static final int direction_short_textview = R.id.direction_short_textview;
public static final int direction_shortleft_textview = R.id.direction_shortleft_textview;
public static final int direction_shortright_textview = R.id.direction_shortright_textview;
/**
 * golf_holeshots_shotrow_ declares six fields here, TrackShot, ClubDistance, ClubName, Extra,
 * Direction and EndType, and golf_holeshots_shotrow_TopRow and BottomRow further down. The
 * ShotTrack_ fields near the end of the class carry similar words but are separate ids.
 */
public static final int golf_holeshots_shotrow_TrackShot = R.id.golf_holeshots_shotrow_TrackShot;
public static final int golf_holeshots_shotrow_ClubDistance = R.id.golf_holeshots_shotrow_ClubDistance;
public static final int golf_holeshots_shotrow_ClubName = R.id.golf_holeshots_shotrow_ClubName;
public static final int golf_holeshots_shotrow_Extra = R.id.golf_holeshots_shotrow_Extra;
public static final int golf_holeshots_shotrow_Direction = R.id.golf_holeshots_shotrow_Direction;
public static final int golf_holeshots_shotrow_EndType = R.id.golf_holeshots_shotrow_EndType;
public static final int stat_rounds_roundlist_TopRow = R.id.stat_rounds_roundlist_TopRow;
public static final int stat_rounds_roundlist_checkbox = R.id.stat_rounds_roundlist_checkbox;
public static final int stat_rounds_roundlist_RoundDate = R.id.stat_rounds_roundlist_RoundDate;
public static final int stat_rounds_roundlist_RoundName = R.id.stat_rounds_roundlist_RoundName;
public static final int stat_rounds_roundlist_CourseName = R.id.stat_rounds_roundlist_CourseName;
public static final int stat_rounds_roundlist_NumberOfHoles = R.id.stat_rounds_roundlist_NumberOfHoles;
public static final int stat_rounds_roundlist_RoundScore = R.id.stat_rounds_roundlist_RoundScore;
public static final int stat_rounds_roundlist_BottomRow = R.id.stat_rounds_roundlist_BottomRow;
/**
 * Four MainLayout ids for overall, par 3, par 4 and par 5 stats; each name matches one of the
 * OverallStats_, Par3Stats_, Par4Stats_ and Par5Stats_ runs further down, though nothing in this
 * class links a layout to its run.
 */
public static final int stats_rounds_overall_MainLayout = R.id.stats_rounds_overall_MainLayout;
public static final int stats_rounds_par3_MainLayout = R.id.stats_rounds_par3_MainLayout;
public static final int stats_rounds_par4_MainLayout = R.id.stats_rounds_par4_MainLayout;
public static final int stats_rounds_par5_MainLayout = R.id.stats_rounds_par5_MainLayout;
/**
 * SecondCourse_Row and SecondCourseSpinner go with SelectSecondCourseTextView, declared further
 * down; CourseSpinner and SelectCourseTextView have no Second prefix and are separate ids.
 */
public static final int SecondCourse_Row = R.id.SecondCourse_Row;
public static final int SecondCourseSpinner = R.id.SecondCourseSpinner;
/**
 * map, coursemap, testmapview and CourseMap_TopBarLayout are four distinct names and so four
 * distinct ids; a view found by one of them cannot be found by another.
 */
public static final int map = R.id.map;
public static final int NewRound_TeeRow = R.id.NewRound_TeeRow;
public static final int TeeSpinner = R.id.TeeSpinner;
public static final int SelecTeeTextView = R.id.SelecTeeTextView;
public static final int NewRound_SecondTeeRow = R.id.NewRound_SecondTeeRow;
public static final int SecondTeeSpinner = R.id.SecondTeeSpinner;
public static final int SelectSecondTeeTextView = R.id.SelectSecondTeeTextView;
public static final int RoundNameText = R.id.RoundNameText;
public static final int golf_newround_RoundDateButton = R.id.golf_newround_RoundDateButton;
public static final int CourseSpinner = R.id.CourseSpinner;
public static final int SelectCourseTextView = R.id.SelectCourseTextView;
/**
 * golf_holeshots_HelpButton, BackButton and TitleTextView, with golf_holeshots_TopBarLayout
 * further down, make four fields under this prefix outside the shotrow_ fields.
 */
public static final int golf_holeshots_HelpButton = R.id.golf_holeshots_HelpButton;
public static final int golf_holeshots_BackButton = R.id.golf_holeshots_BackButton;
public static final int golf_holeshots_TitleTextView = R.id.golf_holeshots_TitleTextView;
public static final int golf_holeshots_shotrow_TopRow = R.id.golf_holeshots_shotrow_TopRow;
public static final int golf_holeshots_shotrow_BottomRow = R.id.golf_holeshots_shotrow_BottomRow;
/**
 * RoundHole fields pair a label with a value: hole with hole number, par with
 * RoundHoleHoleParParTextView, length, handicap, score, putts and points each with a
 * ValueTextView. The par value field repeats Par in its name and must be spelled that way.
 */
public static final int RoundHoleHoleTextView = R.id.RoundHoleHoleTextView;
public static final int RoundHoleHoleNumberTextView = R.id.RoundHoleHoleNumberTextView;
public static final int RoundHoleHoleParTextView = R.id.RoundHoleHoleParTextView;
public static final int RoundHoleHoleParParTextView = R.id.RoundHoleHoleParParTextView;
public static final int PreviousHoleButton = R.id.PreviousHoleButton;
public static final int NextHoleButton = R.id.NextHoleButton;
public static final int RoundHoleLengthTextView = R.id.RoundHoleLengthTextView;
public static final int RoundHoleLengthValueTextView = R.id.RoundHoleLengthValueTextView;
public static final int RoundHoleHandicapTextView = R.id.RoundHoleHandicapTextView;
public static final int RoundHoleHandicapValueTextView = R.id.RoundHoleHandicapValueTextView;
public static final int StartingOnTextView = R.id.StartingOnTextView;
public static final int KeepScoreForOtherPlayersTextView = R.id.KeepScoreForOtherPlayersTextView;
public static final int HandicapTextView = R.id.HandicapTextView;
public static final int StablefordCheckbox = R.id.StablefordCheckbox;
/**
 * GPSButtonLayout, GPSImageView, GPSText and GPSBox are declared together; GPSButton, further
 * down, is a separate id and is not one of these four.
 */
public static final int GPSButtonLayout = R.id.GPSButtonLayout;
public static final int GPSImageView = R.id.GPSImageView;
public static final int GPSText = R.id.GPSText;
public static final int GPSBox = R.id.GPSBox;
public static final int RoundHoleHoleScoreTextTextView = R.id.RoundHoleHoleScoreTextTextView;
public static final int RoundHoleScoreValueTextView = R.id.RoundHoleScoreValueTextView;
/**
 * AddStrokeButton and AddPuttButton are declared here, but their counterparts SubtractStrokeButton
 * and SubtractPuttButton sit near the end of the class, so code that wires both directions must
 * read from both places.
 */
public static final int AddStrokeButton = R.id.AddStrokeButton;
public static final int RoundHolePuttsTextView = R.id.RoundHolePuttsTextView;
public static final int RoundHolePuttsValueTextView = R.id.RoundHolePuttsValueTextView;
public static final int AddPuttButton = R.id.AddPuttButton;
public static final int PointsLayout = R.id.PointsLayout;
public static final int RoundHolePointsTextView = R.id.RoundHolePointsTextView;
public static final int RoundHolePointsValueTextView = R.id.RoundHolePointsValueTextView;
/**
 * RoundHoleTeeDirectionSpinner, the fairway and green checkboxes and RoundHolePenaltyShotsButton
 * share the RoundHole prefix with the score fields above; ShotDirectionSpinner further down is a
 * different id.
 */
public static final int RoundHoleTeeDirectionSpinner = R.id.RoundHoleTeeDirectionSpinner;
public static final int RoundHoleHitFairwayCheckbox = R.id.RoundHoleHitFairwayCheckbox;
public static final int RoundHoleHitGreenCheckbox = R.id.RoundHoleHitGreenCheckbox;
public static final int RoundHolePenaltyShotsButton = R.id.RoundHolePenaltyShotsButton;
public static final int clubDistancesTextView = R.id.clubDistancesTextView;
public static final int AverageDistanceText = R.id.AverageDistanceText;
/**
 * AdAndMapLayout, ViewMapLayout, the hole, features and scorecard view buttons and adViewSmart are
 * declared together; their values do not show any nesting between the two layouts and the buttons.
 */
public static final int AdAndMapLayout = R.id.AdAndMapLayout;
public static final int ViewMapLayout = R.id.ViewMapLayout;
public static final int ViewHoleButton = R.id.ViewHoleButton;
public static final int ViewFeaturesButton = R.id.ViewFeaturesButton;
public static final int ViewScorecardButton = R.id.ViewScorecardButton;
public static final int adViewSmart = R.id.adViewSmart;
/**
 * golf_othergolferscores_TitleTextView and golf_othergolfers_TitleTextView, declared further down,
 * differ by the word scores, so they are two ids for two title views.
 */
public static final int golf_othergolferscores_TitleTextView = R.id.golf_othergolferscores_TitleTextView;
public static final int OtherPlayersScorecard_CourseName = R.id.OtherPlayersScorecard_CourseName;
public static final int OtherPlayersScorecard_RoundDate = R.id.OtherPlayersScorecard_RoundDate;
public static final int OtherPlayersScorecard_Hole1NumberValue = R.id.OtherPlayersScorecard_Hole1NumberValue;
public static final int OtherPlayersScorecard_Hole2NumberValue = R.id.OtherPlayersScorecard_Hole2NumberValue;
public static final int OtherPlayersScorecard_Hole3NumberValue = R.id.OtherPlayersScorecard_Hole3NumberValue;
public static final int OtherPlayersScorecard_Hole4NumberValue = R.id.OtherPlayersScorecard_Hole4NumberValue;
public static final int OtherPlayersScorecard_Hole5NumberValue = R.id.OtherPlayersScorecard_Hole5NumberValue;
public static final int OtherPlayersScorecard_Hole6NumberValue = R.id.OtherPlayersScorecard_Hole6NumberValue;
public static final int OtherPlayersScorecard_Hole7NumberValue = R.id.OtherPlayersScorecard_Hole7NumberValue;
public static final int OtherPlayersScorecard_Hole8NumberValue = R.id.OtherPlayersScorecard_Hole8NumberValue;
public static final int OtherPlayersScorecard_Hole9NumberValue = R.id.OtherPlayersScorecard_Hole9NumberValue;
public static final int OtherPlayersScorecard_SideValue = R.id.OtherPlayersScorecard_SideValue;
public static final int OtherPlayersScorecard_TotalValue = R.id.OtherPlayersScorecard_TotalValue;
/**
 * OtherPlayersScorecard declares a single HoleDistanceRow with no row number, against four
 * numbered distance rows in CourseScorecard; its value fields are named Hole1DistanceValue to
 * TotalDistanceValue, eleven cells, with no Row part in the name.
 */
public static final int OtherPlayersScorecard_HoleDistanceRow = R.id.OtherPlayersScorecard_HoleDistanceRow;
public static final int OtherPlayersScorecard_Hole1DistanceValue = R.id.OtherPlayersScorecard_Hole1DistanceValue;
public static final int OtherPlayersScorecard_Hole2DistanceValue = R.id.OtherPlayersScorecard_Hole2DistanceValue;
public static final int OtherPlayersScorecard_Hole3DistanceValue = R.id.OtherPlayersScorecard_Hole3DistanceValue;
public static final int OtherPlayersScorecard_Hole4DistanceValue = R.id.OtherPlayersScorecard_Hole4DistanceValue;
public static final int OtherPlayersScorecard_Hole5DistanceValue = R.id.OtherPlayersScorecard_Hole5DistanceValue;
public static final int OtherPlayersScorecard_Hole6DistanceValue = R.id.OtherPlayersScorecard_Hole6DistanceValue;
public static final int OtherPlayersScorecard_Hole7DistanceValue = R.id.OtherPlayersScorecard_Hole7DistanceValue;
public static final int OtherPlayersScorecard_Hole8DistanceValue = R.id.OtherPlayersScorecard_Hole8DistanceValue;
public static final int OtherPlayersScorecard_Hole9DistanceValue = R.id.OtherPlayersScorecard_Hole9DistanceValue;
public static final int OtherPlayersScorecard_SideDistanceValue = R.id.OtherPlayersScorecard_SideDistanceValue;
public static final int OtherPlayersScorecard_TotalDistanceValue = R.id.OtherPlayersScorecard_TotalDistanceValue;
public static final int OtherPlayersScorecard_HandicapRow = R.id.OtherPlayersScorecard_HandicapRow;
public static final int OtherPlayersScorecard_Hole1HandicapValue = R.id.OtherPlayersScorecard_Hole1HandicapValue;
public static final int OtherPlayersScorecard_Hole2HandicapValue = R.id.OtherPlayersScorecard_Hole2HandicapValue;
public static final int OtherPlayersScorecard_Hole3HandicapValue = R.id.OtherPlayersScorecard_Hole3HandicapValue;
public static final int OtherPlayersScorecard_Hole4HandicapValue = R.id.OtherPlayersScorecard_Hole4HandicapValue;
public static final int OtherPlayersScorecard_Hole5HandicapValue = R.id.OtherPlayersScorecard_Hole5HandicapValue;
public static final int OtherPlayersScorecard_Hole6HandicapValue = R.id.OtherPlayersScorecard_Hole6HandicapValue;
public static final int OtherPlayersScorecard_Hole7HandicapValue = R.id.OtherPlayersScorecard_Hole7HandicapValue;
public static final int OtherPlayersScorecard_Hole8HandicapValue = R.id.OtherPlayersScorecard_Hole8HandicapValue;
public static final int OtherPlayersScorecard_Hole9HandicapValue = R.id.OtherPlayersScorecard_Hole9HandicapValue;
public static final int OtherPlayersScorecard_SideHandicapValue = R.id.OtherPlayersScorecard_SideHandicapValue;
public static final int OtherPlayersScorecard_TotalHandicapValue = R.id.OtherPlayersScorecard_TotalHandicapValue;
public static final int OtherPlayersScorecard_Hole1ParValue = R.id.OtherPlayersScorecard_Hole1ParValue;
public static final int OtherPlayersScorecard_Hole2ParValue = R.id.OtherPlayersScorecard_Hole2ParValue;
public static final int OtherPlayersScorecard_Hole3ParValue = R.id.OtherPlayersScorecard_Hole3ParValue;
public static final int OtherPlayersScorecard_Hole4ParValue = R.id.OtherPlayersScorecard_Hole4ParValue;
public static final int OtherPlayersScorecard_Hole5ParValue = R.id.OtherPlayersScorecard_Hole5ParValue;
public static final int OtherPlayersScorecard_Hole6ParValue = R.id.OtherPlayersScorecard_Hole6ParValue;
public static final int OtherPlayersScorecard_Hole7ParValue = R.id.OtherPlayersScorecard_Hole7ParValue;
public static final int OtherPlayersScorecard_Hole8ParValue = R.id.OtherPlayersScorecard_Hole8ParValue;
public static final int OtherPlayersScorecard_Hole9ParValue = R.id.OtherPlayersScorecard_Hole9ParValue;
public static final int OtherPlayersScorecard_SideParValue = R.id.OtherPlayersScorecard_SideParValue;
public static final int OtherPlayersScorecard_TotalParValue = R.id.OtherPlayersScorecard_TotalParValue;
/**
 * The OtherPlayersScorecard button row holds ViewNetScoresButton and ViewOtherSideButton;
 * CourseScorecard_ViewOtherSideButton above is a different field and a different id.
 */
public static final int OtherPlayersScorecard_ButtonRow = R.id.OtherPlayersScorecard_ButtonRow;
public static final int OtherPlayersScorecard_ViewNetScoresButton = R.id.OtherPlayersScorecard_ViewNetScoresButton;
public static final int OtherPlayersScorecard_ViewOtherSideButton = R.id.OtherPlayersScorecard_ViewOtherSideButton;
/**
 * Six score rows follow, the user, the user's net score and Players 1 to 4, each with a row id, a
 * name text and eleven cells, 13 fields per row. Worked count: six times thirteen is 78 fields,
 * through OtherPlayersPlayer4Scorecard_TotalScoreValue.
 */
public static final int OtherPlayersUser_Row = R.id.OtherPlayersUser_Row;
public static final int OtherPlayersUserScorecard_NameText = R.id.OtherPlayersUserScorecard_NameText;
public static final int OtherPlayersUserScorecard_Hole1ScoreValue = R.id.OtherPlayersUserScorecard_Hole1ScoreValue;
public static final int OtherPlayersUserScorecard_Hole2ScoreValue = R.id.OtherPlayersUserScorecard_Hole2ScoreValue;
public static final int OtherPlayersUserScorecard_Hole3ScoreValue = R.id.OtherPlayersUserScorecard_Hole3ScoreValue;
public static final int OtherPlayersUserScorecard_Hole4ScoreValue = R.id.OtherPlayersUserScorecard_Hole4ScoreValue;
public static final int OtherPlayersUserScorecard_Hole5ScoreValue = R.id.OtherPlayersUserScorecard_Hole5ScoreValue;
public static final int OtherPlayersUserScorecard_Hole6ScoreValue = R.id.OtherPlayersUserScorecard_Hole6ScoreValue;
public static final int OtherPlayersUserScorecard_Hole7ScoreValue = R.id.OtherPlayersUserScorecard_Hole7ScoreValue;
public static final int OtherPlayersUserScorecard_Hole8ScoreValue = R.id.OtherPlayersUserScorecard_Hole8ScoreValue;
public static final int OtherPlayersUserScorecard_Hole9ScoreValue = R.id.OtherPlayersUserScorecard_Hole9ScoreValue;
public static final int OtherPlayersUserScorecard_SideScoreValue = R.id.OtherPlayersUserScorecard_SideScoreValue;
public static final int OtherPlayersUserScorecard_TotalScoreValue = R.id.OtherPlayersUserScorecard_TotalScoreValue;
/**
 * The net row's cells are named NetScoreValue and its label NetScoreText, so a loop shared with
 * the score rows has to switch between ScoreValue and NetScoreValue names.
 */
public static final int OtherPlayersUserNet_Row = R.id.OtherPlayersUserNet_Row;
public static final int OtherPlayersUserScorecard_NetScoreText = R.id.OtherPlayersUserScorecard_NetScoreText;
public static final int OtherPlayersUserScorecard_Hole1NetScoreValue = R.id.OtherPlayersUserScorecard_Hole1NetScoreValue;
public static final int OtherPlayersUserScorecard_Hole2NetScoreValue = R.id.OtherPlayersUserScorecard_Hole2NetScoreValue;
public static final int OtherPlayersUserScorecard_Hole3NetScoreValue = R.id.OtherPlayersUserScorecard_Hole3NetScoreValue;
public static final int OtherPlayersUserScorecard_Hole4NetScoreValue = R.id.OtherPlayersUserScorecard_Hole4NetScoreValue;
public static final int OtherPlayersUserScorecard_Hole5NetScoreValue = R.id.OtherPlayersUserScorecard_Hole5NetScoreValue;
public static final int OtherPlayersUserScorecard_Hole6NetScoreValue = R.id.OtherPlayersUserScorecard_Hole6NetScoreValue;
public static final int OtherPlayersUserScorecard_Hole7NetScoreValue = R.id.OtherPlayersUserScorecard_Hole7NetScoreValue;
public static final int OtherPlayersUserScorecard_Hole8NetScoreValue = R.id.OtherPlayersUserScorecard_Hole8NetScoreValue;
public static final int OtherPlayersUserScorecard_Hole9NetScoreValue = R.id.OtherPlayersUserScorecard_Hole9NetScoreValue;
public static final int OtherPlayersUserScorecard_SideNetScoreValue = R.id.OtherPlayersUserScorecard_SideNetScoreValue;
public static final int OtherPlayersUserScorecard_TotalNetScoreValue = R.id.OtherPlayersUserScorecard_TotalNetScoreValue;
public static final int OtherPlayersPlayer1_Row = R.id.OtherPlayersPlayer1_Row;
public static final int OtherPlayersPlayer1Scorecard_NameText = R.id.OtherPlayersPlayer1Scorecard_NameText;
public static final int OtherPlayersPlayer1Scorecard_Hole1ScoreValue = R.id.OtherPlayersPlayer1Scorecard_Hole1ScoreValue;
public static final int OtherPlayersPlayer1Scorecard_Hole2ScoreValue = R.id.OtherPlayersPlayer1Scorecard_Hole2ScoreValue;
public static final int OtherPlayersPlayer1Scorecard_Hole3ScoreValue = R.id.OtherPlayersPlayer1Scorecard_Hole3ScoreValue;
public static final int OtherPlayersPlayer1Scorecard_Hole4ScoreValue = R.id.OtherPlayersPlayer1Scorecard_Hole4ScoreValue;
public static final int OtherPlayersPlayer1Scorecard_Hole5ScoreValue = R.id.OtherPlayersPlayer1Scorecard_Hole5ScoreValue;
public static final int OtherPlayersPlayer1Scorecard_Hole6ScoreValue = R.id.OtherPlayersPlayer1Scorecard_Hole6ScoreValue;
public static final int OtherPlayersPlayer1Scorecard_Hole7ScoreValue = R.id.OtherPlayersPlayer1Scorecard_Hole7ScoreValue;
public static final int OtherPlayersPlayer1Scorecard_Hole8ScoreValue = R.id.OtherPlayersPlayer1Scorecard_Hole8ScoreValue;
public static final int OtherPlayersPlayer1Scorecard_Hole9ScoreValue = R.id.OtherPlayersPlayer1Scorecard_Hole9ScoreValue;
public static final int OtherPlayersPlayer1Scorecard_SideScoreValue = R.id.OtherPlayersPlayer1Scorecard_SideScoreValue;
public static final int OtherPlayersPlayer1Scorecard_TotalScoreValue = R.id.OtherPlayersPlayer1Scorecard_TotalScoreValue;
public static final int OtherPlayersPlayer2_Row = R.id.OtherPlayersPlayer2_Row;
public static final int OtherPlayersPlayer2Scorecard_NameText = R.id.OtherPlayersPlayer2Scorecard_NameText;
public static final int OtherPlayersPlayer2Scorecard_Hole1ScoreValue = R.id.OtherPlayersPlayer2Scorecard_Hole1ScoreValue;
public static final int OtherPlayersPlayer2Scorecard_Hole2ScoreValue = R.id.OtherPlayersPlayer2Scorecard_Hole2ScoreValue;
public static final int OtherPlayersPlayer2Scorecard_Hole3ScoreValue = R.id.OtherPlayersPlayer2Scorecard_Hole3ScoreValue;
public static final int OtherPlayersPlayer2Scorecard_Hole4ScoreValue = R.id.OtherPlayersPlayer2Scorecard_Hole4ScoreValue;
public static final int OtherPlayersPlayer2Scorecard_Hole5ScoreValue = R.id.OtherPlayersPlayer2Scorecard_Hole5ScoreValue;
public static final int OtherPlayersPlayer2Scorecard_Hole6ScoreValue = R.id.OtherPlayersPlayer2Scorecard_Hole6ScoreValue;
public static final int OtherPlayersPlayer2Scorecard_Hole7ScoreValue = R.id.OtherPlayersPlayer2Scorecard_Hole7ScoreValue;
public static final int OtherPlayersPlayer2Scorecard_Hole8ScoreValue = R.id.OtherPlayersPlayer2Scorecard_Hole8ScoreValue;
public static final int OtherPlayersPlayer2Scorecard_Hole9ScoreValue = R.id.OtherPlayersPlayer2Scorecard_Hole9ScoreValue;
public static final int OtherPlayersPlayer2Scorecard_SideScoreValue = R.id.OtherPlayersPlayer2Scorecard_SideScoreValue;
public static final int OtherPlayersPlayer2Scorecard_TotalScoreValue = R.id.OtherPlayersPlayer2Scorecard_TotalScoreValue;
public static final int OtherPlayersPlayer3_Row = R.id.OtherPlayersPlayer3_Row;
public static final int OtherPlayersPlayer3Scorecard_NameText = R.id.OtherPlayersPlayer3Scorecard_NameText;
public static final int OtherPlayersPlayer3Scorecard_Hole1ScoreValue = R.id.OtherPlayersPlayer3Scorecard_Hole1ScoreValue;
public static final int OtherPlayersPlayer3Scorecard_Hole2ScoreValue = R.id.OtherPlayersPlayer3Scorecard_Hole2ScoreValue;
public static final int OtherPlayersPlayer3Scorecard_Hole3ScoreValue = R.id.OtherPlayersPlayer3Scorecard_Hole3ScoreValue;
public static final int OtherPlayersPlayer3Scorecard_Hole4ScoreValue = R.id.OtherPlayersPlayer3Scorecard_Hole4ScoreValue;
public static final int OtherPlayersPlayer3Scorecard_Hole5ScoreValue = R.id.OtherPlayersPlayer3Scorecard_Hole5ScoreValue;
public static final int OtherPlayersPlayer3Scorecard_Hole6ScoreValue = R.id.OtherPlayersPlayer3Scorecard_Hole6ScoreValue;
public static final int OtherPlayersPlayer3Scorecard_Hole7ScoreValue = R.id.OtherPlayersPlayer3Scorecard_Hole7ScoreValue;
public static final int OtherPlayersPlayer3Scorecard_Hole8ScoreValue = R.id.OtherPlayersPlayer3Scorecard_Hole8ScoreValue;
public static final int OtherPlayersPlayer3Scorecard_Hole9ScoreValue = R.id.OtherPlayersPlayer3Scorecard_Hole9ScoreValue;
public static final int OtherPlayersPlayer3Scorecard_SideScoreValue = R.id.OtherPlayersPlayer3Scorecard_SideScoreValue;
public static final int OtherPlayersPlayer3Scorecard_TotalScoreValue = R.id.OtherPlayersPlayer3Scorecard_TotalScoreValue;
public static final int OtherPlayersPlayer4_Row = R.id.OtherPlayersPlayer4_Row;
public static final int OtherPlayersPlayer4Scorecard_NameText = R.id.OtherPlayersPlayer4Scorecard_NameText;
public static final int OtherPlayersPlayer4Scorecard_Hole1ScoreValue = R.id.OtherPlayersPlayer4Scorecard_Hole1ScoreValue;
public static final int OtherPlayersPlayer4Scorecard_Hole2ScoreValue = R.id.OtherPlayersPlayer4Scorecard_Hole2ScoreValue;
public static final int OtherPlayersPlayer4Scorecard_Hole3ScoreValue = R.id.OtherPlayersPlayer4Scorecard_Hole3ScoreValue;
public static final int OtherPlayersPlayer4Scorecard_Hole4ScoreValue = R.id.OtherPlayersPlayer4Scorecard_Hole4ScoreValue;
public static final int OtherPlayersPlayer4Scorecard_Hole5ScoreValue = R.id.OtherPlayersPlayer4Scorecard_Hole5ScoreValue;
public static final int OtherPlayersPlayer4Scorecard_Hole6ScoreValue = R.id.OtherPlayersPlayer4Scorecard_Hole6ScoreValue;
public static final int OtherPlayersPlayer4Scorecard_Hole7ScoreValue = R.id.OtherPlayersPlayer4Scorecard_Hole7ScoreValue;
public static final int OtherPlayersPlayer4Scorecard_Hole8ScoreValue = R.id.OtherPlayersPlayer4Scorecard_Hole8ScoreValue;
public static final int OtherPlayersPlayer4Scorecard_Hole9ScoreValue = R.id.OtherPlayersPlayer4Scorecard_Hole9ScoreValue;
public static final int OtherPlayersPlayer4Scorecard_SideScoreValue = R.id.OtherPlayersPlayer4Scorecard_SideScoreValue;
public static final int OtherPlayersPlayer4Scorecard_TotalScoreValue = R.id.OtherPlayersPlayer4Scorecard_TotalScoreValue;
/**
 * Player1 to Player4 score rows each declare a row, a name TextView, a subtract button, a value
 * TextView and an add button, five fields per player and twenty in all, followed by
 * SavePlayerScoresButton.
 */
public static final int Player1ScoreRow = R.id.Player1ScoreRow;
public static final int Player1ScoreNameTextView = R.id.Player1ScoreNameTextView;
public static final int Player1SubtractStrokeButton = R.id.Player1SubtractStrokeButton;
public static final int Player1ScoreValueTextView = R.id.Player1ScoreValueTextView;
public static final int Player1AddStrokeButton = R.id.Player1AddStrokeButton;
public static final int Player2ScoreRow = R.id.Player2ScoreRow;
public static final int Player2ScoreNameTextView = R.id.Player2ScoreNameTextView;
public static final int Player2SubtractStrokeButton = R.id.Player2SubtractStrokeButton;
public static final int Player2ScoreValueTextView = R.id.Player2ScoreValueTextView;
public static final int Player2AddStrokeButton = R.id.Player2AddStrokeButton;
public static final int Player3ScoreRow = R.id.Player3ScoreRow;
public static final int Player3ScoreNameTextView = R.id.Player3ScoreNameTextView;
public static final int Player3SubtractStrokeButton = R.id.Player3SubtractStrokeButton;
public static final int Player3ScoreValueTextView = R.id.Player3ScoreValueTextView;
public static final int Player3AddStrokeButton = R.id.Player3AddStrokeButton;
public static final int Player4ScoreRow = R.id.Player4ScoreRow;
public static final int Player4ScoreNameTextView = R.id.Player4ScoreNameTextView;
public static final int Player4SubtractStrokeButton = R.id.Player4SubtractStrokeButton;
public static final int Player4ScoreValueTextView = R.id.Player4ScoreValueTextView;
public static final int Player4AddStrokeButton = R.id.Player4AddStrokeButton;
public static final int SavePlayerScoresButton = R.id.SavePlayerScoresButton;
/**
 * Player1 to Player4 name rows each declare a row, a name EditText, a gender spinner and a
 * round-index spinner, sixteen fields. They carry no EditRound prefix, so they are separate ids
 * from the EditRoundPlayer fields above, even where the rest of the name matches.
 */
public static final int Player1NameRow = R.id.Player1NameRow;
public static final int Player1NameEditText = R.id.Player1NameEditText;
public static final int Player1GenderSpinner = R.id.Player1GenderSpinner;
public static final int Player1RoundIndexSpinner = R.id.Player1RoundIndexSpinner;
public static final int Player2NameRow = R.id.Player2NameRow;
public static final int Player2NameEditText = R.id.Player2NameEditText;
public static final int Player2GenderSpinner = R.id.Player2GenderSpinner;
public static final int Player2RoundIndexSpinner = R.id.Player2RoundIndexSpinner;
public static final int Player3NameRow = R.id.Player3NameRow;
public static final int Player3NameEditText = R.id.Player3NameEditText;
public static final int Player3GenderSpinner = R.id.Player3GenderSpinner;
public static final int Player3RoundIndexSpinner = R.id.Player3RoundIndexSpinner;
public static final int Player4NameRow = R.id.Player4NameRow;
public static final int Player4NameEditText = R.id.Player4NameEditText;
public static final int Player4GenderSpinner = R.id.Player4GenderSpinner;
public static final int Player4RoundIndexSpinner = R.id.Player4RoundIndexSpinner;
public static final int OtherGolfersSpinner = R.id.OtherGolfersSpinner;
public static final int SavePlayersButton = R.id.SavePlayersButton;
/**
 * The mapping-instructions fields, cancel, send, Instructions_EmailEditText and EmailSpinner, are
 * declared together; EmailSpinner has no prefix and is a different id from every other email
 * spinner in this class.
 */
public static final int CancelSendInstructionsButton = R.id.CancelSendInstructionsButton;
public static final int SendMappingInstructionsButton = R.id.SendMappingInstructionsButton;
public static final int Instructions_EmailEditText = R.id.Instructions_EmailEditText;
public static final int EmailSpinner = R.id.EmailSpinner;
/**
 * nocourses_ declares four fields: title, top text, a mapping-instructions button and a cancel
 * button.
 */
public static final int nocourses_TitleTextView = R.id.nocourses_TitleTextView;
public static final int nocourses_TopTextView = R.id.nocourses_TopTextView;
public static final int nocourses_MappingInstructionsButton = R.id.nocourses_MappingInstructionsButton;
public static final int nocourses_CancelButton = R.id.nocourses_CancelButton;
public static final int testmapview = R.id.testmapview;
/**
 * Menu item ids begin here and run through menu_new_round; menu_emailbackup, menu_overflow and
 * menu_restoreGST are declared further down. A MenuItem.getItemId result can be compared against
 * any of them with ==; using them as switch case labels works only if they are compile-time
 * constants.
 */
public static final int menu_nearby_courses = R.id.menu_nearby_courses;
public static final int menu_my_mapped_courses = R.id.menu_my_mapped_courses;
public static final int menu_update_all_courses = R.id.menu_update_all_courses;
public static final int menu_main_settings = R.id.menu_main_settings;
public static final int menu_main_reportissue = R.id.menu_main_reportissue;
public static final int menu_main_registertrial = R.id.menu_main_registertrial;
public static final int menu_main_fullversion = R.id.menu_main_fullversion;
public static final int menu_rh_players = R.id.menu_rh_players;
public static final int menu_rh_help = R.id.menu_rh_help;
public static final int menu_rh_endround = R.id.menu_rh_endround;
public static final int menu_send_stats = R.id.menu_send_stats;
public static final int menu_show_course_help = R.id.menu_show_course_help;
public static final int menu_course_search = R.id.menu_course_search;
public static final int menu_add_club = R.id.menu_add_club;
public static final int menu_show_club_help = R.id.menu_show_club_help;
public static final int menu_edit_round = R.id.menu_edit_round;
public static final int menu_new_round = R.id.menu_new_round;
/**
 * From hybrid to fling the names are bare lower-case words such as normal, none, showTitle and
 * homeAsUp, with no screen prefix. They are still R.id entries, copied the same way as every other
 * field here. A generic name of this kind maps to one value for the whole package, so the value
 * alone cannot show which resource declared it.
 */
public static final int hybrid = R.id.hybrid;
public static final int wrap_content = R.id.wrap_content;
public static final int listMode = R.id.listMode;
public static final int tabMode = R.id.tabMode;
public static final int satellite = R.id.satellite;
public static final int normal = R.id.normal;
public static final int terrain = R.id.terrain;
public static final int none = R.id.none;
public static final int showTitle = R.id.showTitle;
public static final int showCustom = R.id.showCustom;
public static final int homeAsUp = R.id.homeAsUp;
public static final int useLogo = R.id.useLogo;
public static final int showHome = R.id.showHome;
public static final int slideRight = R.id.slideRight;
public static final int slideLeft = R.id.slideLeft;
public static final int slide = R.id.slide;
public static final int fling = R.id.fling;
/**
 * icon, label, grabber and inner_layout carry no prefix; icon and abs__icon further down are
 * different names and different ids.
 */
public static final int icon = R.id.icon;
public static final int label = R.id.label;
public static final int grabber = R.id.grabber;
public static final int inner_layout = R.id.inner_layout;
/**
 * holefeatureend, holefeaturedescription and holefeaturestart are declared in that order; the
 * names carry no number, so no arithmetic on the values gives one from another.
 */
public static final int holefeatureend = R.id.holefeatureend;
public static final int holefeaturedescription = R.id.holefeaturedescription;
public static final int holefeaturestart = R.id.holefeaturestart;
/**
 * maxDistanceTextView, minDistanceTextView and averageDistanceTextView are separate from
 * EditClub_ClubMinDistanceText and EditClub_ClubMaxDistanceText above, which carry the EditClub
 * prefix.
 */
public static final int maxDistanceTextView = R.id.maxDistanceTextView;
public static final int minDistanceTextView = R.id.minDistanceTextView;
public static final int averageDistanceTextView = R.id.averageDistanceTextView;
public static final int LinearLayout01 = R.id.LinearLayout01;
public static final int coursemap = R.id.coursemap;
public static final int layout_root_shots = R.id.layout_root_shots;
public static final int RoundsButton = R.id.RoundsButton;
public static final int course_layout = R.id.course_layout;
/**
 * greenBackDistanceTextView and greenFrontDistanceTextView here, with greenCenterDistanceTextView
 * further down, are separate from the GPSGreen label and value fields, which are six more ids of
 * their own.
 */
public static final int greenBackDistanceTextView = R.id.greenBackDistanceTextView;
public static final int greenFrontDistanceTextView = R.id.greenFrontDistanceTextView;
/**
 * courserow_location here and courserow_Location further down differ only in the case of one
 * letter. Java names and R.id names are case-sensitive, so these are two fields and two ids;
 * reading the wrong one compiles and fails only as a missing view at run time.
 */
public static final int courserow_location = R.id.courserow_location;
public static final int CourseMap_TopBarLayout = R.id.CourseMap_TopBarLayout;
public static final int CoursesButton = R.id.CoursesButton;
public static final int AppVersionTextView = R.id.AppVersionTextView;
public static final int GPSButton = R.id.GPSButton;
public static final int CancelSelectButton = R.id.CancelSelectButton;
/**
 * From ButtonLayout to UserNameEditText the fields follow character order, with upper case sorting
 * before lower case as in ASCII, so ClubStatsButton precedes ClubsButton and Par3 precedes Par4.
 * Nothing depends on this order, but keeping it makes a new id easy to find.
 */
public static final int ButtonLayout = R.id.ButtonLayout;
public static final int CancelShotButton = R.id.CancelShotButton;
/**
 * CheckAllClubRoundsButton and CheckAllRoundsButton differ by the word Club only, so each needs
 * its own handling.
 */
public static final int CheckAllClubRoundsButton = R.id.CheckAllClubRoundsButton;
public static final int CheckAllRoundsButton = R.id.CheckAllRoundsButton;
/**
 * ChipShotCheckbox, TeeShotCheckbox and TrackShotCheckbox are three separate checkbox ids, spread
 * through this sorted run by their first letters.
 */
public static final int ChipShotCheckbox = R.id.ChipShotCheckbox;
public static final int ClubSpinner = R.id.ClubSpinner;
public static final int ClubStatsButton = R.id.ClubStatsButton;
public static final int ClubsButton = R.id.ClubsButton;
public static final int CourseMapBackButton = R.id.CourseMapBackButton;
public static final int CourseMapCourseName = R.id.CourseMapCourseName;
/**
 * DataBackupActivityButton is not part of the backup group near the top of the class; its value is
 * independent of BackupDBButton and RestoreDBButton.
 */
public static final int DataBackupActivityButton = R.id.DataBackupActivityButton;
public static final int DistanceDescriptionTextView = R.id.DistanceDescriptionTextView;
public static final int EnterTrialEmailTextView = R.id.EnterTrialEmailTextView;
public static final int EnterUserNameTextView = R.id.EnterUserNameTextView;
/**
 * FeatureListHelpButton, FeatureList_TopBarLayout, FeaturesBackButton and FeaturesTitleTextView
 * mix FeatureList and Features prefixes, and features_root is declared further down; all five
 * names have to be spelled as they stand.
 */
public static final int FeatureListHelpButton = R.id.FeatureListHelpButton;
public static final int FeatureList_TopBarLayout = R.id.FeatureList_TopBarLayout;
public static final int FeaturesBackButton = R.id.FeaturesBackButton;
public static final int FeaturesTitleTextView = R.id.FeaturesTitleTextView;
/**
 * The GPSGreen fields pair a Label with a ValueTextView for back, center and front, six fields in
 * all. Worked read: the center distance value is GPSGreenCenterValueTextView, not
 * GPSGreenCenterLabel.
 */
public static final int GPSGreenBackLabel = R.id.GPSGreenBackLabel;
public static final int GPSGreenBackValueTextView = R.id.GPSGreenBackValueTextView;
public static final int GPSGreenCenterLabel = R.id.GPSGreenCenterLabel;
public static final int GPSGreenCenterValueTextView = R.id.GPSGreenCenterValueTextView;
public static final int GPSGreenFrontLabel = R.id.GPSGreenFrontLabel;
public static final int GPSGreenFrontValueTextView = R.id.GPSGreenFrontValueTextView;
public static final int GreenDescriptionTextView = R.id.GreenDescriptionTextView;
/**
 * HandicapSpinner is a separate id from EditRoundHandicapSpinner, so a screen that declares only
 * one of them yields null for the other.
 */
public static final int HandicapSpinner = R.id.HandicapSpinner;
public static final int HideShotButton = R.id.HideShotButton;
public static final int InfoLayout = R.id.InfoLayout;
public static final int NonRoundShotsCheckBox = R.id.NonRoundShotsCheckBox;
/**
 * OverallStats_ declares eighteen TextView and Value pairs plus a title, 37 fields. Its pairs
 * include putt percentages, drive distances, scoring percentages, fairways, GIR, penalties, putts
 * per GIR, hole and round, round score and round to par.
 */
public static final int OverallStats_1PuttPercentageTextView = R.id.OverallStats_1PuttPercentageTextView;
public static final int OverallStats_1PuttPercentageValue = R.id.OverallStats_1PuttPercentageValue;
public static final int OverallStats_2PuttPercentageTextView = R.id.OverallStats_2PuttPercentageTextView;
public static final int OverallStats_2PuttPercentageValue = R.id.OverallStats_2PuttPercentageValue;
public static final int OverallStats_3PuttPercentageTextView = R.id.OverallStats_3PuttPercentageTextView;
public static final int OverallStats_3PuttPercentageValue = R.id.OverallStats_3PuttPercentageValue;
public static final int OverallStats_AverageDriveTextView = R.id.OverallStats_AverageDriveTextView;
public static final int OverallStats_AverageDriveValue = R.id.OverallStats_AverageDriveValue;
public static final int OverallStats_BirdiePercentageTextView = R.id.OverallStats_BirdiePercentageTextView;
public static final int OverallStats_BirdiePercentageValue = R.id.OverallStats_BirdiePercentageValue;
public static final int OverallStats_BogeyPercentageTextView = R.id.OverallStats_BogeyPercentageTextView;
public static final int OverallStats_BogeyPercentageValue = R.id.OverallStats_BogeyPercentageValue;
public static final int OverallStats_DoubleBogeyPercentageTextView = R.id.OverallStats_DoubleBogeyPercentageTextView;
public static final int OverallStats_DoubleBogeyPercentageValue = R.id.OverallStats_DoubleBogeyPercentageValue;
public static final int OverallStats_FairwaysPercentageTextView = R.id.OverallStats_FairwaysPercentageTextView;
public static final int OverallStats_FairwaysPercentageValue = R.id.OverallStats_FairwaysPercentageValue;
public static final int OverallStats_GIRPercentageTextView = R.id.OverallStats_GIRPercentageTextView;
public static final int OverallStats_GIRPercentageValue = R.id.OverallStats_GIRPercentageValue;
public static final int OverallStats_LongestDriveTextView = R.id.OverallStats_LongestDriveTextView;
public static final int OverallStats_LongestDriveValue = R.id.OverallStats_LongestDriveValue;
public static final int OverallStats_ParPercentageTextView = R.id.OverallStats_ParPercentageTextView;
public static final int OverallStats_ParPercentageValue = R.id.OverallStats_ParPercentageValue;
/**
 * The penalty pair is named PenaltyValue and PenaltyValueTextView, unlike the other pairs whose
 * label drops Value; the same two names recur in the Par3, Par4 and Par5 runs, so code building
 * these names must treat penalty separately.
 */
public static final int OverallStats_PenaltyValue = R.id.OverallStats_PenaltyValue;
public static final int OverallStats_PenaltyValueTextView = R.id.OverallStats_PenaltyValueTextView;
public static final int OverallStats_PuttsPerGIRTextView = R.id.OverallStats_PuttsPerGIRTextView;
public static final int OverallStats_PuttsPerGIRValue = R.id.OverallStats_PuttsPerGIRValue;
public static final int OverallStats_PuttsPerHoleTextView = R.id.OverallStats_PuttsPerHoleTextView;
public static final int OverallStats_PuttsPerHoleValue = R.id.OverallStats_PuttsPerHoleValue;
public static final int OverallStats_PuttsPerRoundTextView = R.id.OverallStats_PuttsPerRoundTextView;
public static final int OverallStats_PuttsPerRoundValue = R.id.OverallStats_PuttsPerRoundValue;
public static final int OverallStats_RoundScoreTextView = R.id.OverallStats_RoundScoreTextView;
public static final int OverallStats_RoundScoreValue = R.id.OverallStats_RoundScoreValue;
public static final int OverallStats_RoundToParTextView = R.id.OverallStats_RoundToParTextView;
public static final int OverallStats_RoundToParValue = R.id.OverallStats_RoundToParValue;
public static final int OverallStats_TitleTextView = R.id.OverallStats_TitleTextView;
public static final int OverallStats_TripleBogeyPercentageTextView = R.id.OverallStats_TripleBogeyPercentageTextView;
public static final int OverallStats_TripleBogeyPercentageValue = R.id.OverallStats_TripleBogeyPercentageValue;
/**
 * Par3Stats_ declares thirteen pairs plus a title, 27 fields. It has AverageScore, which
 * OverallStats lacks, but declares no AverageDrive, LongestDrive or Fairways fields, so code that
 * fills all four stat groups from one list must skip those three names here.
 */
public static final int Par3Stats_1PuttPercentageTextView = R.id.Par3Stats_1PuttPercentageTextView;
public static final int Par3Stats_1PuttPercentageValue = R.id.Par3Stats_1PuttPercentageValue;
public static final int Par3Stats_2PuttPercentageTextView = R.id.Par3Stats_2PuttPercentageTextView;
public static final int Par3Stats_2PuttPercentageValue = R.id.Par3Stats_2PuttPercentageValue;
public static final int Par3Stats_3PuttPercentageTextView = R.id.Par3Stats_3PuttPercentageTextView;
public static final int Par3Stats_3PuttPercentageValue = R.id.Par3Stats_3PuttPercentageValue;
public static final int Par3Stats_AverageScoreTextView = R.id.Par3Stats_AverageScoreTextView;
public static final int Par3Stats_AverageScoreValue = R.id.Par3Stats_AverageScoreValue;
public static final int Par3Stats_BirdiePercentageTextView = R.id.Par3Stats_BirdiePercentageTextView;
public static final int Par3Stats_BirdiePercentageValue = R.id.Par3Stats_BirdiePercentageValue;
public static final int Par3Stats_BogeyPercentageTextView = R.id.Par3Stats_BogeyPercentageTextView;
public static final int Par3Stats_BogeyPercentageValue = R.id.Par3Stats_BogeyPercentageValue;
public static final int Par3Stats_DoubleBogeyPercentageTextView = R.id.Par3Stats_DoubleBogeyPercentageTextView;
public static final int Par3Stats_DoubleBogeyPercentageValue = R.id.Par3Stats_DoubleBogeyPercentageValue;
public static final int Par3Stats_GIRPercentageTextView = R.id.Par3Stats_GIRPercentageTextView;
public static final int Par3Stats_GIRPercentageValue = R.id.Par3Stats_GIRPercentageValue;
public static final int Par3Stats_ParPercentageTextView = R.id.Par3Stats_ParPercentageTextView;
public static final int Par3Stats_ParPercentageValue = R.id.Par3Stats_ParPercentageValue;
public static final int Par3Stats_PenaltyValue = R.id.Par3Stats_PenaltyValue;
public static final int Par3Stats_PenaltyValueTextView = R.id.Par3Stats_PenaltyValueTextView;
public static final int Par3Stats_PuttsPerGIRTextView = R.id.Par3Stats_PuttsPerGIRTextView;
public static final int Par3Stats_PuttsPerGIRValue = R.id.Par3Stats_PuttsPerGIRValue;
public static final int Par3Stats_PuttsPerHoleTextView = R.id.Par3Stats_PuttsPerHoleTextView;
public static final int Par3Stats_PuttsPerHoleValue = R.id.Par3Stats_PuttsPerHoleValue;
public static final int Par3Stats_TitleTextView = R.id.Par3Stats_TitleTextView;
public static final int Par3Stats_TripleBogeyPercentageTextView = R.id.Par3Stats_TripleBogeyPercentageTextView;
public static final int Par3Stats_TripleBogeyPercentageValue = R.id.Par3Stats_TripleBogeyPercentageValue;
/**
 * Par4Stats_ declares sixteen pairs plus a title, 33 fields: the Par3 set plus AverageDrive,
 * Fairways and LongestDrive.
 */
public static final int Par4Stats_1PuttPercentageTextView = R.id.Par4Stats_1PuttPercentageTextView;
public static final int Par4Stats_1PuttPercentageValue = R.id.Par4Stats_1PuttPercentageValue;
public static final int Par4Stats_2PuttPercentageTextView = R.id.Par4Stats_2PuttPercentageTextView;
public static final int Par4Stats_2PuttPercentageValue = R.id.Par4Stats_2PuttPercentageValue;
public static final int Par4Stats_3PuttPercentageTextView = R.id.Par4Stats_3PuttPercentageTextView;
public static final int Par4Stats_3PuttPercentageValue = R.id.Par4Stats_3PuttPercentageValue;
public static final int Par4Stats_AverageDriveTextView = R.id.Par4Stats_AverageDriveTextView;
public static final int Par4Stats_AverageDriveValue = R.id.Par4Stats_AverageDriveValue;
public static final int Par4Stats_AverageScoreTextView = R.id.Par4Stats_AverageScoreTextView;
public static final int Par4Stats_AverageScoreValue = R.id.Par4Stats_AverageScoreValue;
public static final int Par4Stats_BirdiePercentageTextView = R.id.Par4Stats_BirdiePercentageTextView;
public static final int Par4Stats_BirdiePercentageValue = R.id.Par4Stats_BirdiePercentageValue;
public static final int Par4Stats_BogeyPercentageTextView = R.id.Par4Stats_BogeyPercentageTextView;
public static final int Par4Stats_BogeyPercentageValue = R.id.Par4Stats_BogeyPercentageValue;
public static final int Par4Stats_DoubleBogeyPercentageTextView = R.id.Par4Stats_DoubleBogeyPercentageTextView;
public static final int Par4Stats_DoubleBogeyPercentageValue = R.id.Par4Stats_DoubleBogeyPercentageValue;
public static final int Par4Stats_FairwaysPercentageTextView = R.id.Par4Stats_FairwaysPercentageTextView;
public static final int Par4Stats_FairwaysPercentageValue = R.id.Par4Stats_FairwaysPercentageValue;
public static final int Par4Stats_GIRPercentageTextView = R.id.Par4Stats_GIRPercentageTextView;
public static final int Par4Stats_GIRPercentageValue = R.id.Par4Stats_GIRPercentageValue;
public static final int Par4Stats_LongestDriveTextView = R.id.Par4Stats_LongestDriveTextView;
public static final int Par4Stats_LongestDriveValue = R.id.Par4Stats_LongestDriveValue;
public static final int Par4Stats_ParPercentageTextView = R.id.Par4Stats_ParPercentageTextView;
public static final int Par4Stats_ParPercentageValue = R.id.Par4Stats_ParPercentageValue;
public static final int Par4Stats_PenaltyValue = R.id.Par4Stats_PenaltyValue;
public static final int Par4Stats_PenaltyValueTextView = R.id.Par4Stats_PenaltyValueTextView;
public static final int Par4Stats_PuttsPerGIRTextView = R.id.Par4Stats_PuttsPerGIRTextView;
public static final int Par4Stats_PuttsPerGIRValue = R.id.Par4Stats_PuttsPerGIRValue;
public static final int Par4Stats_PuttsPerHoleTextView = R.id.Par4Stats_PuttsPerHoleTextView;
public static final int Par4Stats_PuttsPerHoleValue = R.id.Par4Stats_PuttsPerHoleValue;
public static final int Par4Stats_TitleTextView = R.id.Par4Stats_TitleTextView;
public static final int Par4Stats_TripleBogeyPercentageTextView = R.id.Par4Stats_TripleBogeyPercentageTextView;
public static final int Par4Stats_TripleBogeyPercentageValue = R.id.Par4Stats_TripleBogeyPercentageValue;
/**
 * Par5Stats_ declares the same sixteen pairs and title as Par4Stats_, 33 fields. Worked count
 * across the four stat runs: 37 plus 27 plus 33 plus 33 is 130 fields.
 */
public static final int Par5Stats_1PuttPercentageTextView = R.id.Par5Stats_1PuttPercentageTextView;
public static final int Par5Stats_1PuttPercentageValue = R.id.Par5Stats_1PuttPercentageValue;
public static final int Par5Stats_2PuttPercentageTextView = R.id.Par5Stats_2PuttPercentageTextView;
public static final int Par5Stats_2PuttPercentageValue = R.id.Par5Stats_2PuttPercentageValue;
public static final int Par5Stats_3PuttPercentageTextView = R.id.Par5Stats_3PuttPercentageTextView;
public static final int Par5Stats_3PuttPercentageValue = R.id.Par5Stats_3PuttPercentageValue;
public static final int Par5Stats_AverageDriveTextView = R.id.Par5Stats_AverageDriveTextView;
public static final int Par5Stats_AverageDriveValue = R.id.Par5Stats_AverageDriveValue;
public static final int Par5Stats_AverageScoreTextView = R.id.Par5Stats_AverageScoreTextView;
public static final int Par5Stats_AverageScoreValue = R.id.Par5Stats_AverageScoreValue;
public static final int Par5Stats_BirdiePercentageTextView = R.id.Par5Stats_BirdiePercentageTextView;
public static final int Par5Stats_BirdiePercentageValue = R.id.Par5Stats_BirdiePercentageValue;
public static final int Par5Stats_BogeyPercentageTextView = R.id.Par5Stats_BogeyPercentageTextView;
public static final int Par5Stats_BogeyPercentageValue = R.id.Par5Stats_BogeyPercentageValue;
public static final int Par5Stats_DoubleBogeyPercentageTextView = R.id.Par5Stats_DoubleBogeyPercentageTextView;
public static final int Par5Stats_DoubleBogeyPercentageValue = R.id.Par5Stats_DoubleBogeyPercentageValue;
public static final int Par5Stats_FairwaysPercentageTextView = R.id.Par5Stats_FairwaysPercentageTextView;
public static final int Par5Stats_FairwaysPercentageValue = R.id.Par5Stats_FairwaysPercentageValue;
public static final int Par5Stats_GIRPercentageTextView = R.id.Par5Stats_GIRPercentageTextView;
public static final int Par5Stats_GIRPercentageValue = R.id.Par5Stats_GIRPercentageValue;
public static final int Par5Stats_LongestDriveTextView = R.id.Par5Stats_LongestDriveTextView;
public static final int Par5Stats_LongestDriveValue = R.id.Par5Stats_LongestDriveValue;
public static final int Par5Stats_ParPercentageTextView = R.id.Par5Stats_ParPercentageTextView;
public static final int Par5Stats_ParPercentageValue = R.id.Par5Stats_ParPercentageValue;
public static final int Par5Stats_PenaltyValue = R.id.Par5Stats_PenaltyValue;
public static final int Par5Stats_PenaltyValueTextView = R.id.Par5Stats_PenaltyValueTextView;
public static final int Par5Stats_PuttsPerGIRTextView = R.id.Par5Stats_PuttsPerGIRTextView;
public static final int Par5Stats_PuttsPerGIRValue = R.id.Par5Stats_PuttsPerGIRValue;
public static final int Par5Stats_PuttsPerHoleTextView = R.id.Par5Stats_PuttsPerHoleTextView;
public static final int Par5Stats_PuttsPerHoleValue = R.id.Par5Stats_PuttsPerHoleValue;
public static final int Par5Stats_TitleTextView = R.id.Par5Stats_TitleTextView;
public static final int Par5Stats_TripleBogeyPercentageTextView = R.id.Par5Stats_TripleBogeyPercentageTextView;
public static final int Par5Stats_TripleBogeyPercentageValue = R.id.Par5Stats_TripleBogeyPercentageValue;
/**
 * PlayingHolesSpinner and StartingSideSpinner are separate from the EditRound holes and
 * starting-on TextViews, which show values by name rather than offering a choice.
 */
public static final int PlayingHolesSpinner = R.id.PlayingHolesSpinner;
/**
 * Register_ declares four fields: cancel button, choose-email text, send button and button layout.
 */
public static final int Register_CancelButton = R.id.Register_CancelButton;
public static final int Register_ChooseEmailTextView = R.id.Register_ChooseEmailTextView;
public static final int Register_SendButton = R.id.Register_SendButton;
public static final int Register_button_layout = R.id.Register_button_layout;
/**
 * RoundEmail_ declares five fields: cancel, email EditText, email spinner, email TextView and
 * send.
 */
public static final int RoundEmail_CancelButton = R.id.RoundEmail_CancelButton;
public static final int RoundEmail_EmailEditText = R.id.RoundEmail_EmailEditText;
public static final int RoundEmail_EmailSpinner = R.id.RoundEmail_EmailSpinner;
public static final int RoundEmail_EmailTextView = R.id.RoundEmail_EmailTextView;
public static final int RoundEmail_SendButton = R.id.RoundEmail_SendButton;
public static final int RoundHolesTextView = R.id.RoundHolesTextView;
public static final int RoundNameTextView = R.id.RoundNameTextView;
public static final int RoundStatsButton = R.id.RoundStatsButton;
/**
 * SaveShotButton, SaveShotHelpButton, SavedShotsBox and SavedShotsButton differ by Save against
 * Saved, so each name must be written exactly.
 */
public static final int SaveShotButton = R.id.SaveShotButton;
public static final int SaveShotHelpButton = R.id.SaveShotHelpButton;
public static final int SavedShotsBox = R.id.SavedShotsBox;
public static final int SavedShotsButton = R.id.SavedShotsButton;
/**
 * Scorecard_CourseName and Scorecard_RoundDate carry no prefix before Scorecard_, so they are
 * separate from the CourseScorecard_ and OtherPlayersScorecard_ fields of the same ending.
 */
public static final int Scorecard_CourseName = R.id.Scorecard_CourseName;
public static final int Scorecard_RoundDate = R.id.Scorecard_RoundDate;
public static final int SelectSecondCourseTextView = R.id.SelectSecondCourseTextView;
/**
 * The Shot fields cover a button, a details run with club spinner, distance texts, an EditText and
 * a top bar, and direction, distance and ending spinners and texts; ShotDistanceText and
 * ShotDetailsDistanceText are separate ids.
 */
public static final int ShotButton = R.id.ShotButton;
public static final int ShotDetailsClubSpinner = R.id.ShotDetailsClubSpinner;
public static final int ShotDetailsDistanceDescriptionTextView = R.id.ShotDetailsDistanceDescriptionTextView;
public static final int ShotDetailsDistanceText = R.id.ShotDetailsDistanceText;
public static final int ShotDetailsEditText = R.id.ShotDetailsEditText;
public static final int ShotDetails_TopBarLayout = R.id.ShotDetails_TopBarLayout;
public static final int ShotDirectionSpinner = R.id.ShotDirectionSpinner;
public static final int ShotDirectionText = R.id.ShotDirectionText;
public static final int ShotDistanceText = R.id.ShotDistanceText;
public static final int ShotDistanceValueTextView = R.id.ShotDistanceValueTextView;
public static final int ShotEndingSpinner = R.id.ShotEndingSpinner;
public static final int ShotEndingText = R.id.ShotEndingText;
/**
 * ShotTrack_ declares six fields: course name, extra, hole number and three ShotRow fields;
 * ShotTrack_Extra and ShotTrack_ShotRowExtra are two ids.
 */
public static final int ShotTrack_CourseName = R.id.ShotTrack_CourseName;
public static final int ShotTrack_Extra = R.id.ShotTrack_Extra;
public static final int ShotTrack_HoleNumber = R.id.ShotTrack_HoleNumber;
public static final int ShotTrack_ShotRowDirection = R.id.ShotTrack_ShotRowDirection;
public static final int ShotTrack_ShotRowEndType = R.id.ShotTrack_ShotRowEndType;
public static final int ShotTrack_ShotRowExtra = R.id.ShotTrack_ShotRowExtra;
public static final int StartingSideSpinner = R.id.StartingSideSpinner;
public static final int StatsButton = R.id.StatsButton;
/**
 * SubmitIssue declares six fields: an EditText and TextView without underscore, then cancel, email
 * EditText, email spinner and send with the SubmitIssue_ prefix.
 */
public static final int SubmitIssueEditText = R.id.SubmitIssueEditText;
public static final int SubmitIssueTextView = R.id.SubmitIssueTextView;
public static final int SubmitIssue_CancelButton = R.id.SubmitIssue_CancelButton;
public static final int SubmitIssue_EmailEditText = R.id.SubmitIssue_EmailEditText;
public static final int SubmitIssue_EmailSpinner = R.id.SubmitIssue_EmailSpinner;
public static final int SubmitIssue_SendButton = R.id.SubmitIssue_SendButton;
public static final int SubtractPuttButton = R.id.SubtractPuttButton;
public static final int SubtractStrokeButton = R.id.SubtractStrokeButton;
public static final int TeeShotCheckbox = R.id.TeeShotCheckbox;
public static final int TextView01 = R.id.TextView01;
/**
 * TrackShotActivityButton and TrackShotButton are two ids; the longer name is not an alias of the
 * shorter.
 */
public static final int TrackShotActivityButton = R.id.TrackShotActivityButton;
public static final int TrackShotButton = R.id.TrackShotButton;
public static final int TrackShotCheckbox = R.id.TrackShotCheckbox;
public static final int UseEmailTextView = R.id.UseEmailTextView;
public static final int UserNameEditText = R.id.UserNameEditText;
/**
 * Forty fields carry the abs__ prefix with a double underscore, running through abs__up; the
 * double underscore is part of each R.id name and must be kept. From here to the end the names
 * start with lower case and follow character order.
 */
public static final int abs__action_bar = R.id.abs__action_bar;
public static final int abs__action_bar_container = R.id.abs__action_bar_container;
public static final int abs__action_bar_subtitle = R.id.abs__action_bar_subtitle;
public static final int abs__action_bar_title = R.id.abs__action_bar_title;
public static final int abs__action_context_bar = R.id.abs__action_context_bar;
public static final int abs__action_menu_divider = R.id.abs__action_menu_divider;
public static final int abs__action_menu_presenter = R.id.abs__action_menu_presenter;
public static final int abs__action_mode_bar = R.id.abs__action_mode_bar;
public static final int abs__action_mode_bar_stub = R.id.abs__action_mode_bar_stub;
public static final int abs__action_mode_close_button = R.id.abs__action_mode_close_button;
public static final int abs__activity_chooser_view_content = R.id.abs__activity_chooser_view_content;
public static final int abs__checkbox = R.id.abs__checkbox;
public static final int abs__content = R.id.abs__content;
public static final int abs__default_activity_button = R.id.abs__default_activity_button;
public static final int abs__expand_activities_button = R.id.abs__expand_activities_button;
public static final int abs__home = R.id.abs__home;
public static final int abs__icon = R.id.abs__icon;
public static final int abs__image = R.id.abs__image;
public static final int abs__imageButton = R.id.abs__imageButton;
public static final int abs__list_item = R.id.abs__list_item;
public static final int abs__progress_circular = R.id.abs__progress_circular;
public static final int abs__progress_horizontal = R.id.abs__progress_horizontal;
public static final int abs__radio = R.id.abs__radio;
public static final int abs__search_badge = R.id.abs__search_badge;
public static final int abs__search_bar = R.id.abs__search_bar;
public static final int abs__search_button = R.id.abs__search_button;
public static final int abs__search_close_btn = R.id.abs__search_close_btn;
public static final int abs__search_edit_frame = R.id.abs__search_edit_frame;
public static final int abs__search_go_btn = R.id.abs__search_go_btn;
public static final int abs__search_mag_icon = R.id.abs__search_mag_icon;
public static final int abs__search_plate = R.id.abs__search_plate;
public static final int abs__search_src_text = R.id.abs__search_src_text;
public static final int abs__search_voice_btn = R.id.abs__search_voice_btn;
public static final int abs__shortcut = R.id.abs__shortcut;
public static final int abs__split_action_bar = R.id.abs__split_action_bar;
public static final int abs__submit_area = R.id.abs__submit_area;
public static final int abs__textButton = R.id.abs__textButton;
public static final int abs__title = R.id.abs__title;
public static final int abs__titleDivider = R.id.abs__titleDivider;
public static final int abs__up = R.id.abs__up;
/**
 * backup_top_TextView is lower-case and so sorted here, apart from the backup fields near the top
 * of the class; its value is not related to theirs.
 */
public static final int backup_top_TextView = R.id.backup_top_TextView;
public static final int clubDistanceLayout = R.id.clubDistanceLayout;
public static final int courserow_City = R.id.courserow_City;
public static final int courserow_Distance = R.id.courserow_Distance;
public static final int courserow_Location = R.id.courserow_Location;
public static final int courserow_name = R.id.courserow_name;
/**
 * These four complete the nine direction TextView ids begun earlier: left, longleft, longright and
 * ontarget.
 */
public static final int direction_left_textview = R.id.direction_left_textview;
public static final int direction_longleft_textview = R.id.direction_longleft_textview;
public static final int direction_longright_textview = R.id.direction_longright_textview;
public static final int direction_ontarget_textview = R.id.direction_ontarget_textview;
/**
 * disableHome has the same bare lower-case shape as homeAsUp and showHome above, but sorting puts
 * it here; its value is copied the same way.
 */
public static final int disableHome = R.id.disableHome;
public static final int edit_query = R.id.edit_query;
public static final int features_root = R.id.features_root;
public static final int golf_holeshots_TopBarLayout = R.id.golf_holeshots_TopBarLayout;
public static final int golf_othergolfers_TitleTextView = R.id.golf_othergolfers_TitleTextView;
public static final int greenCenterDistanceTextView = R.id.greenCenterDistanceTextView;
public static final int greenDistanceLayout = R.id.greenDistanceLayout;
public static final int mainlayout = R.id.mainlayout;
/**
 * menu_emailbackup, menu_overflow and menu_restoreGST are menu ids outside the earlier menu run; a
 * check over every menu id must include them too.
 */
public static final int menu_emailbackup = R.id.menu_emailbackup;
public static final int menu_overflow = R.id.menu_overflow;
public static final int menu_restoreGST = R.id.menu_restoreGST;
/**
 * pager and rotating_layout have generic names, so any resource in the package that declares
 * either shares the one value here.
 */
public static final int pager = R.id.pager;
public static final int rotating_layout = R.id.rotating_layout;
public static final int rounds_roundlist_TopRow = R.id.rounds_roundlist_TopRow;
public static final int scorecard_scrollview = R.id.scorecard_scrollview;
/**
 * shotdate and shotdistance are lower-case and separate from ShotDistanceText and
 * ShotDistanceValueTextView above.
 */
public static final int shotdate = R.id.shotdate;
public static final int shotdistance = R.id.shotdistance;
public static final int spinnerTarget = R.id.spinnerTarget;
/**
 * textLayout is the last field; nothing after it is initialized, so once this assignment runs,
 * class initialization is complete and every field holds its final value.
 */
public static final int textLayout = R.id.textLayout;

}
