/*
 * Adapts several unrelated callbacks to one Function1 type. The constructor's receiver is cast to
 * whatever type the branch picked by switchId needs, so a receiver paired with the wrong id throws
 * ClassCastException. Branch 0 supplies a filter label, falling back to a fragment string when the
 * label is empty. Branch 1 reacts to each RecordedFormDetail on FormDetailActivity in one of three
 * ways: it renders a stored local PDF, starts a uniquely named WorkManager job and observes it, or
 * shows the thumbnail list. Branch 2 routes a channel action to a ChannelActionListener, and the
 * last branch hands a question map to IncidentDaoImpl.
 */
package app.callbacks2

import android.view.MenuItem
import android.view.View
import app.chat.ui3.UnmuteChannel
import app.chat.ui3.ChannelStateProvider
import app.chat.ui3.ManageMembersAction
import app.chat.ui3.CallUser
import app.chat.ui3.EmailUser
import app.chat.ui3.LeaveChannelAction
import app.chat.ui3.MuteChannel
import app.chat.ui3.ChannelActionListener
import app.dao.IncidentDaoImpl
import app.forms2.RecordedFormDetail
import app.incident.SyncState
import chat.ui.utils.ObserverWrapper
import app.viewer.PdfAnnotationHandler
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.detail.FormDetailItemsObserver
import com.solbetor.hcssmobile.forms.detail.FormDetailStateObserver
import com.solbetor.hcssmobile.forms.detail.FormPdfFiller
import com.solbetor.hcssmobile.forms.detail.PdfTutorialDialogFragment
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.forms.work.FormAttachmentWorker
import com.solbetor.hcssmobile.forms.work.FormSetupDataWorker
import com.solbetor.hcssmobile.forms.work.RecordedFormPdfWorker
import com.soldebex.common.PDFNetException
import com.soldebex.pdf.PDFDoc
import java.io.File
import java.io.IOException

