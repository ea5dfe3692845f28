package dialogs;

import com.solbetor.hcssmobile.dialogs.JobDialog;

/**
 * Implementations fill the injected fields of the job picker dialog.
 */
public interface JobComponent {
    void inject(JobDialog dialog);
}
