package app.listeners3;

import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;

import app.maintenance.ui.PhotoUriHandler;
import sdk.pendo.io.actions.PendoFloatingVisualGuideManager;
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView;

/**
 * accept() sends values to a FragmentLambda target for kind 0 and to a PhotoUriHandler otherwise.
 * onShowFailed instead needs the guide manager as target.
 */
public final class ConsumerGuideListener implements io.reactivex.rxjava3.functions.Consumer, PendoFloatingVisualGuideView.OnFloatingGuideListener {
    public final int kind;
    public final Object target;

    public ConsumerGuideListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(final Object o) {
        switch (this.kind) {
            default:
                int currentItemCode = MaintenanceDetailActivity.NO_SELECTION;
                ((PhotoUriHandler) this.target).invoke(o);
                return;
            case 0:
                ((FragmentLambda) this.target).invoke(o);
                return;
        }
    }

    @Override
    public void onShowFailed(final PendoFloatingVisualGuideView dalnolioFloatingVisualGuideView) {
        // This cast ignores kind, so only instances built with a PendoFloatingVisualGuideManager
        // target may receive this callback.
        PendoFloatingVisualGuideManager.a((PendoFloatingVisualGuideManager) this.target, dalnolioFloatingVisualGuideView);
    }
}
