package auth.email;

import u6.j_2;

/**
 * Provides the known email address of the current user and its updates.
 */
public interface EmailProvider {
    // Returns the current known email address
    String getEmail();

    // Emits the known email as it changes
    j_2<String> observeEmail();

    // Refreshes the known email
    void refresh();
}
