/*
 * Immutable bundle of one validated time card header and its related lists: quantities, resources,
 * entries, material entries, material templates, signatures, validation flags, employees, note
 * indices and pay adjustments. Each field is read back through a TimeCard accessor whose name
 * differs from the field. equals compares against any TimeCard through those accessors, and
 * hashCode mixes the same eleven fields in the same order.
 */
package app.timecard;

import java.util.ArrayList;
import java.util.List;

import app.material.db.CostCodeMaterialTemplateModel;
import app.material.db.MaterialEntryModel;
import app.model3.Employee;
import app.model3.CyroLiaDaySignature;
import app.timecard.data.Flag;
import app.timecard.data.ValidatedResult;
import app.timecard.data.ValidationOutcome;

public abstract class CyroLiaInfo extends TimeCard {
    /**
     * Field to accessor pairs: timeCard/getHeader, timeCardQuantities/getDetails,
     * timeCardResources/getResourceEntries, timeCardEntries/getSummaries,
     * materialEntries/getPhrases, materialTemplates/getCodes, signatures/getAttachments,
     * validationErrors/getFlags, employees/getItems, timeCardNoteIndices/getAllocations,
     * payAdjustments/getNotes.
     */
    public final ValidatedResult timeCard;
    public final ArrayList timeCardQuantities;
    public final ArrayList timeCardResources;
    public final ArrayList timeCardEntries;
    public final ArrayList materialEntries;
    public final ArrayList materialTemplates;
    public final ArrayList signatures;
    public final List<Flag> validationErrors;
    public final ArrayList employees;
    public final List<TimeCardEntryList> timeCardNoteIndices;
    public final List<PayAdjustmentValue> payAdjustments;

    /**
     * Only validationErrors, timeCardNoteIndices and payAdjustments are checked for null. Every
     * argument is stored as given and the accessors return the same objects, so later changes to a
     * caller's list show through this object, its accessors and its hashCode.
     */
    public CyroLiaInfo(ValidatedResult timeCard, ArrayList timeCardQuantities, ArrayList timeCardResources, ArrayList timeCardEntries, ArrayList materialEntries, ArrayList materialTemplates, ArrayList signatures, List<Flag> validationErrors, ArrayList employees, List<TimeCardEntryList> timeCardNoteIndices, List<PayAdjustmentValue> payAdjustments) {
        this.timeCard = timeCard;
        this.timeCardQuantities = timeCardQuantities;
        this.timeCardResources = timeCardResources;
        this.timeCardEntries = timeCardEntries;
        this.materialEntries = materialEntries;
        this.materialTemplates = materialTemplates;
        this.signatures = signatures;
        if (null == validationErrors) {
            throw new NullPointerException("Null validationErrors");
        }
        this.validationErrors = validationErrors;
        this.employees = employees;
        if (null == timeCardNoteIndices) {
            throw new NullPointerException("Null timeCardNoteIndices");
        }
        this.timeCardNoteIndices = timeCardNoteIndices;
        if (null == payAdjustments) {
            throw new NullPointerException("Null payAdjustments");
        }
        this.payAdjustments = payAdjustments;
    }

    @Override
    public final List<Employee> getItems() {
        return this.employees;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any TimeCard whose eleven accessors return equal values. List.equals compares
        // elements in order, so the same items in another order are not equal.
        if (o instanceof TimeCard) {
            TimeCard that = (TimeCard) o;
            // Calls equals on each field of this object, so it expects every field to be non-null.
            return this.timeCard.equals(that.getHeader())
                    && this.timeCardQuantities.equals(that.getDetails())
                    && this.timeCardResources.equals(that.getResourceEntries())
                    && this.timeCardEntries.equals(that.getSummaries())
                    && this.materialEntries.equals(that.getPhrases())
                    && this.materialTemplates.equals(that.getCodes())
                    && this.signatures.equals(that.getAttachments())
                    && this.validationErrors.equals(that.getFlags())
                    && this.employees.equals(that.getItems())
                    && this.timeCardNoteIndices.equals(that.getAllocations())
                    && this.payAdjustments.equals(that.getNotes());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Follows the field order of equals: each field's hash is xored in and the running value
        // multiplied by 1000003, with payAdjustments xored last and not multiplied. List.hashCode
        // depends on element order, which matches equals.
        int hash = (this.timeCard.hashCode() ^ 1000003) * 1000003;
        hash = (hash ^ this.timeCardQuantities.hashCode()) * 1000003;
        hash = (hash ^ this.timeCardResources.hashCode()) * 1000003;
        hash = (hash ^ this.timeCardEntries.hashCode()) * 1000003;
        hash = (hash ^ this.materialEntries.hashCode()) * 1000003;
        hash = (hash ^ this.materialTemplates.hashCode()) * 1000003;
        hash = (hash ^ this.signatures.hashCode()) * 1000003;
        hash = (hash ^ this.validationErrors.hashCode()) * 1000003;
        hash = (hash ^ this.employees.hashCode()) * 1000003;
        hash = (hash ^ this.timeCardNoteIndices.hashCode()) * 1000003;
        return hash ^ this.payAdjustments.hashCode();
    }

    @Override
    public final List<ValidationOutcome<MaterialEntryModel>> getPhrases() {
        return this.materialEntries;
    }

    @Override
    public final List<ValidationOutcome<CostCodeMaterialTemplateModel>> getCodes() {
        return this.materialTemplates;
    }

    @Override
    public final List<PayAdjustmentValue> getNotes() {
        return this.payAdjustments;
    }

    @Override
    public final List<ValidationOutcome<CyroLiaDaySignature>> getAttachments() {
        return this.signatures;
    }

    /**
     * Returns the ValidatedResult header as the ValidationOutcome<TimeCard2> type that TimeCard
     * declares.
     */
    @Override
    public final ValidationOutcome<TimeCard2> getHeader() {
        return this.timeCard;
    }

    @Override
    public final String toString() {
        // Prints every field under its own field name, not the accessor name.
        return "CyroLiaInfo{timeCard=" + this.timeCard + ", timeCardQuantities="
                + this.timeCardQuantities + ", timeCardResources="
                + this.timeCardResources + ", timeCardEntries="
                + this.timeCardEntries + ", materialEntries="
                + this.materialEntries + ", materialTemplates="
                + this.materialTemplates + ", signatures="
                + this.signatures + ", validationErrors="
                + this.validationErrors + ", employees="
                + this.employees + ", timeCardNoteIndices="
                + this.timeCardNoteIndices + ", payAdjustments="
                + this.payAdjustments + "}";
    }

    @Override
    public final List<ValidationOutcome<CostSummary>> getSummaries() {
        return this.timeCardEntries;
    }

    @Override
    public final List<TimeCardEntryList> getAllocations() {
        return this.timeCardNoteIndices;
    }

    @Override
    public final List<ValidationOutcome<CostDetail>> getDetails() {
        return this.timeCardQuantities;
    }

    @Override
    public final List<ValidationOutcome<TimeCardResource>> getResourceEntries() {
        return this.timeCardResources;
    }

    @Override
    public final List<Flag> getFlags() {
        return this.validationErrors;
    }
}
