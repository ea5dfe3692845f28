/*
 * For kind 0, restarts loader 1 of the CyroLiaActivity with the activity as its callbacks, so that
 * loader drops its data and loads again. UpdateDateRunnable posts this runnable to the main thread
 * after it changes a time card's date. Other kinds do nothing.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity;

import androidx.loader.app.LoaderManager;

/**
 * Kind 0 expects a CyroLiaActivity.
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
                LoaderManager.getInstance(activity).restartLoader(1, null, activity);
                return;
            }
        }
    }
}
