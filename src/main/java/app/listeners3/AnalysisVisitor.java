/*
 * Single-method callback that hands an AnalysisFragment to whatever implements visit.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.AnalysisFragment;

public interface AnalysisVisitor {
    void visit(AnalysisFragment analysisFragment);
}
