/*
 * Runnable that performs one deferred UI action on its target. Depending on type, it refreshes the
 * date picker's highlighted days and then posts a follow-up to the main thread, reloads the
 * dashboard modules, or refreshes a photo holder's date text.
 */
package app.listeners3;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;
import java.util.Calendar;
import photo.detail.PhotoDetailViewHolder;

/**
 * type selects the target's class. 0 expects CyroLiaActivity, 2 DashboardActivity, and
 * any other value PhotoDetailViewHolder.
 */
public final class DeferredUiRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DeferredUiRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                CyroLiaActivity activity = (CyroLiaActivity) this.target;
                Calendar[] calendars = activity.getHighlightedDates();
                // A null array leaves the picker's existing highlights untouched; the follow-up
                // below is scheduled either way.
                if (calendars != null) {
                    activity.getDatePickerDialog().setHighlightedDays(calendars);
                }
                // scheduleDirect runs the DelegatingRunnable later on the Android main thread
                // rather than inline.
                io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new DelegatingRunnable(activity, 0));
                break;
            }
            case 2: {
                DashboardActivity activity = (DashboardActivity) this.target;
                activity.getViewModel().loadModules();
                break;
            }
            default: {
                ((PhotoDetailViewHolder) this.target).updateDateText();
                break;
            }
        }
    }
}
