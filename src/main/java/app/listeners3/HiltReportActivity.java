/*
 * Base activity whose constructor registers ReportActivityContextListener. When the context
 * arrives, inject passes this activity to the generated component's visit, only once because of
 * injected.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.ReportActivity;
import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class HiltReportActivity extends BaseActivity {
    public boolean injected = false;

    public HiltReportActivity() {
        addOnContextAvailableListener(new ReportActivityContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ReportVisitor) generatedComponent()).visit((ReportActivity) this);
        }
    }
}
