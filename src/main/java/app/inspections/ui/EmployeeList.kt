package app.inspections.ui

import app.dao.InspectionsDao
import app.dao.SyncDao

/**
 * What the follow-up editor reads and writes: the follow-up item and the photos attached to it.
 */
class EmployeeList(
    val followUpDao: InspectionsDao,
    val photoDao: SyncDao
)
