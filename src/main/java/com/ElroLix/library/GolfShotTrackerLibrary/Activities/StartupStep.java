/*
 * Names the stages of a startup flow, ending with COMPLETED as the last constant.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

public enum StartupStep {
    ACTIVATE_TRIAL,
    SHOW_WELCOME,
    SHOW_HELP,
    CHECK_FOR_GST_BACKUP,
    CHECK_FOR_BACKUP,
    CHECK_FOR_COURSES,
    CHECK_FOR_COURSE_UPDATES,
    SET_DISTANCE,
    SET_GENDER,
    RUN_UPDATE_CODE,
    CREATE_STANDARD_CLUBS,
    RELEASE_NOTES,
    COMPLETED
}
