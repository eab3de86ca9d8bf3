/*
 * Submit-button handler for RegisterTrialActivity. It trims the email from the trial email text
 * view and stores it in activity.email. When a network connection is present, it calls
 * requestActivation with that email.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ElroLix.library.GolfShotTrackerLibrary.GolfShotViewIds;
import com.ElroLix.library.GolfShotTrackerLibrary.StringResourceIds;
import com.ElroLix.library.GolfShotTrackerLibrary.database.ShotTrackerUtils;

final class RegisterTrialSubmitListener implements View.OnClickListener {
    final RegisterTrialActivity activity;

    public final void onClick(View registerBtn) {
        activity.email = ((TextView) activity.findViewById(GolfShotViewIds.EnterTrialEmailTextView)).getText().toString().trim();
        if(ShotTrackerUtils.isNetworkConnected(activity.getBaseContext())) {
            activity.requestActivation(activity.email);
        }else{
            // Without a connection, the user gets the no-data-connection toast and the activity
            // closes, so the email is never submitted.
            Toast.makeText(activity.getBaseContext(), activity.getString(StringResourceIds.DataConnectionNotAvailable), Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }


    RegisterTrialSubmitListener(RegisterTrialActivity registerTrialActivity) {
        super();
        this.activity = registerTrialActivity;
    }
}
