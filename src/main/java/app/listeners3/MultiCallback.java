/*
 * Serves as both an RxJava Consumer and an ActivityResultCallback, with m_kind choosing the branch
 * in each. As a result callback it expects a Boolean and acts only on true. Kind 2 launches
 * MaintenanceDetailActivity's camera, and any other kind reports a taken picture to
 * DashboardActivity's view model. As a consumer, kind 0 fills a cost code dialog's second segment
 * spinner, and any other kind forwards the value to a FunctionAction.
 */
package app.listeners3;

import androidx.activity.result.ActivityResultCallback;

import com.solbetor.hcssmobile.dashboard.DashboardActivity;
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity;
import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public final class MultiCallback implements Consumer, ActivityResultCallback {
    public final int m_kind;
    public final Object m_target;

    public MultiCallback(Object obj, int i) {
        this.m_kind = i;
        this.m_target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        Object target = this.m_target;
        int kind = this.m_kind;
        // A non-Boolean result fails this cast with ClassCastException, and a null result throws
        // NullPointerException when it is unboxed below.
        Boolean result = (Boolean)obj;
        switch(kind) {
            case 2: {
                boolean booleanValue = result;
                if (booleanValue) {
                    ((MaintenanceDetailActivity)target).launchCamera();
                }
                return;
            }
            default: {
                boolean booleanValue = result;
                if (booleanValue) {
                    DashboardActivity activity = (DashboardActivity)target;
                    // The view model takes the image URI from the saved state handle; when it is
                    // absent, no photo is taken up.
                    activity.getViewModel().onPictureTaken(true);
                }
                return;
            }
        }
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        switch(this.m_kind) {
            case 0: {
                List list = (List)obj;
                CostCodeDialog dialog = (CostCodeDialog)this.m_target;
                CostCodeDialog.SegmentSpinnerAdapter adapter = dialog.getSegment2Adapter();
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
                String category = dialog.getAccountStores().getConfigStore().getFilter2(dialog.getJobId());
                // The saved filter is looked up in the new list and its position is shifted by
                // one, so a category at index 2 selects spinner position 3. Position 0 is used
                // when no filter is saved or the list lacks it.
                if (category != null && list.contains(category)) {
                    dialog.getBinding().pickerView.spinnerOne.setSelection(list.indexOf(category) + 1);
                } else {
                    dialog.getBinding().pickerView.spinnerOne.setSelection(0);
                }
                // refreshCostCodes runs only after the spinner selection has been set.
                dialog.refreshCostCodes();
                return;
            }
            default:
                ((FunctionAction)this.m_target).invoke(obj);
        }
    }
}
