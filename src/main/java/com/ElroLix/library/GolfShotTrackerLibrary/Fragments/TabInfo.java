/*
 * Holds the tag and fragment class for one tab; args is always null, so fragments created from it
 * get no arguments.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Fragments;

import android.os.Bundle;

final class TabInfo{
	private final String tag;
	final Class fragmentClass;
      final Bundle args;

      TabInfo(String tag, Class fragmentClass){
      	this.tag = tag;
      	this.fragmentClass = fragmentClass;
      	this.args = null;
      }
    }
