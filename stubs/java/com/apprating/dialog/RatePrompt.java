// Stand-in for the rate-prompt library com.apprating.dialog.RatePrompt, here because no registry serves it:
// a small working replacement written from its callers (MainScreen decides when to prompt). Its counters
// live in its own preferences file; "Rate it" opens the app's Play Store page, "Rate it" and "Never" stop
// further prompts. The dialog MainScreen shows for it, ThreeButtonDialogFragment, and that dialog's listener
// sit in src/main/java in this package.
package com.apprating.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

public class RatePrompt implements ThreeButtonDialogListener {
	public final FragmentActivity activity;
	public final SharedPreferences preferences;
	public int icon = 0;
	public String promptTitle;
	public String promptMessage;
	public String positiveButtonText;
	public String neutralButtonText;
	public String negativeButtonText;
	public int minLaunchesUntilInitialPrompt = 0;
	public int minDaysUntilInitialPrompt = 0;
	public int minLaunchesUntilNextPrompt = 0;
	public int minDaysUntilNextPrompt = 0;
	public boolean runWithoutPlayStore = false;

	public RatePrompt(FragmentActivity activity) {
		this.activity = activity;
		this.preferences = activity.getSharedPreferences("RatePrompt", Context.MODE_PRIVATE);
	}

	public boolean isPlayStoreInstalled() {
		try {
			this.activity.getPackageManager().getPackageInfo("com.android.vending", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public String getApplicationName() {
		return this.activity.getApplicationInfo().loadLabel(this.activity.getPackageManager()).toString();
	}

	public void onPositiveClick() {
		this.preferences.edit().putBoolean("PREF_DONT_SHOW_AGAIN", true).commit();
		try {
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
		}
	}

	public void onNeutralClick() {
	}

	public void onNegativeClick() {
		this.preferences.edit().putBoolean("PREF_DONT_SHOW_AGAIN", true).commit();
	}

	public void onCancel() {
	}
}
