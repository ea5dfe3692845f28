/*
 * Holds a shared string array of two key names, Guid and ID.
 */
package sync;

public final class SyncKeys {
    public static final String[] keys = new String[]{"Guid","ID"};

}
