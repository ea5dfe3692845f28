/*
 * Single-method callback that hands a ReportActivity to whatever implements visit.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.ReportActivity;

public interface ReportVisitor {
    void visit(ReportActivity object);
}
