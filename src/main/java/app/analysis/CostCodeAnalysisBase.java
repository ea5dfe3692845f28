/*
 * Registers an ActivityInitCallback of kind 0 at construction, so inject runs once the context is
 * available. The injected flag stops repeat injection, and the cast requires a
 * CostCodeAnalysisActivity.
 */
package app.analysis;

import com.solbetor.hcssmobile.analysis.CostCodeAnalysisActivity;
import com.solbetor.hcssmobile.utility.BaseActivity;

public abstract class CostCodeAnalysisBase extends BaseActivity {
    public boolean injected = false;

    public CostCodeAnalysisBase() {
        addOnContextAvailableListener(new ActivityInitCallback(this, 0));
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AnalysisInjector) generatedComponent()).inject((CostCodeAnalysisActivity) this);
    }
}
