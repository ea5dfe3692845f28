package app.timecard.data;

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning;

/**
 * A warning raised against one part of a time card, with the kind of part it was raised on.
 */
public abstract class Flag<T> {

    /** The kinds of time card parts a warning can be raised on. */
    public enum EntityType {
        TIME_CARD,
        TIME_CARD_QUANTITY,
        TIME_CARD_RESOURCE,
        TIME_CARD_ENTRY,
        DIARY,
        JHA
    }

    public abstract T getEntity();

    public abstract EntityType getEntityType();

    public abstract TimeCardWarning getWarning();
}
