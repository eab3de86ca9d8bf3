package com.ElroLix.app.ShotTrackerProLite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.Activities.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import standin.ServiceStandIn;

/**
 * The start command (mvn -B test -Dtest=StartMain): launches MainScreen in Robolectric with the stand-in
 * server up, walks the startup flow as a user would (OK, the first choice, Skip) printing each dialog, then
 * prints the main screen.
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

	/** Answers a startup dialog: the first choice of a list, Skip where offered, else its first button. */
	private static void answer(Dialog dialog) {
		if (dialog instanceof AlertDialog) {
			AlertDialog alert = (AlertDialog) dialog;
			if (alert.getListView() != null) {
				shadowOf(alert).clickOnItem(0);
			} else {
				Button skip = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
				(skip != null && skip.getVisibility() == View.VISIBLE ? skip : alert.getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
			}
		} else {
			firstButton(dialog.getWindow().getDecorView()).performClick();
		}
		Screens.idle();
	}

	private static Button firstButton(View v) {
		if (v instanceof Button) {
			return (Button) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			Button b = firstButton(((ViewGroup) v).getChildAt(i));
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	@Test
	public void start() throws Exception {
		ServiceStandIn.start();
		try {
			MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
			Dialog dialog = Screens.dialog();
			while (dialog != null) {
				System.out.println("Dialog:");
				print(dialog.getWindow().getDecorView(), "  ");
				answer(dialog);
				final Dialog answered = dialog;
				try {
					Screens.waitFor(() -> ShadowDialog.getLatestDialog() != answered && ShadowDialog.getLatestDialog().isShowing());
					dialog = Screens.dialog();
				} catch (AssertionError none) {
					dialog = null;
				}
			}
			System.out.println("Main screen:");
			print(main.getWindow().getDecorView(), "  ");
		} finally {
			ServiceStandIn.stop();
		}
	}
}
