// Stand-in for com.google.android.gms.common.GooglePlayServicesUtil, here because Google Play services
// are a device service that is not rebuilt: it reports them available (status 0, SUCCESS).
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
	private GooglePlayServicesUtil() {
	}

	public static int isGooglePlayServicesAvailable(Context context) {
		return 0;
	}

	public static boolean isUserRecoverableError(int errorCode) {
		return errorCode == 1 || errorCode == 2 || errorCode == 3;
	}

	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		// Bare message only; the library's dialog adds an install, update or enable button.
		return new AlertDialog.Builder(activity).setMessage("Google Play services error " + errorCode).create();
	}
}
