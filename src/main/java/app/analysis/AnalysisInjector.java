/*
 * CostCodeAnalysisBase casts its generated component to this interface and calls inject once.
 */
package app.analysis;

import com.solbetor.hcssmobile.analysis.CostCodeAnalysisActivity;

public interface AnalysisInjector {
    void inject(CostCodeAnalysisActivity activity);
}
