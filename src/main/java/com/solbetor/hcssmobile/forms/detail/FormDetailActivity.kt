/*
 * Shows a recorded form in a PDF viewer with a thumbnail and attachment list, and drives the
 * screen from FormDetailViewModel's LiveData states. Photos reach the view model through three
 * activity-result launchers that share pendingImage: a permission request leads to the camera, and
 * a gallery pick is added as a processed copy. EventBus registration lasts from onStart to onStop,
 * so date-setting changes reach the view model only while the screen is started. onStop also
 * queues one form transmission through SendManager when isSendPending is set.
 * TextAnnotationListener writes typed text, signatures and passengers back through the same view
 * model.
 */
package com.solbetor.hcssmobile.forms.detail

import account.SendManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solbetor.hcssmobile.R
import com.soldebex.common.PDFNetException
import com.soldebex.pdf.PDFNet
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PdfViewerBinding
import events.SettingEvent
import kotlinx.coroutines.launch
import app.filemanager.ImageFiles
import app.model3.FormAnswer
import app.model3.TransmissionType
import app.callbacks2.FormDetailPdfLambda
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.data.AccountStoreProvider
import viewer.ViewerCallback
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class FormDetailActivity : Hilt_FormDetailActivity(), PdfTutorialDialogFragment.TutorialListener {

    /**
     * The picked Uri is not stored as is: its processed copy replaces it, under the pending id in
     * image.first. A cancelled pick (null uri), no pending image, or a null processing result adds
     * nothing. The work runs in lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    val galleryPickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        val image = pendingImage
        if (uri != null && image != null) {
            lifecycleScope.launch {
                ImageFiles.getProcessedUriString(this@FormDetailActivity, uri, false)?.let {
                    viewModel.addPhoto(Pair(image.first, Uri.parse(it)))
                }
            }
        }
    }

    /**
     * When permission is granted, the camera starts writing into the pending image's Uri (second).
     * A denial drops the request.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val image = pendingImage
        if (granted && image != null) {
            cameraLauncher.launch(image.second)
        }
    }

    /**
     * TakePicture writes into image.second, so on success the same id and Uri pair is handed to
     * addPhoto unchanged.
     */
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val image = pendingImage
            if (success && image != null) {
                viewModel.addPhoto(image)
            }
        }

    /**
     * Records that the tutorial was shown. apply() writes asynchronously.
     */
    override fun onTutorialClosed() {
        preferencesManager.configStore.prefs.edit().putBoolean("_pref_shown_pdf_tutorial", true).apply()
    }

    /**
     * Built once per activity instance, with one TextAnnotationListener bound to this activity.
     */
    val adapter: AttachmentList = AttachmentList(this, TextAnnotationListener(this))

    @Inject
    lateinit var preferencesManager: AccountStoreProvider

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var sendManager: SendManager

    var isSendPending = false

    lateinit var binding: PdfViewerBinding
    /**
     * first is an id and second is the Uri the camera writes to. It must be set before any of the
     * three launchers starts, because their callbacks read it only when the result arrives.
     */
    var pendingImage: Pair<Long, Uri>? = null

    val viewModel: FormDetailViewModel by viewModels()

    /**
     * The adapter is rebound only if it was still loading. The screen then falls back to the
     * thumbnail list and hides the viewer and the progress indicator.
     */
    fun showPdfLoadFailed() {
        if (adapter.isLoading) {
            adapter.isLoading = false
            adapter.notifyDataSetChanged()
        }
        binding.thumbnailList.visibility = View.VISIBLE
        binding.pdfViewer.visibility = View.GONE
        binding.progressIndicator.visibility = View.GONE
        Snackbar.make(binding.root, R.string.form_pdf_load_failed, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Returns true only when a document is loaded and its field iterator yields at least one
     * field. A PDFNetException is logged and counts as no fields.
     */
    fun hasFormFields(): Boolean {
        binding.pdfViewer.doc ?: return false
        var hasFields = false
        try {
            val iterator = binding.pdfViewer.doc?.fieldIterator
            if (iterator != null && iterator.hasNext()) {
                hasFields = true
            }
        } catch (pdfNetException: PDFNetException) {
            FirebaseCrashlytics.getInstance().log(pdfNetException.toString())
        }
        return hasFields
    }

    /**
     * Only SUCCEEDED and FAILED act, so other states leave the screen waiting. SUCCEEDED sets
     * pdfReady, which the observer set up in onCreate turns into a reload.
     */
    fun onWorkInfoChanged(workInfo: WorkInfo) {
        val state = workInfo.state
        if (state == WorkInfo.State.SUCCEEDED) {
            viewModel.pdfReady.value = true
        } else if (state == WorkInfo.State.FAILED) {
            showPdfLoadFailed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.pdfViewer.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These dialogs' callbacks hold the old screen's views and can't be rebuilt, so after a recreation they stay closed.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                PickerFragment::class.java.name, MultiSelectPickerFragment::class.java.name,
                PassengerFragment::class.java.name, SignatureDialog::class.java.name -> Fragment()
                else -> super.instantiate(classLoader, className)
            }
        }
        // super.onCreate restores saved fragments through the factory, so the factory must be
        // assigned first.
        super.onCreate(savedInstanceState)

        // Initialization runs at most once per process. A failure is only logged, and JavaScript
        // is still enabled.
        if (!PDFNet.hasBeenInitialized()) {
            try {
                PDFNet.initialize(this, R.raw.pdfnet, "YOUR_SOLDEBEX_LICENSE_KEY")
            } catch (pdfNetException: PDFNetException) {
                FirebaseCrashlytics.getInstance().log(pdfNetException.toString())
            }

            PDFNet.enableJavaScript(true)
        }

        binding = PdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Toolbar setup
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Filter and map only set view-model flags. Every other item goes to
        // FormDetailMenuItemClickListener, whose return value reports whether the click was
        // handled.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_filter -> {
                    viewModel.showFilterDialog.value = true
                    true
                }

                R.id.action_map -> {
                    viewModel.showMapView.value = true
                    true
                }

                else -> {
                    FormDetailMenuItemClickListener(this).onMenuItemClick(menuItem)
                }
            }

        }

        binding.searchToolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.searchToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // Moves only when the form belongs to an incident and a neighbour exists.
                // Returning false leaves the item unhandled.
                R.id.action_next_form -> {

                    if (viewModel.hasIncident
                        && viewModel.hasNextForm
                    ) {
                        viewModel.loadNextForm()
                        true
                    } else {
                        false
                    }
                }

                R.id.action_prev_form -> {

                    if (viewModel.hasIncident
                        && viewModel.hasPreviousForm
                    ) {
                        viewModel.loadPreviousForm()
                        true
                    } else {
                        false
                    }
                }

                else -> {
                    false
                }
            }
        }

        // In incident mode the search toolbar shows the position. For example, formIndex 2 of 5
        // forms gives 3 and 5. A null index counts as 0, giving position 1, and a null list counts
        // as 1 form.
        if (viewModel.hasIncident) {
            binding.toolbar.visibility = View.GONE
            binding.searchToolbar.visibility = View.VISIBLE

            binding.searchToolbar.menu.findItem(R.id.action_title)
                .setTitle(
                    getString(
                        R.string.form_index_position,
                        (viewModel.formIndex ?: 0) + 1,
                        viewModel.incidentForms?.size ?: 1
                    )
                )
        } else {
            binding.toolbar.visibility = View.VISIBLE
            binding.searchToolbar.visibility = View.GONE
        }

        // Sets up RecyclerView and forms list
        binding.thumbnailList.run {
            addItemDecoration(FormDetailSectionDecoration(this@FormDetailActivity))
            adapter = this@FormDetailActivity.adapter
            layoutManager = LinearLayoutManager(this@FormDetailActivity)
        }

        // Each validation state is handed to a new FormDetailSubscriber.
        viewModel.validationState.observe(this) {
            FormDetailSubscriber(this, 0).invoke(it)
        }

        // The list is always shown. The viewer is hidden only when the loaded document has form
        // fields; otherwise its visibility is left as it was.
        viewModel.answerState.observe(this) {
            binding.thumbnailList.apply {
                visibility = View.VISIBLE
            }

            if (hasFormFields()) {
                binding.pdfViewer.visibility = View.GONE
            }

            binding.progressIndicator.visibility = View.GONE
        }

        viewModel.visibilityState.observe(this) {
            FormDetailPdfLambda(this, 1).invoke(it)
        }

        // Once the form's schema is stored (onWorkInfoChanged), the form is read again, with its
        // questions.
        viewModel.pdfReady.observe(this) { ready ->
            if (ready) viewModel.recordedFormIdState.value = viewModel.recordedFormIdState.value
        }
    }

    /**
     * The viewer is released after the activity's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.pdfViewer.destroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.pdfViewer.purgeMemory()
    }

    /**
     * pause and resume mirror the activity so the viewer stops work while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        binding.pdfViewer.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.pdfViewer.resume()
    }

    /**
     * In BACKGROUND mode, EventBus calls this on a background thread when the event is posted from
     * the main thread. Only SETTING_DATE is handled; it passes the stored current date to the view
     * model.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onSettingChangedEvent(event: SettingEvent) {
        when (event) {
            SettingEvent.SETTING_DATE -> viewModel.dateChanged(
                preferencesManager.configStore.currentDate
            )

            else -> {}
        }
    }

    /**
     * Registration is paired with the unregister at the end of onStop.
     */
    override fun onStart() {
        super.onStart()
        bus.register(this)
    }

    /**
     * Errors from h0 are recorded rather than thrown, so the send and the unregister below still
     * run.
     */
    override fun onStop() {
        super.onStop()
        try {
            binding.pdfViewer.h0(ViewerCallback(this))
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // Queues one FORM transaction for the shown recorded form. This is skipped if
        // visibilityState has no value yet.
        if (isSendPending) {
            viewModel.visibilityState.value?.let {
                val form = it.recordedForm
                val recordId = form.id!!
                // Uses the form's date in epoch milliseconds, or the current time if toInstant
                // gives null. For example, a 10-digit value such as 1700000000 becomes
                // 1700000000000, and the result is formatted as yyyy-MM-dd in the device's time
                // zone.
                val dateMillis = form.date.toInstant()?.toEpochMilli() ?: Instant.now().toEpochMilli()
                // A 10-digit timestamp is in seconds
                val date = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(
                        if (dateMillis.toString().length == 10) dateMillis * 1000 else dateMillis
                    ),
                    ZoneId.systemDefault()
                ).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                sendManager.processTransactions(
                    listOf(
                        SendManager.Transaction(
                            associatedId = recordId,
                            transmissionType = TransmissionType.FORM,
                            date = date,
                            jobId = form.jobId
                        )
                    )
                )
            }
        }
        // Unregistered last, so the event subscription stays live through the rest of onStop.
        bus.unregister(this)
    }

    /**
     * The gallery pick's processing for FormCallbacks: the picked file's processed copy is added as
     * a photo of the pending id, as galleryPickerLauncher does.
     */
    class GalleryUriLoader(
        private val activity: FormDetailActivity,
        private val uri: Uri,
        private val image: Pair<Long, Uri>,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * The continuation is ignored. This does the same work as galleryPickerLauncher's body,
         * and a null processing result adds nothing.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            ImageFiles.getProcessedUriString(activity, uri, false)?.let {
                activity.viewModel.addPhoto(Pair(image.first, Uri.parse(it)))
            }
        }
    }
}

