/*
 * Entry point that injects an AttendanceNonUseCodeDialog's dependencies.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.AttendanceNonUseCodeDialog;

public interface AttendanceNonUseCodeInjector {

    void injectAttendanceDialog(AttendanceNonUseCodeDialog attendanceNonUseCodeDialog);
}
