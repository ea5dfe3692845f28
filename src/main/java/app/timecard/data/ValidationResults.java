/*
 * Abstract store of time-card validation flags, keyed by the entity each flag belongs to, with
 * helpers that add, flatten and merge flags. Getters must return mutable collections, since the
 * add methods write straight into them; empty provides an instance with fresh empty collections.
 * Map keys rely on the entities' equals and hashCode, so two equal entities share one flag list.
 */
package app.timecard.data;

import app.timecard.CostDetail;
import app.timecard.CostSummary;
import app.timecard.TimeCard2;
import app.timecard.TimeCardHeader;
import app.timecard.TimeCardResource;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model3.JHARecordedActivity;
import app.model3.CyroLiaDaySignature;

public abstract class ValidationResults {
    public abstract List<Flag> getTimeCardErrors();

    public abstract Map<CostDetail, List<Flag>> getQuantityErrors();

    public abstract Map<TimeCardResource, List<Flag>> getResourceErrors();

    public abstract Map<CostSummary, List<Flag>> getEntryErrors();

    public abstract Map<TimeCardHeader, List<Flag>> getDiaryErrors();

    public abstract Map<JHARecordedActivity, List<Flag>> getJhaErrors();

    public abstract Map<CyroLiaDaySignature, List<Flag>> getSignatureErrors();

    /**
     * Each call builds new collections, so two empty results never share state.
     */
    public static ValidationResultSet empty() {
        return new ValidationResultSet(new ArrayList(), new HashMap(), new HashMap(), new HashMap(), new HashMap(), new HashMap(), new HashMap());
    }

    public final void addTimeCardError(TimeCard2 timeCard, TimeCardWarning error) {
        getTimeCardErrors().add(new ValidationErrorItem(timeCard, Flag.EntityType.TIME_CARD, error));
    }

    public final void addQuantityError(CostDetail quantity, TimeCardWarning error) {
        // Creates the list for a new key first, so the following get cannot return null; a second
        // error for the same quantity appends to the existing list.
        putIfAbsentList(getQuantityErrors(), quantity);
        getQuantityErrors().get(quantity).add(new ValidationErrorItem(quantity, Flag.EntityType.TIME_CARD_QUANTITY, error));
    }

    public final void addResourceError(TimeCardResource resource, TimeCardWarning error) {
        putIfAbsentList(getResourceErrors(), resource);
        getResourceErrors().get(resource).add(new ValidationErrorItem(resource, Flag.EntityType.TIME_CARD_RESOURCE, error));
    }

    public final void addTimeCardEntryError(CostSummary entry, TimeCardWarning error) {
        putIfAbsentList(getEntryErrors(), entry);
        getEntryErrors().get(entry).add(new ValidationErrorItem(entry, Flag.EntityType.TIME_CARD_ENTRY, error));
    }

    /**
     * Card-level flags come first, then quantity, resource, entry, diary, jha and signature flags.
     * Within each map the order follows that map's value iteration, which HashMap does not define.
     */
    public List<Flag> allErrors() {
        ArrayList<Flag> errors = new ArrayList<>(getTimeCardErrors());
        for (List errs : getQuantityErrors().values()) {
            errors.addAll(errs);
        }
        for (List errs2 : getResourceErrors().values()) {
            errors.addAll(errs2);
        }
        for (List errs3 : getEntryErrors().values()) {
            errors.addAll(errs3);
        }
        for (List errs4 : getDiaryErrors().values()) {
            errors.addAll(errs4);
        }
        for (List errs5 : getJhaErrors().values()) {
            errors.addAll(errs5);
        }
        for (List errs6 : getSignatureErrors().values()) {
            errors.addAll(errs6);
        }
        return errors;
    }

    public static <K, V> void putIfAbsentList(Map<K, List<V>> map, K key) {
        // A key mapped to null is treated like a missing key and gets a new empty list.
        if (map.get(key) == null) {
            map.put(key, new ArrayList<>());
        }
    }

    /**
     * Appends each list in add to the list under the same key in uberMap, creating that list when
     * it is missing. For example, {A:[e1]} merged with {A:[e2], B:[e3]} gives {A:[e1, e2],
     * B:[e3]}. A null list in add makes addAll throw.
     */
    public static <K, V> void mergeLists(Map<K, List<V>> uberMap, Map<K, List<V>> add) {
        for (K key : add.keySet()) {
            putIfAbsentList(uberMap, key);
            uberMap.get(key).addAll(add.get(key));
        }
    }
}
