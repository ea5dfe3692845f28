/*
 * Base AsyncTask that keeps its context only through a weak reference, so a running task does not
 * keep that context alive.
 */
package app.annot;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class ContextAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private WeakReference<Context> mContext;

    public ContextAsyncTask(Context context) {
        this.mContext = new WeakReference<>(context);
    }

    /**
     * Returns null when the context has been collected or is an Activity that is finishing; any
     * other context is returned as it is.
     */
    public Context getContext() {
        Context context = this.mContext.get();
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            return context;
        }
        return null;
    }
}
