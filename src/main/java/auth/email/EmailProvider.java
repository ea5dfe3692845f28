package auth.email;

import com.google.android.gms.tasks.Task;

/**
 * Provides the known email address of the current user and its updates.
 */
public interface EmailProvider {
    // Returns the current known email address
    String getEmail();

    // Emits the known email as it changes
    Task<String> observeEmail();

    // Refreshes the known email
    void refresh();
}
