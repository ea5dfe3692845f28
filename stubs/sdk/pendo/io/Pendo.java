/*
 * Stands in for the Pendo analytics SDK's entry point (sdk.pendo.io.Pendo), which no registry
 * serves. Only the members the app calls: setup with the app key, and startSession with the
 * visitor, the account and their data. It keeps them in memory; it talks to no server.
 */
package sdk.pendo.io;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Pendo {
    private static Context context;
    private static String appKey;
    private static String visitorId;
    private static String accountId;
    private static Map<String, Object> visitorData = Collections.emptyMap();
    private static Map<String, Object> accountData = Collections.emptyMap();

    private Pendo() {
    }

    public static synchronized void setup(Context context, String appKey, Object options, Object callback) {
        Pendo.context = context.getApplicationContext();
        Pendo.appKey = appKey;
    }

    public static synchronized void startSession(String visitorId, String accountId,
                                                 Map<String, ?> visitorData, Map<String, ?> accountData) {
        if (appKey == null) {
            throw new IllegalStateException("Pendo.setup must be called before startSession");
        }
        Pendo.visitorId = visitorId;
        Pendo.accountId = accountId;
        Pendo.visitorData = visitorData == null ? Collections.emptyMap() : new HashMap<>(visitorData);
        Pendo.accountData = accountData == null ? Collections.emptyMap() : new HashMap<>(accountData);
    }
}
