/*
 * Holds one quantity line as an immutable value: quantity, cost code and job ids, their code and
 * description texts, and a date string. The constructor sets each field once, and the QuantityItem
 * getters expose them. Equality and hashing cover all eight fields, and equals accepts any
 * QuantityItem whose getters return the same values.
 */
package com.solbetor.hcssmobile.ixnotia;

import androidx.annotation.NonNull;

/**
 * This class is a POJO that represents a quantity that can be manipulated by the Ui.
 * An immutable type.
 *
 */
public abstract class CyroLiaQuantity extends QuantityActivity.QuantityItem {
    public final long quantityId;
    public final long costCodeId;
    public final long jobId;
    public final String costCodeCode;
    public final String costCodeDescription;
    public final String date;
    public final String jobCode;
    public final String jobDescription;

    public CyroLiaQuantity(long quantityId, long costCodeId, long jobId, @NonNull String costCodeCode,
            @NonNull String costCodeDescription, @NonNull String date,
            @NonNull String jobCode, @NonNull String jobDescription) {
        this.quantityId = quantityId;
        this.costCodeId = costCodeId;
        this.jobId = jobId;
        if (costCodeCode == null) {
            throw new NullPointerException("Null costCodeCode");
        } else {
            this.costCodeCode = costCodeCode;
            if (costCodeDescription == null) {
                throw new NullPointerException("Null costCodeDescription");
            } else {
                this.costCodeDescription = costCodeDescription;
                if (date == null) {
                    throw new NullPointerException("Null date");
                } else {
                    this.date = date;
                    if (jobCode == null) {
                        throw new NullPointerException("Null jobCode");
                    } else {
                        this.jobCode = jobCode;
                        if (jobDescription == null) {
                            throw new NullPointerException("Null jobDescription");
                        } else {
                            this.jobDescription = jobDescription;
                        }
                    }
                }
            }
        }
    }

    @Override
    @NonNull
    public final String getCostCodeCode() {
        return this.costCodeCode;
    }

    @Override
    @NonNull
    public final String getCostCodeDescription() {
        return this.costCodeDescription;
    }

    @Override
    public final long getCostCodeId() {
        return this.costCodeId;
    }

    @Override
    @NonNull
    public final String getDate() {
        return this.date;
    }

    @Override
    @NonNull
    public final String getJobCode() {
        return this.jobCode;
    }

    @Override
    @NonNull
    public final String getJobDescription() {
        return this.jobDescription;
    }

    @Override
    public final long getJobId() {
        return this.jobId;
    }

    @Override
    public final long getQuantityId() {
        return this.quantityId;
    }

    /**
     * Compares through the other item's getters rather than its fields, so an item of another
     * QuantityItem subclass with the same values counts as equal; ids are compared with == and
     * strings with equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof QuantityActivity.QuantityItem) {
            QuantityActivity.QuantityItem that = (QuantityActivity.QuantityItem) other;
            return this.quantityId == that.getQuantityId() &&
                    this.costCodeId == that.getCostCodeId() &&
                    this.jobId == that.getJobId() &&
                    this.costCodeCode.equals(that.getCostCodeCode()) &&
                    this.costCodeDescription.equals(that.getCostCodeDescription()) &&
                    this.date.equals(that.getDate()) &&
                    this.jobCode.equals(that.getJobCode()) &&
                    this.jobDescription.equals(that.getJobDescription());
        }

        return false;
    }

    /**
     * Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash,
     * with int overflow wrapping. A long id is folded as its high 32 bits XOR its low 32 bits, and
     * the compound ^= narrows the result to int. For example, id 0x100000002 folds to 0x100000003
     * and narrows to 3. It uses the same eight fields as equals, so equal values hash alike.
     */
    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (this.quantityId >>> 32 ^ this.quantityId) ;
        h *= 1000003;
        h ^= (this.costCodeId >>> 32 ^ this.costCodeId);
        h *= 1000003;
        h ^= (this.jobId >>> 32 ^ this.jobId);
        h *= 1000003;
        h ^= this.costCodeCode.hashCode();
        h *= 1000003;
        h ^= this.costCodeDescription.hashCode();
        h *= 1000003;
        h ^= this.date.hashCode();
        h *= 1000003;
        h ^= this.jobCode.hashCode();
        h *= 1000003;
        h ^= this.jobDescription.hashCode();
        return h;
    }

    /**
     * Lists all eight fields in declaration order, with strings printed as they are and not
     * quoted.
     */
    @Override
    public final String toString() {
        return "CyroLiaQuantity{" +
                "quantityId=" + quantityId + ", " +
                "costCodeId=" + costCodeId + ", " +
                "jobId=" + jobId + ", " +
                "costCodeCode=" + costCodeCode + ", " +
                "costCodeDescription=" + costCodeDescription + ", " +
                "date=" + date + ", " +
                "jobCode=" + jobCode + ", " +
                "jobDescription=" + jobDescription +
                "}";
    }
}
