/*
 * Passes its eight warning values, in the same order, straight to the $$AutoValue_TimeCardWarning
 * constructor and adds no fields or methods of its own.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import java.util.List;

public abstract class TimeCardWarning2 extends $$AutoValue_TimeCardWarning {
    public TimeCardWarning2(
            String warningGuid,
            String description,
            boolean hardStop,
            int itemNumber,
            int reviewItemType,
            boolean custom,
            int customWarningNumber,
            List componentList) {
        super(warningGuid, description, hardStop, itemNumber, reviewItemType, custom, customWarningNumber, componentList);
    }
}
