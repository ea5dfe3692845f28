package com.solbetor.hcssmobile.api.models.event;

import java.util.List;

/**
 * Public concrete cost code entry. Arguments pass through positionally to the base constructor.
 */
public final class EventTimeCardCostCodeValue
    extends $AutoValue_EventTimeCardHolder_CostCode
{
    public EventTimeCardCostCodeValue(
        String code,
        String id,
        double quantity,
        String costCodeTag,
        EventBoolean tAndM,
        EventBoolean rework,
        Integer rowIndex,
        String inspectorNote,
        String note,
        List tagList)
    {
        super(
            code,
            id,
            quantity,
            costCodeTag,
            tAndM,
            rework,
            rowIndex,
            inspectorNote,
            note,
            tagList);
    }
}
