/*
 * Value holder pairing an entity with its validation flags, the concrete ValidationOutcome. Both
 * parts are required, so the getters never return null. Equality, hashing and toString are all
 * built from exactly those two fields.
 */
package app.timecard.data;

import java.util.List;

public final class ValidatedResult<T> extends ValidationOutcome<T> {
    public final T entity;
    public final List<Flag> validationErrors;

    public ValidatedResult(final T theEntity, final List<Flag> theValidationErrors) {
        // Null checks run in field order, so a null entity is reported even when the error list is
        // also null.
        if (theEntity == null) {
            throw new NullPointerException("Null entity");
        }
        this.entity = theEntity;
        if (theValidationErrors == null) {
            throw new NullPointerException("Null validationErrors");
        }
        this.validationErrors = theValidationErrors;
    }

    @Override // app.timecard.data.ValidationOutcome
    public T getEntity() {
        return this.entity;
    }

    @Override // app.timecard.data.ValidationOutcome
    public List<Flag> getValidationErrors() {
        return this.validationErrors;
    }

    @Override
    public String toString() {
        return "Validated{entity=" + this.entity + ", validationErrors=" + this.validationErrors + "}";
    }

    @Override
    public boolean equals(final Object value) {
        if (value == this) {
            return true;
        }
        // Equality accepts any ValidationOutcome and compares through its getters, so another
        // subclass with an equal entity and equal errors counts as equal too.
        if (!(value instanceof ValidationOutcome)) {
            return false;
        }
        ValidationOutcome<?> valOutcome = (ValidationOutcome) value;
        boolean eqOk = true;
        if (!this.entity.equals(valOutcome.getEntity()) || !this.validationErrors.equals(valOutcome.getValidationErrors())) {
            eqOk = false;
        }
        return eqOk;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with xor and a multiply by 1000003; the int product wraps
        // on overflow without error.
        return ((this.entity.hashCode() ^ 1000003) * 1000003) ^ this.validationErrors.hashCode();
    }
}
