/*
 * Sends one backup as a URL-encoded form POST. It reads the round count and the first round's name
 * from the store, encrypts the email and the XML with EncryptionEngine, and posts four fields. Any
 * status other than 200 is treated as failure. The network I/O blocks the calling thread.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.database;

import android.database.Cursor;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads an XML backup for an account to the backup service, with the round count and newest round
 * name that the service lists with it.
 */
public final class BackupUploader
{
	static final String UPLOAD_URL = "http://www.backup-service.example/ServiceV2/UploadBackupForUser";

	private BackupUploader()
	{
	}

	public static void upload(String xml, String email, GolfDataStore store) throws IOException
	{
		String roundCount = "0";
		String lastRound = "";
		Cursor rounds = store.getRounds();
		// An empty store sends RoundCount 0 and an empty LastRound; otherwise LastRound is the
		// name in the first row of getRounds, in whatever order that query returns.
		if (rounds.moveToFirst())
		{
			roundCount = String.valueOf(rounds.getCount());
			lastRound = rounds.getString(rounds.getColumnIndex("roundname"));
		}
		// Closed here by hand, since no activity manages this cursor.
		rounds.close();

		// The engine is constructed with the key phrase before both static encrypt calls; the
		// instance itself is not kept.
		new EncryptionEngine(ShotTrackerUtils.getKeyPhrase());
		List<NameValuePair> values = new ArrayList<NameValuePair>(4);
		values.add(new BasicNameValuePair("EmailAddressKey", EncryptionEngine.encrypt(email.getBytes("UTF-8"))));
		values.add(new BasicNameValuePair("RoundCount", roundCount));
		// A null round name is sent as an empty string.
		values.add(new BasicNameValuePair("LastRound", lastRound == null ? "" : lastRound));
		values.add(new BasicNameValuePair("BackupData", EncryptionEngine.encrypt(xml.getBytes("UTF-8"))));
		HttpPost post = new HttpPost(UPLOAD_URL);
		post.setEntity(new UrlEncodedFormEntity(values, "UTF-8"));
		HttpResponse response = new DefaultHttpClient().execute(post);
		// The body is read before the status check so that a refusal's reply text can go into the
		// exception message.
		String answer = EntityUtils.toString(response.getEntity(), "UTF-8");
		if (response.getStatusLine().getStatusCode() != 200)
		{
			// Callers get an IOException both for a refused upload and for network errors thrown
			// by execute.
			throw new IOException("backup upload refused: " + response.getStatusLine().getStatusCode() + " " + answer);
		}
	}
}
