/*
 * Activity with a send-stats action bar item: a tap renders contentView into a PNG in a
 * ShotTrackerData folder on external storage, then opens a chooser to mail that image with
 * statsText in the subject. contentView must be set and laid out before the tap, since
 * captureStats reads its width and height. statsText defaults to empty. The home arrow finishes
 * the activity.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareStatsActivity extends SherlockActivity
{

	ViewGroup contentView = null;
	String statsText = "";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		// The up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
		// activity.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu)
	{
		MenuItem mi = menu.add(
				Menu.NONE,
				Menu.FIRST,
				Menu.NONE,
				getString(StringResourceIds.send_stats));
		// Keeps the send item in the action bar instead of the overflow menu.
		mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item)
	{

		Intent emailIntent = null;

		switch (item.getItemId())
		{
			case Menu.FIRST:

				// Save a screenshot of the stats
				String b = captureStats();
				// captureStats returns an empty string when the write throws; no mail is composed then.
				if (b.length() == 0)
				{
					Toast.makeText(this, getString(StringResourceIds.email_error), Toast.LENGTH_SHORT).show();
					break;
				}

				// Create the email Intent
				emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				// message/rfc822 limits the chooser to apps that handle mail.
				emailIntent.setType("message/rfc822");

				emailIntent.putExtra(
						android.content.Intent.EXTRA_SUBJECT,
						getString(StringResourceIds.app_name) + " Stats - "
								+ this.statsText);

				Uri bitmapUri = Uri.fromFile(new File(b));

				emailIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);

				try
				{

					startActivity(Intent.createChooser(
							emailIntent,
							getString(StringResourceIds.send_email)));

				}
				catch (ActivityNotFoundException ex)
				{
					// Thrown when no installed app can handle the chooser intent.
					Toast.makeText(
							this,
							getString(StringResourceIds.no_email_clients),
							Toast.LENGTH_SHORT).show();
				}

				break;
			case android.R.id.home:
				finish();
				break;
			default:
				return super.onOptionsItemSelected(item);

		}

		// Reached for the send item, including after the error toast, and for home, so both count
		// as handled.
		return true;
	}

	private String captureStats()
	{

		// Stays empty unless the PNG write below completes. Bitmap creation sits outside the try,
		// so a contentView with zero width or height throws out of this method instead.
		String result = "";

		// Drawn into a bitmap of the view's size: the drawing cache stays empty for a view larger
		// than the screen.
		Bitmap b = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
		contentView.draw(new Canvas(b));

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
		Date now = new Date();
		String dateTime = sdf.format(now);

		String name = "Stats";
		// The file name is Stats_, the capture time to the second and .png, so two captures in the
		// same second write to the same file.
		String name2 = name + "_" + dateTime + ".png";

		File dir = new File(Environment.getExternalStorageDirectory(),
				"ShotTrackerData");
		if (!dir.exists())
		{
			// If the folder cannot be made, opening the stream below throws and the catch leaves
			// the result empty.
			dir.mkdirs();
		}

		String p = dir.getPath();
		File f = new File(dir, name2);

		try
		{
			f.createNewFile();
			FileOutputStream oStream;

			oStream = new FileOutputStream(f);

			try
			{
				b.compress(Bitmap.CompressFormat.PNG, 100, oStream);
			}
			finally
			{
				// Closing in finally releases the file even when compress throws.
				oStream.close();
			}

			// Joins the folder path and the same name used to create the file.
			result = p + "/" + name2;
		}
		catch (Exception e)
		{
			// Errors from creating, opening, compressing or closing are printed and swallowed
			// here.
			e.printStackTrace();
		}

		return result;
	}

}
