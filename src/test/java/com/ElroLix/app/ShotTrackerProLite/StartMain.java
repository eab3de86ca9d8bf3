/*
 * An output-only walk with no assertions. launch alternates next and answer until no new dialog
 * shows, printing each dialog through print, and then prints the main screen. next treats the
 * AssertionError from Screens.waitFor as there being no further dialog. answer ends with
 * Screens.idle, so the next dialog has been posted before next looks. Both launches share one
 * application state, so the second launch shows what the first stored.
 */
package com.ElroLix.app.ShotTrackerProLite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
 * prints the main screen; then launches it again and prints what that second launch shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

	/**
	 * Depth-first over visible views only: a hidden view hides its whole subtree. Button is
	 * checked before TextView because a Button is itself a TextView.
	 */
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
				// The negative button counts as Skip only when it exists and is visible; otherwise
				// the positive button is pressed.
				Button skip = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
				(skip != null && skip.getVisibility() == View.VISIBLE ? skip : alert.getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
			}
		} else {
			// Other dialogs use custom layouts, so the first Button found depth-first in the
			// window is pressed.
			firstButton(dialog.getWindow().getDecorView()).performClick();
		}
		Screens.idle();
	}

	private static Button firstButton(View v) {
		if (v instanceof Button) {
			return (Button) v;
		}
		// Returns null when v has no button under it; the loop condition also stops at a leaf that
		// isn't a ViewGroup.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			Button b = firstButton(((ViewGroup) v).getChildAt(i));
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/** The topmost dialog still showing, progress spinners aside; null when there is none. */
	private static Dialog top() {
		Dialog top = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// Later entries win, so when several dialogs are showing, the one shown last is
			// returned.
			if (d.isShowing() && !(d instanceof ProgressDialog)) {
				top = d;
			}
		}
		return top;
	}

	/** The next dialog to answer, once the main looper has shown it; null when none but the one answered shows. */
	private static Dialog next(Dialog answered) throws Exception {
		try {
			// Requires a dialog other than the one just answered, so a dialog that is still
			// closing isn't answered twice.
			Screens.waitFor(() -> top() != null && top() != answered);
			return top();
		} catch (AssertionError none) {
			return null;
		}
	}

	/** Launches MainScreen, answers each dialog it shows, topmost first, printing them, then prints the main screen. */
	private static void launch(String title) throws Exception {
		MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
		for (Dialog dialog = next(null); dialog != null; dialog = next(dialog)) {
			System.out.println("Dialog:");
			print(dialog.getWindow().getDecorView(), "  ");
			answer(dialog);
		}
		System.out.println(title + ":");
		print(main.getWindow().getDecorView(), "  ");
	}

	@Test
	public void start() throws Exception {
		ServiceStandIn.start();
		try {
			launch("Main screen");
			launch("Main screen, second launch");
		} finally {
			ServiceStandIn.stop();
		}
	}
}
