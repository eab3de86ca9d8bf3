package com.ElroLix.library.GolfShotTrackerLibrary;

/**
 * Named int constants for two XML resources, used instead of raw ids.
 */
public final class XmlResourceIds {
    public static final int preferences = 2130968576;
    public static final int searchable = 2130968577;
}
