package bundles;

import android.os.Bundle;

/**
 * Builds a bundle holding one string argument.
 */
public final class MessageCallback {
    private MessageCallback() {
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
