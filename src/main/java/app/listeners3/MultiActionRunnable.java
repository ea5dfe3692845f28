package app.listeners3;

import camerastate.CameraLifecycle;

import capture.RequestQueue;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

import recording.Recorder;

/**
 * Each instance runs one action chosen by m_kind. m_target must match the type cast in that case.
 */
public final class MultiActionRunnable implements Runnable {
    public final int m_kind;
    public final Object m_target;

    public MultiActionRunnable(Object obj, int i) {
        this.m_kind = i;
        this.m_target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.m_kind) {
            case 0: {
                CyroLiaActivity activity = (CyroLiaActivity)this.m_target;
                // This tag differs from the change-date picker tag used by DelegatingRunnable.
                activity.getDatePickerDialog().show(activity.getSupportFragmentManager(), "tag_copy_date_picker");
                return;
            }
            case 1: {
                CameraLifecycle camera = (CameraLifecycle)this.m_target;
                // This depends on the ordinal order of the State enum. Ordinals 0, 1, 2 and 7
                // release at once, 3 to 5 defer to PENDING_RELEASE, and 6 and 8 do nothing.
                // Reordering State changes this mapping.
                switch (camera.state.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 7:
                        camera.finishRelease();
                        break;
                    case 3:
                    case 4:
                    case 5:
                        camera.setState(CameraLifecycle.State.PENDING_RELEASE);
                        break;
                    case 6:
                    case 8:
                        break;
                    default:
                        // An ordinal outside 0 to 8 fails loudly instead of being ignored.
                        throw new IllegalStateException("Unknown state: " + camera.state);
                }
                return;
            }
            case 2:
                Recorder.stop((Recorder)this.m_target);
                return;
            default: {
                RequestQueue queue = (RequestQueue)this.m_target;
                Object lock;
                lock = queue.lock;
                // Submit and clear run under the same lock, so nothing can be queued between them.
                // Because clear is in finally, a failed submit still drops the batch.
                synchronized (lock) {
                    if (!queue.pendingRequests.isEmpty()) {
                        try {
                            queue.submit(queue.pendingRequests);
                        } finally {
                            queue.pendingRequests.clear();
                        }
                    }
                }
                return;
            }
        }
    }
}
