package app.maintenance.ui;

import F.E0_2;
import F.d0_2;

import android.util.Size;

import androidx.camera.view.SurfaceViewImplementation;

import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity;

import app.dao.ObservationDao;

import app.model3.MaintenanceRequest;

/**
 * $expected picks the branch. 0 inserts a request and opens its detail screen; any other value
 * runs the surface request step. Each branch casts the fields to its own types, so wrong types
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
            io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().b(new OpenDetailRunnable(
                    (MaintenanceSelectionActivity) callback, id));
            return;
            }
            default:
            SurfaceViewImplementation.SurfaceRequestCallback stateMachine =
                    ((SurfaceViewImplementation) $compatInfo).f;
            stateMachine.a();
            boolean closed = stateMachine.g;
            final E0_2 closeCaptureEvent = (E0_2) executor;
            // When g is set, it is cleared and the event gets d() and j.b(null) instead of being
            // stored on the state machine.
            if (closed) {
                stateMachine.g = false;
                closeCaptureEvent.d();
                closeCaptureEvent.j.b(null);
            } else {
                stateMachine.b = closeCaptureEvent;
                stateMachine.d = (g0.o_2) callback;
                final Size resolution = closeCaptureEvent.b;
                stateMachine.a = resolution;
                stateMachine.f = false;
                // The holder is resized to the requested resolution, for example 1280 by 720, only
                // when b() returns false.
                if (!stateMachine.b()) {
                    d0_2.a("SurfaceViewImpl", "Wait for new Surface creation.");
                    // The callback belongs to this implementation, so its surface view is resized here
                    ((SurfaceViewImplementation) $compatInfo).e.getHolder().setFixedSize(resolution.getWidth(),
                            resolution.getHeight());
                }
            }
            return;
        }
    }
}
