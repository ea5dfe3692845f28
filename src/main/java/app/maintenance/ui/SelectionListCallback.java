package app.maintenance.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.solbetor.hcssmobile.maintenance.MaintenanceSelectionActivity;

import java.util.List;

public final class SelectionListCallback implements Function1 {
    public final MaintenanceSelectionActivity activity;

    public SelectionListCallback(MaintenanceSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object result) {
        // result must be a non-null List, or the cast or isEmpty throws.
        List items = (List) result;
        if (activity.adapter != null) {
            activity.adapter.R(items);
        }
        // The empty state is updated even when no adapter exists yet.
        activity.setEmptyStateVisible(items.isEmpty());
        return Unit.INSTANCE;
    }
}
