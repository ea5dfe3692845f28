package com.solbetor.hcssmobile.api.models.event;

import java.util.List;

/**
 * Public concrete time card resource. Arguments pass through positionally to the base constructor.
 * Keep the order, since many neighbouring parameters share a type.
 */
public final class EventTimeCardResourceValue
    extends $AutoValue_EventTimeCardHolder_Resource
{
    public EventTimeCardResourceValue(
        String type,
        String resourceCode,
        String sort_id,
        String payClassCode,
        double onMeterReading,
        double offMeterReading,
        String startShift,
        String endShift,
        String breakOut,
        String lunchOut,
        String breakIn,
        String lunchIn,
        EventBoolean hasPerDiem,
        Double perDiemRate,
        String note,
        List payAdjustmentList,
        List resourceEntryList)
    {
        super(
            type,
            resourceCode,
            sort_id,
            payClassCode,
            onMeterReading,
            offMeterReading,
            startShift,
            endShift,
            breakOut,
            lunchOut,
            breakIn,
            lunchIn,
            hasPerDiem,
            perDiemRate,
            note,
            payAdjustmentList,
            resourceEntryList);
    }
}
