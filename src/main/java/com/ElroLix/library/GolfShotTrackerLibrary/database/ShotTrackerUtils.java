/*
 * Static helpers shared across the app: they read the DistanceMeasurement preference to pick a
 * unit factor and label, check device state such as accounts, network and GPS, wrap Base64 and
 * number parsing, and decide whether a lite build's registration has lapsed. Both distance methods
 * compare the stored preference with the localized Feet, Meters and Yards strings, so they must
 * keep mapping the same text to the same unit. The registration check reads three preference keys,
 * decrypts two of them and compares their first colon-separated field with the device key. All
 * state lives in the default SharedPreferences and the context passed in.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.database;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ShotTrackerUtils
{
    /**
     * The backup file names below are built from appName once, when the class loads, so assigning
     * appName later does not change them.
     */
    public static String appName = "ShotTrackerPro";
    public static String appBackupFile = appName + ".bak";
    public static String webBackupFile = appName + "_web.bak";
    public static String legacyBackupFile = "GolfShotTrack.bak";
    private static float feetPerMeter = 3.28084f;    

    public static String getCoursesUrl()
    {
    	return "http://www.service-host.example/services/courses.svc";
    }
    
    public static String getSubmitIssueUrl()
    {
    	return "http://www.service-host.example/User/SubmitIssue";
    }    
    
    public static String getKeyPhrase()
    {
    	return "YOUR_KEY_PHRASE";
    }
      
    /**
     * Gets the factor that the user has specified to use when measuring distances.
     * * @param context Android context
     * @return The factor by which the distance unit will be multiplied
     */
    public static float getDistanceFactor(Context context)
    {
    	// Default factor for the Yards preference and for any text matching neither Feet nor
    	// Meters. For 100 meters, yards gives about 109.36, feet about 328.08 and meters 100.
    	float distanceFactor = 1.0936133f;
    	
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    	// A missing preference defaults to the localized Yards text, so a fresh install falls
    	// through to the yards factor; comparisons ignore case.
    	String measurement = preferences.getString("DistanceMeasurement", context.getString(StringResourceIds.YardsText));
    	
    	if(measurement.equalsIgnoreCase(context.getString(StringResourceIds.FeetText)))
		{
			distanceFactor = feetPerMeter;
		}
    	else if (measurement.equalsIgnoreCase(context.getString(StringResourceIds.MetersText)))
    	{
    		distanceFactor = 1f;
    	}
    	
    	return distanceFactor;    	
    }
    
    /**
     * Gets the string representation of the distance measurement that the user has specified.
     * @param context Android Context
     * @return The string value (i.e. yards)
     */
    public static String getDistanceUnitLabel(Context context)
    {
    	// Starting with Yards keeps unknown preference text on the same unit as the fallback in
    	// getDistanceFactor.
    	String distanceUnitLabel = context.getString(StringResourceIds.YardsText);
    	SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    	String measurement = preferences.getString("DistanceMeasurement", context.getString(StringResourceIds.YardsText));
    	if(measurement.equalsIgnoreCase(context.getString(StringResourceIds.FeetText)))
		{
			distanceUnitLabel = context.getString(StringResourceIds.FeetText);
		}
    	else if (measurement.equalsIgnoreCase(context.getString(StringResourceIds.MetersText)))
    	{
    		distanceUnitLabel = context.getString(StringResourceIds.MetersText);
    	}
    	
    	return distanceUnitLabel;
    }

    
	/**
	   * Collects the names of the device's accounts that look like e-mail addresses.
	   *
	   * @param c Android context
	   * @return the matching account names
	   */
	public static ArrayList getAccountEmails(
	      Context c)
	{
		// Raw list of account-name strings; it is empty when no account name matches.
		ArrayList accounts = new ArrayList();
		
		AccountManager accountManager = AccountManager.get(c);
		Account[] deviceAccounts = accountManager.getAccounts();
		for (Account account : deviceAccounts) {
			String possibleEmail = account.name;
			final String EMAIL_PATTERN =
					"\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
			if (account.name.matches(EMAIL_PATTERN)) {
				accounts.add(possibleEmail);
			}

	   }
	   return accounts;
	}
	
