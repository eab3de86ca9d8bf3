/*
 * Shows a retained alert dialog with an optional icon, a title, a message and positive and neutral
 * buttons, and forwards each press to a DialogActionListener. configure must run before the dialog
 * is created, because onCreateDialog reads the fields it sets and onClick calls the listener with
 * no null check. Retaining the instance keeps those fields across configuration changes, and
 * onDestroyView clears the dismiss message so the retained dialog stays open when its view is torn
 * down.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class TwoButtonDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener
{
	//configuration
	private int 			  iconResId;
	private String  		  title;
	private String  		  message;
	private DialogActionListener callbacks; //interface that will be notified of event
	private String  		  positiveLabel;
	private String  		  neutralLabel;
	private String 		  storeUrl;	

	
	public final void configure(int iconResId, String title, String message, String positiveLabel, String neutralLabel, DialogActionListener listener, String storeUrl)
	{
		this.iconResId = iconResId;
		this.title = title;
		this.message = message;
		this.positiveLabel = positiveLabel;
		this.neutralLabel = neutralLabel;
		this.callbacks = listener;
		this.storeUrl = storeUrl;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
		// An icon id of 0 means no icon is set.
		if(this.iconResId != 0)
		//only show icon if one has been set.
		{
			dialogBuilder.setIcon(iconResId);
		}
		dialogBuilder.setTitle(title);
		dialogBuilder.setMessage(message);
		dialogBuilder.setPositiveButton(positiveLabel, this);
		dialogBuilder.setNeutralButton(neutralLabel, this);
		dialogBuilder.setOnCancelListener(this);
		return dialogBuilder.create();
	}

	public final void onCancel(DialogInterface dialog)
	{
		//cancelling does not notify the listener
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		// Only the two configured buttons are handled; any other value is ignored.
		switch (which)
		{
			case(Dialog.BUTTON_POSITIVE):
				callbacks.onPositiveClick();
				break;
			case(Dialog.BUTTON_NEUTRAL):
				callbacks.onNeutralClick();
				break;				
		}
	}

	@Override
	public final void onDestroyView()
	{
		Dialog dialog = getDialog();
		if(dialog != null && getRetainInstance())
		{
			dialog.setDismissMessage(null);
		}
		super.onDestroyView();
	}
}
