/*
 * Declares a final class that has no fields or methods.
 */
package com.ElroLix.library.GolfShotTrackerLibrary;

public final class GolfShotUtils {
}
