/*
 * Holds the time card's mobile data under the "HJMobile" key. It rejects null in the constructor
 * and bases equality, hash and text form on that one value.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventTimeCardDataWrapper
    extends EventTimeCardWrapper.EventTimeCardDataWrapper
{

    public EventTimeCardDataWrapper(
        EventTimeCardWrapper.EventTimeCardData mobileData)
    {
        if (mobileData == null) {
            // Failing at construction lets equals, hashCode and toString call mobileData without
            // null checks.
            throw new NullPointerException("Null mobileData");
        }
        this.mobileData = mobileData;
    }

    public final EventTimeCardWrapper.EventTimeCardData mobileData;

    @Override
    @SerializedName("HJMobile")
    public final EventTimeCardWrapper.EventTimeCardData getHjMobile()
    {
        return mobileData;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        // Equal to any EventTimeCardWrapper.EventTimeCardDataWrapper whose getHjMobile() equals
        // this mobileData, not only to instances of this class.
        if (o instanceof EventTimeCardWrapper.EventTimeCardDataWrapper) {
            EventTimeCardWrapper.EventTimeCardDataWrapper that = (EventTimeCardWrapper.EventTimeCardDataWrapper)o;
            return mobileData.equals(that.getHjMobile());
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Computes 1 * 1000003 XOR the data's hash; for example, a data hash of 0 yields 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= mobileData.hashCode();
        return h$;
    }

    @Override
    public final String toString()
    {
        return "EventTimeCardDataWrapper{"
            + "mobileData=" + mobileData
            + "}";
    }
}
