/*
 * An immutable pay-class option holding an id, a rate code and a description, each checked for
 * null in the constructor. The getters pair the fields crosswise: getCode returns the description
 * field and getDescription returns the rate code. equals and hashCode follow the same fields.
 */
package com.solbetor.hcssmobile.ixnotia;

import androidx.annotation.NonNull;

public abstract class RateItem extends EditEmployeeDialog.PayClassOption {

    /**
     * Checks rateCode before description; the exception names the first null field.
     */
    public RateItem(long id, @NonNull String rateCode, @NonNull String description) {
        this.id = id;
        if (rateCode == null) {
            throw new NullPointerException("Null rateCode");
        } else {
            this.rateCode = rateCode;
            if (description == null) {
                throw new NullPointerException("Null description");
            } else {
                this.description = description;
            }
        }
    }

    @Override
    @NonNull
    public final String getCode() {
        return description;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    @NonNull
    public final String getDescription() {
        return this.rateCode;
    }

    /**
     * Matches any PayClassOption whose getId equals id, whose getDescription equals rateCode and
     * whose getCode equals description. This is the same pairing the getters expose, so two
     * RateItems with equal fields are equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof EditEmployeeDialog.PayClassOption) {
            EditEmployeeDialog.PayClassOption that = (EditEmployeeDialog.PayClassOption) object;
            return this.id == that.getId() && this.rateCode.equals(that.getDescription()) &&
                    this.description.equals(that.getCode());
        } else {
            return false;
        }
    }

    /**
     * Uses the same multiply-then-XOR scheme over id, rateCode and description; the id is folded
     * high word XOR low word before the cast to int.
     */
    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) (this.id >>> 32 ^ this.id);
        h = h * 1000003 ^ this.rateCode.hashCode();
        h = h * 1000003 ^ this.description.hashCode();
        return h;
    }

    public final long id;
    public final String rateCode;
    public final String description;
}
