package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.ElroLix.library.GolfShotTrackerLibrary.database.BackupUploader;
import com.ElroLix.library.GolfShotTrackerLibrary.database.DatabaseXmlExporter;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

import java.io.IOException;

/**
 * Exports the database as XML and uploads it off the UI thread behind a progress dialog. The
 * result is null on success, otherwise the IOException message, or the exception itself when it
 * has no message.
 */
final class BackupDataTask extends AsyncTask<String, Void, String>
{

	final Golf_RoundHole_Activity activity;
	private final ProgressDialog progress;
	
	BackupDataTask(Golf_RoundHole_Activity screen)
	{
		this.activity = screen;
		this.progress = new ProgressDialog(screen);
	}
	
	@Override
	protected void onPreExecute()
	{
		this.progress.setMessage("Backing up golf data...");
		this.progress.show();
	}
	
	@Override
	protected String doInBackground(String... emails)
	{
		String result = null;
		DatabaseXmlExporter exporter = new DatabaseXmlExporter(this.activity.dbHelper.getDatabase());
		
		try
		{
			// Only the first execute argument is read: the account email the backup is stored under.
			String email = emails[0];
			BackupUploader.upload(exporter.exportXml(), email, this.activity.dbHelper);
		
		}
		catch(IOException iox)
		{
			Log.e(ShotTrackerUtils.appName, iox.getMessage(), iox);
			result = iox.getMessage() != null ? iox.getMessage() : iox.toString();
		}
		
		return result;
	}
		
	@Override
	protected void onPostExecute(String message)
	{
		if(this.progress.isShowing())
		{
			this.progress.dismiss();
		}
		
		if(message == null)
		{
			String backupMsg = "Data backed up successfully.";
			
			// get the rounds
			Cursor cursor = this.activity.dbHelper.getRounds();
			// The summary adds the round count and the roundname of the first row getRounds
			// returns. With no rounds, only the plain success text is shown.
			if(cursor.getCount() > 0)
			{
				String roundsCount = String.valueOf(cursor.getCount());
				cursor.moveToFirst();
				String lastRound = cursor.getString(cursor.getColumnIndex("roundname"));
				
				backupMsg += "\nRounds: " + roundsCount + "\nLast Round: " + lastRound;
			}
			
			// close cursor
			cursor.close();
			
			this.activity.showBackupResult(backupMsg);
		}
		else
		{
			this.activity.showBackupResult("Data backed failed - " + message);
		}
		
	}

}
