package app.injection;

import androidx.lifecycle.ViewModel;

import sk.d0_2;

public final class RepositoryViewModel extends ViewModel {

    public final HeavyJobInfo repository;

    public RepositoryViewModel(ServiceHolder holder) {
        // The query is created once per view model and handed to HeavyJobInfo.
        final d0_2 liveQuery = holder.service.observeAllEntities();
        repository = new HeavyJobInfo(liveQuery);
    }
}
