/*
 * Draws the view held in statsView into a PNG on external storage and offers it as an email
 * attachment from the action bar menu, in the same way as ScrollStatsShareFragment. statsView
 * starts null and must be set before the send item is chosen, since saveStatsImage reads its size
 * and draws it. An empty path from saveStatsImage means the write failed and stops the send.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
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

public class StatsShareFragment extends SherlockFragment{
	
	ViewGroup statsView = null;
	String roundName="";
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Needed for onCreateOptionsMenu to be called and the send item to show.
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
			String filePath = saveStatsImage();
			if (filePath.length() == 0) {
				// Nothing to attach, so nothing is sent.
				Toast.makeText(getSherlockActivity(), getString(StringResourceIds.email_error), Toast.LENGTH_SHORT).show();
				return true;
			}
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("message/rfc822");
			// Subject: the app name, " Stats - ", then roundName, which starts empty.
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(StringResourceIds.app_name) + " Stats" + " - " + roundName);
			emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
			try {
			    startActivity(Intent.createChooser(emailIntent, getString(StringResourceIds.send_email)));
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(getSherlockActivity(), getString(StringResourceIds.no_email_clients), Toast.LENGTH_SHORT).show();
			}
			
		}else if (item.getItemId() == android.R.id.home){
			// Up navigation closes the whole activity.
			getSherlockActivity().finish();
		}else{
			return super.onOptionsItemSelected(item);
		}
		
		return true;
	}

	private String saveStatsImage(){
		String filePath="";
		String fileName ="";
		Bitmap bitmap;
		// Drawn into a bitmap of the view's size: the drawing cache stays empty for a view larger
		// than the screen.
		bitmap = Bitmap.createBitmap(statsView.getWidth(), statsView.getHeight(), Bitmap.Config.ARGB_8888);
		statsView.draw(new Canvas(bitmap));
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss");
		// Every file is named Stats_yyyyMMdd-HHmmss.png, so two saves in the same second write to
		// one file.
		fileName = "Stats" + "_" + dateFormat.format(new Date()) + ".png";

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
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
			} finally {
				ostream.close();
			}
			// Reached only after compress and close succeed; otherwise the empty string is
			// returned.
			filePath=savePath+"/"+fileName;
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return filePath;
	}
}
