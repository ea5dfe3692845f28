package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import com.solbetor.hcssmobile.inspections.api.models.InspectionTemplate;

/**
 * Adapts upsert for one inspection id and template array to a one-argument function whose
 * single argument is the continuation.
 */
public final class InspectionSaveFunction implements Function1 {
    public final InspectionDao repository;
    public final long id;
    public final InspectionTemplate[] items;

    public InspectionSaveFunction(InspectionDao inspectionRepository, long id, InspectionTemplate[] inspectionItems) {
        this.repository = inspectionRepository;
        this.id = id;
        this.items = inspectionItems;
    }

    @Override
    public final Object invoke(Object object) {
        Continuation continuation = (Continuation) object;
        InspectionDao repository = this.repository;
        Object object2 = InspectionsDao.DefaultImpls.upsert(repository, this.id, this.items, continuation);

        // Returned unchanged, so a suspension marker from upsert reaches the caller as is.
        return object2;
    }
}
