package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.LayoutIds;
import com.actionbarsherlock.app.SherlockListActivity;

/**
 * Displays a list of courses for the user to choose from.
 * There is a Cancel button.
 */
public class Course_SearchList_Activity extends SherlockListActivity { 
	/**
	 * Expects a "Courses" string array in the intent extras. With no extras at all, onCreate
	 * throws at getStringArray.
	 */
	protected Button cancelButton = null;
	
	CourseSearchAdapter courseAdapter = null;
	private View.OnClickListener cancelListener = new SearchListCloseListener(this);
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	 
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.searchcourselistchooser);
        cancelButton = (Button) this.findViewById(GolfShotViewIds.CancelSelectButton);
        cancelButton.setOnClickListener(cancelListener);
        
        Bundle extras = getIntent().getExtras();
        String[] courseList = extras.getStringArray("Courses");

        courseAdapter = new CourseSearchAdapter(this, courseList);
        setListAdapter(courseAdapter);
    }
	
    /*
    * Receive a click on an item in the list and
    * return the chosen position to the caller.
    * */
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent data = new Intent();
        
        //create a Bundle object
        Bundle bundle = new Bundle();
        // Returns the list position, not a course id. The caller must map it back through an array
        // in the same order as "Courses".
        bundle.putInt("CoursePositionId",position);	
        
        //Add the bundle to the intent.
        data.putExtras(bundle);
        
        //Set an Intent to return when the setResult() function
        //executes
        setResult(RESULT_OK, data);
       
        this.finish();
		
    }
}
