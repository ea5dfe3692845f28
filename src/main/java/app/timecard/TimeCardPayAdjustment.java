/*
 * An immutable PayAdjustmentValue that carries one resource's setting for one pay adjustment, with
 * equality, hashing and a readable toString.
 */
package app.timecard;


public final class TimeCardPayAdjustment extends PayAdjustmentValue
{

    public final long id;
    public final long resourceId;
    public final long payAdjustmentId;
    public final String value;
    
    public TimeCardPayAdjustment(long id, long resourceId, long payAdjustmentId, String value)
    {
        super();
        this.id = id;
        this.resourceId = resourceId;
        this.payAdjustmentId = payAdjustmentId;
        this.value = value;
    }

    @Override
    public final long getId()
    {
        return id;
    }

    @Override
    public final long getPayAdjustmentId()
    {
        return payAdjustmentId;
    }

    @Override
    public final long getResourceId()
    {
        return resourceId;
    }

    @Override
    public final String getValue()
    {
        return value;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        // Accepts any PayAdjustmentValue and reads the other side through its getters, so
        // instances of different subclasses holding the same four values compare equal.
        if (other instanceof PayAdjustmentValue)
        {
            final PayAdjustmentValue that = (PayAdjustmentValue)other;
            long id2 = that.getId();
            // value is compared null-safely: two null values match, and null against text does
            // not.
            return (this.id == id2 &&
                    this.resourceId == that.getResourceId() &&
                    this.payAdjustmentId == that.getPayAdjustmentId() &&
                    (this.value == null ? that.getValue() == null : value.equals(that.getValue())));
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // A chained hash: multiply by the prime 1000003, then XOR in the next field. Longs fold
        // their high and low halves, and a null value adds 0, which agrees with equals treating
        // two null values as equal.
        int h = 1;
        h *= 1000003;
        h ^= (int)(id ^ (id >>> 32));
        h *= 1000003;
        h ^= (int)(resourceId ^ (resourceId >>> 32));
        h *= 1000003;
        h ^= (int)(payAdjustmentId ^ (payAdjustmentId >>> 32));
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        return h;
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder("CyroLiaTimeCardPayAdjustment{");
        sb.append("id=").append(id).append(", ");
        sb.append("resourceId=").append(resourceId).append(", ");
        sb.append("payAdjustmentId=").append(payAdjustmentId).append(", ");
        sb.append("value=");
        return sb.append(value).append("}").toString();
    }
}
