/*
 * Click handler that reads LandingActivity's static click count into a local and changes nothing.
 */
package app.injection2;

import android.view.View;

import com.solbetor.hcssmobile.LandingActivity;

public final class LandingClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int clicksCount = LandingActivity.clickCount;
    }
}
