/*
 * Pairs an InspectionsDao source with a SyncDao sink; the photo click path saves through sink.
 */
package app.inspections.ui;

import app.dao.InspectionsDao;
import app.dao.SyncDao;

public final class InspectionRepositoryPair {
    public final InspectionsDao source;
    public final SyncDao sink;

    public InspectionRepositoryPair(InspectionsDao source, SyncDao sink) {
        this.source = source;
        this.sink = sink;
    }
}
