package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

/**
 * Callback that receives a CyroLiaActivity.
 */
public interface TimeCardActivityCallback {
    void onTimeCardActivity(CyroLiaActivity activity);
}
