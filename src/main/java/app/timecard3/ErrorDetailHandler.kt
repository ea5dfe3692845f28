/*
 * Runs one of five actions chosen by the id fixed at construction, casting the stored target and
 * the single argument to the types that branch expects. Branch 0 turns a sync error entity into a
 * multi-line text, looking up the record the error refers to through the worker's DAOs. Branch 1
 * picks a job label. Branches 2 to 4 and the fallback push data into a view model, activity or
 * dialog and refresh its views.
 */
package app.timecard3

import android.net.Uri
import app.chat5.ChatActivityViewModel
import app.firebase.TimeCardResponseBody
import app.timecard.CyroLiaInfo
import app.model3.BusinessUnit
import app.model3.CodedEntity
import app.model3.CyroLia
import app.model3.MaintenanceRequest
import app.observation.ObservationSearchAdapter
import app.timecard.TimeCard
import app.ui3.JobSelectionItem
import com.solbetor.hcssmobile.dashboard.ViewIssuesDialog
import com.solbetor.hcssmobile.maintenance.MaintenanceDetailActivity
import com.solbetor.hcssmobile.observation.ObservationActivity
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import kotlinx.coroutines.runBlocking
import transaction.ViewIssuesRecyclerItem

/**
 * Runs one of several callbacks, chosen by [id]; [target] is the object the callback works on.
 */
