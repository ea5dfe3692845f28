package com.soldebex.pdf.dialog.measurecount;

import androidx.room.RoomDatabase;

import measure.MeasureDao;

/**
 * Database that provides access to the {@link MeasureDao}.
 */
public abstract class MeasureCountToolDb extends RoomDatabase {
    /**
     * Static and not final. It stays null until something assigns it.
     */
    public static MeasureCountToolDb instance;

    public abstract MeasureDao getMeasureDao();
}
