package com.soldebex.pdf.dialog.measurecount;

import F3.s_2;

import measure.MeasureDao;

/**
 * Database that provides access to the {@link MeasureDao}.
 */
public abstract class MeasureCountToolDb extends s_2 {
    /**
     * Static and not final. It stays null until something assigns it.
     */
    public static MeasureCountToolDb instance;

    public abstract MeasureDao getMeasureDao();
}
