package app.injection2;

import android.content.ContentValues;

// Implemented by classes that can produce ContentValues
public interface ContentValuesSource {
    /**
     * Each call returns the values this object supplies, keyed by column name.
     */
    ContentValues toContentValues();
}
