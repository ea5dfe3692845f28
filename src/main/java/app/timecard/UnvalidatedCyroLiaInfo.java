/*
 * Immutable snapshot of a time card before validation: the time card settings, its quantities,
 * resources, entries, note indices, diaries, jhas, materials, templates, employees, signatures, a
 * lock flag and pay adjustments. Each field is read back through a TimeCardSnapshot accessor with
 * a different name. equals compares against any TimeCardSnapshot through those accessors, and
 * hashCode mixes the thirteen fields in the same order.
 */
package app.timecard;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.material.db.CostCodeMaterialTemplateModel;
import app.material.db.MaterialEntryModel;
import app.model3.Employee;
import app.model3.JHARecordedActivity;
import app.model3.CyroLiaDaySignature;

public abstract class UnvalidatedCyroLiaInfo extends TimeCardSnapshot {
    /**
     * Field to accessor pairs: timeCard/getSettings, timeCardQuantities/getAttendanceRows,
     * cyroLiaResources/getResources, cyroLiaEntries/getQuantities, noteIndices/getResourceRows,
     * diaries/getTimeCardTotals, jhas/getMarkers, materials/getPayRates,
     * templates/getAdjustmentItems, employees/getTimeCardQuantityRows, signatures/getAttachments,
     * isFirstJobSignedForWeek/isLocked, payAdjustments/getPayAdjustmentValues.
     */
    public final CyroLia timeCard;
    public final ArrayList<CostDetail> timeCardQuantities;
    public final ArrayList<TimeCardResource> cyroLiaResources;
    /**
     * cyroLiaEntries, noteIndices, diaries, materials, templates and payAdjustments are held as
     * Object. The constructor only ever stores the matching List type in each, so the casts in
     * their accessors succeed, and a null field casts to null.
     */
    public final Object cyroLiaEntries;
    public final Object noteIndices;
    public final Object diaries;
    public final List<JHARecordedActivity> jhas;
    public final Object materials;
    public final Object templates;
    public final List<Employee> employees;
    public final List<CyroLiaDaySignature> signatures;
    public final boolean isFirstJobSignedForWeek;
    public final Object payAdjustments;

    /**
     * timeCardQuantities and cyroLiaResources arrive as raw ArrayList and go into typed fields.
     * Every list argument is kept as given, so later changes to a caller's list show through the
     * accessors and hashCode.
     */
    public UnvalidatedCyroLiaInfo(CyroLia timeCard, ArrayList timeCardQuantities, ArrayList cyroLiaResources,
                                      List<CostSummary> cyroLiaEntries, List<TimeCardEntryList> noteIndices,
                                      List<TimeCardHeader> diaries, List<JHARecordedActivity> jhas,
                                      List<MaterialEntryModel> materials, List<CostCodeMaterialTemplateModel> templates,
                                      List<Employee> employees, List<CyroLiaDaySignature> signatures,
                                      boolean isFirstJobSignedForWeek, List<PayAdjustmentValue> payAdjustments) {
        this.timeCard = timeCard;
        this.timeCardQuantities = timeCardQuantities;
        this.cyroLiaResources = cyroLiaResources;
        this.cyroLiaEntries = cyroLiaEntries;
        this.noteIndices = noteIndices;
        this.diaries = diaries;
        // Only jhas and signatures are checked for null. The other reference fields may be null,
        // and equals and hashCode compare and hash such a null without calling methods on it.
        if (null == jhas) {
            throw new NullPointerException("Null jhas");
        }
        this.jhas = jhas;
        this.materials = materials;
        this.templates = templates;
        this.employees = employees;
        if (null == signatures) {
            throw new NullPointerException("Null signatures");
        }
        this.signatures = signatures;
        this.isFirstJobSignedForWeek = isFirstJobSignedForWeek;
        this.payAdjustments = payAdjustments;
    }

    @Override
    public final List<TimeCardHeader> getTimeCardTotals() {
        return (List<TimeCardHeader>) this.diaries;
    }

    @Override
    public final List<Employee> getTimeCardQuantityRows() {
        return this.employees;
    }

