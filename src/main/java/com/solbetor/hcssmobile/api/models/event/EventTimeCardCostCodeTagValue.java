package com.solbetor.hcssmobile.api.models.event;

/**
 * Public concrete cost code tag. Arguments pass through positionally to the base constructor.
 */
public final class EventTimeCardCostCodeTagValue
    extends $AutoValue_EventTimeCardHolder_CostCode_Tag
{

    public EventTimeCardCostCodeTagValue(
        String id,
        String code,
        String note)
    {
        super(
            id,
            code,
            note);
    }
}
