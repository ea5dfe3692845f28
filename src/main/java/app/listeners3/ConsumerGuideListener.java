/*
 * RxJava Consumer that hands each emitted value to one target fixed at construction, with kind
 * deciding how the target is cast.
 */
package app.listeners3;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;

import app.maintenance.ui.PhotoUriHandler;

/**
 * accept() sends values to a FragmentLambda target for kind 0 and to a PhotoUriHandler otherwise.
 */
public final class ConsumerGuideListener implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Object target;

    public ConsumerGuideListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(final Object o) {
        // A target of the wrong type for its kind fails with ClassCastException when the first
        // value arrives. So does a non-Uri value in the default branch.
        switch (this.kind) {
            default:
                int currentItemCode = MaintenanceDetailActivity.NO_SELECTION;
                ((PhotoUriHandler) this.target).invoke((android.net.Uri) o);
                return;
            case 0:
                ((FragmentLambda) this.target).invoke(o);
                return;
        }
    }

}
