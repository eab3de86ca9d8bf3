/*
 * The prompt's texts and settings are public fields that the caller fills in. Its state lives in
 * the app's "UpgradePrompt" preferences file, the same file whose launch counters and flags the
 * startup tests seed and read. The dialog reports button presses back through
 * DialogActionListener; the positive button sets the don't-show flag before it opens the store.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

/**
 * Upgrade nag shown to trial users; the settings screen decides when. Upgrade opens storeUrl and
 * ends the nag; "Not now" leaves it to come back.
 */
public final class UpgradePrompt implements DialogActionListener
{
	public final FragmentActivity activity;
	public final SharedPreferences preferences;
	public int iconResId = 0;
	public String title;
	public String message;
	public String positiveLabel;
	public String neutralLabel;
	public String storeUrl;
	public int launchesBeforePrompt = 0;
	public int daysSinceFirstLaunch = 0;
	public int launchesBetweenPrompts = 0;
	public int daysBetweenPrompts = 0;
	public boolean allowWithoutStore = false;

	public UpgradePrompt(FragmentActivity activity)
	{
		this.activity = activity;
		this.preferences = activity.getSharedPreferences("UpgradePrompt", Context.MODE_PRIVATE);
	}

	public boolean playStoreInstalled()
	{
		try
		{
			// Asks the package manager for the com.android.vending package; NameNotFoundException
			// means that package isn't installed.
			this.activity.getPackageManager().getPackageInfo("com.android.vending", 0);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return false;
		}
	}

	public String getAppName()
	{
		return this.activity.getApplicationInfo().loadLabel(this.activity.getPackageManager()).toString();
	}

	public void onPositiveClick()
	{
		// Upgrading ends the nag: showUpgradePrompt skips the prompt once this is set.
		this.preferences.edit().putBoolean("PREF_UPGRADE_DONT_SHOW_AGAIN", true).commit();
		// A null storeUrl falls back to a market: URI built from this app's own package name.
		String url = this.storeUrl == null ? "market://details?id=" + this.activity.getPackageName() : this.storeUrl;
		try
		{
			// If no activity can handle the URI, the exception is dropped, but the don't-show flag
			// set above stays set.
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (ActivityNotFoundException e)
		{
		}
	}

	public void onNeutralClick()
	{
	}
}
