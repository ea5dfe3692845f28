package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

import io.reactivex.rxjava3.schedulers.Schedulers;

import sdk.pendo.io.views.listener.FloatingListenerButton;

import status.LoadingState;

import work.PendingTask;

/**
 * Kind 0 expects a CyroLiaActivity and kind 1 a PendingTask. Any other kind expects a
 * FloatingListenerButton.
 */
public final class FloatingButtonRunnable implements Runnable {
    public final int m_kind;
    public final Object m_target;

    public FloatingButtonRunnable(Object obj, int i) {
        this.m_kind = i;
        this.m_target = obj;
    }

    @Override
    public final void run() {
        switch(this.m_kind) {
            case 0: {
                CyroLiaActivity activity = (CyroLiaActivity)this.m_target;
                // SETTING_DATE is set before the background DateChangedRunnable is scheduled, so
                // the state is already showing while it runs.
                activity.loadingStatus.setState(LoadingState.SETTING_DATE);
                Schedulers.background.scheduleDirect(new DateChangedRunnable(activity, 0));
                return;
            }
            case 1:
                PendingTask.execute((PendingTask)this.m_target);
                return;
            default:
                FloatingListenerButton.b((FloatingListenerButton)this.m_target);
        }
    }
}