public static boolean isNetworkConnected(Context context) {
    
	boolean connected = false;
	
	ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	if(connMgr != null) {
		// Returns true at the first network in the CONNECTED state; a missing service or a null
		// array leaves the result false.
		NetworkInfo[] netInfo = connMgr.getAllNetworkInfo();
	    if(netInfo != null) {
	        for (NetworkInfo ni : netInfo) {
	            if (ni.getState() == NetworkInfo.State.CONNECTED) {
	                connected = true;
	                break;
	            }
	        }
	    }
	}
	return connected;
	}

public static boolean isGpsEnabled(Context context)
{
	boolean gpsEnabled = false;

	LocationManager locationManager = (LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE);

	if(locationManager != null)
	{
		// Only the GPS provider is checked, so network-based location alone gives false.
		gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
	
	return gpsEnabled;
}

public final static String encodeBase64(byte[] byteArray) 
{
	// The DEFAULT flag inserts line breaks into the output; decodeBase64 uses the same flag and
	// accepts them.
	return Base64.encodeToString(byteArray, Base64.DEFAULT);	
}

public static byte[] decodeBase64(String base64)
{
        byte[] binContents = Base64.decode(base64, Base64.DEFAULT);
        return binContents;
}

public static boolean isInteger( String input )
{
    boolean valid = true;
    try
    {
        // Any failure, including null, a decimal such as "1.5" or a value beyond int range, makes
        // the result false.
        Integer.parseInt( input );
    }
    catch( Exception e )
    {
        valid = false;
    }
    
    return valid;
}

public static String getArrayString(Context context, int arrayId, int i)
{
	// Stays empty when the array id is unknown or i is out of range, because every exception below
	// is swallowed.
	String entry = "";
	
	try
	{
		Resources res = context.getResources();
		String[] entries = res.getStringArray(arrayId);
		entry = entries[i];
	}
	catch (Exception e)
	{
	}
	
	return entry;
}

    public static int parseNonNegativeInt(String value) {
        try {
            int parsed = Integer.parseInt(value);
            // Negative numbers, unparsable text and null all map to 0, e.g. "-3" gives 0, "abc"
            // gives 0 and "7" gives 7.
            return parsed >= 0 ? parsed : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isLiteVersion(Context context)
	{
		// A substring test on the package name, so any package containing that text counts as
		// lite.
		return context.getPackageName().contains("ShotTrackerProLite");
	}	

	//returns the device identifier that the saved registration keys are checked against
	public static String getDeviceKey(Context context)
	{
		// A DeviceId is built from the context first; then its static getDeviceId result is turned
		// into text.
		new DeviceId(context);
        return String.valueOf(DeviceId.getDeviceId());
	}	
	
	//determines if the app has expired
	public static boolean isRegistrationExpired(Context context)
	{
		boolean expired = false;
		
		// Only lite builds are checked; for any other package the method returns false.
		if(isLiteVersion(context))
		{

		String deviceKey = getDeviceKey(context);

        // The engine is constructed with the key phrase before the static decrypt calls below; the
        // instance itself is not kept.
        new EncryptionEngine(getKeyPhrase());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Empty defaults mean that an absent key skips its check.
        String registrationDeviceId = preferences.getString("UserRegisteredV2","");
        String expireDeviceId = preferences.getString("ExpireDateV2","");
        String appExpiredKey = preferences.getString("AppExpiredV2","");

        //Check to see if the device key for the saved Registration Key is the same as the device key
        if (registrationDeviceId.length() > 0)
        {
            // The decrypted value's text before the first ':' must equal the device key, ignoring
            // case; a key saved on another device marks the app expired.
            String decrypted = EncryptionEngine.decrypt(registrationDeviceId);
            if(!decrypted.split(":")[0].equalsIgnoreCase(deviceKey))
            {
                expired = true;
            }
        }

        //determine whether we have an expired key
        if (appExpiredKey.length() > 0)
        {
            // Any non-empty value here expires the app, whatever its content.
            expired = true;
        }

        //check to see if the expiration device id is the same as the device id
        if (expireDeviceId.length() > 0)
        {
            String decrypted = EncryptionEngine.decrypt(expireDeviceId);
            if(!decrypted.split(":")[0].equalsIgnoreCase(deviceKey))
            {
                expired = true;
            }
        }

        //today's date is formatted and parsed again; the result is not used
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        try
        {
            String estDateFormat = format.format(date);
            Date estDate = format.parse(estDateFormat);
        } catch (ParseException e)
        {
            e.printStackTrace();
            date = new Date();
        }
        if(appExpiredKey.length() > 0 || expired)
        {
            expired = true;
        }


        }
		
		return expired;
	}
	
}