/**
 * Receives edits from the attachment list and saves them through the activity's view model.
 */
class TextAnnotationListener(val activity : FormDetailActivity){
    /** Each question's text as last typed on this screen. */
    val typedTexts = HashMap<Long, String>()

    /**
     * The text is kept in typedTexts before the early returns, so it is stored even when no form
     * or questions are loaded. If the edited question has a parentQuestionId, the existing answers
     * for this record of every question sharing that parent, itself included, are inserted again
     * before the new answer is saved.
     */
    fun updateAnnotationText(id: Long, newText: String) {
        typedTexts[id] = newText
        val recordId  = activity.viewModel.formState.value?.recordedForm?.id ?: return
        val questions = activity.viewModel.formState.value?.questions ?: return
        // For example, editing question 7 whose parent is 3, with questions 7 and 8 both under 3,
        // re-inserts the stored answers of 7 and 8. An unknown question or a null parent skips
        // this step.
        val subQuestionId = questions
            .firstOrNull { it.formQuestion.id == id }?.formQuestion?.parentQuestionId
        val subQuestions = subQuestionId?.let {
            questions
                .filter { it.formQuestion.parentQuestionId == subQuestionId }
        }
        subQuestions?.forEach {
            val updateAnswer = it.findAnswerById(recordId)
            if (updateAnswer != null) {
                activity.viewModel.repository.insertAnswer(updateAnswer.formAnswer)
            }
        }
        // Saves the typed text as the answer of this question for this record.
        activity.viewModel.saveAnswer(FormAnswer(null, recordId, id, newText, null))
    }

    /**
     * Launched in viewModelScope, so saving continues across a configuration change of the
     * activity.
     */
    fun saveSignature(id: Long, bitmap: Bitmap) {
        activity.viewModel.viewModelScope.launch {
            SaveSignatureCoroutine(activity.viewModel, id, bitmap).invoke()
        }
    }

    /**
     * All passenger fields are forwarded unchanged to the view model.
     */
    fun savePassenger(questionId: Long, passengerId: Long?, name: String, address: String, homePhone: String, mobilePhone: String) {
        activity.viewModel.upsertPassenger(questionId, passengerId, name, address, homePhone, mobilePhone)
    }
}
