/*
 * Concrete ValidationResults holding every time-card validation flag: one list for the card itself
 * and six maps from a related entity to its flags. The getters hand out these same collections, so
 * the add methods inherited from ValidationResults fill them in place. allErrors flattens
 * everything once and caches the result. Equals, hashCode and toString use only the seven
 * collections, never the cache.
 */
package app.timecard.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.JHARecordedActivity;
import app.model3.CyroLiaDaySignature;

import app.timecard.CostDetail;
import app.timecard.CostSummary;
import app.timecard.TimeCardHeader;
import app.timecard.TimeCardResource;

public final class ValidationResultSet extends ValidationResults {
    /**
     * Lazily built flat list of all flags; it is volatile so that a list written under the lock is
     * seen in full by threads that read it without locking.
     */
    public volatile transient ArrayList allErrorsCache;
    public final HashMap diaryErrors;
    public final HashMap entryErrors;
    public final HashMap jhaErrors;
    public final HashMap quantityErrors;
    public final HashMap resourceErrors;
    public final HashMap signatureErrors;
    public final ArrayList timeCardErrors;

    /**
     * Stores the given collections without copying or null checks; ValidationResults.empty passes
     * fresh empty ones.
     */
    public ValidationResultSet(final ArrayList theTimeCardErrors, final HashMap theQuantityErrors, final HashMap theResourceErrors, final HashMap theEntryErrors, final HashMap theDiaryErrors, final HashMap theJhaErrors, final HashMap theSignatureErrors) {
        this.timeCardErrors = theTimeCardErrors;
        this.quantityErrors = theQuantityErrors;
        this.resourceErrors = theResourceErrors;
        this.entryErrors = theEntryErrors;
        this.diaryErrors = theDiaryErrors;
        this.jhaErrors = theJhaErrors;
        this.signatureErrors = theSignatureErrors;
    }

    @Override // app.timecard.data.ValidationResults
    public List<Flag> getTimeCardErrors() {
        return this.timeCardErrors;
    }

    @Override // app.timecard.data.ValidationResults
    public Map<CostDetail, List<Flag>> getQuantityErrors() {
        return this.quantityErrors;
    }

    @Override // app.timecard.data.ValidationResults
    public Map<TimeCardResource, List<Flag>> getResourceErrors() {
        return this.resourceErrors;
    }

    @Override // app.timecard.data.ValidationResults
    public Map<CostSummary, List<Flag>> getEntryErrors() {
        return this.entryErrors;
    }

    @Override // app.timecard.data.ValidationResults
    public Map<TimeCardHeader, List<Flag>> getDiaryErrors() {
        return this.diaryErrors;
    }

    @Override // app.timecard.data.ValidationResults
    public Map<JHARecordedActivity, List<Flag>> getJhaErrors() {
        return this.jhaErrors;
    }

    @Override // app.timecard.data.ValidationResults
    public Map<CyroLiaDaySignature, List<Flag>> getSignatureErrors() {
        return this.signatureErrors;
    }

    @Override // app.timecard.data.ValidationResults
    public List<Flag> allErrors() {
        // Double-checked locking: the unsynchronised read skips the lock once the cache exists,
        // and the second check inside stops two threads that both saw null from building the list
        // twice.
        if (this.allErrorsCache == null) {
            synchronized (this) {
                if (this.allErrorsCache == null) {
                    ArrayList<Flag> errs = (ArrayList) super.allErrors();
                    if (errs == null) {
                        throw new NullPointerException("allErrors() cannot return null");
                    }
                    // Once cached, the same list is returned on every call. Flags added later
                    // through the add methods do not appear in it, and changes callers make to the
                    // returned list alter the cache.
                    this.allErrorsCache = errs;
                }
            }
        }
        return this.allErrorsCache;
    }

    @Override
    public String toString() {
        return "ValidationResult{timeCardErrors=" + this.timeCardErrors + ", quantityErrors=" + this.quantityErrors + ", resourceErrors=" + this.resourceErrors + ", entryErrors=" + this.entryErrors + ", diaryErrors=" + this.diaryErrors + ", jhaErrors=" + this.jhaErrors + ", signatureErrors=" + this.signatureErrors + "}";
    }

    @Override
    public boolean equals(final Object value) {
        if (value == this) {
            return true;
        }
        if (!(value instanceof ValidationResults)) {
            return false;
        }
        ValidationResults vResults = (ValidationResults) value;
        boolean eqOk = true;
        // Compares against any ValidationResults through its getters, field by field; the first
        // unequal collection makes the result false.
        if (!this.timeCardErrors.equals(vResults.getTimeCardErrors()) || !this.quantityErrors.equals(vResults.getQuantityErrors()) || !this.resourceErrors.equals(vResults.getResourceErrors()) || !this.entryErrors.equals(vResults.getEntryErrors()) || !this.diaryErrors.equals(vResults.getDiaryErrors()) || !this.jhaErrors.equals(vResults.getJhaErrors()) || !this.signatureErrors.equals(vResults.getSignatureErrors())) {
            eqOk = false;
        }
        return eqOk;
    }

    @Override
    public int hashCode() {
        // Folds the seven collection hashes in declaration order, each step an xor and then a
        // multiply by 1000003 with int wraparound; the cache takes no part.
        return ((((((((((((this.timeCardErrors.hashCode() ^ 1000003) * 1000003) ^ this.quantityErrors.hashCode()) * 1000003) ^ this.resourceErrors.hashCode()) * 1000003) ^ this.entryErrors.hashCode()) * 1000003) ^ this.diaryErrors.hashCode()) * 1000003) ^ this.jhaErrors.hashCode()) * 1000003) ^ this.signatureErrors.hashCode();
    }
}
