/*
 * A concrete material record that readRecords builds from one cursor row; it passes all sixteen
 * values unchanged, in the same order, to its superclass constructor.
 */
package com.solbetor.hcssmobile.api.models.event;

public final class EventMaterialRecordValue
    extends $AutoValue_EventMaterialHolder_MaterialRecord
{

    public EventMaterialRecordValue(
        String stamp,
        int revision,
        String costCode,
        String materialCode,
        double received,
        double installed,
        EventBoolean tAndM,
        String vendor,
        String note,
        String purchaseOrder,
        int loads,
        String referenceNumber,
        String costCodeTag,
        EventBoolean onSite,
        double onSiteHours,
        int numberOfPeople)
    {
        // The order must match the superclass constructor exactly, because adjacent Strings,
        // doubles and ints would compile even if swapped.
        super(
            stamp,
            revision,
            costCode,
            materialCode,
            received,
            installed,
            tAndM,
            vendor,
            note,
            purchaseOrder,
            loads,
            referenceNumber,
            costCodeTag,
            onSite,
            onSiteHours,
            numberOfPeople);
    }
}
