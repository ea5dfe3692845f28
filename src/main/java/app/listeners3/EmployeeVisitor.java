/*
 * Single-method callback that hands an EmployeeDialog to whatever implements visit.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.EmployeeDialog;

public interface EmployeeVisitor {
    void visit(EmployeeDialog employeeDialog);
}
