/*
 * Click handler for a view in a popup on the BackupAndRestoreDB screen. A click only dismisses
 * that popup and leaves the screen as it is.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.Dialog;
import android.view.View;

final class BackupDialogDismissListener implements View.OnClickListener 
{
	private final Dialog dialog;
	final BackupAndRestoreDB backupDb;
	
	BackupDialogDismissListener(BackupAndRestoreDB screen, Dialog popupDialog)
	{
		this.backupDb = screen;
		this.dialog = popupDialog;
    }
	
	@Override
	public void onClick(View view)
	{
		this.dialog.dismiss();
	}

}
