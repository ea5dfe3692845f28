/*
 * Marks the given JobInfo.Builder as expedited through setExpedited(true).
 */
package c4;

import android.app.job.JobInfo;

public final class a_2 {
    public static void a(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
