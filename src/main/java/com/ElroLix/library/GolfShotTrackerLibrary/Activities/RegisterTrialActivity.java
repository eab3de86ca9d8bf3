/*
 * Collects an e-mail address for a trial and exchanges it, together with this device's id, with an
 * activation server. onCreate reads the device id into deviceUuid and hooks the send and cancel
 * buttons to their listeners. requestActivation hands the address to a RegisterTrialTask.
 * activateTrial performs the request itself: it encrypts both values, posts them, decrypts the
 * reply and records the result in the default shared preferences. activateTrial reads deviceUuid,
 * so onCreate has to have run first.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.DeviceId;
import com.ElroLix.library.GolfShotTrackerLibrary.database.EncryptionEngine;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;
import com.actionbarsherlock.app.SherlockActivity;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RegisterTrialActivity extends SherlockActivity {
	
	protected Button sendButton = null;
	protected Button cancelButton = null;
	
	private String deviceUuid = "";
	
	String email = "";
	
	private View.OnClickListener cancelListener = new RegisterTrialCancelListener(this);
	private View.OnClickListener sendListener = new RegisterTrialSubmitListener(this);
	
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.trial_email);
        
        setTitle(StringResourceIds.RegisterTitleText);
        
        sendButton = (Button) findViewById(GolfShotViewIds.Register_SendButton);
    	cancelButton = (Button) findViewById(GolfShotViewIds.Register_CancelButton);
    	sendButton.setOnClickListener(sendListener);
    	cancelButton.setOnClickListener(cancelListener);
    	
    	DeviceId deviceid = new DeviceId(RegisterTrialActivity.this.getBaseContext());
		// The id is turned into a string once here and reused for both the request and the stored
		// preference values.
		deviceUuid = String.valueOf(deviceid.getDeviceId());
        
    }

    @Override
	public void onDestroy(){
		super.onDestroy();
    }
    
    /**
     * Starts a RegisterTrialTask with the given address; anything thrown while creating or
     * starting the task is printed and otherwise ignored.
     */
    public final void requestActivation(String email)
    {
		try
		{
			RegisterTrialTask registerTrial = new RegisterTrialTask(RegisterTrialActivity.this);
			registerTrial.execute(email);
				
		}	
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
    }
    
    
    // sends the e-mail and device id to the activation server,
    // returns true if the trial is active
    Boolean activateTrial(String... email) {

			// Starts as false, so an empty address, or a failure before the reply is parsed,
			// returns false.
			Boolean userRegistered = false;
			try
			{
				// Only the first vararg is read, and an empty string skips the network call
				// entirely.
				if (email[0].length() > 0)
				{
				
					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost("http://www.activation-server.example/ProV2/ActivateTrialUUID");
		
					List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>(2);
						
					// One engine, keyed from ShotTrackerUtils, encrypts the request fields,
					// decrypts the reply and encrypts the stored values, so all of them share that
					// key.
					EncryptionEngine encrypt = new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
					
					// Each value is prefixed with its own label before encryption, so the email
					// field carries emailvalue: followed by the address.
					String emailValued = "emailvalue:" + email[0];
					String deviceuuid = "deviceuuid:" + deviceUuid;
						
					nameValuePairs.add(new BasicNameValuePair("email",
					        encrypt.encrypt(emailValued.getBytes("UTF-8"))));
					
					nameValuePairs.add(new BasicNameValuePair("deviceuuid",
					        encrypt.encrypt(deviceuuid.getBytes("UTF-8"))));
					
					
					httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
		
					// The reply body is read as UTF-8, URL-decoded and then decrypted. It is
					// expected to be a registered flag and an MM/dd/yyyy date, separated by a
					// colon.
					String responseText = URLDecoder.decode(EntityUtils.toString(httpClient.execute(httpPost).getEntity(), "UTF-8"), "UTF8");
						 
					responseText = encrypt.decrypt(responseText);
					SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy"); 
					String[] responses = responseText.split(":");
					// parseBoolean yields true only for the text true, in any letter case;
					// anything else gives false.
					userRegistered = Boolean.parseBoolean(responses[0]);
					
					// the trial is also active while the expiration date returned by the server has not passed
					Date activeDate = format.parse(responses[1]);
					Date currentDate = new Date();
					// A reply of false with a date later than now still returns true, while a past
					// date leaves the parsed flag as it was. A reply with no date part throws
					// after the flag is set, so that flag is returned and no preferences are
					// written.
					if (activeDate.after(currentDate))
					{
						userRegistered = true;
					}
					
					// store the expiration date and the registration flag in the shared prefs
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					SharedPreferences.Editor editor = prefs.edit();
					// Both stored strings start with the device id and a colon before encryption,
					// so the flag is stored as the encrypted form of deviceUuid:true or
					// deviceUuid:false.
					editor.putString("ExpireDateV2", encrypt.encrypt((deviceUuid + ":" + responses[1]).getBytes("UTF-8")));
					editor.putString("UserRegisteredV2", encrypt.encrypt((deviceUuid + ":" + String.valueOf(userRegistered)).getBytes("UTF-8")));
					editor.commit();
					
				}
			}	
			catch (Exception ex)
			{
				// Network, decoding, decryption and date parse failures all end here; the
				// preferences are written only when every step above succeeded.
				ex.printStackTrace();
			}
			
			return userRegistered;
		
    }
    
}
