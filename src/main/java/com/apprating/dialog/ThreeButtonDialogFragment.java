package com.apprating.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A DialogFragment that displays an AlertDialog with three buttons
 */
public final class ThreeButtonDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener
{
	//configuration
	private int 			  iconResId;
	private String  		  title;
	private String  		  message;
	private ThreeButtonDialogListener callbacks; //interface that will be notified of event
	private String  		  positiveLabel;
	private String  		  neutralLabel;
	private String 		      negativeLabel;

	/**
	 * Set up your Dialog before it is shown
	 * @param iconResId the id of an icon
	 * @param title title for the Dialog
	 * @param message message for the Dialog
	 * @param positiveLabel label for the positive button
	 * @param neutralLabel label for the neutral button
	 * @param negativeLabel label for the negative button
	 * @param listener listener notified of clicks and cancellation
	 */
	public final void configure(int iconResId, String title, String message, String positiveLabel, String neutralLabel, String negativeLabel, ThreeButtonDialogListener listener)
	{
		// The listener must be non-null before any click or cancel.
		this.iconResId = iconResId;
		this.title = title;
		this.message = message;
		this.positiveLabel = positiveLabel;
		this.neutralLabel = neutralLabel;
		this.callbacks = listener;
		this.negativeLabel = negativeLabel;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The configured fields are not written to the Bundle, so retaining the instance is what
		// keeps them across configuration changes.
		setRetainInstance(true);
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
		if(this.iconResId != 0)
		//only show icon if one has been set.
		{
			dialogBuilder.setIcon(iconResId);
		}
		dialogBuilder.setTitle(title);
		dialogBuilder.setMessage(message);
		dialogBuilder.setPositiveButton(positiveLabel, this);
		dialogBuilder.setNeutralButton(neutralLabel, this);
		dialogBuilder.setNegativeButton(negativeLabel, this);
		// Unlike the two-button dialog, cancelling, for example with the back key, calls the
		// listener's onCancel.
		dialogBuilder.setOnCancelListener(this);
		return dialogBuilder.create();
	}

	public final void onCancel(DialogInterface dialog)
	{
		callbacks.onCancel();
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		// Only the three button ids are handled; any other value is ignored.
		switch (which)
		{
			case(Dialog.BUTTON_POSITIVE):
				callbacks.onPositiveClick();
				break;
			case(Dialog.BUTTON_NEUTRAL):
				callbacks.onNeutralClick();
				break;		
			case(Dialog.BUTTON_NEGATIVE):
				callbacks.onNegativeClick();
				break;
		}
	}
	
	@Override
	public final void onDestroyView()
	{
		Dialog dialog = getDialog();
		if(dialog != null && getRetainInstance())
		{
			// Clearing the dismiss message keeps the retained dialog from being dismissed when its
			// view is torn down during a configuration change.
			dialog.setDismissMessage(null);
		}
		super.onDestroyView();
	}
}
