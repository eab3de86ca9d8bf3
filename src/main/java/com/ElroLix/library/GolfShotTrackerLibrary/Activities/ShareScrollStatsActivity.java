package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Works like ShareStatsActivity, but it captures the full content of the scroll view and names the
 * file after statsText. It has no home item handling.
 */
public class ShareScrollStatsActivity extends SherlockActivity {

	protected ViewGroup contentView = null;
	protected String statsText = "";

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		menu.add(
				Menu.NONE, 
				Menu.FIRST, 
				Menu.NONE, 
				getString(StringResourceIds.send_stats));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {

		Intent emailIntent = null;

		switch (item.getItemId()){
			case Menu.FIRST:

				// Save a screenshot of the stats
				String b = captureScrollStats(this.statsText);
				// An empty path means the image was not saved, so no mail is composed.
				if (b.length() == 0) {
					Toast.makeText(this, getString(StringResourceIds.email_error), Toast.LENGTH_SHORT).show();
					break;
				}

				// Create the email Intent
				emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("message/rfc822");

				emailIntent.putExtra(
						android.content.Intent.EXTRA_SUBJECT,
						getString(StringResourceIds.app_name) + " Stats - " + this.statsText);

				Uri bitmapUri = Uri.fromFile(new File(b));

				emailIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);

				try {

					startActivity(Intent.createChooser(
							emailIntent, 
							getString(StringResourceIds.send_email)));

				} catch (ActivityNotFoundException ex) {
					Toast.makeText(
							this, 
							getString(StringResourceIds.no_email_clients),
							Toast.LENGTH_SHORT).show();
				}
				break;
			default: return super.onOptionsItemSelected(item);
		}
		
		return true;
	}

	private String captureScrollStats(String title){

		String result = "";
		
		// Take a screenshot of the whole scroll view content, including the parts scrolled out of sight.
		
		View tv = findViewById(GolfShotViewIds.scroll);
		tv.setDrawingCacheEnabled(true);
		ScrollView sv = (ScrollView) this.findViewById(GolfShotViewIds.scroll);

		int l = tv.getLeft();
		int t = tv.getTop();
		int r = tv.getRight();
		int h = tv.getHeight();
		int w = tv.getWidth();
		
		int sl = sv.getChildAt(0).getHeight();
		int sr = sv.getChildAt(0).getWidth();

		// Lays the scroll view out at its child's full size, so the capture also covers content
		// that is scrolled out of sight.
		tv.layout(0, 0, sr, sl);
		tv.buildDrawingCache(true);
		// Drawn into a bitmap of the full content size: the drawing cache stays empty when the
		// content is larger than the screen.
		Bitmap b = Bitmap.createBitmap(sr, sl, Bitmap.Config.ARGB_8888);
		tv.draw(new Canvas(b));
		tv.setDrawingCacheEnabled(false);
		tv.setDrawingCacheEnabled(false);
		sv.invalidate();
		// Puts the scroll view back at the bounds it had on screen.
		tv.layout(l, t, r, t + h);
		sv.invalidate();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");
		Date now = new Date();
		String dateTime = sdf.format(now);

		// A statsText of "Front 9" gives "Front 9_yyyyMMdd-HHmmss.png". An empty title makes the
		// name start with "_".
		String name = title + "_";
		String name2 = name + dateTime + ".png";

		File dir = new File(Environment.getExternalStorageDirectory(), "ShotTrackerData");
		if(!dir.exists())
		{
			dir.mkdirs();
		}
		
		String p = dir.getPath();
		File f = new File(dir, name2);

		try {
			f.createNewFile();
			FileOutputStream oStream;

			oStream = new FileOutputStream(f);
			
			b.compress(Bitmap.CompressFormat.PNG, 100, oStream);
			oStream.close();

			result = p + "/" + name2;
		}
		catch (Exception e){
			e.printStackTrace();
		}
		
		// Empty when creating or writing the file throws.
		return result;
	}
	
}
