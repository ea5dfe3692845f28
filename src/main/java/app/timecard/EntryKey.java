/*
 * An immutable pair of a quantity id and a resource id used as an EntryIds key. It compares equal
 * to any EntryIds that holds the same two ids, whatever its class.
 */
package app.timecard;

import app.timecard.TimeCardQuantityEntry.EntryIds;

public final class EntryKey extends EntryIds
{

    public final long quantityId;
    public final long resourceId;

    public EntryKey(long quantityId, long resourceId)
    {
        super();
        this.quantityId = quantityId;
        this.resourceId = resourceId;
    }

    @Override
    public final long getFirstId()
    {
        return quantityId;
    }

    @Override
    public final long getSecondId()
    {
        return resourceId;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        // The other side is read through getFirstId and getSecondId, so a key of another EntryIds
        // class with ids 7 and 9 equals this one with 7 and 9.
        if (other instanceof EntryIds)
        {
            final EntryIds another = (EntryIds)other;
            long quantityId2 = another.getFirstId();
            return (quantityId == quantityId2 && resourceId == another.getSecondId());
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Each long is folded to 32 bits by XOR of its high and low halves (4294967301 folds to
        // 4), then mixed with the prime 1000003.
        int start = 1000003;
        start ^= (int)(quantityId ^ (quantityId >>> 32));
        start *= 1000003;
        start ^= (int)(resourceId ^ (resourceId >>> 32));
        return start;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder("EntryKey{");
        sb.append("quantityId=").append(quantityId).append(", ");
        sb.append("resourceId=");
        return sb.append(resourceId).append("}").toString();
    }
}
