/*
 * Supplies TabHost with a placeholder content view for each tab, built from the stored context.
 * The tag is ignored, so every tab gets an identical view.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Fragments;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab an empty, zero-size content view; the pages themselves live in the ViewPager.
 */
final class TabFactory implements TabHost.TabContentFactory {

  private final Context context;

  TabFactory(Context context) {
    this.context = context;
  }

  public View createTabContent(String tag) {
    View v = new View(context);
    v.setMinimumWidth(0);
    v.setMinimumHeight(0);
    return v;
  }
}
