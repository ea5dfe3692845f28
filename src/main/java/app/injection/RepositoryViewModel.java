package app.injection;

import l3.D_2;

import sk.d0_2;

public final class RepositoryViewModel extends D_2 {

    public final HeavyJobInfo repository;

    public RepositoryViewModel(ServiceHolder holder) {
        // The query is created once per view model and handed to HeavyJobInfo.
        final d0_2 liveQuery = holder.service.observeAllEntities();
        repository = new HeavyJobInfo(liveQuery);
    }
}
