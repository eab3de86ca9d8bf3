/*
 * Runs the screen that shows one hole at a time of a golf round in progress. It reads the round
 * and its course holes from GolfDataStore and writes each hole's putts, fairway, green, score,
 * points, penalties and tee direction back to it. onCreate reads the round row, builds the ordered
 * holes list in loadHoles and shows the current hole through selectHole and displayHole;
 * showNextHole and showPreviousHole walk that list and wrap at either end. Location updates reach
 * updateDistances, which colours the GPS icon by accuracy and shows distances to the selected
 * green and the length of a shot in progress. A shot in progress lives in fields, is copied to the
 * default shared preferences in onPause, and is read back and removed in onCreate; hole edits set
 * shotPending, which onPause turns into a saveRoundHole call.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotConstants;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.MenuIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StyleIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.GolfDataStore;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.ElroLix.library.GolfShotTrackerLibrary.rounds.CourseHole;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Extends the ActionBarSherlock activity, so its action bar and menu types come from that library.
 * Most fields are package-private or protected so that the listener classes in this package, used
 * here without imports, can read and change the hole and shot state directly.
 */
public class Golf_RoundHole_Activity extends SherlockActivity {

	static		private	String logTag = "RoundHoleActivity";
	
	private		Menu	optionsMenu;
	
	/**
	 * Created in onResume only once the trial registration has expired, and set to null in
	 * onDestroy. showNextHole checks showingAds before touching it, and loadAd expects it to exist
	 * already.
	 */
	InterstitialAd		interstitialAd;
	
    /**
     * Opened in onCreate and reopened in onResume when it is null or its database is closed. It is
     * closed in onDestroy and also in onActivityResult for request code 9.
     */
    GolfDataStore dbHelper;
    LocationManager locationManager;
    /**
     * Comes from the GPS_OFF intent extra. When it is set, no location updates are requested, the
     * map row is hidden, showGpsButton does nothing and saveShot stores zero coordinates for every
     * shot.
     */
    boolean		gpsOff = false;
	
	/* Location manager variables */
	private LocationUpdateListener locationListener;
	/**
	 * Registered in onCreate whether or not GPS is off, and removed only in onDestroy.
	 */
	private RoundHoleGpsStatusListener	gpsStatusListener;
	
	// Shot start and end coordinates
	protected  double shotStartLatitude=0.0;
	/**
	 * A start point of 0,0 means no shot is under way: onCreate sets inShot from it after reading
	 * the preferences, and resetShot writes zeros back. The end point is passed on only when
	 * saveShot inserts a new shot.
	 */
	protected  double shotStartLongitude=0.0;
	protected  double shotEndLatitude=0.0;
	protected  double shotEndLongitude=0.0;
    
	/**
	 * Both thresholds are compared with Location.getAccuracy, which is in metres, without applying
	 * distanceFactor. Accuracy above 100 counts as poor, above 20 as fair, and 20 or less as good.
	 */
	protected	int gpsPoorAccuracy = 100;
	protected	int gpsFairAccuracy = 20;

	// User controls
	protected	Button trackShotButton=null;
	/**
	 * onCreate shows this button when ShotTrackerUtils.isGpsEnabled reports false and hides it
	 * otherwise; showGpsButton never shows it while gpsOff is set.
	 */
	protected	Button gpsButton=null;
	protected	ImageView gpsImageView=null;
	
	/**
	 * True while a shot start is held. onCreate sets it when the restored start coordinates are
	 * non-zero, and resetShot clears it. It gates the running shot distance in updateDistances,
	 * the track button's text and colour, and the preference write in onPause.
	 */
	protected  boolean inShot=false;
	/**
	 * Set true when the latest location is worse than gpsPoorAccuracy or absent, and false
	 * otherwise, so true means no usable lock. onResume sets it true, and showGpsStatus prints its
	 * negation as GPS Lock.
	 */
	protected  boolean gpsLocked=false;
	/**
	 * Multiplier from the metres returned by Location.distanceBetween to the distances shown on
	 * screen. onCreate replaces this initial value with ShotTrackerUtils.getDistanceFactor, and
	 * saveShot divides typed distances by it to get back to metres.
	 */
	protected  float distanceFactor=1.0936133f;
	/**
	 * Label of the display unit from ShotTrackerUtils, shown beside the shot distance and in the
	 * accuracy line of the GPS status popup.
	 */
	protected  String distanceUnit = "";

	/**
	 * Main green points of the displayed hole, copied from its CourseHole in displayHole and used
	 * whenever altGreenSelected is false.
	 */
	protected  double greenBackLatitude=0;
	protected  double greenBackLongitude=0;
	protected  double greenCenterLatitude=0;
	protected  double greenCenterLongitude=0;
	protected  double greenFrontLatitude=0;
	protected  double greenFrontLongitude=0;

	/**
	 * Alternate green points; displayHole treats a hole as having an alternate green only when
	 * altGreenBackLatitude is non-zero.
	 */
	protected  double altGreenBackLatitude=0;
	protected  double altGreenBackLongitude=0;
	protected  double altGreenCenterLatitude=0;
	protected  double altGreenCenterLongitude=0;
	protected  double altGreenFrontLatitude=0;
	protected  double altGreenFrontLongitude=0;

	/**
	 * Tee point of the displayed hole. showHoleMap prefers it as the map start when there is no
	 * location, or when the location is 999 or more display units from the back of the green; a
	 * latitude of exactly 0.0 counts as no tee.
	 */
	protected  double teeLatitude=0;
	protected  double teeLongitude=0;
	
	/**
	 * Labels for greenDescriptionText. displayHole resets them to these defaults, copies the
	 * hole's own descriptions, and puts the defaults back for empty descriptions only on holes
	 * with an alternate green.
	 */
	protected  String greenDescription="Green";
	protected  String altGreenDescription="Alternate";
	
	/**
	 * Chooses which set of green points updateDistances, showHoleMap and showHoleFeatures use. The
	 * choice carries over from hole to hole, but displayHole forces it false on any hole without
	 * an alternate green.
	 */
	boolean altGreenSelected = false;
	private boolean hasAltGreen = false;
	
	/**
	 * Choices for the shot being tracked, where zero means nothing chosen. showShotDetailsDialog
	 * matches non-zero values against spinner item ids to reselect them, and the shot preferences
	 * carry them across activity instances.
	 */
	int shotClubId=0;
	int shotEndTypeId=0;
	int shotDirectionId=0;
	boolean shotTeeShot = false;
	boolean shotChipShot = false;
	/**
	 * Starts true from the preferences default in onCreate and again after resetShot; the dialog's
	 * track checkbox is ticked from it.
	 */
	boolean trackShot = false;

	protected  ImageView previousHoleButton=null;
	protected  ImageView nextHoleButton=null;
	
	protected  ImageView subtractPuttButton=null;
	protected  ImageView addPuttButton=null;
	protected  ImageView subtractStrokeButton=null;
	protected  ImageView addStrokeButton=null;
	
	protected  Button viewHoleButton=null;
	protected  Button viewHoleDetailsButton=null;
	protected  Button viewFeaturesButton=null;
	protected  Button viewScorecardButton=null;
	protected  Button savedShotsButton=null;
	protected	Button penaltyShotsButton = null;
	
	protected  TextView holeNumberText=null;
	protected  TextView holeParText=null;
	protected  TextView puttsValueText=null;
	protected  TextView pointsValueText=null;
	protected  TextView scoreValueText=null;
	protected  TextView shotDistanceText=null;
	protected  TextView distanceDescriptionText=null;
	protected  TextView greenBackDistanceText=null;
	protected  TextView greenCenterDistanceText=null;
	protected  TextView greenFrontDistanceText=null;

	protected  TextView holeParParText=null;
	protected  TextView greenDescriptionText=null;
	protected  TextView lengthValueText=null;
	protected  TextView handicapValueText=null;
	protected	Spinner	teeDirectionSpinner = null;
	
	protected  LinearLayout viewMapLayout=null;
	protected  RelativeLayout gpsBox=null;
	protected  LinearLayout pointsLayout=null;
		
	protected	CheckBox	fairwayCheckbox = null;
	protected	CheckBox	greenCheckbox = null;

	/**
	 * roundId comes from the intent; the course, tee and layout fields below are filled from the
	 * round row in onCreate and decide which holes loadHoles keeps.
	 */
	int		        roundId = 0;
	private int			courseId = 0;
	private int			secondCourseId = 0;
	/**
	 * An 18-hole round always starts its hole list at hole 1, whatever startingHole holds. When a
	 * second course is set, only 9 holes are taken from the first course.
	 */
	private int			roundHoles = 18;
	private int			startingHole = 1;
	/**
	 * A hole number, not a list index. It starts from the CurrentHole extra, or from startingHole
	 * when that extra is 0, and displayHole updates it. Holes of a second course are numbered from
	 * 10 up.
	 */
	int				currentHole = 1;

	/**
	 * Pars of the displayed hole for men and women; getHolePar picks one by gender.
	 */
	private	int		maleHolePar = 0;
	private	int		femaleHolePar = 0;
	
	/**
	 * Stroke index of the displayed hole for men and women, where 0 means unset.
	 * getHandicapStrokes falls back from the women's value to the men's, and displayHole shows --
	 * when the men's value is 0.
	 */
	private int		maleHandicap = 0;
	private int		femaleHandicap = 0;
	
	private	String	spareText = "";
	
	private	boolean	useStableford = false;

	/**
	 * Non-zero while a saved shot is being edited: saveShot then updates that row instead of
	 * inserting, and resetShot sets it back to 0.
	 */
	int editShotId = 0;

	/**
	 * Read from the UserGender preference, default Male. Any value other than Female, compared
	 * ignoring case, counts as male in getHolePar and getHandicapStrokes.
	 */
	private		String			gender = "Male";
	/**
	 * Gates the bracketed net score and points in getScoreText and getPointsText.
	 */
	private		boolean			hasHandicap = false;
	
	/**
	 * Text of the chosen tee-direction spinner item as stored in the round hole row;
	 * selectSpinnerItem maps it back to a position, ignoring case.
	 */
	String teeDirection = "";

	// Current hole info
	ArrayList			holes = new ArrayList();		// List of round holes to play for this round
	/**
	 * Id of this round's row for the displayed hole, or 0 before its first save; saveRoundHole
	 * inserts while it is 0 and keeps the returned id.
	 */
	int             roundHoleId=0;
	int             courseHoleId=0;
	private int		teeId = 0;
	private int		secondTeeId = 0;
	
	boolean         shotPending=false;				// Hole has changes that are not saved yet
	
	/**
	 * The counters below hold the displayed hole's values. displayHole loads them from its saved
	 * row, or zeroes them when no row exists.
	 */
	int             puttsCount=0;
	private int				points=0;
	/**
	 * -1 when the hole has no row yet, and a loaded 1 ticks the checkbox. saveRoundHole writes the
	 * checkbox state from its own locals, not from these fields.
	 */
	private int				fairwayHit=-1;
	private int             greenHit=-1;
	int				score=0;
	int penalties=0;
	private	int			spareCount=0;
	/**
	 * Saved shot count from the last refreshHoleStats. displayHole zeroes it before each hole, so
	 * the drop test there only reacts to shots removed while the hole is on screen.
	 */
	int shotCount = 0;
	
	private	String	handicapText = "No HC"; 		// Index value for this round or No HC
	
