/*
 * Runs one of two UI actions on m_target, chosen by m_kind. Kind 0 expects a HoursReportFragment:
 * it hides the progress bar and shows a snackbar whose retry action is a KindedClickListener of
 * kind 1 on the same fragment. Kind 2 expects a MaterialActivity and switches it from the detail
 * pane back to the selection pane. Any other kind does nothing, and every throwable from either
 * branch leaves run unchanged through rethrow.
 */
package app.listeners3;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.callbacks2.KindedClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.material.MaterialActivity;
import com.solbetor.hcssmobile.ixnotia.HoursReportFragment;
import com.solbetor.hcssmobile.R;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; m_target must be of the type that branch casts to, or run throws
     * ClassCastException.
     */
    public final int m_kind;
    public final Object m_target;

    public ActionRunnable(Object obj, int i) {
        this.m_kind = i;
        this.m_target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.m_kind) {
                case 0: {
                    HoursReportFragment fragment = (HoursReportFragment)this.m_target;
                    // getView is null when the fragment has no view, and the snackbar needs a view
                    // to attach to, so in that case the branch does nothing.
                    if (fragment.getView() != null) {
                        fragment.binding.progressBar.setVisibility(8);
                        Snackbar snackbar = Snackbar.make(fragment.getView(), 2132019376, -2);
                        snackbar.setAction(R.string.hours_report_retry, new KindedClickListener(fragment, 1));
                        snackbar.show();
                    }
                    return;
                }
                case 2: {
                    MaterialActivity activity = (MaterialActivity)this.m_target;
                    // Below STARTED the whole branch is skipped, including the back-stack pop, so
                    // no fragment work is done while the activity is stopped.
                    if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        // The top back-stack entry, if any, is popped first; the hide and show
                        // then go through a separate transaction.
                        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            activity.getSupportFragmentManager().popBackStack();
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.hide(activity.detailFragment);
                        transaction.show(activity.selectionFragment);
                        // 8194 is FragmentTransaction.TRANSIT_FRAGMENT_CLOSE.
                        transaction.setTransition(8194);
                        transaction.commit();
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // This lets any exception pass through without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler treat the throw as unchecked, so the original
        // throwable leaves as it is; the RuntimeException return type is never produced and only
        // lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }
}
