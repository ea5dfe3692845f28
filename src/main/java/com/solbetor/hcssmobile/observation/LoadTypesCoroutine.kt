package com.solbetor.hcssmobile.observation

class LoadTypesCoroutine(private val activity: ObservationActivity) {

    /**
     * This collects the current company's types until the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        activity.observationsDao
            .getTypes(activity.appPreferences.settings().getCompanyId(activity))
            .collect(TypesCollector(activity))
    }
}
