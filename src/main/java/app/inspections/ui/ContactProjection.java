/*
 * Column names "_id" and "data1", kept as one shared projection array.
 */
package app.inspections.ui;

public final class ContactProjection
{
    public static final String[] PROJECTION = {"_id", "data1"};
}
