package com.ElroLix.library.GolfShotTrackerLibrary.Fragments;

import android.os.Bundle;

/**
 * Page data for one tab; args is always null.
 */
final class TabInfo{
	private final String tag;
	final Class fragmentClass;
      final Bundle args;

      TabInfo(String paramString, Class paramClass){
      	this.tag = paramString;
      	this.fragmentClass = paramClass;
      	this.args = null;
      }
    }