// switchId selects which of the bundled callbacks this instance runs.
class FormDetailPdfLambda(val receiver: Any?, val switchId: Int) : Function1<Any?, Any?> {
    /**
     * Every branch returns a value because Function1<Any?, Any?> requires one: branch 0 returns a
     * String and the others return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            0 -> {
                val p1 = p1 as String
                val receiver = receiver as FormFilterFragment
                // An empty input is replaced by a string resource looked up through the fragment,
                // so the caller never gets an empty label back; any non-empty text, even
                // whitespace only, is passed through unchanged.
                return if (p1.isEmpty()) receiver.getString(2132018724) else p1
            }

            1 -> {
                // The detail is nullable, and a null value makes this branch do nothing except
                // return Unit.
                val formDetail = p1 as RecordedFormDetail?
                val activity = receiver as FormDetailActivity
                // The whole update is skipped while busyState is true, and a null busy value
                // counts as not busy. The local-PDF and thumbnail paths below set busyState to
                // true, so later emissions are ignored while it stays true.
                if (activity.viewModel.busyState.value != true && formDetail != null) {
                    val binding = activity.binding
                    // A form is editable unless its incident record status is DONE or SENT. A
                    // missing incidentRecordedForm gives a null status, which matches neither
                    // value, so such a form counts as editable.
                    val isEditable = (formDetail.incidentRecordedForm?.status != SyncState.DONE &&
                                formDetail.incidentRecordedForm?.status != SyncState.SENT)
                    // The adapter is only refreshed when the flag actually changes, which avoids a
                    // rebind on every emission.
                    if (isEditable != activity.adapter.editable) {
                        activity.adapter.editable = isEditable
                        activity.adapter.refresh()
                    }
                    val workManager = WorkManager.getInstance(activity)
                    val recordedForm = formDetail.recordedForm
                    val form = formDetail.formWithSections
                    val localFile = recordedForm.localFileUri
                    // A stored local file takes priority: it is shown directly and no worker is
                    // started.
                    if (localFile != null) {
                        // Busy is set before loading so that repeat emissions skip this branch,
                        // and the document is not reopened nor the viewer attached again.
                        activity.viewModel.busyState.value = true
                        binding.thumbnailList.visibility = View.GONE
                        binding.pdfViewer.visibility = View.VISIBLE
                        binding.progressIndicator.visibility = View.GONE
                        try {
                            // localFile is resolved against the app's private files directory. use
                            // closes the stream once the PDFDoc constructor returns, and a missing
                            // file raises an IOException that is caught below.
                            val doc = File(activity.filesDir, localFile).inputStream().use(::PDFDoc)
                            val card = activity.viewModel.detailState.value
                            // Answers are written into the document only when detail state exists;
                            // otherwise the PDF is shown as stored.
                            if (card != null) {
                                val filler = FormPdfFiller(activity, card)
                                filler.fill(doc)
                            }
                            val handler = PdfAnnotationHandler()
                            handler.enabled = false
                            handler.attach(activity, binding.pdfViewer)
                            val editable = formDetail.isEditable
                            // hasDate is treated as "sent" here, and it drives the snackbar, the
                            // edit menu item and the print menu item below.
                            val sent = formDetail.hasDate
                            if (sent && !editable) {
                                Snackbar.make(binding.root, 2132018106, Snackbar.LENGTH_SHORT)
                                    .show()
                            }
                            binding.pdfViewer.setHighlightFields(true)
                            binding.pdfViewer.setDoc(doc)
                            // The tutorial is offered only for documents with more than one page,
                            // and only while the preference flag is false. This code reads the
                            // flag but never sets it.
                            if (doc.pageCount > 1) {
                                val shown: Boolean = activity.preferencesManager.configStore.prefs.getBoolean("_pref_shown_pdf_tutorial", false)
                                if (!shown) PdfTutorialDialogFragment().show(activity.supportFragmentManager, null)
                            }
                            // Edit shows when the form is not sent, or when it is sent but still
                            // editable and has form fields. For example, sent=true with
                            // editable=false hides edit and shows print; sent=false shows edit and
                            // hides print.
                            binding.toolbar.menu.findItem(R.id.formDetailEditMenu)?.setVisible(!sent || (editable && activity.hasFormFields()))
                            binding.toolbar.menu.findItem(R.id.printPdfMenu)?.setVisible(sent)
                        } catch (e: IOException) {
                            FirebaseCrashlytics.getInstance().log(e.toString())
                            Snackbar.make(binding.root, 2132019382, Snackbar.LENGTH_SHORT).show()
                        } catch (e: PDFNetException) {
                            FirebaseCrashlytics.getInstance().log(e.toString())
                            Snackbar.make(binding.root, 2132019382, Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        // Forms whose schema is still to be fetched (requires_update), fillable PDFs
                        // and existing records go through workers. Only new forms with their schema
                        // fall through to the thumbnail list.
                        if (form.form.requiresUpdate || formDetail.isFillablePdf || !formDetail.isNew) {
                            // The recorded form id keys the attachment job and the PDF job below;
                            // the setup job is keyed by formId instead.
                            val id = recordedForm.id
                            // A schema refresh is started only for records with no sent value. A
                            // sent record whose form still requires an update falls through to the
                            // guid check instead.
                            if (form.form.requiresUpdate && recordedForm.sent == null) {
                                // The spinner replaces both content views, and the edit item is
                                // hidden until the observer reacts to the worker's state.
                                binding.thumbnailList.visibility = View.GONE
                                binding.pdfViewer.visibility = View.GONE
                                binding.progressIndicator.visibility = View.VISIBLE
                                val editMenu: MenuItem? = binding.toolbar.menu.findItem(R.id.formDetailEditMenu)
                                if (editMenu != null) editMenu.isVisible = false
                                val formId = recordedForm.formId
                                // A fillable PDF fetches its attachment per recorded form. Other
                                // forms fetch setup data per formId, so two records of the same
                                // form share one unique job name.
                                if (formDetail.isFillablePdf) {
                                    val name = "form_attachment_worker_$id"
                                    val request = OneTimeWorkRequest.Builder(FormAttachmentWorker::class.java).setInputData(
                                        workDataOf("form_id" to formId, "recorded_form_id" to id)
                                    ).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).addTag(name).build()
                                    // REPLACE cancels any pending or running job with this unique
                                    // name and enqueues this one, so a repeated emission restarts
                                    // the work rather than running it twice.
                                    workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)

                                    // The activity is the lifecycle owner, so the observer stops
                                    // receiving work-info updates once the activity is destroyed.
                                    workManager.getWorkInfosForUniqueWorkLiveData(name)
                                        .observe(activity, ObserverWrapper(FormDetailStateObserver(activity, 0)))
                                } else {
                                    val name = "form_setup_data_worker_$formId"
                                    val request = OneTimeWorkRequest.Builder(FormSetupDataWorker::class.java).setInputData(
                                        workDataOf(
                                            "form_id" to formId,
                                            "business_unit_master_guid" to activity.viewModel.formName,
                                        )
                                    ).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).addTag(name).build()
                                    workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)

                                    workManager.getWorkInfosForUniqueWorkLiveData(name)
                                        .observe(activity, ObserverWrapper(FormDetailStateObserver(activity, 0)))
                                }
                            } else {
                                // A record without a guid gets no PDF job. In that case an
                                // existing, non-fillable record shows the load-failed state, and
                                // every other case leaves the views as they were.
                                if (recordedForm.guid != null) {
                                    binding.thumbnailList.visibility = View.GONE
                                    binding.pdfViewer.visibility = View.GONE
                                    binding.progressIndicator.visibility = View.VISIBLE
                                    val editMenu: MenuItem? = binding.toolbar.menu.findItem(R.id.formDetailEditMenu)
                                    if (editMenu != null) editMenu.isVisible = false
                                    // The job is keyed by recorded form id and is observed by
                                    // FormDetailItemsObserver, unlike the two jobs above, which
                                    // use FormDetailStateObserver.
                                    val name = "recorded_form_pdf_worker_$id"
                                    val request = OneTimeWorkRequest.Builder(RecordedFormPdfWorker::class.java).setInputData(
                                            workDataOf("recorded_form_id" to id)
                                    ).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).addTag(name).build()
                                    workManager.enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)

                                    workManager.getWorkInfosForUniqueWorkLiveData(name)
                                        .observe(activity, ObserverWrapper(FormDetailItemsObserver(activity, 0)))
                                } else if (!formDetail.isFillablePdf && !formDetail.isNew) {
                                    activity.showPdfLoadFailed()
                                }
                            }
                        } else {
                            // Only new, non-fillable forms whose schema is current reach this
                            // path. They show the thumbnail list with editing allowed, and are
                            // marked busy so later emissions skip them.
                            activity.viewModel.busyState.value = true
                            binding.thumbnailList.visibility = View.VISIBLE
                            binding.pdfViewer.visibility = View.GONE
                            binding.progressIndicator.visibility = View.GONE

                            val editMenu: MenuItem? = binding.toolbar.menu.findItem(R.id.formDetailEditMenu)
                            if (editMenu != null) editMenu.isVisible = true
                        }
                    }

                    // Both toolbars get the form name on every emission that passes the busy
                    // check, whichever path ran, including after a load failure.
                    val title: String? = form.form.name
                    binding.toolbar.setTitle(title)
                    binding.searchToolbar.setTitle(title)
                }
                return Unit
            }

            2 -> {
                val p1 = p1 as ChannelStateProvider
                val activity = receiver as ChannelActionListener
                // Each action subtype is routed to exactly one listener method: some pass the
                // action itself and others pass only its channel. Any other subtype of
                // ChannelStateProvider falls through with no call.
                when (p1) {
                    is ManageMembersAction -> activity.onSelectionChanged(p1)
                    is MuteChannel -> activity.onChannelUpdated(p1.channel)
                    is CallUser -> activity.onChannelHidden(p1.channel)
                    is LeaveChannelAction -> activity.onEvent(p1)
                    is EmailUser -> activity.onChannelMuted(p1.channel)
                    is UnmuteChannel -> activity.onChannelDeleted(p1.channel)
                }
                return Unit
            }

            else -> {
                val p1 = p1 as androidx.collection.LongSparseArray<incident.post.IncidentPostBodyRelation.RecordedFormRelation.FormAnswerRelation.FormQuestionInfo>
                val dao = receiver as IncidentDaoImpl
                // The Long-keyed map is handed unchanged to the DAO's question loader.
                dao.loadFormQuestions(p1)
                return Unit
            }
        }
    }
}
