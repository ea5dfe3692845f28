package app.dao

import app.model3.Attachment3
import app.model3.LeadingIndicator

/**
 * The bodies of SafetyDao's two upserts, which WorkRecordDao runs inside one transaction: a row
 * whose guid is already stored is written again under the stored id, the rest are inserted.
 */
object SafetyDaoDefaultImpls {

    @JvmStatic
    suspend fun upsertFormsDefault(dao: SafetyDao, records: Array<LeadingIndicator>) {
        val existing = dao.loadAllSuspend()
        val added = ArrayList<LeadingIndicator>()
        for (record in records) {
            val match = existing.find { it.guid == record.guid }
            if (match != null) dao.insertLeadingIndicator(record.copy(id = match.id)) else added.add(record)
        }
        if (added.isNotEmpty()) dao.insertFormsSuspend(added.toTypedArray())
    }

    @JvmStatic
    suspend fun upsertItemsDefault(dao: SafetyDao, records: Array<Attachment3>) {
        val existing = dao.getNearMissOptions()
        val added = ArrayList<Attachment3>()
        for (record in records) {
            val match = existing.find { it.guid == record.guid }
            if (match != null) dao.upsertRecordSuspend(record.copy(id = match.id)) else added.add(record)
        }
        if (added.isNotEmpty()) dao.upsertRecordsSuspend(added.toTypedArray())
    }
}