    /**
     * Reports isFirstJobSignedForWeek under the snapshot name isLocked.
     */
    @Override
    public final boolean isLocked() {
        return this.isFirstJobSignedForWeek;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any TimeCardSnapshot whose thirteen accessors return equal values.
        // Objects.equals treats two nulls as equal and a null and a non-null as unequal; jhas and
        // signatures, never null here, are compared with their own equals.
        if (o instanceof TimeCardSnapshot) {
            TimeCardSnapshot that = (TimeCardSnapshot) o;
            // List.equals compares elements in order, so the same items in a different order make
            // the snapshots unequal.
            return Objects.equals(this.timeCard, that.getSettings())
                    && Objects.equals(this.timeCardQuantities, that.getAttendanceRows())
                    && Objects.equals(this.cyroLiaResources, that.getResources())
                    && Objects.equals(this.cyroLiaEntries, that.getQuantities())
                    && Objects.equals(this.noteIndices, that.getResourceRows())
                    && Objects.equals(this.diaries, that.getTimeCardTotals())
                    && this.jhas.equals(that.getMarkers())
                    && Objects.equals(this.materials, that.getPayRates())
                    && Objects.equals(this.templates, that.getAdjustmentItems())
                    && Objects.equals(this.employees, that.getTimeCardQuantityRows())
                    && this.signatures.equals(that.getAttachments())
                    && this.isFirstJobSignedForWeek == that.isLocked()
                    && Objects.equals(this.payAdjustments, that.getPayAdjustmentValues());
        }
        return false;
    }

    @Override
    public final List<JHARecordedActivity> getMarkers() {
        return this.jhas;
    }

    @Override
    public final List<MaterialEntryModel> getPayRates() {
        return (List<MaterialEntryModel>) this.materials;
    }

    @Override
    public final List<TimeCardEntryList> getResourceRows() {
        return (List<TimeCardEntryList>) this.noteIndices;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode gives 0 for a null field while an empty list hashes to 1, so a null
        // list and an empty list hash differently, and two nulls hash alike.
        int hash = (Objects.hashCode(this.timeCard) ^ 1000003) * 1000003;
        hash = (hash ^ Objects.hashCode(this.timeCardQuantities)) * 1000003;
        hash = (hash ^ Objects.hashCode(this.cyroLiaResources)) * 1000003;
        hash = (hash ^ Objects.hashCode(this.cyroLiaEntries)) * 1000003;
        hash = (hash ^ Objects.hashCode(this.noteIndices)) * 1000003;
        hash = (hash ^ Objects.hashCode(this.diaries)) * 1000003;
        hash = (hash ^ this.jhas.hashCode()) * 1000003;
        hash = (hash ^ Objects.hashCode(this.materials)) * 1000003;
        hash = (hash ^ Objects.hashCode(this.templates)) * 1000003;
        hash = (hash ^ Objects.hashCode(this.employees)) * 1000003;
        hash = (hash ^ this.signatures.hashCode()) * 1000003;
        // The lock flag hashes to 1231 when true and 1237 when false, as Boolean.hashCode does.
        hash = (hash ^ (this.isFirstJobSignedForWeek ? 1231 : 1237)) * 1000003;
        // payAdjustments is xored in last, without a further multiply.
        return hash ^ Objects.hashCode(this.payAdjustments);
    }

    @Override
    public final List<PayAdjustmentValue> getPayAdjustmentValues() {
        return (List<PayAdjustmentValue>) this.payAdjustments;
    }

    @Override
    public final List<CyroLiaDaySignature> getAttachments() {
        return this.signatures;
    }

    @Override
    public final List<CostCodeMaterialTemplateModel> getAdjustmentItems() {
        return (List<CostCodeMaterialTemplateModel>) this.templates;
    }

    @Override
    public final TimeCard2 getSettings() {
        return this.timeCard;
    }

    @Override
    public final List<CostSummary> getQuantities() {
        return (List<CostSummary>) this.cyroLiaEntries;
    }

    @Override
    public final List<TimeCardResource> getResources() {
        return this.cyroLiaResources;
    }

    @Override
    public final List<CostDetail> getAttendanceRows() {
        return this.timeCardQuantities;
    }

    @Override
    public final String toString() {
        // Prints each field under its field name; a null field prints as null.
        return "UnvalidatedCyroLiaInfo{timeCard=" + this.timeCard + ", timeCardQuantities="
                + this.timeCardQuantities + ", cyroLiaResources="
                + this.cyroLiaResources + ", cyroLiaEntries="
                + this.cyroLiaEntries + ", noteIndices="
                + this.noteIndices + ", diaries="
                + this.diaries + ", jhas="
                + this.jhas + ", materials="
                + this.materials + ", templates="
                + this.templates + ", employees="
                + this.employees + ", signatures="
                + this.signatures + ", isFirstJobSignedForWeek="
                + this.isFirstJobSignedForWeek + ", payAdjustments="
                + this.payAdjustments + "}";
    }
}
