/*
 * Holds a ContentResolver as an EmployeeRecord and adds no behaviour beyond storing it.
 */
package app.timecard.data;

import android.content.ContentResolver;

public final class ContentResolverHolder implements EmployeeRecord {
    public final ContentResolver resolver;

    public ContentResolverHolder(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }
}
