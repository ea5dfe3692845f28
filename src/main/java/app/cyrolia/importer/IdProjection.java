/*
 * Holds a shared one-column projection that names only the _id column.
 */
package app.cyrolia.importer;

public final class IdProjection {
    public static final String[] ID_COLUMNS = {"_id"};
}
