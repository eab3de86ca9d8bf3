/*
 * Cancel-button handler for RegisterTrialActivity. It only finishes the activity and starts no
 * registration.
 */
package com.ElroLix.library.GolfShotTrackerLibrary.Activities;

import android.view.View;

final class RegisterTrialCancelListener implements View.OnClickListener {
    final RegisterTrialActivity activity;

    public final void onClick(View view) {
        activity.finish();
    }


    RegisterTrialCancelListener(RegisterTrialActivity registerTrialActivity) {
        super();
        this.activity = registerTrialActivity;
    }
}
