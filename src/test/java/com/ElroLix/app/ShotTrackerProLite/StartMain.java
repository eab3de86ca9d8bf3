package com.ElroLix.app.ShotTrackerProLite;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ServiceStandIn;

/**
 * The start command (mvn -B test -Dtest=StartMain): launches MainScreen in Robolectric with the stand-in
 * server up and prints what shows, the first startup dialog and the main screen behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

	private static void print(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof Button) {
			System.out.println(indent + "[" + ((Button) v).getText() + "]");
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + ((TextView) v).getText());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent);
			}
		}
	}

	@Test
	public void start() throws Exception {
		ServiceStandIn.start();
		try {
			MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
			Dialog dialog = StartupTest.waitForDialog();
			System.out.println("Dialog:");
			print(dialog.getWindow().getDecorView(), "  ");
			System.out.println("Main screen:");
			print(main.getWindow().getDecorView(), "  ");
		} finally {
			ServiceStandIn.stop();
		}
	}
}
