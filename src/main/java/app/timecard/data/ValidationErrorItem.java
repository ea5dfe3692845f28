/*
 * Value holder for one validation flag: the flagged entity, what kind of entity it is, and the
 * TimeCardWarning raised for it. All three are required at construction. Equals, hashCode and
 * toString derive from exactly these fields, so two flags for the same entity, type and warning
 * compare equal even when built separately.
 */
package app.timecard.data;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

public final class ValidationErrorItem<T> extends Flag<T> {
    public final T entity;
    public final EntityType entityType;
    public final TimeCardWarning warning;

    public ValidationErrorItem(final T theEntity, final EntityType theEntityType, final TimeCardWarning theWarning) {
        // Checks run in field order, so the first null argument decides the message.
        if (theEntity == null) {
            throw new NullPointerException("Null entity");
        }
        this.entity = theEntity;
        if (theEntityType == null) {
            throw new NullPointerException("Null entityType");
        }
        this.entityType = theEntityType;
        if (theWarning == null) {
            throw new NullPointerException("Null warning");
        }
        this.warning = theWarning;
    }

    @Override // app.timecard.data.Flag
    public T getEntity() {
        return this.entity;
    }

    @Override // app.timecard.data.Flag
    public EntityType getEntityType() {
        return this.entityType;
    }

    @Override // app.timecard.data.Flag
    public TimeCardWarning getWarning() {
        return this.warning;
    }

    @Override
    public String toString() {
        return "ValidationError{entity=" + this.entity + ", entityType=" + this.entityType + ", warning=" + this.warning + "}";
    }

    @Override
    public boolean equals(final Object value) {
        if (value == this) {
            return true;
        }
        // Any Flag with an equal entity, entity type and warning is equal, not just another
        // ValidationErrorItem.
        if (!(value instanceof Flag)) {
            return false;
        }
        Flag<?> flag = (Flag) value;
        boolean eqOk = true;
        if (!this.entity.equals(flag.getEntity()) || !this.entityType.equals(flag.getEntityType()) || !this.warning.equals(flag.getWarning())) {
            eqOk = false;
        }
        return eqOk;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes left to right, each step an xor and then a multiply by 1000003
        // with int wraparound, covering the same fields equals compares.
        return ((((this.entity.hashCode() ^ 1000003) * 1000003) ^ this.entityType.hashCode()) * 1000003) ^ this.warning.hashCode();
    }
}
