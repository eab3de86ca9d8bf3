/*
 * Captures the whole content of the activity's scroll view as a PNG on external storage and offers
 * it as an email attachment from the action bar menu. onOptionsItemSelected calls
 * saveScrollStatsImage, which returns the file path or an empty string when writing fails, and
 * only a non-empty path leads to the share chooser. roundName, empty by default, goes into both
 * the file name and the email subject.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.MenuIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScrollStatsShareFragment extends SherlockFragment{
	
	ViewGroup container = null;
	String roundName="";

	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Without this the fragment's onCreateOptionsMenu is never called, so the send item would
		// not appear.
		setHasOptionsMenu(true);
		getSherlockActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater){
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(MenuIds.menu_round_stats, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		
		if(item.getItemId() == GolfShotViewIds.menu_send_stats){
			String filePath = saveScrollStatsImage(this.roundName);
			if (filePath.length() == 0) {
				// The image could not be written, so nothing is sent.
				Toast.makeText(getSherlockActivity(), getString(StringResourceIds.email_error), Toast.LENGTH_SHORT).show();
				return true;
			}
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			// The message/rfc822 type narrows the chooser to apps that handle email messages.
			emailIntent.setType("message/rfc822");
			
			// The subject reads as the app name, then " Stats - ", then the round name.
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(StringResourceIds.app_name) + " Stats" + " - " + roundName);
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
			try {
			    startActivity(Intent.createChooser(emailIntent, getString(StringResourceIds.send_email)));
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(getSherlockActivity(), getString(StringResourceIds.no_email_clients), Toast.LENGTH_SHORT).show();
			}
			
		}else if (item.getItemId() == android.R.id.home){
			getSherlockActivity().finish();
		}else{
			// Items not handled here go to the superclass; the handled ones return true below.
			return super.onOptionsItemSelected(item);
		}
		
		return true;
	}

	private String saveScrollStatsImage(String roundName){
		String filePath="";
		String fileName = "";
		View toScreenShot = getSherlockActivity().findViewById(GolfShotViewIds.scroll);
		toScreenShot.setDrawingCacheEnabled(true);
		
		ScrollView sv;
		int svWidth=0;
		int svHeight=0;
		Bitmap bitmap;
	
		sv = (ScrollView)getSherlockActivity().findViewById(GolfShotViewIds.scroll);
		// Child 0 is the scroll content, so its size is the full content size rather than the
		// visible viewport; e.g. 1080 by 5000 pixels at 4 bytes each in ARGB_8888 needs about 21.6
		// MB.
		svHeight = sv.getChildAt(0).getHeight();
		svWidth = sv.getChildAt(0).getWidth();
		
	    // lay the view out at the full content size so the whole scroll content is captured
		toScreenShot.layout(0,0, svWidth,svHeight);
		toScreenShot.buildDrawingCache(true);
	    // Drawn into a bitmap of the full content size: the drawing cache stays empty when the
	    // content is larger than the screen, e.g. in landscape.
	    bitmap = Bitmap.createBitmap(svWidth, svHeight, Bitmap.Config.ARGB_8888);
	    toScreenShot.draw(new Canvas(bitmap));
	    
	    toScreenShot.setDrawingCacheEnabled(false);
	    sv.invalidate();
	    toScreenShot.layout(0,0, svWidth,svHeight);
	    sv.invalidate();
	    
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss");
		// For roundName "Round" names look like Round_yyyyMMdd-HHmmss.png; an empty roundName
		// gives a name starting with "_", and two saves in the same second reuse one name and
		// overwrite the file.
		fileName = roundName + "_" + dateFormat.format(new Date()) + ".png";

		File dir = new File(Environment.getExternalStorageDirectory(), "ShotTrackerData");
		if(!dir.exists()){
			dir.mkdirs();
		}
		
		String savePath = dir.getPath();
		File file = new File(dir, fileName);
		try{
			file.createNewFile();
			FileOutputStream ostream = new FileOutputStream(file);
			try {
				// PNG is lossless, so quality 100 has no effect; the finally block closes the
				// stream even when compress throws.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
			} finally {
				ostream.close();
			}
			// The path is set only after the stream closes, so any exception leaves it empty for
			// the caller's error toast.
			filePath=savePath+"/"+fileName;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return filePath;
	}
}
