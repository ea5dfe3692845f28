package app.dao

// Body of SettingsDao.getJobs: runs the DAO's job query for the given ID.
internal class GetJobsContinuation(
    private val dao: SettingsDao,
    private val recordId: Long
) {
    /**
     * Each call runs the query again; no result is kept.
     */
    suspend fun load() = dao.queryJobs(recordId)
}
