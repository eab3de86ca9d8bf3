/*
 * Holds a flat table of named int constants that other code reads by name instead of writing the
 * numbers inline. Every member is a public static final int set from an int literal, so each one
 * is a compile-time constant that javac copies into any class that reads it. A changed number
 * therefore reaches a caller only when that caller is recompiled. There are no methods, no
 * instance fields and no mutable state, so there is no call order to follow and nothing can change
 * at run time.
 */
package com.ElroLix.library.GolfShotTrackerLibrary;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public no-argument one, and any instance would hold no data because every member is
 * static. Callers read the constants through the class name: for example,
 * StringResourceIds.SendText yields 2131165254.
 */
public final class StringResourceIds
{
	// String resource ids
	public final static int CourseDownloadedTitle = 2131165376;
	/**
	 * CheckEmailText (2131165258) and ChooseEmailText (2131165253) differ by five even though they
	 * sit together. The send-related lines after them run from 2131165254 to 2131165257 in listing
	 * order.
	 */
	public final static int CheckEmailText = 2131165258;
	public final static int ChooseEmailText = 2131165253;
	public final static int SendText = 2131165254;
	public final static int SendInstructionText = 2131165255;
	public final static int SendingInstructionsText = 2131165256;
	public final static int SendingInstructionsMessageText = 2131165257;
	/**
	 * IssueReportSent and InvalidEmailText are one apart (2131165237, 2131165238), as are KMText
	 * and MilesText just below (2131165259, 2131165260).
	 */
	public final static int IssueReportSent = 2131165237;
	public final static int InvalidEmailText = 2131165238;
	public final static int KMText = 2131165259;
	public final static int MilesText = 2131165260;
	/**
	 * This app-version pair (2131165272, 2131165273) and GetNewAppVersionButtonText further down
	 * (2131165274) form one consecutive run that is split across the file.
	 */
	public final static int NewAppVersionTitleText = 2131165272;
	public final static int NewAppVersionMessageText = 2131165273;
	public final static int CourseUpdatesTitleText = 2131165275;
	public final static int CourseUpdatesMessageText = 2131165276;
	public final static int GetCourseUpdatesButtonText = 2131165277;
	public final static int course_update_done_title = 2131165280;
	public final static int course_update_done_message = 2131165281;
	/**
	 * AppExpiredTitleText and AppExpiredMessageText (2131165261, 2131165262) are not the same as
	 * the AppExpiring pair further down (title 2131165590, message 2131165589). In that later pair
	 * the title has the higher number.
	 */
	public final static int AppExpiredTitleText = 2131165261;
	public final static int AppExpiredMessageText = 2131165262;
	public final static int RegisterTitleText = 2131165591;
	public final static int NewRoundText = 2131165282;
	public final static int CourseActivityText = 2131165246;
	public final static int MyClubsText = 2131165251;
	public final static int MyRoundsText = 2131165252;
	public final static int ClubStatsButtonText = 2131165407;
	public final static int RoundStatsButtonText = 2131165408;
	public final static int CourseStatsButtonText = 2131165409;
	public final static int EditRoundText = 2131165283;
	/**
	 * These four GPS lock constants are not in numeric order: StartLocationSetText 2131165445,
	 * AcquiringLockText 2131165446, ReadyText 2131165448 and WaitingForLockText 2131165447.
	 * ReadyText is the largest of the four.
	 */
	public final static int StartLocationSetText = 2131165445;
	public final static int AcquiringLockText = 2131165446;
	public final static int ReadyText = 2131165448;
	public final static int WaitingForLockText = 2131165447;
	public final static int NoShotsForClub = 2131165443;
	public final static int GPSIsNotEnabled = 2131165444;
	public final static int PressStartShot = 2131165442;
	/**
	 * StartShotText and EndShotText (2131165449, 2131165450) are separate from TrackShot and
	 * EndShot (2131165318, 2131165319) and from TrackShotButtonText and EndTrackShotButtonText
	 * (2131165310, 2131165311). The names are close, so check the number before reusing one.
	 */
	public final static int StartShotText = 2131165449;
	public final static int EndShotText = 2131165450;
	public final static int EnterStrokesForHoleNumberText = 2131165452;
	public final static int SavePlayersScoresButtonText = 2131165451;
	public final static int BackupDBText = 2131165453;
	public final static int ShowFeaturesCheckBoxText = 2131165456;
	public final static int FeaturesForHoleText = 2131165457;
	public final static int TrackShotActivityButtonText = 2131165248;
	public final static int HoleFeatureActivityText = 2131165458;
	public final static int SelectShotsToCount = 2131165333;
	public final static int ClubText = 2131165332;
	public final static int LastText = 2131165334;
	public final static int ShotsText = 2131165335;
	/**
	 * The three unit constants are numbered out of listing order: MetersText 2131165336 is below
	 * YardsText 2131165337, and FeetText is 2131165338.
	 */
	public final static int YardsText = 2131165337;
	public final static int MetersText = 2131165336;
	public final static int FeetText = 2131165338;
	public final static int TrackedShotsText = 2131165324;
	public final static int PenaltyShots = 2131165325;
	public final static int SavedShots = 2131165323;
	public final static int ViewHole = 2131165320;
	public final static int ViewGreen = 2131165321;
	public final static int ViewFeatures = 2131165322;
	public final static int TrackShot = 2131165318;
	public final static int EndShot = 2131165319;
	/**
	 * The green labels count down as they are listed: front 2131165317, center 2131165316, back
	 * 2131165315.
	 */
	public final static int GreenFrontLabel = 2131165317;
	public final static int GreenCenterLabel = 2131165316;
	public final static int GreenBackLabel = 2131165315;
	public final static int NoDistances = 2131165314;
	public final static int BadRoundText = 2131165403;
	public final static int DistanceTooFar = 2131165313;
	public final static int GetNewAppVersionButtonText = 2131165274;
	public final static int AppExpiringTitleText = 2131165590;
	public final static int AppExpiringMessageText = 2131165589;
	public final static int ActivateText = 2131165585;
	public final static int FullVersionTitleText = 2131165587;
	public final static int FullVersionMessageText = 2131165586;
	public final static int ViewFullVersionButtonText = 2131165588;
	public final static int Register_ChooseEmailText = 2131165584;
	/**
	 * Admob_adunit (2131165225) and Admob_interstitial_adunit (2131165226) are declared far apart
	 * but have adjacent numbers.
	 */
	public final static int Admob_adunit = 2131165225;
	public final static int backup_not_found_text = 2131165386;
	public final static int CoursesHelpTitle = 2131165478;
	public final static int CoursesHelpText = 2131165479;
	public final static int MyCoursesText = 2131165250;
	public final static int CoursesButtonText = 2131165266;
	public final static int MyClubsHelpTitle = 2131165480;
	public final static int MyClubsHelpText = 2131165481;
	public final static int StatsHelpTitle = 2131165482;
	public final static int StatsHelpText = 2131165483;
	public final static int FeatureListHelpTitle = 2131165476;
	public final static int FeatureListHelpText = 2131165477;
	public final static int GreenMapHelpTitle = 2131165474;
	public final static int GreenMapHelpText = 2131165475;
	public final static int HoleMapHelpTitle = 2131165472;
	public final static int HoleMapHelpText = 2131165473;
	public final static int HoleShotsHelpTitle = 2131165470;
	public final static int HoleShotsHelpText = 2131165471;
	public final static int SaveShotHelpTitle = 2131165468;
	public final static int SaveShotHelpText = 2131165469;
	public final static int NewRoundHelpTitle = 2131165466;
	public final static int NewRoundHelpText = 2131165467;
	public final static int RoundsHelpTitle = 2131165464;
	public final static int RoundsHelpText = 2131165465;
	public final static int MainHelpTitle = 2131165462;
	public final static int MainHelpText = 2131165463;
	public final static int EmailBackupText = 2131165497;
	public final static int StatsActivityText = 2131165406;
	/**
	 * From here on, several declarations leave out the space before the equals sign. This changes
	 * neither the type nor the value.
	 */
	public final static int text_menu_fullversion= 2131165508;
	public final static int FullVersionUri= 2131165498;
	public final static int PenaltyExistMessage= 2131165532;
	public final static int PuttsExistMessage= 2131165531;
	public final static int Stats_PenaltyValueText= 2131165583;
	public final static int SavedShotsExistMessage= 2131165530;
	/**
	 * no_text is 2131165228 and yes_text is 2131165227, so the negative answer has the higher
	 * number. value_y and value_n at the end of the file are separate constants (2131165544,
	 * 2131165545).
	 */
	public final static int no_text= 2131165228;
	public final static int yes_text= 2131165227;
	public final static int TrackShotButtonText= 2131165310;
	public final static int EndTrackShotButtonText= 2131165311;
	public final static int WaitingForGPSLockText= 2131165312;
	public final static int GPSNotAvailable= 2131165369;
	public final static int DataConnectionNotAvailable= 2131165368;
	public final static int ResultsListText= 2131165375;
	public final static int CancelDownloadButtonText= 2131165364;
	public final static int GPSNotEnabledSettings= 2131165370;
	public final static int SearchTextMissingText= 2131165371;
	public final static int EnterUserNameAndCourseNameText= 2131165372;
	public final static int Admob_interstitial_adunit= 2131165226;
	/**
	 * gender_male (2131165541) and gender_female (2131165540) are different constants from
	 * gender_m and gender_f (2131165543, 2131165542) and from MaleText and FemaleText (2131165493,
	 * 2131165494).
	 */
	public final static int gender_male= 2131165541;
	public final static int gender_female= 2131165540;
	public final static int no_handicap= 2131165539;
	public final static int gender_m= 2131165543;
	public final static int gender_f= 2131165542;
	public final static int individual_scorecard= 2131165547;
	public final static int group_scorecard= 2131165548;
	public final static int gross_scorecard= 2131165549;
	public final static int net_scorecard= 2131165550;
	public final static int stroke_scorecard= 2131165551;
	public final static int stableford_scorecard= 2131165552;
	/**
	 * The scorecard row constants do not follow listing order: hole 2131165553, par 2131165555,
	 * score 2131165556, and handicap 2131165554, which falls between hole and par.
	 */
	public final static int scorecard_row_hole= 2131165553;
	public final static int scorecard_row_par= 2131165555;
	public final static int scorecard_row_score= 2131165556;
	public final static int scorecard_row_handicap= 2131165554;
	public final static int scorecard_row_putts= 2131165561;
	public final static int scorecard_row_fairways= 2131165562;
	public final static int scorecard_row_greens= 2131165563;
	public final static int scorecard_row_penalties= 2131165564;
	/**
	 * Among the column constants, total has the lowest value (2131165566), and out and in follow
	 * at 2131165567 and 2131165568.
	 */
	public final static int scorecard_column_out= 2131165567;
	public final static int scorecard_column_in= 2131165568;
	public final static int scorecard_column_total= 2131165566;
	public final static int scorecard_row_tee= 2131165565;
	/**
	 * The club edit constants form one contiguous run: AddClubText 2131165352, EditClubText
	 * 2131165353, SaveText 2131165354, ClubExistsErrorText 2131165355 and ClubNameMissingErrorText
	 * 2131165356.
	 */
	public final static int EditClubText= 2131165353;
	public final static int AddClubText= 2131165352;
	public final static int SaveText = 2131165354;
	public final static int CancelButtonText= 2131165360;
	public final static int ClubNameMissingErrorText= 2131165356;
	public final static int ClubExistsErrorText= 2131165355;
	public final static int SaveShotButtonText= 2131165343;
	public final static int ShowRoundStatsButtonText= 2131165411;
	public final static int SelectStatRoundsText= 2131165410;
	public final static int ShowClubStatsButtonText= 2131165414;
	public final static int SelectClubRoundsText= 2131165413;
	public final static int EnterUserNameAndIssueText= 2131165240;
	public final static int UserNamePreferenceNotSetText= 2131165367;
	/**
	 * This line, and NineHolesRadioButtonText below, writes static before final. Java accepts
	 * modifiers in any order, so these are the same kind of compile-time constant as their
	 * neighbours.
	 */
	public static final int ResumeRound_Text= 2131165527;
	public final static int ResumeRoundTitle_Text= 2131165528;
	/**
	 * Similar names hold different numbers here: NoCoursesTitleText 2131165523,
	 * NoCoursesTitle_Text 2131165526 and no_courses_title 2131165377. Likewise
	 * NoCoursesMessageText is 2131165524 while no_courses_message is 2131165378.
	 */
	public final static int NoCoursesMessageText= 2131165524;
	public final static int NoCoursesTitleText= 2131165523;
	/**
	 * ResumeRoundButtonText (2131165264) is separate from ResumeRound_Text (2131165527) and
	 * ResumeRoundTitle_Text (2131165528) further up.
	 */
	public final static int ResumeRoundButtonText = 2131165264;
	public final static int TrackShotCheckBoxText = 2131165331;
	public final static int DeleteShotTitleText = 2131165350;
	public final static int DeleteShotMessageText = 2131165351;
	public final static int StartingOnTextViewText = 2131165286;
	public final static int StatsToTrackTextViewText = 2131165287;
	public final static int RoundNameTextViewText = 2131165288;
	public final static int SelectCourseTextViewText = 2131165289;
	public final static int SelectTeeTextViewText = 2131165290;
	/**
	 * RoundHolesTextViewText (2131165285) and StartRoundButtonText (2131165284) come after the
	 * 2131165286 to 2131165290 lines. Just below, EighteenHolesRadioButtonText (2131165291) is
	 * listed after NineHolesRadioButtonText (2131165292).
	 */
	public final static int RoundHolesTextViewText = 2131165285;
	public final static int StartRoundButtonText = 2131165284;
	public static final int NineHolesRadioButtonText = 2131165292;
	public final static int EighteenHolesRadioButtonText = 2131165291;
	public final static int FrontNineRadioButtonText = 2131165293;
	public final static int BackNineRadioButtonText = 2131165294;
	public final static int FairwaysCheckBoxText = 2131165295;
	public final static int GreensCheckBoxText = 2131165296;
	public final static int PuttsCheckBoxText = 2131165297;
	public final static int ShotDirectionCheckBoxText = 2131165298;
	public final static int KeepScoreForOtherPlayersTextViewText = 2131165299;
	public final static int HandicapTextViewText = 2131165300;
	public final static int StablefordCheckBoxText = 2131165301;
	public final static int SaveRoundButtonText = 2131165302;
	public final static int RoundHoleHoleTextViewText = 2131165303;
	public final static int RoundHoleParTextViewText = 2131165304;
	public final static int RoundHoleHoleScoreTextTextViewText = 2131165305;
	public final static int RoundHoleHitFairwayCheckBoxText = 2131165306;
	public final static int RoundHoleHitGreenCheckBoxText = 2131165307;
	public final static int RoundHolePuttsTextViewText = 2131165308;
	public final static int RoundHolePointsTextViewText = 2131165309;
	/**
	 * RoundHoleHandicapTextViewText and RoundHoleLengthTextViewText (2131165328, 2131165327) fall
	 * outside the 2131165284 to 2131165309 run above and are listed high before low.
	 */
	public final static int RoundHoleHandicapTextViewText = 2131165328;
	public final static int RoundHoleLengthTextViewText = 2131165327;
	public final static int SavedShotsText = 2131165326;
	public final static int ShotDirectionText = 2131165347;
	public final static int ShotEndingText = 2131165346;
	public final static int TrackShotText = 2131165330;
	public final static int HolePenaltyShotsTitleText = 2131165329;
	public final static int RoundHolePenaltyTextViewText = 2131165529;
	public final static int SavePlayersText = 2131165421;
	public final static int OtherPlayersText = 2131165422;
	public final static int ShotsForHoleText = 2131165349;
	public final static int DeleteClubTitleText = 2131165357;
	public final static int BackupDBMessageText = 2131165384;
	public final static int RestoreDBButtonText = 2131165455;
	public final static int BackupDBTitleText = 2131165383;
	/**
	 * The backup dialog numbers 2131165379 to 2131165385 are split. The existing_* and restore
	 * lines here take 2131165379 to 2131165382 and 2131165385, while BackupDBTitleText and
	 * BackupDBMessageText above take 2131165383 and 2131165384.
	 */
	public final static int existing_backup_title = 2131165379;
	public final static int existing_backup_message = 2131165380;
	public final static int existing_gst_backup_title = 2131165381;
	public final static int existing_gst_backup_message = 2131165382;
	public final static int restore_gst_data_text = 2131165385;
	/**
	 * Dashes (2131165339), TripleDash (2131165517) and value_dash (2131165546) are three separate
	 * constants despite their similar names.
	 */
	public final static int Dashes= 2131165339;
	public final static int BackButtonText= 2131165269;
	public final static int DoneText= 2131165340;
	public final static int DeleteCourseTitleText= 2131165361;
	public final static int DownloadAnotherCourseText= 2131165374;
	public final static int RoundsButtonText= 2131165268;
	public final static int ClubsButtonText= 2131165267;
	public final static int StatsButtonText= 2131165265;
	public final static int MyCoursesButtonText= 2131165365;
	public final static int NearbyCoursesButtonText= 2131165366;
	public final static int SearchCoursesButtonText= 2131165363;
	public final static int ByLocationButtonText= 2131165373;
	public final static int skip_text= 2131165511;
	public final static int NoCoursesTitle_Text= 2131165526;
	public final static int use_email_text= 2131165509;
	public final static int new_search_Text= 2131165521;
	public final static int no_courses_search_text= 2131165510;
	public final static int no_courses_message= 2131165378;
	public final static int no_courses_title = 2131165377;
	public final static int search_text= 2131165499;
	public final static int search_hint= 2131165502;
	public final static int my_mapped_courses_text = 2131165500;
	public final static int update_all_courses_text= 2131165501;
	/**
	 * The menu constants run from help_text at 2131165503 through settings, reportissue, backup
	 * and registertrial up to text_menu_fullversion, which is declared earlier at 2131165508.
	 */
	public final static int text_menu_reportissue = 2131165505;
	public final static int text_menu_settings = 2131165504;
	public final static int help_text = 2131165503;
	public final static int text_menu_registertrial= 2131165507;
	public final static int text_menu_backup = 2131165506;
	public final static int golf_newround_RoundDateText= 2131165514;
	public final static int golf_holeshots_TitleText= 2131165513;
	public final static int backupdb_top_text= 2131165512;
	public final static int gps_status_title= 2131165518;
	public final static int golf_othergolfers_TitleText= 2131165515;
	public final static int golf_othergolferscores_TitleText= 2131165516;
	public final static int end_round= 2131165534;
	public final static int players= 2131165535;
	public final static int send_scorecard= 2131165538;
	public final static int scorecard= 2131165537;
	public final static int no_email_clients= 2131165578;
	public final static int send_email= 2131165576;
	public final static int send_stats= 2131165577;
	public final static int stats_shotdirection_Text= 2131165575;
	/**
	 * The putting percentages are 2131165438 for 1-putt, 2131165439 for 2-putt and 2131165440 for
	 * 3-putt. Stats_3PuttPercentageText is declared much further down.
	 */
	public final static int Stats_2PuttPercentageText= 2131165439;
	public final static int Stats_BogeyPercentageText= 2131165432;
	public final static int Stats_AverageScoreText= 2131165435;
	public final static int Stats_1PuttPercentageText= 2131165438;
	public final static int Stats_RoundToParText= 2131165437;
	/**
	 * stats_overall_Text (2131165582) has a higher number than the par-3, par-4 and par-5
	 * constants (2131165579 to 2131165581) listed after it.
	 */
	public final static int stats_overall_Text = 2131165582;
	public final static int stats_par3_Text = 2131165579;
	public final static int stats_par4_Text = 2131165580;
	public final static int stats_par5_Text = 2131165581;
	public final static int email_error= 2131165574;
	public final static int email_subject_start= 2131165573;
	public final static int sent_by_GST= 2131165572;
	public final static int SendRoundText= 2131165570;
	public final static int SendRoundTitle= 2131165569;
	public final static int RoundSaved_SendRoundText= 2131165571;
	/**
	 * The score-type rows run net stableford 2131165557, net stroke 2131165558, stroke 2131165559,
	 * stableford 2131165560. This differs from the order in which they are listed.
	 */
	public final static int scorecard_row_stroke= 2131165559;
	public final static int scorecard_row_netstroke= 2131165558;
	public final static int scorecard_row_stableford= 2131165560;
	public final static int scorecard_row_netstableford= 2131165557;
	public final static int BackNineTextViewText = 2131165533;
	public final static int BackupDBButtonText = 2131165454;
	public final static int BackupDBHelpMessageText = 2131165460;
	public final static int BackupDBHelpTitleText = 2131165459;
	public final static int CheckAllRoundsButtonText = 2131165415;
	public final static int ChipShotCheckBoxText = 2131165345;
	public final static int ClearShotDistanceButtonText = 2131165341;
	public final static int ClubChooserActivityText = 2131165245;
	public final static int ClubDistanceText = 2131165416;
	public final static int ClubMaxText = 2131165496;
	public final static int ClubMinText = 2131165495;
	public final static int ClubStatsHelpText = 2131165489;
	public final static int ClubStatsHelpTitle = 2131165488;
	public final static int CourseHoleStatAverageText = 2131165441;
	public final static int CourseHoleStatsHelpText = 2131165485;
	public final static int CourseHoleStatsHelpTitle = 2131165484;
	public final static int CourseUpdatesNeededMessageText = 2131165279;
	public final static int CourseUpdatesNeededTitleText = 2131165278;
	public final static int DataBackupButtonText = 2131165249;
	public final static int DeleteClubMessageText = 2131165358;
	public final static int DeleteCourseMessageText = 2131165362;
	public final static int DeleteRoundMessageText = 2131165405;
	public final static int DeleteRoundTitleText = 2131165404;
	public final static int DistancePreferenceExplanation = 2131165490;
	public final static int DistancePreferenceText = 2131165491;
	public final static int EditRoundActivityText = 2131165243;
	public final static int EndCurrentRoundMessageText = 2131165271;
	public final static int EndCurrentRoundTitleText = 2131165270;
	public final static int EnterUserNameText = 2131165239;
	public final static int FemaleText = 2131165494;
	public final static int FirstRunHelpMessage = 2131165233;
	public final static int FirstRunHelpTitle = 2131165232;
	public final static int HideButtonText = 2131165348;
	public final static int ImportTrialDBButtonText = 2131165461;
	public final static int MainMenuActivityText = 2131165241;
	public final static int MaleText = 2131165493;
	public final static int MappingInstructionsButtonText = 2131165522;
	public final static int NewRoundActivityText = 2131165242;
	public final static int NewRoundButtonText = 2131165263;
	public final static int NoCoursesFoundMap_TopText = 2131165525;
	public final static int NonRoundShotsCheckBoxText = 2131165412;
	public final static int OKButtonText = 2131165359;
	/**
	 * Player1NameText through Player4NameText are consecutive, so player n has the value
	 * 2131165416 + n. For example, player 3 gives 2131165419.
	 */
	public final static int Player1NameText = 2131165417;
	public final static int Player2NameText = 2131165418;
	public final static int Player3NameText = 2131165419;
	public final static int Player4NameText = 2131165420;
	public final static int ReleaseNotesMessageText = 2131165231;
	public final static int ReleaseNotesTitleText = 2131165230;
	public final static int ReportIssueButtonText = 2131165234;
	public final static int RoundHoleActivityText = 2131165244;
	public final static int RoundHoleHelpText = 2131165520;
	public final static int RoundHoleHelpTitle = 2131165519;
	public final static int RoundStatsHelpText = 2131165487;
	public final static int RoundStatsHelpTitle = 2131165486;
	public final static int RoundsActivityText = 2131165247;
	/**
	 * The Scorecard_ constants fill 2131165387 to 2131165402 with no gap and are listed
	 * alphabetically here. Their numeric order starts hole 2131165387, par 2131165388, score
	 * 2131165389, putts 2131165390.
	 */
	public final static int Scorecard_FairwayText = 2131165393;
	public final static int Scorecard_GreenText = 2131165394;
	public final static int Scorecard_HandicapText = 2131165397;
	public final static int Scorecard_HoleDistanceText = 2131165398;
	public final static int Scorecard_HoleText = 2131165387;
	public final static int Scorecard_MeText = 2131165395;
	public final static int Scorecard_NetPointsText = 2131165392;
	public final static int Scorecard_NetScoreText = 2131165396;
	public final static int Scorecard_ParText = 2131165388;
	public final static int Scorecard_PointsText = 2131165391;
	public final static int Scorecard_PuttsText = 2131165390;
	public final static int Scorecard_ScoreText = 2131165389;
	public final static int Scorecard_ViewBackSideText = 2131165402;
	public final static int Scorecard_ViewFrontSideText = 2131165401;
	public final static int Scorecard_ViewGrossScoresText = 2131165400;
	public final static int Scorecard_ViewNetScoresText = 2131165399;
	public final static int ShotDetailsDistanceText = 2131165342;
	/**
	 * The Stats_ constants from 2131165423 to 2131165440 are listed alphabetically, not by value.
	 * FairwaysPercentage is the lowest at 2131165423, and Stats_PenaltyValueText (2131165583) lies
	 * outside this run.
	 */
	public final static int Stats_3PuttPercentageText = 2131165440;
	public final static int Stats_AverageDriveText = 2131165429;
	public final static int Stats_BirdiePercentageText = 2131165430;
	public final static int Stats_DoubleBogeyPercentageText = 2131165433;
	public final static int Stats_FairwaysPercentageText = 2131165423;
	public final static int Stats_GIRPercentageText = 2131165424;
	public final static int Stats_LongestDriveText = 2131165428;
	public final static int Stats_ParPercentageText = 2131165431;
	public final static int Stats_PuttsPerGIRText = 2131165427;
	public final static int Stats_PuttsPerHoleText = 2131165425;
	public final static int Stats_PuttsPerRoundText = 2131165426;
	public final static int Stats_RoundScoreText = 2131165436;
	public final static int Stats_TripleBogeyPercentageText = 2131165434;
	public final static int SubmitIssueEmailText = 2131165235;
	public final static int SubmitIssueText = 2131165236;
	public final static int TeeShotCheckBoxText = 2131165344;
	public final static int TripleDash = 2131165517;
	public final static int UserGenderText = 2131165492;
	/**
	 * The abs__ constants take 2131165210 to 2131165224, just below Admob_adunit at 2131165225.
	 * Their double-underscore names are kept as they stand.
	 */
	public final static int abs__action_bar_home_description = 2131165210;
	public final static int abs__action_bar_up_description = 2131165211;
	public final static int abs__action_menu_overflow_description = 2131165212;
	public final static int abs__action_mode_done = 2131165213;
	public final static int abs__activity_chooser_view_dialog_title_default = 2131165215;
	public final static int abs__activity_chooser_view_see_all = 2131165214;
	public final static int abs__activitychooserview_choose_application = 2131165217;
	public final static int abs__searchview_description_clear = 2131165222;
	public final static int abs__searchview_description_query = 2131165221;
	public final static int abs__searchview_description_search = 2131165220;
	public final static int abs__searchview_description_submit = 2131165223;
	public final static int abs__searchview_description_voice = 2131165224;
	public final static int abs__share_action_provider_share_with = 2131165216;
	/**
	 * abs__share_action_provider_share_with (2131165216) and abs__shareactionprovider_share_with
	 * (2131165218) differ only by underscores but hold different values.
	 */
	public final static int abs__shareactionprovider_share_with = 2131165218;
	public final static int abs__shareactionprovider_share_with_application = 2131165219;
	/**
	 * app_name (2131165229) sits between no_text (2131165228) and ReleaseNotesTitleText
	 * (2131165230).
	 */
	public final static int app_name = 2131165229;
	/**
	 * The auth_client constants fill 2131165204 to 2131165209. Listing order differs:
	 * auth_client_using_bad_version_title, declared last, has the lowest number.
	 */
	public final static int auth_client_needs_enabling_title = 2131165205;
	public final static int auth_client_needs_installation_title = 2131165206;
	public final static int auth_client_needs_update_title = 2131165207;
	public final static int auth_client_play_services_err_notification_msg = 2131165208;
	public final static int auth_client_requested_by_msg = 2131165209;
	public final static int auth_client_using_bad_version_title = 2131165204;
	/**
	 * The common_ constants fill 2131165184 to 2131165203, with the two signin lines at 2131165202
	 * and 2131165203. Within this group, install_title at 2131165184 is the lowest.
	 */
	public final static int common_google_play_services_enable_button = 2131165190;
	public final static int common_google_play_services_enable_text = 2131165189;
	public final static int common_google_play_services_enable_title = 2131165188;
	public final static int common_google_play_services_install_button = 2131165187;
	public final static int common_google_play_services_install_text_phone = 2131165185;
	public final static int common_google_play_services_install_text_tablet = 2131165186;
	public final static int common_google_play_services_install_title = 2131165184;
	public final static int common_google_play_services_invalid_account_text = 2131165196;
	public final static int common_google_play_services_invalid_account_title = 2131165195;
	public final static int common_google_play_services_network_error_text = 2131165194;
	public final static int common_google_play_services_network_error_title = 2131165193;
	public final static int common_google_play_services_unknown_issue = 2131165197;
	public final static int common_google_play_services_unsupported_date_text = 2131165200;
	public final static int common_google_play_services_unsupported_text = 2131165199;
	public final static int common_google_play_services_unsupported_title = 2131165198;
	public final static int common_google_play_services_update_button = 2131165201;
	public final static int common_google_play_services_update_text = 2131165192;
	public final static int common_google_play_services_update_title = 2131165191;
	public final static int common_signin_button_text = 2131165202;
	public final static int common_signin_button_text_long = 2131165203;
	/**
	 * The full_version_only constants count down as listed, from 2131165595 to 2131165592. They
	 * sit just above RegisterTitleText (2131165591) and AppExpiringTitleText (2131165590).
	 */
	public final static int full_version_only_requestcoursemessage = 2131165595;
	public final static int full_version_only_scorecardsmessage = 2131165594;
	public final static int full_version_only_statsmessage = 2131165593;
	public final static int full_version_only_title = 2131165592;
	/**
	 * help (2131165536) is a different constant from help_text (2131165503).
	 */
	public final static int help = 2131165536;
	/**
	 * value_dash, value_n and value_y count down as listed (2131165546, 2131165545, 2131165544),
	 * directly above gender_m at 2131165543.
	 */
	public final static int value_dash = 2131165546;
	public final static int value_n = 2131165545;
	public final static int value_y = 2131165544;
}
