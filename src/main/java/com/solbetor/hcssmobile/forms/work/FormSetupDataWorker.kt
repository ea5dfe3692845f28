/*
 * Replaces a form's local sections and questions with the server's setup data for one business
 * unit, then clears the form's requires-update flag. It needs "form_id" and a non-blank
 * "business_unit_master_guid". Without them, on an IOException or on a null body, it returns
 * failure before any DB write. Each remote section is upserted right away to get its local id,
 * which its questions carry. Afterwards, sections and questions missing from the response are
 * deleted, and only new or changed questions are upserted. The flag is cleared last, so a run that
 * stops early leaves the form marked for update.
 */
package com.solbetor.hcssmobile.forms.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import api.FormsApiV1
import com.solbetor.hcssmobile.utility.NotificationsManager
import com.solbetor.hcssmobile.utility.NotificationsManager.NotificationChannelType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.dao.FormDao2 as FormDao
import app.model3.AnswerType as EntryPointType
import app.model3.Feature as Form
import app.model3.FormSection as FormCategory
import app.model3.FormQuestion as FormValue
import java.io.IOException

@HiltWorker
class FormSetupDataWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val formDao: FormDao,
    private val formsApiV1: FormsApiV1,
    private val notificationsManager: NotificationsManager
) : CoroutineWorker(
    appContext, workerParameters
) {

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return notificationsManager.createForegroundInfo(NotificationChannelType.FormSetupDataWorker)
    }

    override suspend fun doWork(): Result {
        val formId = inputData.getLong("form_id", -1L)
        val businessUnitGuid =
            inputData.getString("business_unit_master_guid")
        if (formId == -1L || businessUnitGuid == null || businessUnitGuid.isBlank()) return Result.failure()

        val form = formDao.getForm(formId)

        val response = try {
            formsApiV1
                .getSetupData(form!!.guid, businessUnitGuid)
                .execute()
        } catch(e: IOException) {
            return Result.failure()
        }

        val responseBody = response.body()
            ?: return Result.failure()

        // Collected across all sections and compared with the local rows after the loop.
        val categories = mutableListOf<FormCategory>()
        val values = mutableListOf<FormValue.Partial>()

        responseBody.sections.forEach { remoteCategory ->
            val guid = remoteCategory.guid
            // The section's link id goes into the name slot and its remote name into the
            // description slot.
            val name = remoteCategory.sectionLinkId
            val description = remoteCategory.name
            val order = remoteCategory.order
            val revision = remoteCategory.revision

            // Insert the category and get the ID
            val categoryId = formDao.upsertFormSection(
                FormCategory(
                    null,
                    formId,
                    guid,
                    name,
                    description,
                    order,
                    revision
                )
            )

            val remoteValues = remoteCategory.questions.map { value ->
                val entryPointType = EntryPointType.fromSerializedName(value.answerType)
                val valueGuid = value.guid
                val key = value.questionLinkId
                val label = value.questionText
                val required = value.isRequired
                // A recognised answer type is stored by its enum name; an unknown one keeps the
                // raw remote string instead of failing.
                val fieldType = entryPointType?.name ?: value.answerType
                val valueOrder = value.order
                val valueJson = value.otherListOpt
                val valueRevision = value.revision
                val sortKey = value.parentQuestionId
                val readOnly = value.parentQuestionAnswer

                // categoryId is the id upsertFormSection returned for this section, which ties
                // each question to its local section.
                FormValue.Partial(0L,
                    valueGuid,
                    key,
                    label,
                    required,
                    fieldType,
                    valueOrder,
                    categoryId,
                    valueJson,
                    valueRevision,
                    sortKey,
                    readOnly
                )
            }
            // Kept with the returned id only for the removal check below.
            categories.add(
                FormCategory(
                    categoryId,
                    formId,
                    guid,
                    name,
                    description,
                    order,
                    revision
                )
            )
            values.addAll(remoteValues)
        }

        // Local categories that are no longer present remotely
        val localCategories = formDao.getFormCategories(formId)
        // Categories are matched by their link guid, not their own guid.
        val categoriesToRemove =
            localCategories.filter { localCategory -> categories.all { category -> localCategory.sectionLinkGuid != category.sectionLinkGuid } }
        formDao.deleteSections(categoriesToRemove)

        val localValues = formDao.getValues(formId)
        // Remote values that are missing locally or whose revision differs from the local one
        val unique = values.filter { remoteValue ->
            val localValue = localValues.firstOrNull { localValue ->
                localValue.questionLinkGuid == remoteValue.questionLinkGuid
            }
            localValue == null || localValue.revision != remoteValue.revision
        }
            .sortedBy {
                it.parentQuestionId
            }
        // Local values that are no longer present remotely
        val localValuesToRemove = localValues.filter { localValue ->
            values.any {
                it.questionLinkGuid == localValue.questionLinkGuid
            }.not()
        }

        // Deletions run before the upsert. The flag update runs last, after both DAO writes
        // return.
        formDao.deleteQuestions(localValuesToRemove)
        formDao.upsertFormQuestions(unique)
        formDao.updateFormStatus(Form.FormRequiresUpdate(formId, false))
        return Result.success()
    }
}
