/*
 * Keeps a TabHost and a ViewPager showing the same position: a page swipe selects the matching
 * tab, and a tab tap moves the pager. The constructor installs itself as the pager's adapter and
 * as a listener on both views, and addTab appends to the TabHost and the tab list together, so a
 * tab's index and its page position stay equal.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Fragments;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter implements
    ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener{

  private final Context context;
  private final TabHost tabHost;
  private final ViewPager viewPager;
  private final ArrayList tabs = new ArrayList();

  public TabPagerAdapter(FragmentActivity activity, TabHost tabHost,
      ViewPager pager)
  {
    super(activity.getSupportFragmentManager());
    this.context = activity;
    this.tabHost = tabHost;
    this.viewPager = pager;
    this.tabHost.setOnTabChangedListener(this);
    this.viewPager.setAdapter(this);
    this.viewPager.setOnPageChangeListener(this);
  }

  public final void addTab(TabHost.TabSpec tabSpec, Class clss)
  {
    // TabHost rejects a tab spec without content, so each tab gets a TabFactory.
    tabSpec.setContent(new TabFactory(context));
    final String tag = tabSpec.getTag();
    TabInfo info = new TabInfo(tag,clss);
    tabs.add(info);
    tabHost.addTab(tabSpec);
    // Tells the ViewPager that getCount has grown by one.
    notifyDataSetChanged();
  }

  public final int getCount()
  {
    return this.tabs.size();
  }

  public final Fragment getItem(int position)
  {
    TabInfo info = (TabInfo)this.tabs.get(position);
    // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
    return Fragment.instantiate(context, info.fragmentClass.getName(),
        info.args);
  }

  public final void onPageScrolled(int arg0, float arg1, int arg2)
  {
  }

  public final void onPageScrollStateChanged(int arg0)
  {
  }

  public final void onPageSelected(int position)
  {
    TabWidget widget = tabHost.getTabWidget();
    int oldFocusability = widget.getDescendantFocusability();
    // block focus moving into the tab widget while switching tabs
    widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    tabHost.setCurrentTab(position);
    // The previous setting is restored right after, so the block lasts only for setCurrentTab.
    widget.setDescendantFocusability(oldFocusability);
  }

  public final void onTabChanged(String tag)
  {
    // The tag is ignored; the TabHost index is used as the page position, which the shared add
    // order keeps equal.
    int position = tabHost.getCurrentTab();
    viewPager.setCurrentItem(position);
  }
}