class ErrorDetailHandler(
    val target: Any?,
    val id: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts target and p1 without checking, so a mismatched pair throws
     * ClassCastException. Branch 0 returns a String or null, branch 1 a String, and every other
     * branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // For CALLOUT, EQUIPMENT, ATTENDANCE_CODE, EMPLOYEE, PAY_ADJUSTMENT and PAY_CLASS
                // the result is the formatter's four-line text. A missing record prints its code
                // and description as "null", so an unmatched EMPLOYEE error ends with "code: null"
                // and "description: null".
                val error = p1 as TimeCardResponseBody.ResponseError.ErrorEntity
                val worker = target as TimeCardSyncWorker
                val formatter = ErrorLineFormatter()
                var errorLine: String? = null
                val type = error.entityType
                val field = error.valueType
                val guid = error.value
                // A null entity type skips every lookup and gives the two-line form. The template
                // prints the type itself as "null".
                if (type != null) {
                    when (type) {
                        TimeCardResponseBody.ResponseError.EntityType.CALLOUT -> {
                            // Here guid is passed on as it is, while the EQUIPMENT, EMPLOYEE and
                            // TIME_CARD branches apply !! and throw NullPointerException when the
                            // error carries no value.
                            val entity = worker.coreDao.findEquipmentByKey(guid)
                            return formatter.invoke(error, if (entity != null) entity.code else null, if (entity != null) entity.description else null)
                        }
                        TimeCardResponseBody.ResponseError.EntityType.EQUIPMENT -> {
                            val entity = worker.coreDao.getEquipmentByGuid(guid!!)
                            return formatter.invoke(error, if (entity != null) entity.code else null, if (entity != null) entity.description else null)
                        }
                        TimeCardResponseBody.ResponseError.EntityType.ATTENDANCE_CODE -> {
                            // runBlocking on the worker's ioDispatcher blocks the calling thread
                            // until the suspending DAO call returns its row or null.
                            val entity = runBlocking(worker.ioDispatcher) { worker.cyroLiaDao.findAttendanceCodeByGuid(guid) }
                            return formatter.invoke(error, if (entity != null) entity.code else null, if (entity != null) entity.description else null)
                        }
                        TimeCardResponseBody.ResponseError.EntityType.EMPLOYEE -> {
                            val entity = worker.coreDao.getEmployeeByGuid(guid!!)
                            return formatter.invoke(error, if (entity != null) entity.code else null, if (entity != null) entity.description else null)
                        }
                        TimeCardResponseBody.ResponseError.EntityType.PAY_ADJUSTMENT -> {
                            val entity = runBlocking(worker.ioDispatcher) { worker.cyroLiaDao.findPayAdjustmentByGuid(guid) }
                            return formatter.invoke(error, if (entity != null) entity.code else null, if (entity != null) entity.description else null)
                        }
                        TimeCardResponseBody.ResponseError.EntityType.PAY_CLASS -> {
                            val entity = runBlocking(worker.ioDispatcher) { worker.coreDao.loadEquipmentFromServer(guid) }
                            // For pay classes, the rateCode field fills the formatter's code slot.
                            return formatter.invoke(error, if (entity != null) entity.rateCode else null, if (entity != null) entity.description else null)
                        }
                        TimeCardResponseBody.ResponseError.EntityType.BUSINESS_UNIT -> {
                            // The fetched entity is cast to BusinessUnit?. This case builds its
                            // own three-line text, and the line labelled code shows the
                            // description.
                            val entity = runBlocking(worker.ioDispatcher) { worker.settingsDao.fetchEntityByGuid(guid) } as BusinessUnit?
                            val desc = entity?.description
                            errorLine = StringBuilder().apply {
                                append(type)
                                append(":\n\t\t")
                                append(field)
                                append(": ")
                                append(guid)
                                append("\n\t\tcode: ")
                                append(desc)
                            }.toString()
                        }
                        TimeCardResponseBody.ResponseError.EntityType.TIME_CARD -> {
                            // A time card is described by its date and its job, giving four lines.
                            // Both values print as "null" when no card matches the guid.
                            val entity: CyroLia? = worker.cyroLiaDao.getTimeCardByGuid(guid!!)
                            val s = if (entity != null) entity.date else null
                            val card2 = if (entity != null) entity._id else null
                            // The time card's job is only looked up when the card has a row id.
                            val entityObj = if (card2 != null) worker.cyroLiaDao.getCodedEntity(card2) else null
                            val code = entityObj?.code
                            val name = entityObj?.name
                            errorLine = StringBuilder().apply {
                                append(type)
                                append(":\n\t\t")
                                append(field)
                                append(": ")
                                append(guid)
                                append("\n\t\tdate: ")
                                append(s)
                                append("\n\t\tjob: ")
                                append(code)
                                append(" - ")
                                append(name)
                            }.toString()
                        }
                        else -> {
                            // Any other entity type gets the two-line form, "type:", then the
                            // value type and the value, with no lookup.
                            errorLine = "$type:\n\t\t$field: $guid"
                        }
                    }
                } else {
                    errorLine = "$type:\n\t\t$field: $guid"
                }
                // Every path through the inner when assigns errorLine before this point. In every
                // non-null type case without an early return, that is a built string.
                errorLine
            }
            1 -> {
                val item = p1 as JobSelectionItem
                // The choice between code and description follows the target item's showCodeFirst
                // flag, not the flag on the item being labelled.
                if ((target as JobSelectionItem).showCodeFirst) item.code else item.description
            }
            2 -> {
                val uri = p1 as Uri?
                (target as ChatActivityViewModel).savedStateHandle.set("state_adjusted_local_image_uri", uri)
                // Branch 2 stores the uri in the view model's SavedStateHandle, where null is
                // stored as well.
                Unit
            }
            3 -> {
                val draft = p1 as MaintenanceRequest?
                val activity = target as MaintenanceDetailActivity
                // populateFields runs even for a null draft. Only the read-only handling below is
                // skipped in that case.
                activity.mDraft = draft
                activity.populateFields()
                activity.mDraft?.let { d ->
                    // A draft that is ready to send can no longer be edited.
                    if (d.readyToSend) {
                        // The value 8 is View.GONE. A draft that is ready to send loses its photos
                        // section, and its three text inputs stop taking focus.
                        activity.mBinding.photosSection.visibility = 8
                        activity.mBinding.categoryInput.isFocusable = false
                        activity.mBinding.locationInput.isFocusable = false
                        activity.mBinding.queryInput.isFocusable = false
                    }
                    activity.mAssigneeAdapter?.let { assigneeAdapter ->
                        assigneeAdapter.selectable = !activity.mDraft!!.readyToSend
                        assigneeAdapter.notifyDataSetChanged()
                    }
                }
                Unit
            }
            4 -> {
                // A null list throws NullPointerException here. An empty list is handled below.
                val updatedRecords = (p1 as List<CyroLiaInfo>?)!!
                val dialog = target as ViewIssuesDialog
                if (updatedRecords.isEmpty()) {
                    // With no issues, only the label text stays visible, and the list itself is
                    // left unchanged.
                    dialog.binding!!.trailingView.visibility = 8
                    dialog.binding!!.iconView.visibility = 8
                    dialog.binding!!.labelText.visibility = 0
                } else {
                    // The value 0 is View.VISIBLE. Records are sorted by IssueComparator before
                    // grouping, so the order within each date group follows that comparator.
                    dialog.binding!!.trailingView.visibility = 0
                    dialog.binding!!.labelText.visibility = 8
                    dialog.binding!!.iconView.visibility = 0
                    // Issues are grouped by time card date, each group headed by its date.
                    dialog.adapter.submitList(
                        updatedRecords
                            .sortedWith(ViewIssuesDialog.IssueComparator())
                            .groupBy { it.header.entity.date() }
                            .flatMap { (date, cards) ->
                                listOf(
                                    ViewIssuesRecyclerItem.Header(date.toString())
                                ) + cards.map { card ->
                                    ViewIssuesRecyclerItem.Item(card)
                                }
                            }
                    )
                }
                Unit
            }
            else -> {
                // This fallback runs for every id other than 0 to 4.
                val entries = p1 as List<CodedEntity>?
                val activity = target as ObservationActivity
                // Both lists get the same entries, which drops any earlier filtering. A null list
                // throws NullPointerException.
                activity.jobAdapter.allItems = entries!!
                activity.jobAdapter.filteredItems = entries
                activity.jobAdapter.notifyDataSetChanged()
                // draft!! is reached only when the list is non-empty, because && stops early. If
                // the draft is null at that point, it throws.
                if (!activity.jobAdapter.allItems.isNullOrEmpty() && activity.draft!!.jobId != null) {
                    val jobId: Long = activity.draft!!.jobId!!
                    // When no entry has the draft's job id, find yields null and that null is
                    // passed to jobLabel.
                    val matchedItem = activity.jobAdapter.allItems?.find { it.id == jobId }
                    val matchText = ObservationSearchAdapter.jobLabel(matchedItem)
                    // The text is rewritten and its error cleared only when the label differs from
                    // what is shown.
                    if (matchText != activity.binding.jobInput.text.toString()) {
                        activity.binding.jobInput.setText(matchText)
                        activity.binding.jobInput.error = null
                    }
                }
                Unit
            }
        }
    }
}