	/**
	 * Other players in the round. When it is zero, onResume fills it from getRoundPlayers, and the
	 * players menu item is hidden.
	 */
	int	otherPlayers = 0;

	/**
	 * Set in onResume once the trial has expired; from then on showNextHole shows the interstitial
	 * on every hole number divisible by 3.
	 */
	boolean showingAds = false;
	/**
	 * These listener objects are built in field initializers, before onCreate runs, and each holds
	 * this activity. The same checkChangeListener serves both the fairway and the green
	 * checkboxes.
	 */
	private final CompoundButton.OnCheckedChangeListener checkChangeListener = new CheckChangeListener(this);

	private final View.OnClickListener viewHoleListener = new ViewHoleListener(this);
	private final View.OnClickListener greenDescriptionListener = new ToggleGreenListener(this);
	private final View.OnClickListener scorecardListener = new ScorecardClickListener(this);
	private final View.OnClickListener savedShotsListener = new SavedShotsClickListener(this);
	private final View.OnClickListener penaltyShotsListener = new PenaltyShotsClickListener(this);
	private final View.OnClickListener featuresListener = new FeaturesListener(this);
	private final View.OnClickListener addStrokeListener = new AddStrokeListener(this);
	private final View.OnClickListener subtractStrokeListener = new SubtractStrokeListener(this);
	private final View.OnClickListener addPuttListener = new AddPuttListener(this);
	private final View.OnClickListener subtractPuttListener = new SubtractPuttListener(this);
	private final View.OnClickListener nextHoleListener = new FinishHoleListener(this);
	private final View.OnClickListener previousHoleListener = new ShowPreviousHoleListener(this);
	private final View.OnClickListener trackShotListener = new LocationShotListener(this);
	private final View.OnClickListener gpsListener = new RoundHoleGpsImageListener(this);

	/**
	 * Lets the listener classes flag unsaved hole changes, so that onPause writes them through
	 * saveRoundHole.
	 */
	static void markShotPending(Golf_RoundHole_Activity activity) {
		activity.shotPending = true;
	}

	/**
	 * The hardware menu key opens the overflow item of the menu kept by onCreateOptionsMenu and
	 * reports the key as handled; any other key goes to the superclass.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;

		if (keyCode == KeyEvent.KEYCODE_MENU) {
			optionsMenu.performIdentifierAction(GolfShotViewIds.menu_overflow, 0);
			result = true;
		} else {
			result = super.onKeyUp(keyCode, event);
		}
		return(result);
	}	

	/*****
	*
	* Activity Life Cycle Methods
	* 
	*****/
   @Override
   public void onCreate(Bundle icicle) 	{
      	// Attaches views to listeners, opens the database, reads the intent extras and the round
      	// row, then builds and shows the holes. The order matters: loadHoles needs the round row's
      	// course, tee and layout fields, and displayHole inside it needs the views, dbHelper and
      	// locationManager to be set up first.
      	super.onCreate(icicle);
		setContentView(LayoutIds.golf_round_hole);
	  	getSupportActionBar().setDisplayHomeAsUpEnabled(true);

 		// Get references to view elements we'll want to change
       	locationListener = new LocationUpdateListener(this);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		gpsStatusListener = new RoundHoleGpsStatusListener(this);

       	previousHoleButton = (ImageView)this.findViewById(GolfShotViewIds.PreviousHoleButton);
    	previousHoleButton.setOnClickListener(previousHoleListener);
       	nextHoleButton = (ImageView)this.findViewById(GolfShotViewIds.NextHoleButton);
    	nextHoleButton.setOnClickListener(nextHoleListener);
       	subtractPuttButton = (ImageView)this.findViewById(GolfShotViewIds.SubtractPuttButton);
    	subtractPuttButton.setOnClickListener(subtractPuttListener);
       	addPuttButton = (ImageView)this.findViewById(GolfShotViewIds.AddPuttButton);
		addPuttButton.setOnClickListener(addPuttListener);
       	addStrokeButton = (ImageView)this.findViewById(GolfShotViewIds.AddStrokeButton);
		addStrokeButton.setOnClickListener(addStrokeListener);
       	subtractStrokeButton = (ImageView)this.findViewById(GolfShotViewIds.SubtractStrokeButton);
    	subtractStrokeButton.setOnClickListener(subtractStrokeListener);   		
       	trackShotButton = (Button)this.findViewById(GolfShotViewIds.TrackShotButton);   	
    	trackShotButton.setOnClickListener(trackShotListener);      	
       	viewHoleDetailsButton = (Button)this.findViewById(GolfShotViewIds.ViewHoleButton);   	
		viewHoleDetailsButton.setOnClickListener(viewHoleListener);      	
		viewScorecardButton = (Button) this.findViewById(GolfShotViewIds.ViewScorecardButton);
		viewScorecardButton.setOnClickListener(scorecardListener);
		viewFeaturesButton = (Button) this.findViewById(GolfShotViewIds.ViewFeaturesButton);
		viewFeaturesButton.setOnClickListener(featuresListener);
		savedShotsButton = (Button)this.findViewById(GolfShotViewIds.SavedShotsButton);   	
		savedShotsButton.setOnClickListener(savedShotsListener);
		penaltyShotsButton = (Button) this.findViewById(GolfShotViewIds.RoundHolePenaltyShotsButton);
		penaltyShotsButton.setOnClickListener(penaltyShotsListener);
		
		holeNumberText = (TextView)this.findViewById(GolfShotViewIds.RoundHoleHoleNumberTextView);
		holeParText = (TextView)this.findViewById(GolfShotViewIds.RoundHoleHoleParTextView);
		puttsValueText = (TextView)this.findViewById(GolfShotViewIds.RoundHolePuttsValueTextView);
		pointsValueText = (TextView)this.findViewById(GolfShotViewIds.RoundHolePointsValueTextView);
		scoreValueText = (TextView)this.findViewById(GolfShotViewIds.RoundHoleScoreValueTextView);
		shotDistanceText = (TextView)this.findViewById(GolfShotViewIds.ShotDistanceValueTextView);
		distanceDescriptionText = (TextView)this.findViewById(GolfShotViewIds.DistanceDescriptionTextView);
		greenBackDistanceText = (TextView)this.findViewById(GolfShotViewIds.GPSGreenBackValueTextView);
		greenCenterDistanceText = (TextView)this.findViewById(GolfShotViewIds.GPSGreenCenterValueTextView);
		greenFrontDistanceText = (TextView)this.findViewById(GolfShotViewIds.GPSGreenFrontValueTextView);
		holeParParText=(TextView)this.findViewById(GolfShotViewIds.RoundHoleHoleParParTextView);
		greenDescriptionText=(TextView)this.findViewById(GolfShotViewIds.GreenDescriptionTextView);
		lengthValueText=(TextView)this.findViewById(GolfShotViewIds.RoundHoleLengthValueTextView);
		handicapValueText=(TextView)this.findViewById(GolfShotViewIds.RoundHoleHandicapValueTextView);
		teeDirectionSpinner = (Spinner)this.findViewById(GolfShotViewIds.RoundHoleTeeDirectionSpinner);

		  // Create an ArrayAdapter using the string array and a default spinner layout
	    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
	            this, GolfShotConstants.TeeDirectionTypes, LayoutIds.spinner_item_large );
	       // Specify the layout to use when the list of choices appears
	    adapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
	       // Apply the adapter to the spinner
	    teeDirectionSpinner.setAdapter(adapter);
	    teeDirectionSpinner.setOnItemSelectedListener(new TeeDirectionSpinnerListener(this));
		
		greenDescriptionText.setOnClickListener(greenDescriptionListener);
		
		fairwayCheckbox = (CheckBox)this.findViewById(GolfShotViewIds.RoundHoleHitFairwayCheckbox);
		fairwayCheckbox.setOnCheckedChangeListener( checkChangeListener );

		greenCheckbox = (CheckBox)this.findViewById(GolfShotViewIds.RoundHoleHitGreenCheckbox);
		greenCheckbox.setOnCheckedChangeListener( checkChangeListener );
		
		gpsImageView = (ImageView)this.findViewById(GolfShotViewIds.GPSImageView);
		gpsImageView.setOnClickListener(gpsListener);

		viewMapLayout = (LinearLayout) findViewById(GolfShotViewIds.ViewMapLayout);
		gpsBox = (RelativeLayout) findViewById(GolfShotViewIds.GPSBox);
		pointsLayout = (LinearLayout) findViewById(GolfShotViewIds.PointsLayout);
		
    	// Opened before any query below; onResume reopens it if it has been closed.
    	dbHelper = new GolfDataStore(this);
        dbHelper.open();
		
        // Get default values
		SharedPreferences globalPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		gender = globalPrefs.getString("UserGender", "Male");
		
  		//Extract data on current round from the intent
		// Make a local copy of all properties since the one's on the form may change
		Bundle extras = getIntent().getExtras(); 
		// getExtras is read without a null check, so the launching intent must carry a bundle. A
		// CurrentHole of 0 means start at the round's starting hole, which is resolved after the
		// round row is read.
		roundId = extras.getInt("RoundId", 0);
		currentHole = extras.getInt("CurrentHole", 0);
		gpsOff = extras.getBoolean("GPS_OFF", false);
		otherPlayers = extras.getInt("OtherPlayers", 0);
		
