/*
 * Runs the app's home screen: it wires the main buttons to listener objects that call back into
 * its navigation methods, and it keeps the in-progress round id and hole in step with shared
 * preferences. It also drives a one-time startup chain through advanceState, a state machine that
 * stores the next step in state before acting, so dialog callbacks and nested calls resume at the
 * right place. Trial licensing is read from encrypted "deviceId:value" preference strings and
 * decides whether ads and expiry dialogs appear. Blocking HTTP helpers post issue reports,
 * activate trials, compare course versions and list or download cloud backups. onCreate must run
 * first because it finds the views and opens dbHelper, which onResume and every later step use.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.MenuIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.DeviceId;
import com.ElroLix.library.GolfShotTrackerLibrary.database.EncryptionEngine;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.dialogs.TwoButtonDialogFragment;
import com.ElroLix.library.GolfShotTrackerLibrary.dialogs.UpgradePrompt;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.Course;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Each click-listener field below is built with a reference to this activity, and onCreate
 * attaches them to the buttons; clicks then reach the package-private methods such as
 * startNewRound or openCourses.
 */
public class SettingsActivity extends SherlockFragmentActivity {
	
	/**
	 * Gates ads, the register and upgrade menu items, the backup check and the upgrade prompt;
	 * nothing in this class assigns it, so it stays false unless set from outside.
	 */
	protected boolean isTrial = false;
	/**
	 * Set once the "full access expires" toast has shown; while true, countFreeRun skips its
	 * every-fifth-run expired dialog, and startTrialRegistration clears it when there is no
	 * network.
	 */
	protected boolean expiryNoticeShown = false; 
    /**
     * Stays null until showAds runs, which is why onPause, onResume and onDestroy check it before
     * pausing, resuming or destroying the ad.
     */
    AdView adView = null;

	GolfDataStore dbHelper;

	/**
	 * The next startup step advanceState will run; the default makes the chain begin at the
	 * welcome step.
	 */
	protected StartupStep state = StartupStep.SHOW_WELCOME;
	/**
	 * Filled in onCreate and compared with the first field of each decrypted "id:value" preference
	 * string, so stored licence data only counts for the device that saved it.
	 */
	protected String deviceId = "";
	
	/**
	 * Zero means no round is in progress; onResume reloads it and currentHole from the
	 * "CurrentRoundId" and "CurrentHole" preferences.
	 */
	protected int currentRoundId = 0;
	protected int currentHole = 0;
	/**
	 * Cached result of refreshHasCourses, which recounts courses in the database; readers that
	 * skip the refresh see the last count.
	 */
	private boolean hasCourses = false;
	/**
	 * True while the non-cancelable no-courses dialog is up; refreshMainScreen does nothing until
	 * clearCourseDialogShown resets it, so repeated refreshes never stack that dialog.
	 */
	boolean courseDialogShown = false;

	/**
	 * Read by submitIssue in index order: 0 issue text, 1 user name, 2 android id, 3 app name, 4
	 * app version, 5 device model, 6 android version.
	 */
	String[] issueFields = new String[7];
	/**
	 * Forms the first half of the backup key that downloadBackup encrypts; it stays empty unless
	 * assigned outside this class.
	 */
	String accountEmail = "";

	/**
	 * While true, returning from the courses screen or a main-screen refresh moves the startup
	 * chain on; the RELEASE_NOTES step clears it.
	 */
	protected boolean pendingDialogs = false;	
	protected boolean versionChanged = false;

	protected Button newRoundButton = null;
	protected Button resumeRoundButton = null;
	protected Button statsButton = null;
	protected Button roundsButton = null;
	protected Button clubsButton = null;
	protected Button coursesButton = null;
	protected Button trackShotButton = null;
	protected Button spareButton = null;
	protected Button dataBackupButton = null;

	protected TextView roundNameView = null;
	protected TextView appVersionView = null;

	protected View.OnClickListener newRoundListener = new NewRoundClickListener(this);
	protected View.OnClickListener resumeRoundListener = new ResumeRoundClickListener(this);
	protected View.OnClickListener roundsListener = new RoundsClickListener(this);
	protected View.OnClickListener statsListener = new StatsClickListener(this);
	protected View.OnClickListener clubsListener = new ClubsClickListener(this);
	protected View.OnClickListener coursesListener = new CoursesClickListener(this);
	protected View.OnClickListener trackShotListener = new TrackShotClickListener(this);
	protected View.OnClickListener backupListener = new DataBackupClickListener(this);

	void clearCourseDialogShown(){
		this.courseDialogShown = false;
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.main);
		// The id is joined onto an empty string so deviceId is always a String for the later
		// equalsIgnoreCase checks.
		DeviceId deviceuuid = new DeviceId(this.getBaseContext()); 
		deviceId = "" + deviceuuid.getDeviceId();
		// The database opened here is closed in onDestroy; onResume only opens a new one if
		// dbHelper is null.
		dbHelper = new GolfDataStore(this);
		dbHelper.open();

