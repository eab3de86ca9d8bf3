/*
 * Backs up golf data to a remote service and restores it from a list of earlier backups, keyed by
 * an email picked in a spinner. onCreate wires both buttons to listener objects, fills the spinner
 * from ShotTrackerUtils.getAccountEmails, opens the GolfDataStore and shows a help popup once. The
 * static start methods hand work to task classes, while fetchBackupList and downloadBackup make
 * the HTTP calls: each encrypts its request key, then URL-decodes and decrypts the reply, giving
 * an empty result on any failure. The show methods put up the chooser and completion dialogs.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.EncryptionEngine;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class BackupAndRestoreDB extends SherlockActivity
{
	/**
	 * Opened in onCreate and closed in onDestroy; the null check there covers a destroy before
	 * onCreate assigned it.
	 */
	protected GolfDataStore backupHelper;
	private final String databaseName = "GolfShotTrackerPro";
	protected Button backupButton = null;
	protected Button restoreButton = null;
	protected TextView existingDataView = null;
	/**
	 * Read at request time by fetchBackupList and downloadBackup, so the current selection decides
	 * which account's backups are used.
	 */
	protected Spinner emailSpinner = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutIds.backupdb);
		getSupportActionBar().setTitle(StringResourceIds.BackupDBText);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		backupButton = (Button) findViewById(GolfShotViewIds.BackupDBButton);

        backupButton.setOnClickListener(backupClickListener);

		restoreButton = (Button) findViewById(GolfShotViewIds.RestoreDBButton);

        restoreButton.setOnClickListener(restoreClickListener);

        existingDataView = (TextView) findViewById(GolfShotViewIds.ExistingDataTextView);
        
        emailSpinner = (Spinner) findViewById(GolfShotViewIds.BackupDB_EmailSpinner);
        final ArrayList<String> accountEmails = ShotTrackerUtils.getAccountEmails(this.getBaseContext());
        // With no accounts the spinner gets no adapter and so has no selected item.
        if(accountEmails.size() > 0)
        {
	        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, LayoutIds.spinner_item_large, accountEmails);
			adapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
			//Apply the adapter to the spinner
			this.emailSpinner.setAdapter(adapter);
        }
		
		this.backupHelper = new GolfDataStore(this);
		
        this.backupHelper.open();

        // Create run once scenario.
        SharedPreferences wmbPreference = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        // Reads false on first launch or whenever the preference is absent, which is when the help
        // popup appears.
        boolean isFirstRun = wmbPreference.getBoolean("BackupHelpShown", false);
        if (isFirstRun == false) 
        {
            final Dialog dialog = new Dialog(this, StyleIds.ShotDialogTheme);
            dialog.setContentView(LayoutIds.generic_1_button_popup);

            final TextView titleTextView = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
            final TextView mainTextView = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
            
            titleTextView.setText(getString(StringResourceIds.BackupDBHelpTitleText));
            mainTextView.setText(getString(StringResourceIds.BackupDBHelpMessageText));

            Button dialogButton = (Button) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton);

            dialogButton.setOnClickListener(new BackupDialogDismissListener(this, dialog));
            dialog.show();
        }
        // Written whether or not the popup was shown, so the popup appears on at most one
        // onCreate; commit writes synchronously.
        SharedPreferences.Editor editor = wmbPreference.edit();
        editor.putBoolean("BackupHelpShown", true);
        editor.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
			// The up button enabled in onCreate just closes this activity.
			case android.R.id.home:
				this.finish();
				return true;
	        default:
	        	return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Checked on every resume, so the restore button's visibility is reapplied each time the
		// activity returns to the front.
		if(ShotTrackerUtils.isLiteVersion(this.getApplicationContext()) == true)
		{
    		int money = 4;
			this.restoreButton.setVisibility(money);
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if(this.backupHelper != null)
			this.backupHelper.close();

	}
	
	/**
	 * Only exceptions thrown while starting CloudBackupTask are logged here; failures inside the
	 * task are not seen.
	 */
	static void startBackup(final BackupAndRestoreDB activity)
	{
		try
		{
			new CloudBackupTask(activity).execute();
		}
		catch(Exception e)
		{
			Log.e(ShotTrackerUtils.appName, e.getMessage(), e);
		}
	}
	
	/**
	 * Adds one list row per entry, such as "Date: … Rounds: 12 …". A JSONException stops the loop,
	 * leaving rows only for entries before the bad one, so row i still matches entry i of the
	 * array passed to RestoreBackupClickListener.
	 */
	static void showBackupChooser(final BackupAndRestoreDB activity, final JSONArray backups)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Select a backup to restore:");
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		
		try
		{
			for(int i = 0; i < backups.length(); i++)
			{
				JSONObject backup = backups.getJSONObject(i);
				// throws for an entry without an id
				backup.getString("BackupId");
				adapter.add("Date: " + backup.getString("BackupDate") + "\nRounds: "
						+ backup.getString("RoundCount") + " \nLast Round: " + backup.getString("LastRound"));
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
		
		builder.setNegativeButton(activity.getString(StringResourceIds.CancelButtonText), new DismissBackupListener(activity));
		builder.setAdapter(adapter, new RestoreBackupClickListener(activity, backups));
		builder.show();
	}
	
	/**
	 * The OK button has no listener, so pressing it only dismisses the dialog.
	 */
	static void showNoBackupsFound(final BackupAndRestoreDB activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("No Backups Found");
		builder.setMessage("No Backups were found for that email address.");
		builder.setPositiveButton(activity.getString(StringResourceIds.OKButtonText), null);
		builder.show();
	}
	
	/**
	 * Field initializers run during construction, so this listener exists before onCreate attaches
	 * it, though it appears later in the class.
	 */
	private View.OnClickListener backupClickListener = new BackupClickListener(this);
	
	/**
	 * Posts the encrypted email as EmailAddressKey, then URL-decodes, decrypts and parses the
	 * reply as a JSON array. Any failure, including a parse error, yields an empty array, so
	 * callers never get null but cannot tell a failed call from an account with no backups.
	 */
	final JSONArray fetchBackupList()
	{
		JSONArray jsonBackupArray = null;
		
		final String userEmail = this.emailSpinner.getSelectedItem().toString();
		
		try
		{
			final DefaultHttpClient client = new DefaultHttpClient();
			
			final HttpPost request = new HttpPost("http://www.backup-service.example/ServiceV2/GetBackupsForUser");
			final List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>(2);
			
			final EncryptionEngine encryptEngine = new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
			// The email is encoded as UTF-8 bytes before encryption, and the form entity is UTF-8
			// as well.
			nvps.add(new BasicNameValuePair("EmailAddressKey", EncryptionEngine.encrypt(userEmail.getBytes("UTF-8"))));
			request.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			
			String backupResult = EntityUtils.toString(client.execute(request).getEntity(), "UTF-8");
			// Order matters: decryption is given the URL-decoded text, not the raw reply.
			backupResult = URLDecoder.decode(backupResult,"UTF8");
			
			String jsonReturnString = EncryptionEngine.decrypt(backupResult);

			jsonBackupArray = new JSONArray(jsonReturnString);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			jsonBackupArray = new JSONArray();
		}
		
		return jsonBackupArray;
	}
	
	/**
	 * The backup id becomes the single argument of RestoreDataTask.execute.
	 */
	static void startRestore(final BackupAndRestoreDB activity, final String backupId)
	{
		try
		{
			new RestoreDataTask(activity).execute(backupId);
		}
		catch(Exception e)
		{
			Log.e(ShotTrackerUtils.appName, e.getMessage(), e);
		}
	}
	
	/**
	 * Built at construction like backupClickListener, so it is ready when onCreate sets it on the
	 * restore button.
	 */
	private View.OnClickListener restoreClickListener = new RestoreClickListener(this);

	/**
	 * Shows the given text unchanged; OK goes to a RestoreOkListener holding this activity.
	 */
	public final void showRestoreCompleted(final String restoredData)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(restoredData);
		builder.setTitle("Data Restore Completed");
		builder.setPositiveButton(android.R.string.ok, new RestoreOkListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * The key is the email, a colon, then the backup name, so email E and name 7 give "E:7", which
	 * is encrypted and posted as BackupKey. The reply passes through the same URL-decode and
	 * decrypt steps as fetchBackupList; any failure returns an empty string, never null.
	 */
	final String downloadBackup(final String downloadName)
	{
		String backupResult = "";
		
		final String userEmail = this.emailSpinner.getSelectedItem().toString();
		
		try
		{
			final DefaultHttpClient client = new DefaultHttpClient();
			
			final HttpPost request = new HttpPost("http://www.backup-service.example/ServiceV2/DownloadBackupForUser");
			final List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>(2);
			
			final EncryptionEngine encryptEngine = new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
			final String userNameAndBackup = userEmail + ":" + downloadName;
			nvps.add(new BasicNameValuePair("BackupKey", EncryptionEngine.encrypt(userNameAndBackup.getBytes("UTF-8"))));
			request.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
			
			backupResult = EntityUtils.toString(client.execute(request).getEntity(), "UTF-8");
			backupResult = URLDecoder.decode(backupResult,"UTF8");
			
			backupResult = EncryptionEngine.decrypt(backupResult);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			backupResult = "";
		}
		
		return backupResult;
	}
	
	/**
	 * Unlike startBackup and startRestore this has no try, so an exception from starting
	 * CloudBackupLoader reaches the caller.
	 */
	static void startFetchBackups(final BackupAndRestoreDB activity)
	{
		new CloudBackupLoader(activity).execute();
	}
	
    /**
     * Shows the backup result text as given; OK goes to a BackupOkListener holding this activity.
     */
    public final void showBackupCompleted(final String backupResult)
    {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(backupResult);
		builder.setTitle("Data Backup Completed");
		builder.setPositiveButton(android.R.string.ok, new BackupOkListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();
	}
}
