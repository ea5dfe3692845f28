package app.injection;

import androidx.lifecycle.ViewModel;

import app.incidents.selection.MappedEntityFlow;
import kotlinx.coroutines.flow.Flow;

public final class RepositoryViewModel extends ViewModel {

    public final MappedEntityFlow repository;

    public RepositoryViewModel(ServiceHolder holder) {
        // The query is created once per view model and handed to MappedEntityFlow.
        final Flow liveQuery = holder.service.observeAllEntities();
        repository = new MappedEntityFlow(liveQuery);
    }
}