		// Check if round is already in progress
	    boolean resumeRound = extras.getBoolean("ResumeRound", false);
	    // When a round is resumed, an explanatory popup is shown at most five times in total. The
	    // count lives in the ResumeShownCount preference and rises by one each time the popup
	    // shows; for example, a stored 4 shows the popup and becomes 5, after which it never shows
	    // again.
	    if (resumeRound) {
	    	int resumeShownCount = globalPrefs.getInt("ResumeShownCount", 0);
	    	if (resumeShownCount < 5) {
	    		SharedPreferences.Editor edit = globalPrefs.edit();
				Dialog d = new Dialog(Golf_RoundHole_Activity.this, StyleIds.ShotDialogTheme);
				d.setContentView(LayoutIds.generic_1_button_popup_noscroll);
				TextView titleText = (TextView)d.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
				TextView messageText = (TextView)d.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
				titleText.setText(getString(StringResourceIds.ResumeRoundTitle_Text));
				messageText.setText(getString(StringResourceIds.ResumeRound_Text));
				Button okButton = (Button)d.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton);
				okButton.setOnClickListener(new ResumeRoundDismissListener(this, d));
				d.show();		// Show popup about the resumed round
				edit.putInt("ResumeShownCount", resumeShownCount + 1);
				edit.commit();   
	    	}
	    }
	   	// With GPS on, full-rate updates start at once. With GPS off the map row is hidden, and no
	   	// update request is made here or in onResume.
	   	if (!gpsOff ) {
	        requestGpsUpdates(false);
	    } else {
	   		viewMapLayout.setVisibility(View.GONE);
		}
	    
	    // The status listener is added even when GPS is off; onDestroy removes it.
	    locationManager.addGpsStatusListener(gpsStatusListener);

	    // Read after the requestGpsUpdates call above, so that first request scales its minimum
	    // distance by the field's initial value; onResume requests again using the value set here.
	    distanceFactor = ShotTrackerUtils.getDistanceFactor(getBaseContext());
	    distanceUnit = ShotTrackerUtils.getDistanceUnitLabel(getBaseContext());
	    distanceDescriptionText.setText(distanceUnit);
		
	    //  Get active Round info from database
        Cursor c = dbHelper.getRoundById( roundId );
        // startManagingCursor leaves closing the cursor to the activity's lifecycle. Without a
        // round row, the course, tee and layout fields keep their defaults, and currentHole can
        // stay 0.
        startManagingCursor(c);
        if (c.getCount() > 0 ) {
        	c.moveToFirst();

        	int columnIndex = c.getColumnIndex("courseid");
        	int roundNumHolesColumn = c.getColumnIndex("roundnumholes");
        	int startingHoleColumn = c.getColumnIndex("startinghole");
        	int trackFairwaysColumn = c.getColumnIndex("trackfairways");
        	int trackGreensColumn = c.getColumnIndex("trackgreens");
        	int trackPuttsColumn = c.getColumnIndex("trackputts");
        	int useStablefordColumn = c.getColumnIndex("use_stableford");
        	int roundNameColumn = c.getColumnIndex("roundname");
        	int teeColumn = c.getColumnIndex("courseteeid");
        	int indexColumn = c.getColumnIndex("roundindex");
        	int secondCourseColumn = c.getColumnIndex("secondcourseid");
        	int secondTeeColumn = c.getColumnIndex("secondcourseteeid");
        	
        	courseId = c.getInt(columnIndex);
        	secondCourseId = c.getInt(secondCourseColumn);
        	roundHoles = c.getInt(roundNumHolesColumn);
        	useStableford = c.getInt(useStablefordColumn) == 1 ? true : false;
        	startingHole = c.getInt(startingHoleColumn);
        	String roundTitle = c.getString(roundNameColumn);
        	getSupportActionBar().setTitle(roundTitle);
        	teeId = c.getInt(teeColumn);
        	secondTeeId = c.getInt(secondTeeColumn);

        	handicapText = c.getString(indexColumn);
			// Any index text that is not empty and not No HC, compared ignoring case, marks the
			// round as handicapped; getScoreText and getPointsText later parse that text as an
			// int.
			if (handicapText.length() > 0) 
				if (!handicapText.equalsIgnoreCase("No HC"))
					hasHandicap = true;
			// Covers a launch without a CurrentHole extra: play starts from the round's starting
			// hole.
			if (currentHole == 0) 
				currentHole = startingHole;
		}

		// Must follow the round row read, because it uses courseId, secondCourseId, teeId,
		// secondTeeId, roundHoles and startingHole, and it ends by displaying currentHole.
		loadHoles();
		
		fairwayCheckbox.setVisibility(View.VISIBLE);
		greenCheckbox.setVisibility(View.VISIBLE);
		addPuttButton.setVisibility(View.VISIBLE);
		subtractPuttButton.setVisibility(View.VISIBLE);
		puttsValueText.setVisibility(View.VISIBLE);
		
		// INVISIBLE rather than GONE keeps the points row's space in the layout when Stableford
		// scoring is off.
		if (useStableford)
			pointsLayout.setVisibility(View.VISIBLE);
		else
			pointsLayout.setVisibility(View.INVISIBLE);
		
		shotDistanceText.setText("0");
		
		gpsButton = (Button)this.findViewById(GolfShotViewIds.GPSButton); 
	    gpsButton.setOnClickListener(new RoundHoleGpsButtonListener(this));
	    
	    // Behave smarter with the GPS Launch button
	    boolean gpsEnabled = ShotTrackerUtils.isGpsEnabled(getBaseContext());
	    // The settings button appears only while the provider is disabled, and showGpsButton also
	    // keeps it hidden when GPS is off for the round.
	    if (gpsEnabled) 
	    	hideGpsButton();
	    else
	    	showGpsButton();

	    // Initialize User Shot Info from the Preferences
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// A shot begun before the previous instance paused is restored from the values
		// saveShotPreferences wrote. The keys are removed straight away, so a later instance sees
		// them only if onPause writes them again.
		shotStartLatitude = prefs.getFloat("ShotStartLatitude", 0F);
		shotStartLongitude = prefs.getFloat("ShotStartLongitude", 0F);
		shotClubId = prefs.getInt("ShotClubId", 0);
		shotEndTypeId = prefs.getInt("ShotEndTypeId", 0);
		shotDirectionId = prefs.getInt("ShotDirectionId", 0);
		shotTeeShot = prefs.getBoolean("ShotTeeShot", false);
		shotChipShot = prefs.getBoolean("ShotChipShot", false);
		trackShot = prefs.getBoolean("TrackShot", true);
		
		clearShotPreferences();

    	// A non-zero restored start point means that shot is still open, so the track button
    	// switches to its end-shot text and red background.
    	if ((shotStartLatitude == 0) && (shotStartLongitude == 0)) {
        	inShot=false;
        	shotStartLatitude = 0;
        	shotStartLongitude = 0;
        	trackShotButton.setText(getString(StringResourceIds.TrackShotButtonText));
        	trackShotButton.setBackgroundResource(DrawableIds.green_gradient_button);
    	} else {
        	inShot=true;		
        	trackShotButton.setText(getString(StringResourceIds.EndTrackShotButtonText));
        	trackShotButton.setBackgroundResource(DrawableIds.red_gradient_button);
    	}
    	   	
    	// When the round has other players, their screen opens on top at once, and this activity
    	// stays underneath it.
    	if (otherPlayers > 0) {
			Intent i = new Intent();
			Bundle b = new Bundle();
			b.putInt("RoundId", roundId);
			b.putInt("OtherPlayers", otherPlayers);
			i.setClass(Golf_RoundHole_Activity.this, OtherPlayersActivity.class);
			i.putExtras(b);
			startActivity(i);
    	}
    }
    
    /**
     * Requests a fresh interstitial. interstitialAd must already exist, which onResume ensures by
     * creating it just before calling this.
     */
    final void loadAd() { 
    	// ADMOB LIBRARY
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);    
	}

    /**
     * Turns an ad load error code into text for logging: codes 0 to 3 map to the four reasons
     * here, and any other code gives an empty string.
     */
    static String getAdErrorReason(int errorCode) {
    	String reason = "";
    	switch (errorCode) {
    	case 0:
    		reason = "Internal error";
    		break;
    	case 1:
    		reason = "Invalid request";
    		break;
    	case 2:
    		reason = "Network Error";
    		break;
    	case 3:
    		reason = "No fill";
    		break;
    	default:
    		break;
    	}
    	return reason;
    }

    /**
     * Offers the penalty choices from a string array resource. The same array goes to
     * PenaltyChoiceListener so it can look up the chosen entry by index.
     */
    static void showPenaltyShotsDialog(Golf_RoundHole_Activity activity) {
    	String[] penaltyOptions = activity.getResources().getStringArray(GolfShotConstants.PenaltyShots);
    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    	builder.setTitle(StringResourceIds.HolePenaltyShotsTitleText);
    	builder.setItems(penaltyOptions, new PenaltyChoiceListener(activity, penaltyOptions));
    	builder.create().show();
    }
    
    /**
     * Never shows the button while GPS is off for the round, even if the provider is disabled.
     */
    final void showGpsButton() {
    	if (!gpsOff) {
    		gpsButton.setVisibility(View.VISIBLE);
    	}
    }
    
    
    final void hideGpsButton() {
    		gpsButton.setVisibility(View.GONE);   	
    }

    /**
     * Opens the system location source settings screen, where the user can enable the provider.
     */
    static void openLocationSettings(Golf_RoundHole_Activity activity) {
    	activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
    
    /**
     * Undoes the location registrations made in onCreate and onResume, closes the database and
     * drops the interstitial reference.
     */
    @Override
     public void onDestroy() {
        // Stop listening for location updates and close the database
    	locationManager.removeUpdates(locationListener);
    	locationManager.removeGpsStatusListener(gpsStatusListener);
        if (dbHelper != null) 
        	dbHelper.close();	
        interstitialAd = null;
        super.onDestroy();
    }

    /**
     * Writes unsaved hole changes first, then stores a shot in progress in the preferences so that
     * the next onCreate can restore it. Location updates stop only when the activity is finishing;
     * otherwise they go on at the paused rate of one update per 10 seconds and 10 times
     * distanceFactor metres.
     */
    @Override
	protected void onPause() {
    	// Save any unsaved info
    	if (shotPending)
    		saveRoundHole();
    	
    	if (inShot) {
    		saveShotPreferences();
    	}
    	    	
	   	if (!gpsOff) {
		   	// On finishing, only the update request is removed here; the status listener stays
		   	// registered until onDestroy.
		   	if (isFinishing()) {
		        locationManager.removeUpdates(locationListener);
		   	} else {
		        requestGpsUpdates(true);
		   	}
	   	}
	   	
    	super.onPause(); 
	}

    /**
     * Saves the shot in progress under the fixed keys that onCreate reads. Coordinates are
     * narrowed from double to float, so a restored start point keeps only float precision.
     */
    final void saveShotPreferences() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
		editor.putFloat("ShotStartLatitude", (float)shotStartLatitude);
		editor.putFloat("ShotStartLongitude", (float)shotStartLongitude);
		editor.putInt("ShotClubId", shotClubId);
		editor.putInt("ShotEndTypeId", shotEndTypeId);
		editor.putInt("ShotDirectionId", shotDirectionId);
		editor.putBoolean("ShotTeeShot", shotTeeShot);
		editor.putBoolean("ShotChipShot", shotChipShot);
		editor.putBoolean("TrackShot", trackShot);
        editor.commit();
    }

    /**
     * Removes every key that saveShotPreferences writes, so an old shot is not restored later. It
     * runs after onCreate has read the keys and again from resetShot.
     */
    final void clearShotPreferences() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
		editor.remove("ShotStartLatitude");
		editor.remove("ShotStartLongitude");
		editor.remove("ShotClubId");
		editor.remove("ShotEndTypeId");
		editor.remove("ShotDirectionId");
		editor.remove("ShotTeeShot");
		editor.remove("ShotChipShot");
		editor.remove("TrackShot");
        editor.commit();
    }

    /**
     * Reopens the database if an earlier stop closed it, switches location updates back to the
     * full rate, and sets up the interstitial once the trial has expired. gpsLocked is set true
     * here, so the screen counts as having no lock until updateDistances sees an accurate enough
     * location.
     */
    @Override
	public void onResume() {
		super.onResume();
    	
	    // Reopen database if we had clean up on failed stoppage
    	if ((dbHelper == null) || !dbHelper.getDatabase().isOpen() ) {
	        dbHelper = new GolfDataStore(this);
		    dbHelper.open();
    	}

        // Refresh GPS listener
		gpsLocked = true;
		// Requesting again with the same listener takes the place of the slower request made in
		// onPause.
		if (!gpsOff) {
	        requestGpsUpdates( false );
		}
		     
		// Update total players
		if (otherPlayers == 0) {
			// Counted only when the intent gave no other players; the cursor is closed as soon as
			// its count has been read.
			Cursor rp = dbHelper.getRoundPlayers(roundId);
			int rpc = rp.getCount();
			rp.close();
			otherPlayers = rpc;
		}
		
		// Show ads once the trial has expired
		if (ShotTrackerUtils.isRegistrationExpired(getApplicationContext())) {
			// A new interstitial is built on every resume while the trial is expired, and its
			// loading starts at once through loadAd.
			Log.d("roundHole", "Trial Expired! -=- Showing ads!");
	    	showingAds = true;
			interstitialAd = new InterstitialAd(Golf_RoundHole_Activity.this);
			interstitialAd.setAdUnitId(getString(StringResourceIds.Admob_interstitial_adunit));
			interstitialAd.setAdListener(new AdEventListener(this));
			
			loadAd();
		} else if (ShotTrackerUtils.isLiteVersion(getBaseContext()) ) {
		   	Log.d("roundHole", "Valid Trial - not showing ads");
		}

    }
    
    
    
	/**
	 * Keeps the menu for onKeyUp and hides the players item when the round has no other players.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getSupportMenuInflater().inflate(MenuIds.menu_round_hole, menu);
		optionsMenu = menu;
		MenuItem item = menu.findItem(GolfShotViewIds.menu_rh_players);
		if (otherPlayers == 0)
			item.setVisible(false);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Returns true for every item handled here. Ending the round asks for confirmation first and
	 * hands the work to ResetRoundListener, while the home button simply finishes the activity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		
		if ( item.getItemId() == GolfShotViewIds.menu_rh_players) {
			showOtherPlayersScores();

		} else if ( item.getItemId() == GolfShotViewIds.menu_rh_help) {
			// Help popup with a single OK button; the listener is given the dialog so that it can
			// close it.
			Dialog d = new Dialog(Golf_RoundHole_Activity.this, StyleIds.ShotDialogTheme);
			d.setContentView(LayoutIds.generic_1_button_popup);
			TextView titleText = (TextView)d.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
			TextView messageText = (TextView)d.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
			titleText.setText(getString(StringResourceIds.RoundHoleHelpTitle));
			messageText.setText(getString(StringResourceIds.RoundHoleHelpText));
			Button okButton = (Button)d.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton);
			okButton.setOnClickListener(new RoundHoleHelpCloseListener(this, d));
			d.show();		// Show help popup with instructions
			
		} else if (item.getItemId() == GolfShotViewIds.menu_rh_endround) {
		   	new AlertDialog.Builder(Golf_RoundHole_Activity.this)
	        .setIcon(android.R.drawable.ic_dialog_info)
	        .setTitle(StringResourceIds.EndCurrentRoundTitleText)
	        .setMessage(StringResourceIds.EndCurrentRoundMessageText)
	        .setCancelable(false)   				
	        .setPositiveButton(StringResourceIds.OKButtonText, new ResetRoundListener(this))
	        .setNegativeButton(StringResourceIds.CancelButtonText, null)
	        .show();
		   	
		} else if (item.getItemId() == android.R.id.home) {
	        finish();
	    } else {
			 result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Lists the device account emails from ShotTrackerUtils. The adapter is filled in the same
	 * order as the accounts list, so the tapped position is also that account's index in the list
	 * handed to BackupAccountChoiceListener. Cancel goes to ContinueListener.
	 */
	static void showBackupAccountDialog(Golf_RoundHole_Activity activity) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    builder.setTitle("Select account for cloud backup:");
	    ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
	    ArrayList accounts = ShotTrackerUtils.getAccountEmails(activity.getBaseContext());
	    for (int i = 0; i < accounts.size(); i++) {
	    	accountAdapter.add((String) accounts.get(i));
	    }
	    builder.setNegativeButton(activity.getString(StringResourceIds.CancelButtonText),
	    		new ContinueListener(activity));
	    builder.setAdapter(accountAdapter, new BackupAccountChoiceListener(activity, accounts));
	    builder.show();
	}
	
    /**
     * Shows the backup outcome text, and its OK button hands over to DismissAndContinueListener.
     */
    public final void showBackupResult(String result) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(Golf_RoundHole_Activity.this);
	    builder.setMessage(result);
	    builder.setTitle("Data Backup Completed");
	    builder.setPositiveButton(android.R.string.ok, new DismissAndContinueListener(this));
	    AlertDialog dialog = builder.create();
	    dialog.show();
    }

    /**
     * Non-cancelable confirmation popup: OK runs ConfirmListener and Cancel runs
     * BackupCancelListener.
     */
    static void showBackupConfirmDialog(Golf_RoundHole_Activity activity) {
	   	new AlertDialog.Builder(activity)
        .setIcon(android.R.drawable.ic_dialog_info)
        .setTitle(StringResourceIds.BackupDBTitleText)
        .setMessage(StringResourceIds.BackupDBMessageText)
        .setCancelable(false)
        .setPositiveButton(StringResourceIds.OKButtonText, new ConfirmListener(activity))
        .setNegativeButton(StringResourceIds.CancelButtonText, new BackupCancelListener(activity))
        .show();
    }

    // Opens the scorecard for sending; the result ends the round
    static void showScorecardForSend(Golf_RoundHole_Activity activity) {
		Intent i = new Intent();
		Bundle b = new Bundle();
		b.putInt("RoundId", activity.roundId);
		b.putBoolean("AutoSend", true);
		i.setClass(activity, RoundScorecard_v2_Activity.class);
		i.putExtras(b);
		// For request code 9, onActivityResult stops location updates, closes the database and
		// finishes, whatever result code comes back.
		activity.startActivityForResult(i, 9);
    }

    /**
     * Passes the centre of whichever green is selected, so the features list is measured from the
     * same green whose distances are on screen.
     */
    static void showHoleFeatures(Golf_RoundHole_Activity activity) {
		Intent i = new Intent();
		Bundle b = new Bundle();
		b.putInt("CourseHoleId", activity.courseHoleId);
		b.putInt("HoleNumber", activity.currentHole);
		if (!activity.altGreenSelected) {
			b.putDouble("GreenCenterLatitude", activity.greenCenterLatitude);
			b.putDouble("GreenCenterLongitude", activity.greenCenterLongitude);
		} else {
			b.putDouble("GreenCenterLatitude", activity.altGreenCenterLatitude);
			b.putDouble("GreenCenterLongitude", activity.altGreenCenterLongitude);
		}
		i.setClass(activity, Golf_HoleFeatures_ListActivity.class);
		i.putExtras(b);
		activity.startActivity(i);
    }


    /***
	*
	*  Non-Activity Specific Methods
	*
	***/
	
	final String getScoreText() {
		// Builds the gross score text and, for a handicapped player on a hole with a stroke index,
		// appends the net score in brackets. Without a plus sign, the adjustment is 0 when the
		// stroke index is above the handicap, -1 otherwise, -2 when the index is 18 or more below
		// it, and -3 at 36 or more below. Example: handicap 20, stroke index 2, score 6 gives -2,
		// so the text reads 6(4). Handicap text that is not a whole number makes parseInt throw.
		String result = String.valueOf(score);
		int strokes = getHandicapStrokes();
		if (hasHandicap && (strokes > 0)) {
			int hc = Integer.parseInt(handicapText);
			int hcAdjust = -1;
			// With a plus sign, the adjustment starts at -1 and becomes 0 when the parsed handicap
			// is below 18 minus the stroke index. For example, +2 on stroke index 5 gives 0
			// because 2 < 13, while +2 on index 17 keeps -1.
			if (handicapText.contains("+")) {
				if (hc < (18 - strokes))
					hcAdjust = 0;				
			} else {
				if (strokes > hc) {
					hcAdjust = 0;
				} else {
					if ((strokes + 18) <= hc) {
						hcAdjust = -2;
					}
					if ((strokes + 36) <= hc) {
						hcAdjust--;
					}
				}
			}
			if (hcAdjust != 0) {
				result += "(" + (score + hcAdjust) + ")";
			}
		}
		return(result);
	}
	
	final String getPointsText() {
		// Starts from the stored gross points and, when a net adjustment applies, appends the
		// Stableford points for the net score in brackets. Adjustments follow getScoreText, except
		// that a plus handicap gives -1 only when the handicap is at least 18 minus the stroke
		// index. A net score 1 over par earns 1 point, rising to 6 at 4 under; 2 or more over, or
		// more than 4 under, earns 0. Example: par 4, score 5, handicap 10, index 7 gives net 0
		// and the suffix (2).
		String result = String.valueOf(points);
		int strokes = getHandicapStrokes();
		if (hasHandicap && (strokes > 0)) {
			int hc = Integer.parseInt(handicapText);
			int hcAdjust = 0;
			if (handicapText.contains("+")) {
				if (hc < (18 - strokes))
					hcAdjust = 0;				
				else
					hcAdjust = -1;
					
			} else {
				if (strokes <= hc) {
					if ((strokes + 18) <= hc) {
						hcAdjust = -2;
					} else {
						hcAdjust = -1;
					}
					// strokes is raised by 36 here so that the following test checks for a third
					// stroke, as getScoreText does with strokes + 36.
					strokes += 36;
					if (strokes <= hc) {
						hcAdjust--;
					}
				}
			}
			int holeScore = score + hcAdjust - getHolePar();
			int holePoints = 0;
			if (holeScore < 2) {
				if (holeScore == 1) {
					holePoints = 1;
				} else if (holeScore == 0) {
					holePoints = 2;
				} else if (holeScore == -1) {
					holePoints = 3;
				} else if (holeScore == -2) {
					holePoints = 4;
				} else if (holeScore == -3) {
					holePoints = 5;
				} else if (holeScore == -4) {
					holePoints = 6;
				}
			}
			if (hcAdjust != 0) {
				result += "(" + holePoints + ")";
			}
		}
		return(result);
	}
	
	/**
	 * Uses the women's par when gender is Female, ignoring case, and the men's otherwise. Unlike
	 * getHandicapStrokes there is no fallback, so a women's par of 0 gives 0.
	 */
	final int getHolePar() {
		int result = maleHolePar;
		if (gender.equalsIgnoreCase("Female"))
			result = femaleHolePar;
		return(result);
	}
	
	/**
	 * Returns the stroke index for the player's gender, falling back to the men's value when the
	 * women's is 0. A 0 from both means the hole has no index, and no net adjustment is made.
	 */
	private int getHandicapStrokes() {
		int result = 0;
		if (gender.equalsIgnoreCase("Female"))
			result = femaleHandicap;
		if (result == 0)
			result = maleHandicap;
		return(result);
	}
	
	/**
	 * Opens score entry for the other players on the current hole, passing its number and the par
	 * for this player's gender.
	 */
	final void showOtherPlayersScores() {
		Intent i = new Intent();
		Bundle b = new Bundle();
		int par = getHolePar();
		b.putInt("RoundId", roundId);
		b.putInt("OtherPlayers", otherPlayers);
		b.putInt("HolePar", par);
		b.putInt("HoleNumber", currentHole);
		i.setClass(Golf_RoundHole_Activity.this, OtherPlayersScores.class);
		i.putExtras(b);
		startActivity(i);
	}

	// Moves to the following hole, wrapping around to the first one
	static void showNextHole(Golf_RoundHole_Activity activity) {
		// The new hole defaults to the first in the list, so the last hole wraps round to the
		// first, and a currentHole that is not in the list also lands on the first.
		if ((activity.holes != null) && (activity.holes.size() > 0)) {
			CourseHole hole = (CourseHole) activity.holes.get(0);
			for (int i = 0; i < activity.holes.size(); i++) {
				if ((((CourseHole) activity.holes.get(i)).holeNumber == activity.currentHole)
						&& (i + 1 != activity.holes.size())) {
					hole = (CourseHole) activity.holes.get(i + 1);
					break;
				}
			}
			activity.displayHole(hole);
			// The ad check runs after displayHole has changed currentHole, so it tests the new
			// hole's number: moving onto holes 3, 6, 9 and so on shows the interstitial. Any
			// exception thrown by show is caught and ignored.
			if (activity.showingAds && (activity.currentHole % 3 == 0)) {
				try {
					activity.interstitialAd.show();
				} catch (Exception e) {
				}
			}
		} else {
			Toast.makeText(activity.getBaseContext(), "Unable to get the next course hole", Toast.LENGTH_SHORT).show();
		}
	}

	// Moves to the preceding hole, wrapping around to the last one
	static void showPreviousHole(Golf_RoundHole_Activity activity) {
		// The default is the last hole, and the loop stops before index 0. So when the current
		// hole is first in the list, or not in it at all, the last hole is shown.
		if ((activity.holes != null) && (activity.holes.size() > 0)) {
			CourseHole hole = (CourseHole) activity.holes.get(activity.holes.size() - 1);
			for (int i = activity.holes.size() - 1; i > 0; i--) {
				if (((CourseHole) activity.holes.get(i)).holeNumber == activity.currentHole) {
					if (i > 0) {
						hole = (CourseHole) activity.holes.get(i - 1);
					}
					break;
				}
			}
			activity.displayHole(hole);
		} else {
			Toast.makeText(activity.getBaseContext(), "Unable to get the previous course hole", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Gives a map start point when no better one is at hand: the course's own location on hole 1,
	 * or otherwise the green centre of the hole before the current one in the list. With an empty
	 * holes list, or no course row on hole 1, the Location keeps its initial zero coordinates; the
	 * provider name passed in is only a label.
	 */
	final Location getHoleLocation() {
    	Location holeLocation = new Location("Test");
    	if ((holes != null) && (holes.size() > 0)) {
    		if (currentHole == 1) {
            	Cursor c = dbHelper.getCourseById( courseId );
            	startManagingCursor(c);
            	if (c.getCount() > 0 )  {
            		c.moveToFirst();

	                int latColumn = c.getColumnIndex("courselatitude");
	                int longColumn = c.getColumnIndex("courselongitude");

	                holeLocation.setLatitude(c.getDouble(latColumn));
	                holeLocation.setLongitude(c.getDouble(longColumn));
	            }    			
    		} else {
            	// Same backward search as showPreviousHole. If the current hole is first in the
            	// list, the last hole's green is used; on a 9-hole round starting at 10, for
            	// example, currentHole 10 gives hole 18's green.
            	CourseHole hole = (CourseHole)holes.get( holes.size() - 1 );
        		for (int i = holes.size() - 1; i > 0 ; i--) {
        			if (((CourseHole)holes.get(i)).holeNumber == currentHole) {
                		if (i > 0) {
                			hole = (CourseHole)holes.get( i - 1 );
                		}
        				break;
        			}
    			}

    			holeLocation.setLatitude(hole.greenCenterLatitude);
    			holeLocation.setLongitude(hole.greenCenterLongitude);
    		}
    	}
    	return (holeLocation);
	}
	
	/**
	 * Resets the controls, copies the hole's data into fields, refreshes the distances, then loads
	 * this round's saved result for the hole. shotPending is cleared first, so an unsaved edit on
	 * the previous hole is no longer flagged for onPause.
	 */
	private void displayHole( CourseHole hole ) {

		shotPending = false;

		fairwayCheckbox.setChecked(false);
		greenCheckbox.setChecked(false);
		puttsValueText.setText("0");
		pointsValueText.setText("0");
		scoreValueText.setText("0");
		penaltyShotsButton.setText(getString(StringResourceIds.PenaltyShots) + " 0");
		teeDirectionSpinner.setSelection(0);
		hasAltGreen = false;
		greenDescription = "Green";
		altGreenDescription = "Alternate";
		
    	// currentHole changes here, before the preference write and the round hole lookup below,
    	// both of which use it.
    	currentHole = hole.holeNumber;
		String display = String.valueOf(currentHole);
        // The displayed hole of the current round is stored under CurrentHole.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
        // CurrentHole is written only when the CurrentRoundId preference names this round, so
        // browsing another round leaves the saved position of the current one untouched.
        if (PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getInt("CurrentRoundId", 0) == roundId)
        	editor.putInt("CurrentHole", currentHole);
        editor.commit();
        		
        maleHolePar = hole.holePar;
        femaleHolePar = hole.holeParWomen;
        courseHoleId = hole.id;
        maleHandicap = hole.handicapMen;
        femaleHandicap = hole.handicapWomen;

        // Pads single-digit numbers with a leading space, so hole 7 is shown as a space followed
        // by 7.
        if (display.length() == 1) {
    		display = " " + display;
    	}
        holeNumberText.setText(display);
        
        // Par-3 holes disable the fairway checkbox; the par tested here follows the player's
        // gender.
        if (getHolePar() == 3) {
        	fairwayCheckbox.setEnabled(false);
        } else {
        	fairwayCheckbox.setEnabled(true);
        }
        display = String.valueOf(maleHolePar);
		// Both pars are shown only when the women's par is set and differs, for example 4 / 5;
		// otherwise only the men's par appears.
		if ((femaleHolePar > 0) && (femaleHolePar != maleHolePar)) {
			display += " / " + String.valueOf(femaleHolePar);
		} 
		
        holeParText.setText(display);
        display = String.valueOf(maleHandicap);
        // A men's stroke index of 0 shows as --, and a differing non-zero women's index is
        // appended, for example 7 / 3.
        if (maleHandicap == 0) {
        	display = "--";
        } else if ((femaleHandicap > 0) && (femaleHandicap != maleHandicap)) {
        	display += " / " + String.valueOf(femaleHandicap);
        }
        handicapValueText.setText(display);
    	greenBackLatitude = hole.greenBackLatitude;
    	greenBackLongitude = hole.greenBackLongitude;
    	greenCenterLatitude = hole.greenCenterLatitude;
    	greenCenterLongitude = hole.greenCenterLongitude;
    	greenFrontLatitude = hole.greenFrontLatitude;
    	greenFrontLongitude = hole.greenFrontLongitude;
    	
        altGreenBackLatitude = hole.altGreenBackLatitude;
        altGreenBackLongitude = hole.altGreenBackLongitude;
        altGreenCenterLatitude = hole.altGreenCenterLatitude;
        altGreenCenterLongitude = hole.altGreenCenterLongitude;
        altGreenFrontLatitude = hole.altGreenFrontLatitude;
        altGreenFrontLongitude = hole.altGreenFrontLongitude;
        
    	teeLatitude = hole.teeLatitude;
    	teeLongitude = hole.teeLongitude;

    	// These copy the hole's descriptions as they are; the block below replaces empty ones with
    	// the defaults only for holes that have an alternate green.
    	greenDescription = hole.greenDescription;
    	altGreenDescription = hole.altGreenDescription;

    	// A length of 0 is shown as ---.
    	if (hole.length == 0) {
    		lengthValueText.setText("---");
    	} else {
    		lengthValueText.setText(String.valueOf(hole.length));
    	}
    	
    	// A hole counts as having an alternate green only when its alternate back latitude is
    	// non-zero.
    	if (hole.altGreenBackLatitude != 0) {
    		hasAltGreen = true;
    		if (hole.altGreenDescription.length() > 0) {
        		altGreenDescription = hole.altGreenDescription;
    		} else {
        		altGreenDescription = "Alternate";    			
    		}
    		if (hole.greenDescription.length() > 0) {
        		greenDescription = hole.greenDescription;
    		} else {
        		greenDescription = "Green";    			
    		}
    	}
    	
    	// Without an alternate green, the toggle text is hidden and the selection falls back to
    	// the main green, so the distances below use the main points.
    	if (hasAltGreen )  {
			greenDescriptionText.setVisibility(View.VISIBLE);
    	} else {
    		altGreenSelected = false;
			greenDescriptionText.setVisibility(View.INVISIBLE);
    	}
    	
    	if ( altGreenSelected ) {
			greenDescriptionText.setText(altGreenDescription);
    	} else {
			greenDescriptionText.setText(greenDescription);
    	}
		// Update distances from the last known location
	    if ( !gpsOff ) {
	    	// Uses the last known GPS location at once, so the new hole's distances appear without
	    	// waiting for the next update; a null location ends as --- in updateDistances.
	    	Location currentLocation = locationManager.getLastKnownLocation("gps");
			updateDistances( currentLocation );
	    }
		
    	// Get roundHoleId for this course and hole
    	Cursor c = dbHelper.getRoundHoleByNumber(currentHole, roundId);
    	startManagingCursor(c);
        // Zeroed before refreshHoleStats so that its drop test compares against 0 and never lowers
        // the score of the hole being opened.
        shotCount = 0;
        // With a saved row, the hole's counters come from it. Without one they reset, and fairway
        // and green take -1 for not recorded.
        if (c.getCount() > 0 )  {
        	c.moveToFirst();

        	int idColumn = c.getColumnIndex("_id");
        	int puttsColumn = c.getColumnIndex("putts");
        	int pointsColumn = c.getColumnIndex("points");
        	int fairwayColumn = c.getColumnIndex("fairway");
        	int greenColumn = c.getColumnIndex("green");
        	int scoreColumn = c.getColumnIndex("score");
        	int penaltyColumn = c.getColumnIndex("penalty");
        	int teeDirectionIndex = c.getColumnIndex("teedirection");
        	
        	roundHoleId = c.getInt(idColumn);
        	puttsCount = c.getInt(puttsColumn);
        	points = c.getInt(pointsColumn);
        	fairwayHit = c.getInt(fairwayColumn);
        	greenHit = c.getInt(greenColumn);
        	score = c.getInt(scoreColumn);
        	penalties = c.getInt(penaltyColumn);
        	teeDirection = c.getString(teeDirectionIndex);
        } else {
        	roundHoleId = 0;
        	puttsCount = 0;
        	points = 0;
        	fairwayHit = -1;
        	greenHit = -1;
        	score = 0;
        	penalties = 0;
        	teeDirection = "";
        }
    	
		// refreshHoleStats also writes the points text, but the setText calls below run after it,
		// so for a saved hole the net suffix from getPointsText is what stays on screen.
		refreshHoleStats();
		
		if (roundHoleId > 0) {
			puttsValueText.setText(String.valueOf(puttsCount));		
			greenCheckbox.setChecked( greenHit == 1 );
			fairwayCheckbox.setChecked( fairwayHit == 1 );
			scoreValueText.setText(getScoreText());
			pointsValueText.setText(getPointsText());
			penaltyShotsButton.setText(getString(StringResourceIds.PenaltyShots) + " " + String.valueOf(penalties));
			
			selectSpinnerItem(teeDirectionSpinner, teeDirection);
		}
	}
	
	/**
	 * Selects the entry whose text equals item, ignoring case. An item that matches no entry,
	 * including null, selects position 0.
	 */
	private static void selectSpinnerItem( Spinner spinner, String item ) {
		boolean result = false;
		String itemText = "";
		if (item != "") { 
			for (int i = 0; i < spinner.getCount(); i ++) {
				itemText = spinner.getItemAtPosition(i).toString();
				if (itemText.equalsIgnoreCase(item)) {
					spinner.setSelection(i);
					result = true;
					break;
				}
			}
		}
		if (!result) {
			spinner.setSelection(0);
		}
	}
	
	/**
	 * Builds holes in play order from the course's hole rows. An 18-hole round always starts from
	 * hole 1; otherwise rows below startingHole are skipped. Rows are kept in cursor order until
	 * the list reaches the round's size, which is 9 when a second course is set. Example: a 9-hole
	 * round with startingHole 10 on an 18-hole course skips holes 1 to 9 and keeps 10 to 18.
	 */
	private void loadHoles() {
    	int tempStartHole=startingHole;
    	if (roundHoles == 18) {
    		// always start with 1st hole for 18
    		tempStartHole = 1;
    	}
    	int rHoles = roundHoles;
    	if (secondCourseId > 0) {
    		rHoles = 9;
    	}
    	Cursor c = dbHelper.getCourseHoles( courseId );
    	startManagingCursor(c);
    	holes = new ArrayList();
        if (c.getCount() > 0 )  {
        	c.moveToFirst();
        	
        	int idColumn = c.getColumnIndex("_id");
        	int courseIdColumn = c.getColumnIndex("courseid");
        	int holeNumberColumn = c.getColumnIndex("holenumber");
        	int holeParColumn = c.getColumnIndex("holepar");
        	int holeParWomenColumn = c.getColumnIndex("holeparwomen");
        	int greenFrontLongColumn = c.getColumnIndex("greenfrontlongitude");
        	int greenFrontLatColumn = c.getColumnIndex("greenfrontlatitude");
        	int greenCenterLongColumn = c.getColumnIndex("greencenterlongitude");
        	int greenCenterLatColumn = c.getColumnIndex("greencenterlatitude");
        	int greenBackLongColumn = c.getColumnIndex("greenbacklongitude");
        	int greenBackLatColumn = c.getColumnIndex("greenbacklatitude");
        	int activeColumn = c.getColumnIndex("active");
        	
        	int greenFrontLongColumn2 = c.getColumnIndex("altgreenfrontlongitude");
        	int greenFrontLatColumn2 = c.getColumnIndex("altgreenfrontlatitude");
        	int greenCenterLongColumn2 = c.getColumnIndex("altgreencenterlongitude");
        	int greenCenterLatColumn2 = c.getColumnIndex("altgreencenterlatitude");
        	int greenBackLongColumn2 = c.getColumnIndex("altgreenbacklongitude");
        	int greenBackLatColumn2 = c.getColumnIndex("altgreenbacklatitude");
        	int greenDescriptionColumn = c.getColumnIndex("greendescription");
        	int altGreenDescriptionColumn = c.getColumnIndex("altgreendescription");
        	int teeLongColumn = c.getColumnIndex("teelongitude");
        	int teeLatColumn = c.getColumnIndex("teelatitude");
        	int maleHandiColumn = c.getColumnIndex("holehandicapmen");
        	int femaleHandiColumn = c.getColumnIndex("holehandicapwomen");
        	
        	// The size test runs after moveToNext, so the loop stops as soon as rHoles holes are
        	// kept, even if rows remain in the cursor.
        	do {	
	        	int holeNumber = c.getInt(holeNumberColumn);
	        	if (holeNumber >= tempStartHole) {
	        		CourseHole hole = new CourseHole();
	            	hole.id = c.getInt(idColumn);
	            	hole.courseId = c.getInt(courseIdColumn);
	            	hole.holeNumber = holeNumber;
	            	hole.holePar = c.getInt(holeParColumn);
	            	hole.greenFrontLongitude = c.getFloat(greenFrontLongColumn);
	            	hole.greenFrontLatitude = c.getFloat(greenFrontLatColumn);
	            	hole.greenCenterLongitude = c.getFloat(greenCenterLongColumn);
	            	hole.greenCenterLatitude = c.getFloat(greenCenterLatColumn);
	            	hole.greenBackLongitude = c.getFloat(greenBackLongColumn);
	            	hole.greenBackLatitude = c.getFloat(greenBackLatColumn);
	            	hole.active = c.getInt(activeColumn) == 1 ? true : false;

	            	hole.altGreenFrontLongitude = c.getFloat(greenFrontLongColumn2);
	            	hole.altGreenFrontLatitude = c.getFloat(greenFrontLatColumn2);
	            	hole.altGreenCenterLongitude = c.getFloat(greenCenterLongColumn2);
	            	hole.altGreenCenterLatitude = c.getFloat(greenCenterLatColumn2);
	            	hole.altGreenBackLongitude = c.getFloat(greenBackLongColumn2);
	            	hole.altGreenBackLatitude = c.getFloat(greenBackLatColumn2);
	            	hole.greenDescription = c.getString(greenDescriptionColumn);
	            	hole.altGreenDescription = c.getString(altGreenDescriptionColumn);

	            	hole.teeLongitude = c.getFloat(teeLongColumn);
	            	hole.teeLatitude = c.getFloat(teeLatColumn);
	            	hole.holeParWomen = c.getInt(holeParWomenColumn);
	            	hole.handicapMen = c.getInt(maleHandiColumn);
	            	hole.handicapWomen = c.getInt(femaleHandiColumn);

	            	// Hole length comes from the tee's row for this hole; without a tee or a
	            	// matching row, length is not set here.
	            	if (teeId > 0) {
		            	Cursor teeHole = dbHelper.getTeeHoleByTeeAndHole(teeId, hole.id);
		            	startManagingCursor(teeHole);
		            	int teeLengthColumn = teeHole.getColumnIndex("length");

		                if (teeHole.getCount() > 0)  {
		                	teeHole.moveToFirst();
		                	hole.length = teeHole.getInt(teeLengthColumn);
		                }
	            	}

	            	holes.add(hole);
	        	}
        	}  while ((c.moveToNext()) && (holes.size() < rHoles)); 

        	// Every hole of the second course is added with its number raised by 9, so its hole 1
        	// becomes hole 10. The column indexes found on the first cursor are reused for this
        	// one, since both cursors come from getCourseHoles.
        	if (secondCourseId > 0) {
            	Cursor secondCourseHoles = dbHelper.getCourseHoles( secondCourseId );
            	startManagingCursor(secondCourseHoles);
                if (secondCourseHoles.getCount() > 0 )  {
                	secondCourseHoles.moveToFirst();
                	do {
                		int holeNum = secondCourseHoles.getInt(holeNumberColumn) + 9;
                		CourseHole hole = new CourseHole();
                    	hole.id = secondCourseHoles.getInt(idColumn);
                    	hole.courseId = secondCourseHoles.getInt(courseIdColumn);
                    	hole.holeNumber = holeNum;
                    	hole.holePar = secondCourseHoles.getInt(holeParColumn);
                    	hole.greenFrontLongitude = secondCourseHoles.getFloat(greenFrontLongColumn);
                    	hole.greenFrontLatitude = secondCourseHoles.getFloat(greenFrontLatColumn);
                    	hole.greenCenterLongitude = secondCourseHoles.getFloat(greenCenterLongColumn);
                    	hole.greenCenterLatitude = secondCourseHoles.getFloat(greenCenterLatColumn);
                    	hole.greenBackLongitude = secondCourseHoles.getFloat(greenBackLongColumn);
                    	hole.greenBackLatitude = secondCourseHoles.getFloat(greenBackLatColumn);
                    	hole.active = secondCourseHoles.getInt(activeColumn) == 1 ? true : false;
                    	 
                    	hole.altGreenFrontLongitude = secondCourseHoles.getFloat(greenFrontLongColumn2);
                    	hole.altGreenFrontLatitude = secondCourseHoles.getFloat(greenFrontLatColumn2);
                    	hole.altGreenCenterLongitude = secondCourseHoles.getFloat(greenCenterLongColumn2);
                    	hole.altGreenCenterLatitude = secondCourseHoles.getFloat(greenCenterLatColumn2);
                    	hole.altGreenBackLongitude = secondCourseHoles.getFloat(greenBackLongColumn2);
                    	hole.altGreenBackLatitude = secondCourseHoles.getFloat(greenBackLatColumn2);
                    	hole.greenDescription = secondCourseHoles.getString(greenDescriptionColumn);
                    	hole.altGreenDescription = secondCourseHoles.getString(altGreenDescriptionColumn);

                    	hole.teeLongitude = secondCourseHoles.getFloat(teeLongColumn);
                    	hole.teeLatitude = secondCourseHoles.getFloat(teeLatColumn);
                    	hole.holeParWomen = secondCourseHoles.getInt(holeParWomenColumn);
                    	hole.handicapMen = secondCourseHoles.getInt(maleHandiColumn);
                    	hole.handicapWomen = secondCourseHoles.getInt(femaleHandiColumn);
                    	
        		    	// Lengths for the second course are looked up under secondTeeId.
        		    	if (secondTeeId > 0) {
        			    	Cursor teeHole = dbHelper.getTeeHoleByTeeAndHole(secondTeeId, hole.id);
        			    	startManagingCursor(teeHole);
        			    	int teeLengthColumn = teeHole.getColumnIndex("length");

        			        if (teeHole.getCount() > 0)  {
        			        	teeHole.moveToFirst();
        			        	hole.length = teeHole.getInt(teeLengthColumn);
        			        }
        		    	}

        		    	holes.add(hole);                		
                	} while (secondCourseHoles.moveToNext());
                }
        	}
        	// Displays currentHole if it is in the list. This is reached only when the first
        	// course returned rows; otherwise nothing is displayed and only the toast appears.
        	selectHole(currentHole);
        	
        } else {
        	Toast.makeText(getBaseContext(), "Unable to get the holes for this course", Toast.LENGTH_SHORT).show();
        }
    }
	
	/**
	 * Shows the first hole whose number matches. With no match, the screen keeps whatever it
	 * showed before.
	 */
	private void selectHole( int holeNumber ) {
    	for (Iterator it=holes.iterator(); it.hasNext();){
    		CourseHole foundHole = (CourseHole)it.next();
    		if (foundHole.holeNumber == holeNumber ) {
    			// Update controls for the selected hole
    			displayHole( foundHole );
    			break;
    		}
    	}
	}
	
     /***
	*
	* Track Shot Helper Methods
	***/
	
	final void resetShot() 	{
		// Reset variables for tracking next shot
		editShotId = 0;
		// Clears every field of the shot in progress so the next shot starts clean. A zero start
		// point means no shot is open, trackShot returns to its default of true, the edit id
		// returns to 0 so the next save inserts, and the preference copy is removed.
		shotStartLatitude = 0;
		shotStartLongitude = 0;
		shotEndLatitude = 0;
		shotEndLongitude = 0;
		shotClubId = 0;
		shotEndTypeId = 0;
		shotDirectionId = 0;
		shotTeeShot = false;
		shotChipShot = false;
		trackShot = true;		
		shotDistanceText.setText("0");
		
       	// Reset Flag
       	inShot=false;

       	// Reset Tracking Button
       	trackShotButton.setText(getString(StringResourceIds.TrackShotButtonText));
       	trackShotButton.setBackgroundResource(DrawableIds.green_gradient_button);
    	
		clearShotPreferences();
	}
	
	/**
	 * Stableford points from the gross score against the player's par. 1 over earns 1 point, par
	 * earns 2, and each stroke under adds one more, up to 6 at 4 under. A score of 2 or more over,
	 * more than 4 under, or 0 earns 0. Example: par 5 with a score of 4 gives -1, which is 3
	 * points.
	 */
	final void computePoints() {
		points = 0;
		int adjScore = score - getHolePar();
		if (score > 0) {
			if (adjScore >= 2) {
				points = 0;
			} else if (adjScore == 1) {
				points = 1;
			} else if (adjScore == 0) {
				points = 2;
			} else if (adjScore == -1) {
				points = 3;
			} else if (adjScore == -2) {
				points = 4;
			} else if (adjScore == -3) {
				points = 5;
			} else if (adjScore == -4) {
				points = 6;
			}
		}
	}
	
   final void saveRoundHole() {
		
	   	// These locals shadow the fields of the same name, so a save stores 0 or 1 from the
	   	// checkboxes and leaves the fields unchanged.
	   	int fairwayHit = 0;
	   	if (fairwayCheckbox.isChecked())
	   		fairwayHit = 1;

	   	int greenHit = 0;
	   	if (greenCheckbox.isChecked())
	   		greenHit = 1;
	   	
        // The first save inserts and keeps the new row id, so later saves for this hole update
        // that same row.
        if (roundHoleId > 0) {
	        dbHelper.updateRoundHole(roundHoleId, puttsCount, fairwayHit, greenHit, score, points, penalties, teeDirection);
        } else {
       		roundHoleId = (int)dbHelper.insertRoundHole(roundId, courseHoleId, currentHole, puttsCount, fairwayHit, greenHit, score, points, penalties, teeDirection);
        }
        shotPending = false;
	}

   /**
    * Stores the shot described in the dialog, then resets the shot state. Coordinates are zero
    * when GPS is off, and an edited shot is updated without being given any coordinates.
    */
   static void saveShot(Golf_RoundHole_Activity activity, int clubId, String distanceText, int teeShot,
		   int chipShot, int shotDirection, String endType, int tracked) {
	   double startLatitude = 0;
	   double startLongitude = 0;
	   double endLatitude = 0;
	   double endLongitude = 0;
	   if (!activity.gpsOff) {
		   startLatitude = activity.shotStartLatitude;
		   startLongitude = activity.shotStartLongitude;
		   endLatitude = activity.shotEndLatitude;
		   endLongitude = activity.shotEndLongitude;
	   }
	   // A shot needs a saved round hole to belong to
	   if (activity.roundHoleId == 0) {
		   activity.saveRoundHole();
	   }
	   double distance = 0;
	   try {
		   // The typed distance is in display units and is divided back to metres. For example,
		   // 150 with a factor of 1.0936133 stores about 137.2; text that does not parse stores 0.
		   distance = Double.parseDouble(distanceText) / activity.distanceFactor;
	   } catch (Exception e) {
	   }
	   if (activity.editShotId == 0) {
		   activity.dbHelper.insertRoundHoleShot(activity.roundHoleId, clubId, startLatitude, startLongitude, endLatitude,
				   endLongitude, distance, teeShot, chipShot, shotDirection, endType, tracked);
	   } else {
		   activity.dbHelper.updateRoundHoleShot(activity.editShotId, clubId, distance, teeShot, chipShot, shotDirection,
				   endType, tracked);
	   }
	   activity.resetShot();
   }
	
   /**
    * Registers locationListener with the GPS provider at a rate set by the GPSUpdateLevel
    * preference. High, the default, and any unknown value give 1 second and 1 times distanceFactor
    * metres; Medium gives 2 seconds and 1.5; Low gives 4 seconds and 2. When paused is set, as
    * onPause does, the preference is ignored and 10 seconds and 10 times distanceFactor are used.
    */
   final void requestGpsUpdates( boolean paused ) {

		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	   	String gpsUpdateLevelPref = prefs.getString("GPSUpdateLevel", "High");
	   	
   		long minTime = 1000;
   		float minDistance = 1 * distanceFactor;
   		
   		if (paused) {
   			minTime = 10000;
   	   		minDistance = 10 * distanceFactor;   			
   		} else {
	   		if ("Low".equals(gpsUpdateLevelPref)) {
	   	   		minTime = 4000;
	   	   		minDistance = 2 * distanceFactor;
	   		} else if ("Medium".equals(gpsUpdateLevelPref)) {
	   	   		minTime = 2000;
	   	   		minDistance = 1.5F * distanceFactor; 
	   		} 
	  	}
   		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, locationListener);
   }

   /**
    * Static entry point that lets the location listener push each new location into
    * updateDistances.
    */
   static void refreshDistances(Golf_RoundHole_Activity activity, Location location) {
	   activity.updateDistances(location);
   }

   private void updateDistances( Location currentLocation ) {
   		// Any exception here is swallowed and the readouts keep their previous text.
   		try {
   			// Accuracy thresholds are checked against the fix's accuracy; with no fix it counts as
   			// poor, so the previous hole's distances are not left showing.
	   		float accuracy = gpsPoorAccuracy + 1;
	   		if (currentLocation != null) {
	   			accuracy = currentLocation.getAccuracy();
	   		}
	       	if (accuracy > gpsPoorAccuracy) {
	       		gpsImageView.setBackgroundResource(DrawableIds.gps_red_small);
	       		greenBackDistanceText.setText("---");
	       		greenCenterDistanceText.setText("---");
	       		greenFrontDistanceText.setText("---");
	            gpsLocked=true;
	       	} else {
	       		gpsLocked=false;
				if (accuracy > gpsFairAccuracy) {
					gpsImageView.setBackgroundResource(DrawableIds.gps_yellow_small);
				}  else {
					gpsImageView.setBackgroundResource(DrawableIds.gps_green_small);
				}
			    
			    // These six locals take the main or the alternate green points, so the three
			    // calculations below measure to whichever green is selected.
			    double result0 = greenFrontLatitude;
			    double result1 = greenFrontLongitude;
			    double result2 = greenCenterLatitude;
			    double result3 = greenCenterLongitude;
			    double result4 = greenBackLatitude;
			    double result5 = greenBackLongitude;
			    
			    if (altGreenSelected) {
				    result0 = altGreenFrontLatitude;
				    result1 = altGreenFrontLongitude;
				    result2 = altGreenCenterLatitude;
				    result3 = altGreenCenterLongitude;
				    result4 = altGreenBackLatitude;
				    result5 = altGreenBackLongitude;    	
			    }
	            // distanceBetween writes the distance in metres to results[0]; an array of 3 also
	            // leaves room for the two bearings it can fill.
	            float[] results = new float[3];
		        Location.distanceBetween(result4, result5, currentLocation.getLatitude(), currentLocation.getLongitude(), results);
		        // Each distance is converted to display units, truncated and capped at 999. For
		        // example, 250 m with a factor of 1.0936133 gives 273, and 1 km gives 999.
		        int gpsDistance=(int)(results[0]*distanceFactor);
		        if (gpsDistance>999) gpsDistance=999;
		        greenBackDistanceText.setText(String.valueOf(gpsDistance));
	
		        results = new float[3];
		        Location.distanceBetween(result2, result3, currentLocation.getLatitude(), currentLocation.getLongitude(), results);
		        gpsDistance=(int)(results[0]*distanceFactor);
		        if (gpsDistance>999) gpsDistance=999;
		        greenCenterDistanceText.setText(String.valueOf(gpsDistance));
	
		        results = new float[3];
		        Location.distanceBetween(result0, result1, currentLocation.getLatitude(), currentLocation.getLongitude(), results);
		        gpsDistance=(int)(results[0]*distanceFactor);
		        if (gpsDistance>999) gpsDistance=999;
		        greenFrontDistanceText.setText(String.valueOf(gpsDistance));
	       	} 
	    	// The running shot distance is shown for a location of any accuracy, as long as a shot
	    	// is open with a non-zero start point, and it is not capped at 999.
	    	if ((inShot) && (shotStartLatitude != 0) && (shotStartLongitude != 0)) {
		    	float[] results = new float[3];
		        Location.distanceBetween(shotStartLatitude, shotStartLongitude, currentLocation.getLatitude(), currentLocation.getLongitude(), results);
		        int shotDistance = (int)(results[0]*distanceFactor);
	   			shotDistanceText.setText(String.valueOf(shotDistance));
	   		}
       	} catch (Exception e)  {
		}
   }

   /**
    * Shows the last known GPS location in a popup. With none, it shows a not-available message if
    * the GPS provider is disabled, or an acquiring message if it is enabled.
    */
   static void showGpsStatus(Golf_RoundHole_Activity activity) {
	   Location lastLocation = activity.locationManager.getLastKnownLocation("gps");
	   // US symbols make the formatted text use a dot as the decimal separator, so parseDouble can
	   // read it back. The round trip rounds each coordinate to five decimals, for example
	   // 1.2345678 becomes 1.23457.
	   DecimalFormat format = new DecimalFormat("##0.00000", new DecimalFormatSymbols(Locale.US));
	   String status;
	   if (lastLocation != null) {
		   double latitude = Double.parseDouble(format.format(lastLocation.getLatitude()));
		   double longitude = Double.parseDouble(format.format(lastLocation.getLongitude()));
		   status = "Longitude: " + longitude + "\n";
		   status += "Latitude: " + latitude + "\n";
		   // Accuracy in metres is converted to display units and truncated before the unit label
		   // is added.
		   status += "Accuracy: " + (int) (lastLocation.getAccuracy() * activity.distanceFactor) + " "
				   + activity.distanceUnit + "\n";
		   status += "In Shot: " + activity.inShot + "\n";
		   // gpsLocked is true when there is no usable location, so its negation is printed here.
		   status += "GPS Lock: " + !activity.gpsLocked + "\n";
	   } else if (!activity.locationManager.isProviderEnabled("gps")) {
		   status = activity.getString(StringResourceIds.GPSNotAvailable);
	   } else {
		   status = activity.getString(StringResourceIds.AcquiringLockText);
	   }
	   Dialog d = new Dialog(activity, StyleIds.ShotDialogTheme);
	   d.setContentView(LayoutIds.generic_1_button_popup_noscroll);
	   TextView titleText = (TextView)d.findViewById(GolfShotViewIds.generic_1_button_popup_TitleTextView);
	   TextView messageText = (TextView)d.findViewById(GolfShotViewIds.generic_1_button_popup_MainTextView);
	   titleText.setText(activity.getString(StringResourceIds.gps_status_title));
	   messageText.setText(status);
	   Button okButton = (Button)d.findViewById(GolfShotViewIds.generic_1_button_popup_OKButton);
	   okButton.setOnClickListener(new HideDialogListener(activity, d));
	   d.show();
   }

   // Starts the hole map from the current location, or from the tee or previous green when far away
   static void showHoleMap(Golf_RoundHole_Activity activity) {
	   Location lastLocation = activity.locationManager.getLastKnownLocation("gps");
	   double startLatitude;
	   double startLongitude;
	   boolean updateDistances;
	   // Without a known location, the tee is used when it has a latitude, and getHoleLocation
	   // otherwise; the map is told not to update distances.
	   if (lastLocation == null) {
		   if (activity.teeLatitude != 0.0) {
			   startLatitude = activity.teeLatitude;
			   startLongitude = activity.teeLongitude;
		   } else {
			   Location holeLocation = activity.getHoleLocation();
			   startLatitude = holeLocation.getLatitude();
			   startLongitude = holeLocation.getLongitude();
		   }
		   updateDistances = false;
	   } else {
		   startLatitude = lastLocation.getLatitude();
		   startLongitude = lastLocation.getLongitude();
		   updateDistances = true;
	   }
	   // The selected green decides which points are both measured here and sent to the map.
	   double frontLatitude = activity.greenFrontLatitude;
	   double frontLongitude = activity.greenFrontLongitude;
	   double centerLatitude = activity.greenCenterLatitude;
	   double centerLongitude = activity.greenCenterLongitude;
	   double backLatitude = activity.greenBackLatitude;
	   double backLongitude = activity.greenBackLongitude;
	   if (activity.altGreenSelected) {
		   frontLatitude = activity.altGreenFrontLatitude;
		   frontLongitude = activity.altGreenFrontLongitude;
		   centerLatitude = activity.altGreenCenterLatitude;
		   centerLongitude = activity.altGreenCenterLongitude;
		   backLatitude = activity.altGreenBackLatitude;
		   backLongitude = activity.altGreenBackLongitude;
	   }
	   float[] results = new float[3];
	   Location.distanceBetween(backLatitude, backLongitude, startLatitude, startLongitude, results);
	   int backDistance = (int) (results[0] * activity.distanceFactor);
	   boolean startIsTee;
	   // A start 999 or more display units from the back of the green is replaced by the tee or by
	   // getHoleLocation, and the back distance is measured again from the new start.
	   // StartIsTeeLocation is true only when this fallback picks the tee.
	   if (backDistance >= 999) {
		   if (activity.teeLatitude != 0.0) {
			   startLatitude = activity.teeLatitude;
			   startLongitude = activity.teeLongitude;
			   startIsTee = true;
		   } else {
			   Location holeLocation = activity.getHoleLocation();
			   startLatitude = holeLocation.getLatitude();
			   startLongitude = holeLocation.getLongitude();
			   startIsTee = false;
		   }
		   updateDistances = false;
		   Location.distanceBetween(backLatitude, backLongitude, startLatitude, startLongitude, results);
		   backDistance = (int) (results[0] * activity.distanceFactor);
	   } else {
		   startIsTee = false;
	   }
	   Intent i = new Intent();
	   Bundle b = new Bundle();
	   b.putDouble("StartLatitude", startLatitude);
	   b.putDouble("StartLongitude", startLongitude);
	   b.putDouble("GreenCenterLatitude", centerLatitude);
	   b.putDouble("GreenCenterLongitude", centerLongitude);
	   b.putDouble("GreenBackLatitude", backLatitude);
	   b.putDouble("GreenBackLongitude", backLongitude);
	   b.putDouble("GreenFrontLatitude", frontLatitude);
	   b.putDouble("GreenFrontLongitude", frontLongitude);
	   b.putDouble("TeeLatitude", activity.teeLatitude);
	   b.putDouble("TeeLongitude", activity.teeLongitude);
	   b.putString("HoleHeader", "Hole #" + String.valueOf(activity.currentHole) + " Par: "
			   + String.valueOf(activity.getHolePar()));
	   b.putInt("GreenBackDistance", backDistance);
	   b.putInt("CourseHoleId", activity.courseHoleId);
	   b.putBoolean("UpdateDistances", updateDistances);
	   b.putBoolean("StartIsTeeLocation", startIsTee);
	   i.setClass(activity, map_v2_activity.class);
	   i.putExtras(b);
	   activity.startActivity(i);
   }

   /**
    * Request code 6 makes onActivityResult run refreshHoleStats when the shots popup returns,
    * whatever its result, so a drop in saved shots is reflected in the score.
    */
   static void showHoleShots(Golf_RoundHole_Activity activity) {
	   Intent i = new Intent();
	   Bundle b = new Bundle();
	   b.putInt("RoundHoleId", activity.roundHoleId);
	   b.putInt("CurrentHole", activity.currentHole);
	   i.setClass(activity, Golf_HoleShots_Popup.class);
	   i.putExtras(b);
	   activity.startActivityForResult(i, 6);
   }

   /**
    * Recounts the saved shots of the displayed hole. When the count has fallen, the score drops by
    * the same amount and the hole is flagged unsaved; for example, 5 shots before and 3 now take a
    * score of 6 down to 4. A higher count leaves the score alone.
    */
   final void refreshHoleStats() {
        Cursor c = dbHelper.getShotsForRoundHole( roundHoleId, distanceFactor );
        startManagingCursor(c);
        int previousCount = shotCount;
        shotCount = c.getCount();
        
    	if (previousCount > shotCount) {
    		score -= (previousCount - shotCount);
    		shotPending = true;
       		scoreValueText.setText(getScoreText());
       		pointsValueText.setText(getPointsText());
    	}
    	
		// Points are recomputed from the gross score and shown without a net suffix, replacing the
		// text set just above.
		computePoints();
    	pointsValueText.setText(String.valueOf(points));

    	savedShotsButton.setText(getString(StringResourceIds.TrackedShotsText) + " " + String.valueOf(shotCount));
    }
    
	/**
	 * Handles only request codes 9 and 6 and ignores the result code; any other code does nothing,
	 * and the superclass is not called.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	
	   	switch (requestCode) {
	   	case 9:
		   	locationManager.removeUpdates(locationListener);
	        if (dbHelper != null) 
	        	dbHelper.close();	
	   		finish();
	   		break;

	   	case 6:
			refreshHoleStats();
			break;
		}
		
	}

	/**
	 * Each of these three helpers shows a fixed message with a Done button that only closes the
	 * dialog.
	 */
	static void showSavedShotsExistMessage(Golf_RoundHole_Activity activity) {
		new AlertDialog.Builder(activity)
		.setMessage(activity.getString(StringResourceIds.SavedShotsExistMessage))
		.setNeutralButton("Done", null)
		.show();
	}

	static void showPuttsExistMessage(Golf_RoundHole_Activity activity) {
		new AlertDialog.Builder(activity)
		.setMessage(activity.getString(StringResourceIds.PuttsExistMessage))
		.setNeutralButton("Done", null)
		.show();
	}

	static void showPenaltyExistMessage(Golf_RoundHole_Activity activity) {
		new AlertDialog.Builder(activity)
		.setMessage(activity.getString(StringResourceIds.PenaltyExistMessage))
		.setNeutralButton("Done", null)
		.show();
	}

	/**
	 * Builds the shot details popup. Clubs come from the bag cursor, direction and end type from
	 * string arrays, and the distance box starts with the running shot distance. Earlier choices
	 * are reselected by item id, which is the club row id for the cursor adapter and the position
	 * for the two array adapters; a stored 0 leaves the first entry selected.
	 */
	static void showShotDetailsDialog(Golf_RoundHole_Activity activity) {
		Dialog d = new Dialog(activity, StyleIds.ShotDialogTheme);
		d.setContentView(LayoutIds.shot_details);
		Spinner clubSpinner = (Spinner)d.findViewById(GolfShotViewIds.ShotDetailsClubSpinner);
		Cursor clubs = activity.dbHelper.getClubsInBag();
		activity.startManagingCursor(clubs);
		SimpleCursorAdapter clubAdapter = new SimpleCursorAdapter(activity, LayoutIds.spinner_item_large, clubs,
				new String[] {"clubdescription"},
				new int[] {GolfShotViewIds.TextView01});
		clubAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
		clubSpinner.setAdapter(clubAdapter);
		ShowSaveHelpListener helpListener = new ShowSaveHelpListener(activity);
		TextView distanceText = (TextView)d.findViewById(GolfShotViewIds.ShotDetailsEditText);
		CheckBox teeShotCheckbox = (CheckBox)d.findViewById(GolfShotViewIds.TeeShotCheckbox);
		CheckBox chipShotCheckbox = (CheckBox)d.findViewById(GolfShotViewIds.ChipShotCheckbox);
		Button helpButton = (Button)d.findViewById(GolfShotViewIds.SaveShotHelpButton);
		CheckBox trackShotCheckbox = (CheckBox)d.findViewById(GolfShotViewIds.TrackShotCheckbox);
		helpButton.setOnClickListener(helpListener);
		Spinner directionSpinner = (Spinner)d.findViewById(GolfShotViewIds.ShotDirectionSpinner);
		ArrayAdapter<CharSequence> directionAdapter = ArrayAdapter.createFromResource(
				activity, GolfShotConstants.ShotDirectionTypes, LayoutIds.spinner_item_large);
		directionAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
		directionSpinner.setAdapter(directionAdapter);
		Spinner endingSpinner = (Spinner)d.findViewById(GolfShotViewIds.ShotEndingSpinner);
		ArrayAdapter<CharSequence> endingAdapter = ArrayAdapter.createFromResource(
				activity, GolfShotConstants.ShotEndTypes, LayoutIds.spinner_item_large);
		endingAdapter.setDropDownViewResource(LayoutIds.spinner_item_dropdown);
		endingSpinner.setAdapter(endingAdapter);
		clubSpinner.setSelection(0);
		distanceText.setText(activity.shotDistanceText.getText());
		// First shot of a hole defaults to a tee shot
		if (!activity.inShot && activity.score == 0) {
			// This changes the field itself, so the tee-shot choice stays set for later dialogs
			// until resetShot clears it.
			activity.shotTeeShot = true;
		}
		teeShotCheckbox.setChecked(activity.shotTeeShot);
		chipShotCheckbox.setChecked(activity.shotChipShot);
		trackShotCheckbox.setChecked(activity.trackShot);
		if (activity.shotClubId != 0) {
			for (int i = 0; i < clubSpinner.getCount(); i++) {
				if (clubSpinner.getItemIdAtPosition(i) == activity.shotClubId) {
					clubSpinner.setSelection(i);
					break;
				}
			}
		}
		if (activity.shotDirectionId != 0) {
			for (int i = 0; i < directionSpinner.getCount(); i++) {
				if (directionSpinner.getItemIdAtPosition(i) == activity.shotDirectionId) {
					directionSpinner.setSelection(i);
					break;
				}
			}
		}
		if (activity.shotEndTypeId != 0) {
			for (int i = 0; i < endingSpinner.getCount(); i++) {
				if (endingSpinner.getItemIdAtPosition(i) == activity.shotEndTypeId) {
					endingSpinner.setSelection(i);
					break;
				}
			}
		}
		Button saveButton = (Button)d.findViewById(GolfShotViewIds.SaveShotButton);
		// With GPS on and no shot open, the save button is hidden, leaving only the hide and
		// cancel buttons. With GPS off, or once a shot is open, the dialog can save a shot through
		// SaveShotDialogListener.
		if (!activity.gpsOff && !activity.inShot) {
			saveButton.setVisibility(View.GONE);
		} else {
			saveButton.setVisibility(View.VISIBLE);
			saveButton.setOnClickListener(new SaveShotDialogListener(activity, teeShotCheckbox, chipShotCheckbox,
					trackShotCheckbox, endingSpinner, directionSpinner, clubSpinner, distanceText, d));
		}
		((Button)d.findViewById(GolfShotViewIds.HideShotButton)).setOnClickListener(new StartShotDialogListener(activity,
				endingSpinner, directionSpinner, clubSpinner, teeShotCheckbox, chipShotCheckbox, trackShotCheckbox, d));
		((Button)d.findViewById(GolfShotViewIds.CancelShotButton)).setOnClickListener(new RoundHoleCancelShotListener(activity, d));
		d.show();
	}
	
}
