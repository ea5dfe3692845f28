/*
 * Holds one composition local whose default comes from CrashlyticsSettingsHolder.defaultFactory.
 */
package app.ui2;

import T0.z1_2;

public final class ImageLoaderLocal {
    public static final z1_2 imageLoaderLocal =
            new z1_2<>(CrashlyticsSettingsHolder.defaultFactory);
}
