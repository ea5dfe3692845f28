package dialogs;

import com.solbetor.hcssmobile.dialogs.EmployeeDialog;

/**
 * Implementations fill the injected fields of the employee picker dialog.
 */
public interface HeavyJobInfo {
    void inject(EmployeeDialog dialog);
}
