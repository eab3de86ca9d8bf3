/*
 * A cancel arrives through onCancel, separately from the three button callbacks.
 */
package com.apprating.dialog;

/**
 * Receives the clicks and the cancel of a ThreeButtonDialogFragment
 */
public interface ThreeButtonDialogListener
{
	void onPositiveClick();
	void onNeutralClick();
	void onNegativeClick();
	void onCancel();
}
