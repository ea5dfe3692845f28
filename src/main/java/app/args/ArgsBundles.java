package app.args;

import android.os.Bundle;

/**
 * Builds a fragment's argument bundle holding one id.
 */
public final class ArgsBundles {
    private ArgsBundles() {
    }

    public static Bundle withLong(long value, String key) {
        Bundle bundle = new Bundle();
        bundle.putLong(key, value);
        return bundle;
    }
}
