package com.ElroLix.library.GolfShotTrackerLibrary;

public final class XmlResourceIds {
    public static final int preferences;
    public static final int searchable = 2130968577;

    static {
        preferences = 2130968576;
    }
}