		this.appVersionView = (TextView)this.findViewById(GolfShotViewIds.AppVersionTextView);
		this.roundNameView = (TextView)this.findViewById(GolfShotViewIds.MainScreenRoundNameTextView);
		this.newRoundButton = (Button)this.findViewById(GolfShotViewIds.NewRoundButton);
		this.newRoundButton.setOnClickListener(this.newRoundListener);
		this.resumeRoundButton = (Button)this.findViewById(GolfShotViewIds.ResumeRoundButton);
		this.resumeRoundButton.setOnClickListener(this.resumeRoundListener);
		this.statsButton = (Button)this.findViewById(GolfShotViewIds.StatsButton);
		this.statsButton.setOnClickListener(this.statsListener);
		this.roundsButton = (Button)this.findViewById(GolfShotViewIds.RoundsButton);
		this.roundsButton.setOnClickListener(this.roundsListener);
		this.clubsButton = (Button)this.findViewById(GolfShotViewIds.ClubsButton);
		this.clubsButton.setOnClickListener(this.clubsListener);
		this.coursesButton = (Button)this.findViewById(GolfShotViewIds.CoursesButton);
		this.coursesButton.setOnClickListener(this.coursesListener);
		this.trackShotButton = (Button)this.findViewById(GolfShotViewIds.TrackShotActivityButton);
		this.trackShotButton.setOnClickListener(this.trackShotListener);
		this.dataBackupButton = (Button)this.findViewById(GolfShotViewIds.DataBackupActivityButton);
		this.dataBackupButton.setOnClickListener(this.backupListener);
	}

	protected final void showAds(){
		// In ad mode the stats button loses statsListener and gets a ReloadClickListener instead,
		// so a click there no longer reaches openStats.
		this.statsButton.setOnClickListener(new ReloadClickListener(this));
		// Initiate a generic request to load it with an ad
		AdRequest adRequest;
		adRequest = new AdRequest.Builder().build();
		this.adView = (AdView)this.findViewById(GolfShotViewIds.adViewSmart);
		this.adView.setVisibility(View.VISIBLE);
		this.adView.loadAd(adRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 5 comes from openCourses and searchNearbyCourses, and 1001 from the Play
		// Services error dialog raised in onResume.
		switch (requestCode) {
		case 5:
		{
    		// Passing false keeps the no-courses dialog from reopening on return; the chain then
    		// moves on only if startup dialogs are still pending.
    		this.refreshMainScreen(false);
    		if(this.pendingDialogs){
    			this.advanceState();
    		}
			break;
		}
		case 11:
		{
			this.refreshMainScreen(false);
			break;
		}
		case 12:
		{
			// Clears the stored round, hole and shot start coordinates and zeroes the fields so
			// onResume sees no round, then opens the new-round screen with request code 1, as
			// startNewRound does.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("CurrentRoundId", 0);
			editor.putInt("CurrentHole", 0);
			editor.putFloat("ShotStartLatitude", 0);
			editor.putFloat("ShotStartLongitude", 0);
			editor.commit();
			this.currentRoundId = 0;
			this.currentHole = 0;
			Intent i = new Intent(this.getBaseContext(), Golf_NewRound_Activity.class);
			startActivityForResult(i, 1);
			break;
		}
		//check for google play services capability; falls through to the registration result
	    case 1001:
	    {
	        // A result of 0 (RESULT_CANCELED) from the Play Services error dialog means the user
	        // did not fix the services, so the activity closes.
	        if(resultCode == 0){
	            Toast.makeText(this, "Google Play Services must be installed.",   
	                    Toast.LENGTH_SHORT).show();
	            finish();
	        }
	    }
	    case 16:
	    {
			// A missing or false "RegisterResult" extra counts one more free run, which may show
			// the expired dialog on every fifth count.
			if(resultCode == Activity.RESULT_OK){
				Boolean registered = data.getBooleanExtra("RegisterResult", false);
				if(!registered){
					this.countFreeRun();
				}
			}
			break;
	    }
		case 17:
		{
			if (resultCode == Activity.RESULT_OK) {
				String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
			}
		}
		}
	}

	@Override
	public void onPause(){
		// Ads exist only in trial mode, so only then is there an ad view to pause.
		if(this.isTrial){
			if(this.adView != null){
				this.adView.pause();	
			}		
		}		
    	super.onPause();
	}
	@Override
	public void onDestroy(){
		if(this.isTrial){
			if(this.adView != null){
				this.adView.destroy();
			}
		}
		if(dbHelper != null){
		    dbHelper.close();
		}
		super.onDestroy();
	}
	@Override
	public void onResume(){
		super.onResume();
		// Recreates the store if dbHelper is null; the round lookup and course count below both
		// need an open store.
		if(this.dbHelper == null){
		    this.dbHelper = new GolfDataStore(this);
		    this.dbHelper.open();
		}

		//check for google play services capability. 
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // A status of 0 is SUCCESS; a user-recoverable error shows the platform dialog, whose
        // result returns through onActivityResult with code 1001, and any other error closes the
        // activity.
        if ( status != 0 ) {
			if(GooglePlayServicesUtil.isUserRecoverableError(status)) {
				GooglePlayServicesUtil.getErrorDialog(status, this, 1001).show();
			}
			else {
				Toast.makeText(this, "This device is not supported.", Toast.LENGTH_LONG).show();
				finish();
			}
		}
		
		if(this.isTrial){
		    if(this.adView != null){
		    	this.adView.resume();
		    }
		}
		// A positive stored round id means a round is in progress: resume replaces new-round, and
		// the label reads "Current Round: " plus the round name, " on " and the stored rounddate
		// text, or just "Current Round: " if no row matches the id.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		int checkroundid = prefs.getInt("CurrentRoundId", 0);
		int checkholeid = prefs.getInt("CurrentHole", 0);
		if(checkroundid > 0){
			this.currentRoundId = checkroundid;
			this.currentHole = checkholeid;
			this.resumeRoundButton.setVisibility(View.VISIBLE);
    		this.newRoundButton.setVisibility(View.GONE);
        	StringBuilder sb = new StringBuilder();
			sb.append("Current Round: ");
        	String s = "";
    		Cursor rounds = this.dbHelper.getRoundById(checkroundid);
    		if(rounds.getCount() > 0){
    			rounds.moveToFirst();
    			int dateColumn = rounds.getColumnIndex("rounddate");
    			int nameColumn = rounds.getColumnIndex("roundname");
    			String datestr = rounds.getString(dateColumn);
    			String roundName = rounds.getString(nameColumn);
    			s = roundName + " on " + datestr;
    		}
        	rounds.close();
			sb.append(s);
			this.roundNameView.setText(sb.toString());
			this.roundNameView.setVisibility(View.VISIBLE);
		}
		else {
			// The new-round button reappears only if the last course count found courses; the
			// refresh call below recounts and corrects it.
			this.resumeRoundButton.setVisibility(View.GONE);
    		if(this.hasCourses){
        		this.newRoundButton.setVisibility(View.VISIBLE);
    		}
			this.currentRoundId = 0;
			this.currentHole = 0;
			this.roundNameView.setText("");
			this.roundNameView.setVisibility(View.GONE);
		}
		// False here so that coming back to the screen never raises the no-courses dialog; only
		// the CHECK_FOR_COURSES step passes true.
		this.refreshMainScreen(false);
	}
	/**
	 * Recounts courses, then does nothing while the no-courses dialog is open. With courses,
	 * new-round shows only when no round is active, and pending startup continues. Without courses
	 * the button is hidden and either the dialog opens, when checkCourses is true, or pending
	 * startup continues.
	 */
	protected final void refreshMainScreen(boolean checkCourses){
    	this.refreshHasCourses();
    	if(!this.courseDialogShown){
        	if(this.hasCourses){
        		if(this.currentRoundId == 0){
	        		this.newRoundButton.setVisibility(View.VISIBLE);
        		}
        		else {
	        		this.newRoundButton.setVisibility(View.GONE);
        		}
        		if(this.pendingDialogs){
        			this.advanceState();
        		}
        	}
        	else {
	    		this.newRoundButton.setVisibility(View.GONE);
	    		if(checkCourses){
	    			AlertDialog.Builder db = new AlertDialog.Builder(this);
	    	  		db.setIcon(android.R.drawable.ic_dialog_info);
	    	  		db.setTitle(StringResourceIds.no_courses_title);
	    	  		db.setMessage(StringResourceIds.no_courses_message);
	    	  		db.setCancelable(false).setPositiveButton(StringResourceIds.SearchCoursesButtonText, new SearchCoursesListener(this))
	    	  		.setNegativeButton(StringResourceIds.skip_text, new ConditionalRefreshListener(this)).show();
	    	  		// Set after show so later refreshes leave the screen alone until a dialog
	    	  		// listener calls clearCourseDialogShown.
	    	  		this.courseDialogShown = true;
	    		}
	    		else if(this.pendingDialogs){
	    			this.advanceState();
	    		}
        	}
    	}
	}

	private void refreshHasCourses(){
		// Only whether the cursor has any rows matters; it is closed straight away so no cursor
		// stays open between refreshes.
		Cursor courses = this.dbHelper.getCourses();
		if(courses.getCount() > 0){
			this.hasCourses = true;
		}
		else {
			this.hasCourses = false;
		}
		courses.close();	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(MenuIds.menu_main, menu);
		MenuItem regitem = menu.findItem(GolfShotViewIds.menu_main_registertrial);
		MenuItem upgrateitem = menu.findItem(GolfShotViewIds.menu_main_fullversion);
		// Trial with any non-empty "UserRegisteredV2" hides register and keeps upgrade, a trial
		// without it hides upgrade, and the full version hides both; the stored value is not
		// decrypted here, only its presence counts.
		if(this.isTrial){
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			String reguser = prefs.getString("UserRegisteredV2", "");
			boolean userregistered = false;
			if(reguser.length() > 0){
				userregistered = true;
			}
			if(userregistered){
				regitem.setVisible(false);
			}
			else {
				upgrateitem.setVisible(false);
			}
		}
		else{
			regitem.setVisible(false);
			upgrateitem.setVisible(false);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == GolfShotViewIds.menu_main_settings) {
			Intent editPreferencesIntent 
				= new Intent(this, EditPreferences.class);
			startActivityForResult(editPreferencesIntent, 6);
			return true;
		} 
		else if (item.getItemId() == GolfShotViewIds.menu_main_reportissue) {
    	  // Reporting needs a connection; without one a toast appears and the item is still
    	  // consumed by returning true.
    	  if(!ShotTrackerUtils.isNetworkConnected(this.getBaseContext())){
	    		Toast.makeText(this.getBaseContext(), this.getString(StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show();
	    		return true;
    	  }
		  final Dialog dialog = new Dialog(this, StyleIds.ShotDialogTheme);
		  dialog.setContentView(LayoutIds.submit_issue);
		  final Spinner spn = (Spinner)dialog.findViewById(GolfShotViewIds.SubmitIssue_EmailSpinner);
		  final ArrayList emails = ShotTrackerUtils.getAccountEmails(this.getBaseContext());
		  final TextView emailtext = (TextView)dialog.findViewById(GolfShotViewIds.SubmitIssue_EmailEditText);
		  final EditText issuetext = (EditText)dialog.findViewById(GolfShotViewIds.SubmitIssueEditText);
		  if("".length() > 0){
			  issuetext.setText("");
		  }
		  // With device accounts the spinner offers their emails; with none it is hidden and a
		  // free-text email field is shown, and the send listener gets both views plus the list to
		  // work out which one applies.
		  if(emails.size() > 0){
			  ArrayAdapter emailAdapter = new ArrayAdapter(this, LayoutIds.spinner_item_large, emails);
			  emailAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
			  spn.setAdapter(emailAdapter);
		  }
		  else {
			  spn.setVisibility(View.GONE);
			  emailtext.setVisibility(View.VISIBLE);
			  if("".length() > 0){
				  emailtext.setText("");
			  }
		  }
		  Button sendbutton = (Button)dialog.findViewById(GolfShotViewIds.SubmitIssue_SendButton);
		  sendbutton.setOnClickListener(new FeedbackSubmitListener(this, issuetext, emails, spn, emailtext, dialog));
		  Button cancelbutton = (Button)dialog.findViewById(GolfShotViewIds.SubmitIssue_CancelButton);
		  cancelbutton.setOnClickListener(new SubmitIssueCancelListener(this, dialog));
		  dialog.show();
		  return true;
		}
		else if(item.getItemId() == GolfShotViewIds.menu_main_registertrial){
			this.startTrialRegistration();
			return true;
		}
		else if(item.getItemId() == GolfShotViewIds.menu_main_fullversion){
			// Opens the full-version address from a string resource with a view intent, leaving it
			// to whatever app handles that URI.
			String urlStr = this.getString(StringResourceIds.FullVersionUri);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(urlStr));
			startActivity(i);
			return true;
		}
		else {
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Each screen uses its own request code (1, 8, 2, 4, 3, 10, 5); onActivityResult acts only on
	 * 5 among these, so returning from the others runs just the usual onResume refresh.
	 */
	void startNewRound(){
		startActivityForResult(new Intent(this, Golf_NewRound_Activity.class), 1);
	}

	void openRounds(){
		startActivityForResult(new Intent(this, Rounds_Activity.class), 8);
	}

	void resumeRound(){
		Intent i = new Intent();
		Bundle bundle = new Bundle();
		// The round screen gets the stored round id and hole plus a ResumeRound flag, all read
		// from the fields that onResume loaded from preferences.
		bundle.putInt("RoundId", this.currentRoundId);
		bundle.putInt("CurrentHole", this.currentHole);
		bundle.putBoolean("ResumeRound", true);
		i.setClass(this, Golf_RoundHole_Activity.class);
		i.putExtras(bundle);
		startActivityForResult(i, 2);
	}

	void openClubManager(){
		startActivityForResult(new Intent(this, ClubManagerActivity.class), 4);
	}

	void openStats(){
		startActivityForResult(new Intent(this, StatsActivity.class), 3);
	}

	void openShotTracker(){
		startActivityForResult(new Intent(this, ShotTrack.class), 10);
	}

	void openCourses(){
		startActivityForResult(new Intent(this, Course_Activity.class), 5);
	}

	void searchNearbyCourses(){
		Intent i = new Intent();
		Bundle bundle = new Bundle();
		// Same screen and request code 5 as openCourses, with a ShowNearby flag, so the return
		// path and the startup-chain continuation are identical.
		bundle.putBoolean("ShowNearby", true);
		i.setClass(this, Course_Activity.class);
		i.putExtras(bundle);
		startActivityForResult(i, 5);
	}

	// posts the collected issue fields and reads the response
	void submitIssue(){
		// Does blocking network I/O on the calling thread; the seven fields go as a UTF-8
		// URL-encoded form, and any failure, from sending or from reading the response, is only
		// printed.
		try{
			DefaultHttpClient hc = new DefaultHttpClient();
			HttpPost hp = new HttpPost(ShotTrackerUtils.getSubmitIssueUrl());
			// The capacity of 2 is just an initial size; the list grows to hold all seven pairs.
			List<BasicNameValuePair> valuePairs = new ArrayList<BasicNameValuePair>(2);
			valuePairs.add(new BasicNameValuePair("issuetext", this.issueFields[0]));
			valuePairs.add(new BasicNameValuePair("username", this.issueFields[1]));
			valuePairs.add(new BasicNameValuePair("androidid", this.issueFields[2]));
			valuePairs.add(new BasicNameValuePair("appname", this.issueFields[3]));
			valuePairs.add(new BasicNameValuePair("appversion", this.issueFields[4]));
			valuePairs.add(new BasicNameValuePair("devicemodel", this.issueFields[5]));
			valuePairs.add(new BasicNameValuePair("androidversion", this.issueFields[6]));
			hp.setEntity(new UrlEncodedFormEntity(valuePairs, "UTF-8"));
			HttpEntity entity = hc.execute(hp).getEntity();
			char[] buffer = new char[(int) entity.getContentLength()];
			InputStream is = entity.getContent();
			new InputStreamReader(is).read(buffer);
			is.close();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns 0 if the package lookup fails; RUN_UPDATE_CODE and RELEASE_NOTES compare this number
	 * with values stored in preferences.
	 */
	public final int getVersionCode(){
		int version = 0;
		try {
			version = this.getPackageManager().getPackageInfo(this.getApplicationInfo().packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}	
		return version;
	}

	// asks the course service for the current version of every stored course
	final ArrayList findCoursesNeedingUpdate(){
		// Makes one blocking GET per stored course using its guid. A course is added when the
		// server's version text differs from the stored version: stored 3 and body "\"4\"" strips
		// to "4", length 1, not equal to "3", so the course is added. Any exception ends the loop
		// and returns the courses found so far.
		ArrayList courses = new ArrayList();
		Cursor coursedata = null;
		try{
			coursedata = this.dbHelper.getCourses();
			if(coursedata.getCount() > 0){
				coursedata.moveToFirst();
				int nameColumn = coursedata.getColumnIndex("coursename");
				int idColumn = coursedata.getColumnIndex("_id");
				int courseguidcolumn = coursedata.getColumnIndex("courseguid");
				int versioncolumn = coursedata.getColumnIndex("version");
				do{
					String coursename = coursedata.getString(nameColumn);
					int courseid = coursedata.getInt(idColumn);
					String currentguid = coursedata.getString(courseguidcolumn);				
					int currentversion = coursedata.getInt(versioncolumn);
					
					String cvrs = "";

				    String urlStr = ShotTrackerUtils.getCoursesUrl() + "/GetCurrentCourseVersion/" + currentguid;
				    DefaultHttpClient hc = new DefaultHttpClient();
					HttpGet hr = new HttpGet(urlStr);
				    hr.setHeader("Accept", "application/json");
				    hr.setHeader("Content-type", "application/json");

				    cvrs = EntityUtils.toString(hc.execute(hr).getEntity(), "UTF-8");
				    // The service returns the version as a JSON string, so the quotes are removed
				    // before comparing it with the plain integer text.
				    cvrs = cvrs.replace("\"", "");
					// Empty bodies and bodies longer than five characters, such as an error page,
					// are ignored instead of counting as a new version.
					if(cvrs.length() > 0 && cvrs.length() <= 5){
						if(!cvrs.equalsIgnoreCase(String.valueOf(currentversion))){
							Course uc = new Course();
							uc.id = courseid;
							uc.name = coursename;
							uc.guid = currentguid;
							courses.add(uc);
						}
					}
				}while(coursedata.moveToNext());
			}
			coursedata.close();
		} catch (Exception e){
			e.printStackTrace();
			if(coursedata != null) coursedata.close();
		}
		return courses;
	}

	/**
	 * Builds the message as the resource text followed by one "\n* name" line per course; the OK
	 * listener gets the same list so it can act on exactly these courses.
	 */
	void showCourseUpdatesDialog(ArrayList courses){
		String message = this.getString(StringResourceIds.CourseUpdatesMessageText);
		for(int i = 0; i < courses.size(); i++){
			message = message + "\n* " + ((Course)courses.get(i)).name;
		}
		String dialogMessage = message + "\n";
		final Dialog dialog = new Dialog(this, StyleIds.ShotDialogTheme);
		dialog.setContentView(LayoutIds.generic_2_button_popup);
		TextView dialogtitle = (TextView) dialog.findViewById(GolfShotViewIds.generic_2_button_popup_TopTextView);
		TextView dialogtext = (TextView) dialog.findViewById(GolfShotViewIds.generic_2_button_popup_BottomTextView);
		dialogtitle.setText(this.getString(StringResourceIds.CourseUpdatesTitleText));
		dialogtext.setText(dialogMessage);
		Button okbtn = (Button) dialog.findViewById(GolfShotViewIds.generic_2_button_popup_OKButton);
		okbtn.setText(this.getString(StringResourceIds.GetCourseUpdatesButtonText));
		okbtn.setOnClickListener(new AddCoursesListener(this, courses, dialog));
		Button cancelbtn = (Button) dialog.findViewById(GolfShotViewIds.generic_2_button_popup_CancelButton);
		cancelbtn.setOnClickListener(new DismissAndRefreshDialogListener(this, dialog));
		dialog.show();
	}

	/**
	 * Returns true whenever "UserRegisteredV2" is non-empty, whatever the licence outcome.
	 * Registration counts only if its decrypted first field equals deviceId. Any stored
	 * "AppExpiredV2" value means expired. An "ExpireDateV2" saved for another device id marks the
	 * trial expired and unregistered, otherwise its second field becomes the expiry date string.
	 */
	protected final boolean checkTrialStatus(){
		boolean isTrialUser = false;
		EncryptionEngine enc = new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		String reguser = prefs.getString("UserRegisteredV2", "");
		if(reguser.length() > 0){
			isTrialUser = true;
			boolean userregistered = false;
			boolean expired = false;
			String encreguser = EncryptionEngine.decrypt(reguser);
			String[] users = encreguser.split(":");
			if(users[0].equalsIgnoreCase(this.deviceId)){
				userregistered = true;
			}
			String expset = prefs.getString("AppExpiredV2", "");
			if(expset.length() > 0){
				String decryptedStr = EncryptionEngine.decrypt(expset);
				String[] values = decryptedStr.split(":");
				expired = true;
			}
			// Fallback expiry text, used when no "ExpireDateV2" is stored.
			String expdate = "3/1/2011";
			String expdatestr = prefs.getString("ExpireDateV2", "");
			if(expdatestr.length() > 0){
				String expval = EncryptionEngine.decrypt(expdatestr);
				String[] uservals = expval.split(":");
				if(uservals[0].equalsIgnoreCase(this.deviceId)){
					expdate = uservals[1];
				}
				else {
					userregistered = false;
					expired = true;
				}
			}

			// Formatting today and parsing it back through the same pattern drops the time of day,
			// so currentdate is midnight; with the expiry also at midnight, the trial counts as
			// expired only from the day after the expiry date.
			String inputDateStr = "dd/MM/yyyy";
			DateFormat indformatter = new SimpleDateFormat(inputDateStr);
			Date todaysdate = new Date();
			Date currentdate = null;
			try {
				currentdate = indformatter.parse(indformatter.format(todaysdate));
			} catch (ParseException e) {
			        e.printStackTrace();
			        currentdate = new Date();
			}
			// Expiry strings are stored month first, matching the pattern activateTrial parses,
			// while the on-screen text uses the device's locale date format.
			String outputdateStr = "MM/dd/yyyy";
			SimpleDateFormat formatter = new SimpleDateFormat(outputdateStr);
			java.text.DateFormat dtformatter = android.text.format.DateFormat.getDateFormat(this);
			if(!expired && userregistered){
				if(userregistered && expdate.length() > 0){
				    try {
						Date date = formatter.parse(expdate);
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(date);
						if(currentdate.after(date)){
							SharedPreferences.Editor editor = prefs.edit();
							// Records expiry as "deviceId:true", so on later runs the AppExpiredV2
							// check sends this device straight to the expired branch.
							String expdatestr2 = "" + this.deviceId + ":true";
							try {
								editor.putString("AppExpiredV2", EncryptionEngine.encrypt(expdatestr2.getBytes("UTF-8")));
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							editor.commit();
							this.showTrialExpiredDialog();
							this.showAds();
						}
						else {				
							Toast.makeText(this.getBaseContext(), "Full access expires on " + dtformatter.format(calendar.getTime()), Toast.LENGTH_LONG).show();
							this.appVersionView.setText("Trial: v" + this.getAppVersionName() + " Expires: " + dtformatter.format(calendar.getTime()));
							this.expiryNoticeShown = true;
						}
					} catch (ParseException e) {
						e.printStackTrace();
						this.showTrialExpiredDialog();
					}
				}
				else {
					this.showTrialExpiredDialog();
					this.showAds();
				}
			}
			else { //expired or not registered on this device
				// Expired or foreign-device users see ads and count a free run on each call; if
				// the expiry string will not parse, the label just ends with " Expired".
				this.showAds();
				this.countFreeRun();
				try{
					Date date = formatter.parse(expdate);
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					this.appVersionView.setText("Trial: v" + this.getAppVersionName() + " Expired: " + dtformatter.format(calendar.getTime()));
				}
				catch(Exception e){
					this.appVersionView.setText("Trial: v" + this.getAppVersionName() + " Expired");
				}
			}
		}
		return isTrialUser;
	}

	/**
	 * Adds one to "FreeRunCount" and saves it; unless the expiry toast showed in this session,
	 * counts that divide by five show the expired dialog, so a stored 4 becomes 5 and shows it,
	 * while 5 becomes 6 and does not.
	 */
	private void countFreeRun(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		int runcount = prefs.getInt("FreeRunCount", 0);
		runcount++;
		if(!this.expiryNoticeShown){
			if(runcount % 5 == 0){
				this.showTrialExpiredDialog();
			}
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("FreeRunCount", runcount);
		editor.commit();
	}
	
	final void showTrialExpiredDialog(){
	      AlertDialog.Builder expiredDialog = new AlertDialog.Builder(this);
	      expiredDialog.setTitle(this.getString(StringResourceIds.AppExpiredTitleText));
	      expiredDialog.setMessage(this.getString(StringResourceIds.AppExpiredMessageText));
	 	  expiredDialog.setPositiveButton("Upgrade", new OpenFullVersionListener(this));
	 	  expiredDialog.setNegativeButton("Later", new DismissAlertListener(this));
	 	  expiredDialog.create().show();
    }
	
	/**
	 * Without a connection this shows a toast, clears expiryNoticeShown and lets the startup chain
	 * continue; otherwise registration runs in a background task that calls the blocking
	 * activateTrial.
	 */
	private void startTrialRegistration(){
		if(!ShotTrackerUtils.isNetworkConnected(this.getBaseContext())){
    		Toast.makeText(this.getBaseContext(), this.getString(StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show();
    		this.expiryNoticeShown = false;
    		this.advanceState();
		}
		else{
	  		new TrialRegistrationTask(this).execute();
		}
	}
	
	/**
	 * Posts an encrypted fixed email marker and "deviceuuid:" plus the device id, then decrypts a
	 * reply of the form "flag:MM/dd/yyyy". The flag sets the status, and an expiry date still in
	 * the future forces it true. Both expiry and registration are then saved for this device
	 * whatever the status; an exception skips the save and returns whatever status was reached.
	 */
	final Boolean activateTrial(){
		Boolean status = false;
		try{
		    DefaultHttpClient hc = new DefaultHttpClient();
			String urlStr = "http://www.app-service.example/api/ActivateTrialUUID";
		    HttpPost hp = new HttpPost(urlStr);
	        List<BasicNameValuePair> valuePairs = new ArrayList<BasicNameValuePair>(2);
		    EncryptionEngine enc = new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
			String emailaddress = "emailvalue:V2";
			String usedid = "deviceuuid:" + this.deviceId;
	        valuePairs.add(new BasicNameValuePair("email", EncryptionEngine.encrypt(emailaddress.getBytes("UTF-8"))));
	        valuePairs.add(new BasicNameValuePair("deviceuuid", EncryptionEngine.encrypt(usedid.getBytes("UTF-8"))));
		    UrlEncodedFormEntity p0 = new UrlEncodedFormEntity(valuePairs, "UTF-8");
		    hp.setEntity(p0);
		    String res = EntityUtils.toString(hc.execute(hp).getEntity(), "UTF-8");
		    // The reply is URL-encoded ciphertext, so it is decoded before decrypting.
		    res = URLDecoder.decode(res, "UTF8");
		    res = EncryptionEngine.decrypt(res);
		    String inputDateStr = "MM/dd/yyyy";
		    DateFormat indformatter = new SimpleDateFormat(inputDateStr);
		    String[] outvals = res.split(":");
		    status = Boolean.parseBoolean(outvals[0]);
		    Date parsedDate = indformatter.parse(outvals[1]);
		    if(parsedDate.after(new Date())){
		    	status = true;
		    }
	    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("ExpireDateV2", EncryptionEngine.encrypt(("" + this.deviceId + ":" + outvals[1]).getBytes("UTF-8")));
			editor.putString("UserRegisteredV2", EncryptionEngine.encrypt(("" + this.deviceId + ":true").getBytes("UTF-8")));
			editor.commit();
		} catch (Exception e){
			e.printStackTrace();
		}
		return status;
	}	
	
	/**
	 * Runs only in trial mode with thresholds of 5 launches and 5 days since first launch, then 2
	 * launches and 14 days between prompts. Each call counts a launch: the fifth call made at
	 * least five days after the first recorded launch, with no earlier prompt, shows the dialog,
	 * records the time and resets the since-prompt count.
	 */
	protected final void showUpgradePrompt(){
		if(this.isTrial){
			UpgradePrompt um = new UpgradePrompt(this);
			um.launchesBeforePrompt = 5;
			um.daysSinceFirstLaunch = 5;
			um.launchesBetweenPrompts = 2;
			um.daysBetweenPrompts = 14;
			um.message = "Thank you for using the free version of Golf Shot Tracker Pro.\n\nBy purchasing the full version, you will have unlimited access to all features including stats.";
			um.storeUrl = this.getString(StringResourceIds.FullVersionUri); // Alternative app URL
			um.title = "Upgrade for full access";
			um.positiveLabel = "Upgrade";
			// A "don't show again" choice stops all counting; with no Play Store installed the
			// method returns early unless allowWithoutStore is set.
			if(!um.preferences.getBoolean("PREF_UPGRADE_DONT_SHOW_AGAIN", false)){
		        if(!um.playStoreInstalled()){
		            Log.d("UpgradeMeMaybe", "No Play Store installed on device.");
		            if(!um.allowWithoutStore) return;
		        }
		        final SharedPreferences.Editor editor = um.preferences.edit();
		        long launch_count = um.preferences.getInt("PREF_UPGRADE_TOTAL_LAUNCH_COUNT", 0);
		        // Counts are kept as ints in preferences, so the long locals are narrowed back
		        // when written.
		        editor.putInt("PREF_UPGRADE_TOTAL_LAUNCH_COUNT", (int)++launch_count);
		        long date_now = System.currentTimeMillis();
		        long date_firstLaunch = um.preferences.getLong("PREF_UPGRADE_TIME_OF_ABSOLUTE_FIRST_LAUNCH", 0);
		        long date_lastLaunch = 0;
		        if(date_firstLaunch == 0){ // no launches were stored
		            date_firstLaunch = date_now;
		            editor.putLong("PREF_UPGRADE_TIME_OF_ABSOLUTE_FIRST_LAUNCH", date_firstLaunch);
		        }

		        date_lastLaunch = um.preferences.getLong("PREF_UPGRADE_TIME_OF_LAST_PROMPT", 0);
		        long launch_since_lastPrompt = um.preferences.getInt("PREF_UPGRADE_LAUNCHES_SINCE_LAST_PROMPT", 0);
		        editor.putInt("PREF_UPGRADE_LAUNCHES_SINCE_LAST_PROMPT", (int)++launch_since_lastPrompt);

		        // condition to launch prompt passed
		        if(launch_count >= um.launchesBeforePrompt 
		                && date_now-date_firstLaunch >= um.daysSinceFirstLaunch*86400000L){

		            // never prompted before, or at least launchesBetweenPrompts launches and daysBetweenPrompts days since last prompt
		            if(date_lastLaunch == 0
		            		|| (launch_since_lastPrompt >= um.launchesBetweenPrompts 
		                    && date_now-date_lastLaunch >= um.daysBetweenPrompts*86400000L)){

		            	// The prompt time and reset count are committed here because the method
		            	// returns before reaching the commit at its end.
		            	editor.putLong("PREF_UPGRADE_TIME_OF_LAST_PROMPT", date_now);
		            	editor.putInt("PREF_UPGRADE_LAUNCHES_SINCE_LAST_PROMPT", 0);
		                editor.commit();

		                // a prompt is already showing
		                if(um.activity.getSupportFragmentManager().findFragmentByTag("UMMFragment") != null) return;

		                // Tagged "UMMFragment" so the lookup just above blocks a second copy; null
		                // texts fall back to defaults, and "%totalLaunchCount%" in the message
		                // becomes the stored launch count.
		                TwoButtonDialogFragment upgradeDialog = new TwoButtonDialogFragment();
		                upgradeDialog.configure(um.iconResId,
		                        um.title == null
		                        ? "Upgrade " + um.getAppName()
		                        : um.title, 
		                                    um.message == null
		                            ? "If you like using " + um.getAppName() + ", it would be great if you took a moment to rate it in the Play Store. Thank you!"
		                            : um.message.replace("%totalLaunchCount%", ""+um.preferences.getInt("PREF_UPGRADE_TOTAL_LAUNCH_COUNT",0)),
		                        um.positiveLabel == null
		                            ? "Upgrade"
		                            : um.positiveLabel,
		                        um.neutralLabel == null
		                            ? "Not now"
		                            : um.neutralLabel,
		                        um,
		                        um.storeUrl == null
		                            ? "market://details?id=" + um.activity.getPackageName()
		                            : um.storeUrl
		                        );
		                upgradeDialog.show(um.activity.getSupportFragmentManager(), "UMMFragment");
		                return;
		            }
		        }
		        // Saves the updated counters on calls that do not show a prompt.
		        editor.commit();	
			}
		}
	}
	
	/**
	 * Steps run in this order: ACTIVATE_TRIAL, SHOW_WELCOME, SHOW_HELP, SET_DISTANCE, SET_GENDER,
	 * CHECK_FOR_GST_BACKUP, CHECK_FOR_BACKUP, CHECK_FOR_COURSES, CHECK_FOR_COURSE_UPDATES,
	 * RUN_UPDATE_CODE, CREATE_STANDARD_CLUBS, RELEASE_NOTES, COMPLETED. Each case stores the next
	 * step before acting, then either shows a dialog or recurses at once; a later call, nested or
	 * from a listener, therefore continues instead of repeating. COMPLETED hits the default and
	 * does nothing.
	 */
	protected final void advanceState(){
		switch (this.state){
		case ACTIVATE_TRIAL:
		{
			this.state = StartupStep.SHOW_WELCOME;
			this.startTrialRegistration();
			break;
		}
		case SHOW_WELCOME:
		{
			this.state = StartupStep.SHOW_HELP;
		    // Makes sure the ShotTrackerData folder exists on external storage before any later
		    // step needs it.
		    File dataDir = new File(Environment.getExternalStorageDirectory(), "ShotTrackerData");
		    if(!dataDir.exists()){
		    	dataDir.mkdirs();
		    }
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
			boolean firstruncheck = false;
			firstruncheck = prefs.getBoolean("FirstRunHelpShown", firstruncheck);
			// The non-cancelable help dialog appears only until "FirstRunHelpShown" is saved; the
			// flag is written after the branch, so on later runs the else path recurses through
			// the rest of the chain before this write happens.
			if(!firstruncheck){
				final Dialog dialog = new Dialog(this, StyleIds.ShotDialogTheme);
				dialog.setContentView(LayoutIds.generic_1_button_popup);
				dialog.setCancelable(false);
				TextView dialogtitle = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
				TextView dialogtext = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
				dialogtitle.setText(this.getString(StringResourceIds.FirstRunHelpTitle));
				dialogtext.setText(this.getString(StringResourceIds.FirstRunHelpMessage));
				Button okbtn = (Button) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton);
				okbtn.setOnClickListener(new DismissAndRefreshDialogListener(this, dialog));
				dialog.show();
			}
			else{
				this.advanceState();
			}
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("FirstRunHelpShown", true);
			editor.commit();
			break;
		}
		case SHOW_HELP:
		{
			// Both branches move straight on, so this step never shows anything; it only marks
			// "AppHelpShown" true after the nested calls return.
			this.state = StartupStep.SET_DISTANCE;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
			boolean apphelpcheck = false;
			apphelpcheck = prefs.getBoolean("AppHelpShown", apphelpcheck);
			if(!apphelpcheck){
				this.advanceState();
			}
			else{
				this.advanceState();
			}
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("AppHelpShown", true);
			editor.commit();
			break;
		}
		case SET_DISTANCE:
		{
			this.state = StartupStep.SET_GENDER;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			// Asks for a distance unit only when the preference key is absent; the non-cancelable
			// list hands the choice, prefs and options to its listener.
			if(!prefs.contains("DistanceMeasurement")){
				String[] responses = this.getResources().getStringArray(GolfShotConstants.DistanceTypes);
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle(this.getResources().getString(StringResourceIds.DistancePreferenceText));
				alert.setCancelable(false);
				alert.setItems(responses, new DistanceUnitSelectListener(this, prefs, responses));
				AlertDialog dialog = alert.create();
				dialog.show();
			}
			else {
				this.advanceState();
			}
			break;
		}
		case SET_GENDER:
		{
			this.state = StartupStep.CHECK_FOR_GST_BACKUP;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			// Same pattern as the distance step, keyed on "UserGender".
			if(!prefs.contains("UserGender")){
				String[] responses = this.getResources().getStringArray(GolfShotConstants.Genders);
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle(this.getResources().getString(StringResourceIds.UserGenderText));
				alert.setCancelable(false);
				alert.setItems(responses, new GenderSelectListener(this, prefs, responses));
				AlertDialog dialog = alert.create();
				dialog.show();
			}
			else {
				this.advanceState();
			}
			break;
		}
		case CHECK_FOR_GST_BACKUP:
		{
			// Passes straight through to the next step.
			this.state = StartupStep.CHECK_FOR_BACKUP;
			this.advanceState();
			break;
		}
		case CHECK_FOR_BACKUP:
		{
			this.state = StartupStep.CHECK_FOR_COURSES;
			// Only full-version users with no courses are offered a cloud restore; everyone else
			// skips ahead.
			if(!this.isTrial){
				this.refreshHasCourses();
				if(!this.hasCourses){
					this.showBackupAccountPicker();
				}
				else {
					this.advanceState();
				}
			}
			else {
				this.advanceState();
			}
			break;
		}
		case CHECK_FOR_COURSES:
		{
			this.state = StartupStep.CHECK_FOR_COURSE_UPDATES;
			// True lets refreshMainScreen show the no-courses dialog, or continue the chain when
			// courses exist.
			this.refreshMainScreen(true);
			break;
		}
		case CHECK_FOR_COURSE_UPDATES:
		{
			this.state = StartupStep.RUN_UPDATE_CODE;
			// hasCourses was just refreshed by the previous step; with courses, the background
			// update check takes over the chain, and without them it moves on at once.
			if(this.hasCourses){
				CourseUpdateTask ctask = new CourseUpdateTask(this);
				ctask.execute();
			}
			else{
				this.advanceState();
			}
			break;
		}
		case RUN_UPDATE_CODE:
		{
			this.state = StartupStep.CREATE_STANDARD_CLUBS;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
			// Migrations depend on the last version code stored: stored 30 with app 40 skips the
			// first block, since 30 is not below 28, but runs the nine-hole cleanup, since 30 is
			// below 39; a stored 0 runs both. The new code is saved whatever happens.
			int crversion = prefs.getInt("CurrentVersion", 0);
			int appversion = this.getVersionCode();
			if(crversion == 0 || appversion > crversion){
				if(crversion < 28){
					this.dbHelper.refreshCourseHoleCounts();
					this.dbHelper.fixRoundHoleNumbers();
				}
				if(crversion < 39){
					this.dbHelper.deleteInvalidNineHoleRoundHoles();
				}
			}
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("CurrentVersion", appversion);
			editor.commit();
			this.advanceState();
			break;
		}
		case CREATE_STANDARD_CLUBS:
		{
			this.state = StartupStep.RELEASE_NOTES;
			// A bag with no clubs gets the default set, so later screens always have clubs to
			// offer.
			Cursor clubdata = this.dbHelper.getClubsInBag();
			if(clubdata.getCount() <= 0){
				this.dbHelper.seedDefaultClubs();
			}
			clubdata.close();
			this.advanceState();
			break;
		}
		case RELEASE_NOTES:
		{
			// Startup is marked complete and pendingDialogs cleared before the notes dialog, so
			// screen refreshes stop pushing the chain from here on.
			this.state = StartupStep.COMPLETED;
			this.pendingDialogs = false;
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
			int lastReleaseNotesVer = prefs.getInt("ReleaseNotesVersion", 0);
			int curVer = this.getVersionCode();
			// Notes show once for each higher version code, which is saved right away; course hole
			// counts are recomputed at the same time.
			if(lastReleaseNotesVer < curVer){
				final Dialog dialog = new Dialog(this, StyleIds.ShotDialogTheme);
				dialog.setContentView(LayoutIds.generic_1_button_popup);
				TextView dialogtitle = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
				TextView dialogtext = (TextView) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
				dialogtitle.setText(this.getString(StringResourceIds.ReleaseNotesTitleText));
				dialogtext.setText(this.getString(StringResourceIds.ReleaseNotesMessageText));
				Button okbtn = (Button) dialog.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton);
				okbtn.setOnClickListener(new ReleaseNotesDismissListener(this, dialog));
				dialog.show();
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("ReleaseNotesVersion", curVer);
				editor.commit();	
				this.dbHelper.refreshCourseHoleCounts();
			}
			break;
		}
		default:
		{
			break;
		}
		}
	}
	
	/**
	 * Lists each device account email; the choice listener gets the same list so a tapped row maps
	 * to its email by position.
	 */
	private void showBackupAccountPicker(){
		AlertDialog.Builder acctDialog = new AlertDialog.Builder(this);
		String dialogTitle = "Used Golf Shot Tracker Pro before? Select account to check for backup:";
		acctDialog.setTitle(dialogTitle);
		ArrayAdapter<String> acctList = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ArrayList<String> accts = ShotTrackerUtils.getAccountEmails(this.getBaseContext());
		for(int i = 0; i < accts.size(); i++){
			acctList.add(accts.get(i));
		}
		acctDialog.setNegativeButton(this.getString(StringResourceIds.CancelButtonText), new BackupAccountCancelListener(this));
		acctDialog.setAdapter(acctList, new RestoreAccountChoiceListener(this, accts));
		acctDialog.show();
	}

	/**
	 * Each row reads "Date: …\nRounds: … \nLast Round: …"; a JSON error stops adding rows but the
	 * dialog still shows those built so far, and the confirm listener gets the whole array so
	 * positions line up with indexes.
	 */
	void showBackupList(JSONArray backups){
		AlertDialog.Builder backupDialog = new AlertDialog.Builder(this);
		backupDialog.setTitle("Select a backup to restore:");
		ArrayAdapter<String> backupList = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		try{
			for(int i = 0; i < backups.length(); i++){
				JSONObject backup = backups.getJSONObject(i);
				backup.getString("BackupId");
				backupList.add("Date: " + backup.getString("BackupDate") + "\nRounds: "
						+ backup.getString("RoundCount") + " \nLast Round: " + backup.getString("LastRound"));
			}
		} catch (JSONException e){
			e.printStackTrace();
		}
		backupDialog.setNegativeButton(this.getString(StringResourceIds.CancelButtonText), new BackupListCancelListener(this));
		backupDialog.setAdapter(backupList, new RestoreConfirmListener(this, backups));
		backupDialog.show();
	}

	void restoreBackup(String backupId){
		try{
			// Restoring runs in a background task given the backup id; only an exception thrown
			// while starting it is logged here.
			new CloudRestoreTask(this).execute(backupId);
		} catch (Exception e){
			Log.e(ShotTrackerUtils.appName, e.getMessage(), e);
		}
	}
	
	/**
	 * Encrypts accountEmail + ":" + the given email as the backup key, then URL-decodes and
	 * decrypts the reply; blocking, and it returns an empty string on any failure.
	 */
	final String downloadBackup(String emailaddress){
		String acctData = "";
		try{
		    DefaultHttpClient hc = new DefaultHttpClient();
			String urlStr = "http://www.app-service.example/api/DownloadBackupForUser";
		    HttpPost hp = new HttpPost(urlStr);
	        List<BasicNameValuePair> valuePairs = new ArrayList<BasicNameValuePair>(2);
		    EncryptionEngine enc = new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
			String backupkey = this.accountEmail + ":" + emailaddress;
	        valuePairs.add(new BasicNameValuePair("BackupKey", EncryptionEngine.encrypt(backupkey.getBytes("UTF-8"))));
		    UrlEncodedFormEntity p0 = new UrlEncodedFormEntity(valuePairs, "UTF-8");
		    hp.setEntity(p0);
		    String res = EntityUtils.toString(hc.execute(hp).getEntity(), "UTF-8");
		    res = URLDecoder.decode(res, "UTF8");
		    acctData = EncryptionEngine.decrypt(res);
	    } catch (Exception e){
			e.printStackTrace();
		}
		return acctData;
	}

	void showNoBackupsDialog(){
		AlertDialog.Builder noBackupDialog = new AlertDialog.Builder(this);
		noBackupDialog.setTitle("No Backups Found");
		noBackupDialog.setMessage("No Backups were found for that email address.");
		// The OK listener receives this activity, so dismissing can lead back into the main
		// screen.
		noBackupDialog.setPositiveButton(this.getString(StringResourceIds.OKButtonText), new DismissAndRefreshListener(this));
		noBackupDialog.show();
	}
	
	/**
	 * Static, so it touches no activity state; any network, decryption or JSON failure returns an
	 * empty array, which the caller cannot tell apart from an account with no backups.
	 */
	static JSONArray fetchBackupList(String emailaddress){
		JSONArray acctData;
		try{
		    DefaultHttpClient hc = new DefaultHttpClient();
			String urlStr = "http://www.app-service.example/api/GetBackupsForUser";
		    HttpPost hp = new HttpPost(urlStr);
	        List<BasicNameValuePair> valuePairs = new ArrayList<BasicNameValuePair>(2);
		    EncryptionEngine enc = new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
	        valuePairs.add(new BasicNameValuePair("EmailAddressKey", EncryptionEngine.encrypt(emailaddress.getBytes("UTF-8"))));
		    UrlEncodedFormEntity p0 = new UrlEncodedFormEntity(valuePairs, "UTF-8");
		    hp.setEntity(p0);
		    String res = EntityUtils.toString(hc.execute(hp).getEntity(), "UTF-8");
		    res = URLDecoder.decode(res, "UTF8");
		    res = EncryptionEngine.decrypt(res);
		    acctData = new JSONArray(res);
		} catch (Exception e){
			e.printStackTrace();
			acctData = new JSONArray();
		}
		return acctData;
	}

	/**
	 * Returns an empty string on any failure, so the trial labels then read "Trial: v" with no
	 * number.
	 */
	protected final String getAppVersionName(){
		String vers = "";
		try {
			vers = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return vers;
	}

}
