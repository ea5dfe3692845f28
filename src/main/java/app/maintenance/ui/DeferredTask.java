package app.maintenance.ui;

import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity;

import app.dao.ObservationDao;

import app.model3.MaintenanceRequest;

/**
 * $expected picks the branch. 0 inserts a request and opens its detail screen. Each branch casts the fields to its own types, so wrong types
 * throw ClassCastException.
 */
public final class DeferredTask implements Runnable {
    public final int $expected;
    public final Object $compatInfo;
    public final Object $executor;
    public final Object $callback;

    public DeferredTask(Object compatInfo, Object executor,
                 Object callback, int expected) {
        this.$expected = expected;
        this.$compatInfo = compatInfo;
        this.$executor = executor;
        this.$callback = callback;
    }

    @Override
    public final void run() {
        final Object callback = $callback;
        final Object executor = $executor;
        switch ($expected) {
            case 0:
                {
            // The id returned by insertEntry is the one the detail screen receives as its extra.
            long id = ((ObservationDao) $compatInfo).insertEntry(
                    (MaintenanceRequest) executor);
            io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new OpenDetailRunnable(
                    (MaintenanceSelectionActivity) callback, id));
            return;
            }
        }
    }
}
