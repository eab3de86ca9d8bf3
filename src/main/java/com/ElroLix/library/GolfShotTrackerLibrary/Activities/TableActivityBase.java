/*
 * Shows a scorecard grid built from parallel lists of names, score rows and cell colours, and
 * sends it by email. onCreate loads the layout and splits the screen width into 32 columns, and
 * populateTable pads the lists to eight rows and inflates a name cell and value cells for each
 * row. Menu item 1 calls sendScorecard, which renders the layout to a PNG, optionally writes a
 * CSV, and opens an email chooser with request code 1. When the chooser returns, onActivityResult
 * relaunches the activity from its own intent with the AutoSend extra removed.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.DrawableIds;
import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TableActivityBase extends SherlockActivity 
{
    // Common properties
    protected boolean includeCsv = false;
    /**
     * Used as the on-screen heading, the email subject suffix and the first CSV line; when empty
     * it is left out of the CSV.
     */
    protected String title = "";
    protected String footer = "";
    /**
     * When non-empty, it is appended to the email subject after " - " and written to the CSV as a
     * ="..." cell.
     */
    protected String rightSubtitle = "";
    protected String leftSubtitle = "";
    protected RelativeLayout rootLayout = null;
    /**
     * The three lists are indexed by player: names holds Strings, scores holds one String[] per
     * player and cellColors holds one CellColor[] per player.
     */
    protected List names = new ArrayList();
    protected List scores = new ArrayList();
    protected List cellColors = new ArrayList();
    
    protected boolean showNames = true;
    protected boolean showTotals = true;
    protected boolean showHandicap = true;
    protected boolean showNotes = false;
    protected boolean showWeather = false;
    protected boolean showExtras = false;
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Id 1 identifies the send-scorecard entry; onOptionsItemSelected matches the same id.
		menu.add(android.view.Menu.NONE, 1, Menu.NONE, this.getString(StringResourceIds.send_scorecard));
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Items handled here report true; any other id is left to the superclass.
		boolean ret = true;
		
		switch(item.getItemId())
		{
		case android.R.id.home:
			// The action bar home button closes this screen.
			this.finish();
			break;
		case 1:
	        sendScorecard();
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;        
		}
		return ret;        
	}
	
	/// <summary>
	/// Saves the table to a bitmap which is then sent off with e-mail
	/// </summary>
	protected final void sendScorecard()
	{
        RelativeLayout scorecardLayout = (RelativeLayout)findViewById(GolfShotViewIds.scorecard_root);
        scorecardLayout.getMeasuredHeight();
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        TableLayout leftTable = (TableLayout)this.findViewById(GolfShotViewIds.scorecard_header);
        TableLayout rightTable = (TableLayout)this.findViewById(GolfShotViewIds.scorecard_scoretable);
        
        // Combined width of both tables, taken before re-measuring
        int totalWidth = leftTable.getMeasuredWidth() + rightTable.getMeasuredWidth();
       
        // Build the image
        trySaveImage:
        {
            measureLayout:
            {
                // Measure at twice the current width
                scorecardLayout.measure(View.MeasureSpec.makeMeasureSpec(scorecardLayout.getWidth() * 2, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(scorecardLayout.getHeight(), View.MeasureSpec.EXACTLY));
	            // The right edge is totalWidth, the summed table widths, rather than the doubled
	            // measure width, so the bitmap below is laid out at exactly that width.
	            scorecardLayout.layout(0, 0, totalWidth, scorecardLayout.getMeasuredHeight());
            }
            
            // Drawing the layout onto a Canvas backed by this ARGB_8888 bitmap captures the
            // scorecard, sized totalWidth by the re-measured height.
            Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, scorecardLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888); 
            
            Canvas tempCanvas = new Canvas(returnedBitmap); 
            scorecardLayout.draw(tempCanvas);

	        // Save
            String path = saveScorecardImage(returnedBitmap);
            // An empty path means the image was not saved, so no mail is composed.
            if(path.length() == 0)
            {
            	Toast.makeText(this, this.getString(StringResourceIds.email_error), Toast.LENGTH_SHORT).show();
            	return;
            }
            
            // This path stays empty when CSV is off or its save fails, and then only the image is
            // attached.
            String csvPath = "";
            if(includeCsv)
            {
	            String csv = buildCsvText();
	            csvPath = saveRoundCsv(csv);
            }
            
            String title = this.title;
    		        
            // Setup send email intent            
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    		// The message/rfc822 type asks the chooser for apps that handle email messages.
    		intent.setType("message/rfc822");
    		
    		// The subject is the start string plus the title. For example, title "Round" with
    		// right subtitle "Front" gives the start string followed by "Round - Front".
    		String emailSubject = this.getString(StringResourceIds.email_subject_start) + title;
    		if(this.rightSubtitle.length() > 0)
    		{
    			emailSubject += " - " + this.rightSubtitle;
    		}
    		intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
    		
            intent.putExtra(Intent.EXTRA_TEXT,this.getString(StringResourceIds.sent_by_GST));
            // Each saved path becomes a file URI, giving one or two attachments.
            Uri uri = Uri.fromFile(new File(path));
            ArrayList<Uri> uris = new ArrayList();
            uris.add(uri);
            
            if(csvPath.length() > 0)
            {
            	// Add CSV
                uri = Uri.fromFile(new File(csvPath));
            	uris.add(uri);
            }
            
            try
            {
	            // ACTION_SEND_MULTIPLE reads its attachments from this EXTRA_STREAM list.
	            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,uris);
	            // Request code 1 marks the return from the e-mail chooser
	            this.startActivityForResult(Intent.createChooser(intent, this.getString(StringResourceIds.send_email)), 1);
            }
            catch(ActivityNotFoundException ex)
            {
            	// No email clients
            	Toast.makeText(this, this.getString(StringResourceIds.no_email_clients), Toast.LENGTH_SHORT).show();
            }
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
        // Only request code 1, the email chooser started in sendScorecard, is handled; other codes
        // do nothing.
        switch(requestCode)
        {
        case 1:
            // The activity's own launch intent is reused to relaunch it, with animations
            // suppressed on both the finish and the start.
            Intent newIntent = this.getIntent();
            this.overridePendingTransition(0, 0);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);  
            
            // Remove autosend flag
            Bundle extras = newIntent.getExtras();
            // Once AutoSend is removed from the extras, the relaunched activity's intent no longer
            // carries that key.
            extras.remove("AutoSend");
            newIntent.replaceExtras(extras);
            
            // Restart
            this.finish();
            this.overridePendingTransition(0, 0);
            this.startActivity(newIntent);
            break;
        }
	}
	
	/// <summary>
	/// Saves the current scorecard image to disk as a PNG file
	/// </summary>
	/// <returns>Path to file</returns>
	private static String saveScorecardImage(Bitmap bitmap)
	{
		// An empty string tells sendScorecard the save failed, and it then shows the email error
		// toast.
		String ret = "";
		
		// Scale down to at most 800 pixels wide
		int maxHeightWidth = 800;
		if(bitmap.getWidth() > maxHeightWidth)
		{
			// Both sides are divided by the same factor, keeping the aspect ratio. For example,
			// 1440x600 gives a scale of 1.8 and a result of 800x333.
			double scale = (double)bitmap.getWidth() / (double)maxHeightWidth;
			bitmap = Bitmap.createScaledBitmap(bitmap, (int)((double)bitmap.getWidth() / scale), (int)((double)bitmap.getHeight() / scale), true);
		}
		
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMdd-HHmmss");
		Date timestamp = new Date();		
		// The name is Scorecard_ plus the local time as yyyyMMdd-HHmmss and the lowercase png
		// extension, so saves in different seconds get different files.
		String fileName = "Scorecard_" + formatter.format(timestamp) + "." + CompressFormat.PNG.name().toLowerCase(Locale.US);
	    
	    // Save
		File folder = new File(Environment.getExternalStorageDirectory(), "ShotTrackerData");
	    // The ShotTrackerData folder under external storage is created with any missing parents.
	    // If it cannot be made, the write below throws and the method returns empty.
	    if(!folder.exists())
		{
			folder.mkdirs();
		}
	    
	    String dirPath = folder.getPath();
        File myPath = new File(folder,fileName);

        try
        {
        	myPath.createNewFile();
        	FileOutputStream out = new FileOutputStream(myPath);  
        	
            // Use the compress method on the BitMap object to write image to the OutputStream 
        	try {
        		// PNG is lossless, so the quality value of 100 does not change the output.
        		bitmap.compress(CompressFormat.PNG, 100, out);
        	} finally {
        		// The finally block closes the stream even when compress throws.
        		out.close();
        	}
            // This line is reached only after a successful write, so a non-empty result always
            // names a written file.
            ret = dirPath + "/" + fileName;
        } 
        catch (Exception e) 
        {           
             // Errors are logged and swallowed, leaving ret empty.
             e.printStackTrace();  
        } 
        
        return ret;		
	}

	private static String saveRoundCsv(String csv)
	{
		String ret = "";
		
		File folder = new File(Environment.getExternalStorageDirectory(), "ShotTrackerData");
	    if(!folder.exists())
		{
			folder.mkdirs();
		}
	    	
	    String dirPath = folder.getPath();
        // The fixed name means each export overwrites the previous CSV.
        File myPath = new File(folder,"Round_Details.csv");
        
        try
        {
        	myPath.createNewFile();
        	FileOutputStream out = new FileOutputStream(myPath);
        	
        	try {
        		// getBytes encodes with the platform's default charset.
        		out.write(csv.getBytes()); //The bytes for the string
        	} finally {
        		out.close();
        	}
           	ret = dirPath + "/" + "Round_Details.csv";
        } 
        catch (Exception e) 
        {           
             e.printStackTrace();  
        } 

		return ret;

	}
	
	/**
	 * Requires scores to hold at least one row, because the first row's length sizes every padding
	 * row and padded colour array.
	 */
	protected final void populateTable()
	{
		// Set the top text
		TextView topText = (TextView) findViewById(GolfShotViewIds.scorecard_toptext);
		topText.setText(this.title);

		// Set subtitle text
		TextView leftSubtitleText = (TextView) findViewById(GolfShotViewIds.scorecard_subtitlelefttext);
		TextView rightSubtitleText = (TextView) findViewById(GolfShotViewIds.scorecard_subtitlerighttext);
		
		// An empty subtitle leaves whatever text the layout already shows.
		if(this.leftSubtitle.length() > 0)
		{
			leftSubtitleText.setText(this.leftSubtitle);
		}
		
		if(this.rightSubtitle.length() > 0)
		{
			rightSubtitleText.setText(this.rightSubtitle);
		}

		// Check if we need to pad with empty names		
		while(names.size() < 8)
		{
			// Add an empty name
			names.add("");
		}
		
		// Check if we need to pad with empty values
		while(scores.size() < 8)
		{
			// Add an empty row of values
			String[] newRow = new String[((String[])scores.get(0)).length];
			for(int i = 0; i < newRow.length; i++)
			{
				newRow[i] = "";
			}
			scores.add(newRow);
		}

		// Pad with default cell colors
		while(cellColors.size() < 8)
		{
			// Padded colour arrays come from createCellColors with the first row's length. A
			// 10-value row gets 10 WHITE cells, and any other length gets 21.
			cellColors.add(createCellColors(((String[])scores.get(0)).length));
		}

		// Add player names and scores
		for(int i = 0; i < scores.size(); i++)
		{
			// Names are read by the same index as scores, so names needs at least as many entries
			// as scores; the padding above supplies eight of each.
			String name = (String) names.get(i);
			
			TableRow nameRow = null;
			// Only indices 0 to 8 map to a row view; for any other index nameRow stays null.
			if(i == 0)		nameRow = (TableRow)findViewById(GolfShotViewIds.scorecard_name1_row);
			else if(i == 1)	nameRow = (TableRow)findViewById(GolfShotViewIds.scorecard_name2_row);
			else if(i == 2)	nameRow = (TableRow)findViewById(GolfShotViewIds.scorecard_name3_row);
			else if(i == 3)	nameRow = (TableRow)findViewById(GolfShotViewIds.scorecard_name4_row);
			else if(i == 4)	nameRow = (TableRow)findViewById(GolfShotViewIds.scorecard_name5_row);
			else if(i == 5)	nameRow = (TableRow)findViewById(GolfShotViewIds.scorecard_name6_row);
			else if(i == 6)	nameRow = (TableRow)findViewById(GolfShotViewIds.scorecard_name7_row);
			else if(i == 7)	nameRow = (TableRow)findViewById(GolfShotViewIds.scorecard_name8_row);
			else if(i == 8)	nameRow = (TableRow)findViewById(GolfShotViewIds.scorecard_name9_row);
			
			TextView nameCell = (TextView)getLayoutInflater().inflate(LayoutIds.scorecard_namecell, null);			
			
			// Name cell ids follow i*1001, for example 0, 1001 and 2002.
			nameCell.setId(i * 1000 + i);
			nameCell.setTextSize(textSize);
			nameCell.setText(name);
			nameCell.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			nameCell.setPadding(10, 0, 0, 0);
	        android.widget.TableRow.LayoutParams layoutParams = new android.widget.TableRow.LayoutParams();
	        layoutParams.setMargins(0, 0, 0, 0);
	        layoutParams.height = TableRow.LayoutParams.MATCH_PARENT;
	        // The name cell spans eight columns. For example, 22.5-pixel columns give a width of
	        // 180.
	        layoutParams.width = (int)(columnWidth * 8);
			nameRow.addView(nameCell, layoutParams);
			
			addValueRow(i, (String[])scores.get(i), (CellColor[])cellColors.get(i));
		}
	}
	
	/// <summary>
	/// Creates an array of cell colors
	/// </summary>
	/// <param name="holesToShow">Number of holes to show the table is for</param>
	/// <returns>An array of cell colors (default is white or no color)</returns>
	protected static CellColor[] createCellColors(int holesToShow)
	{
		// A 9-hole table gets 10 cells and any other count gets 21, each starting WHITE.
		int size = holesToShow == 9 ? 10 : 21;
		CellColor[] ret = new CellColor[size];
		for(int i = 0; i < size; i++)
		{
			ret[i] = CellColor.WHITE;
		}
		
		return ret;
	}
	
	/**
	 * The screen is divided into this many columns: a name cell takes 8, and most value cells take
	 * 2.
	 */
	int columnCount = 32;
	int textSize = 14;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);       
        setContentView(LayoutIds.scorecard_v2);

		// Add home button
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        DisplayMetrics displayMetrics = new DisplayMetrics();        
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);        
        this.screenWidth = displayMetrics.widthPixels;
        
		// For example, a 720-pixel screen gives 22.5-pixel columns with a remainder of 16. The
		// leftover pixels are shared between value columns 9 and 20.
		this.columnWidth = (float)this.screenWidth / (float)columnCount;
		this.widthRemainder = screenWidth % columnCount;
	}
	
	float columnWidth = 0;
	int screenWidth = 0;
	int widthRemainder = 0;

	/// <summary>
	/// Adds a row of scores to the table
	/// </summary>
	private void addValueRow(int player, String[] row, CellColor[] cellColors)
	{
		// Add new table row
		TableRow valueRow = null;

		// As in populateTable, only players 0 to 8 map to a row view.
		if(player == 0)			valueRow = (TableRow)findViewById(GolfShotViewIds.scorecard_value1_row);
		else if(player == 1)	valueRow = (TableRow)findViewById(GolfShotViewIds.scorecard_value2_row);
		else if(player == 2)	valueRow = (TableRow)findViewById(GolfShotViewIds.scorecard_value3_row);
		else if(player == 3)	valueRow = (TableRow)findViewById(GolfShotViewIds.scorecard_value4_row);
		else if(player == 4)	valueRow = (TableRow)findViewById(GolfShotViewIds.scorecard_value5_row);
		else if(player == 5)	valueRow = (TableRow)findViewById(GolfShotViewIds.scorecard_value6_row);
		else if(player == 6)	valueRow = (TableRow)findViewById(GolfShotViewIds.scorecard_value7_row);
		else if(player == 7)	valueRow = (TableRow)findViewById(GolfShotViewIds.scorecard_value8_row);
		else if(player == 8)	valueRow = (TableRow)findViewById(GolfShotViewIds.scorecard_value9_row);
	
		for(int i = 0; i < row.length; i++)
		{
			TextView valueCell = (TextView)getLayoutInflater().inflate(LayoutIds.scorecard_valuecell, null);

			// A null array, a null entry or WHITE keeps the inflated cell's default background.
			if(cellColors != null && cellColors[i] != null)		
			{
				// Highlight cell if requested
				if(cellColors[i] == CellColor.GREEN)
				{
					valueCell.setBackgroundResource(DrawableIds.table_cell_shape_green);
				}
				else if(cellColors[i] == CellColor.RED)
				{
					valueCell.setBackgroundResource(DrawableIds.table_cell_shape_red);
				}
			}
			
			// Value cell ids follow player*100 + column. For example, player 2, column 5 is 205.
			valueCell.setId(player * 100 + i);
			
			// Values containing a slash drop to size 10; all others use textSize.
			if(row[i] != null && row[i].contains("/"))
			{
				// Smaller text for values containing a slash
				valueCell.setTextSize(10);
			}
			else
			{
				valueCell.setTextSize(textSize);				
			}
			
			// Special icons? Hide text if adding icons
			if(row[i] == null)
			{
				valueCell.setText("");
			}
			else if(row[i].equalsIgnoreCase("Checkmark"))
			{
				// These keywords, matched ignoring case, get an icon background and no text. The
				// icon replaces any red or green highlight set above.
				valueCell.setBackgroundResource(DrawableIds.scorecard_checkmark_cell);
			}
			else if(row[i].equalsIgnoreCase("RedX"))
			{
				valueCell.setBackgroundResource(DrawableIds.scorecard_redx_cell);
			}
			else if(row[i].equalsIgnoreCase("LeftArrow"))
			{
				valueCell.setBackgroundResource(DrawableIds.scorecard_leftarrow_cell);
			}
			else if(row[i].equalsIgnoreCase("RightArrow"))
			{
				valueCell.setBackgroundResource(DrawableIds.scorecard_rightarrow_cell);
			}
			else
			{
				valueCell.setText(row[i]);				
			}
			
			// Keeping each value to one line holds all rows at the same height.
			valueCell.setMaxLines(1);

			   TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
			   layoutParams.setMargins(0, 0, 0, 0);
			   layoutParams.height = TableRow.LayoutParams.MATCH_PARENT;
			   // With 22.5-pixel columns, ordinary cells are 45 pixels wide.
			   layoutParams.width = (int)(columnWidth * 2); // Default
			   if(i == 9)
			   {
				   // Column 9 takes six columns plus 67% of the remainder, for example 135 + 10 =
				   // 145. Column 20 later gets 67 + 5 = 72 from the other 33%.
				   layoutParams.width = (int)(columnWidth * 6.0) + (int)(0.67 * widthRemainder);
			   }
			   else if(i == 19)
			   {
				   layoutParams.width = (int)(columnWidth * 3.0);
			   }
			   else if(i == 20)
			   {
				   layoutParams.width = (int)(columnWidth * 3.0) + (int)(0.33 * widthRemainder);
			   }

			// Add cell to the row
			valueRow.addView(valueCell, layoutParams);
		}
	}
	
	/// <summary>
	/// Creates the text to be used for a scorecard CSV file
	/// </summary>
	/// <returns>Text to be used for a scorecard CSV file</returns>
	private String buildCsvText()
	{
		// Any exception below replaces the whole text with the email error string, which is then
		// saved as the CSV.
		String ret = "";

		try
		{
	        
	        if(title.length() > 0)
	        {
	        	ret += title + "\n";
	        }
	        
	        // Add subtitle?
	        if(leftSubtitle.length() > 0)
	        {
	        	ret += leftSubtitle + "\n";
	        }
	        
	        if(rightSubtitle.length() > 0)
	        {
	        	// Wrapping the subtitle as ="..." makes spreadsheets keep it as literal text.
	        	ret += "=\"" + rightSubtitle + "\"";
	        	ret += "\n\n";
	        }
	        
	        // Add names
	        for(String name : (List<String>)this.names)
	        {
	        	// Blank or null names are skipped, and each remaining name is quoted with a
	        	// trailing comma.
	        	if(name != null && name.trim().length() > 0)
	        	{
	            	ret += (name == null ? "" : ("\"" + name + "\","));
	        	}
	        }
	        ret += "\n";
	
	        // For each hole
	        
	        for(int hole = 0; hole < ((String[])scores.get(0)).length; hole++)
	        {
		        // For each player
	        	for(int player = 0; player < scores.size(); player++)
		        {
	        		String[] row = (String[])scores.get(player);
	        		String holeText = row[hole];
	        		if(holeText != null && holeText.contains("/"))
		        	{
	        			// Force values containing a slash to be read as text
		        		ret += "=\"" + row[hole] + "\",";
		        	}
		        	else
		        	{
		        		ret +=  (holeText == null ? "" : holeText) + ",";
		        	}
		        }
	            ret += "\n";
	        }
	        
	        if(footer.length() > 0)
	        {
	            // Four blank lines separate the footer from the score lines.
	            ret += "\n\n\n\n" + footer + "\n";
	        }
		}
		catch(Exception ex)
		{
			ret = this.getString(StringResourceIds.email_error);
		}
		
		return ret;
	}	
}
