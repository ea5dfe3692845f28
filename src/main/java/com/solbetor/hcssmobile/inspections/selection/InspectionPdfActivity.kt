/*
 * Shows one inspection's PDF report and lets the user share it. onCreate reads the inspection id
 * from the intent's content URI and observes that inspection while the screen is started. For each
 * emission it either loads the stored file with loadPdf or fetches it first. The latest emission
 * is kept in currentDocument, which the share menu item reads. The lifecycle callbacks pass pause,
 * resume, low-memory and destroy on to the viewer.
 */
package com.solbetor.hcssmobile.inspections.selection

import android.content.ContentUris
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.inspections.listeners.fetchPdfData
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solbetor.hcssmobile.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soldebex.common.PDFNetException
import com.soldebex.pdf.PDFDoc
import com.soldebex.pdf.PDFNet
import com.soldebex.pdf.PDFViewCtrl
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PdfViewerBinding
import app.viewer.PdfAnnotationHandler
import inspection.InspectionRelation
import inspection.api.InspectionChangeApi
import java.io.File
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class InspectionPdfActivity : Hilt_InspectionPdfActivity() {
    /**
     * Assigned in onCreate only after the intent has yielded an id, so an early finish leaves it
     * uninitialized.
     */
    lateinit var binding: PdfViewerBinding
    /**
     * Holds the latest value from the observed flow: null before the first emission or when the
     * inspection is missing, and sharing then does nothing.
     */
    private var currentDocument: InspectionRelation? = null

    @Inject
    lateinit var inspectionsApi: InspectionChangeApi

    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    private val viewModel: InspectionsViewModel by viewModels()

    override fun allowsDashboardRedirect(): Boolean {
        return false
    }

    /**
     * openFileInput reads from app-private storage, so fileName must be a bare name inside
     * filesDir, not a path. Both callers reach this on the main thread. Errors are only logged,
     * which leaves the viewer without a document.
     */
    fun loadPdf(fileName: String) {
        try {
            val document = PDFDoc(openFileInput(fileName))
            binding.pdfViewer.setDoc(document)
            binding.pdfViewer.setPagePresentationMode(PDFViewCtrl.PagePresentationMode.SINGLE_CONT)
            val toolManagerBuilder = PdfAnnotationHandler()
            // The handler is switched off before it is attached to the viewer.
            toolManagerBuilder.enabled = false
            toolManagerBuilder.attach(this, binding.pdfViewer)
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
        } catch (e: PDFNetException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The PDF library is set up before any PDFDoc is built. A failure is only logged and the
        // screen carries on; later errors in loadPdf are logged there.
        try {
            PDFNet.initialize(
                this,
                2131951623,
                "YOUR_PDFNET_LICENSE_KEY"
            )
        } catch (e: PDFNetException) {
            FirebaseCrashlytics.getInstance().log(e.toString())
        }

        val intentData = intent.data
        val inspectionFormId = if (intentData == null) {
            finish()
            return // No point in continuing.
        } else {
            ContentUris.parseId(intentData)
        }

        // The layout is inflated only once a valid id is known, which is why onDestroy checks the
        // binding.
        binding = PdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Load the inspection form document as soon as possible.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { // Collect only while the activity is started.
                launch {
                    (viewModel.filter.repository.observeInspectionById(inspectionFormId) as Flow<InspectionRelation?>).collect { inspection ->
                        currentDocument = inspection
                        // A null inspection keeps the screen open and clears the title.
                        if (inspection != null) {
                            val filePath = inspection.inspection.pdfFileName

                            // Without a file name there is nothing to show, so the screen closes.
                            if (filePath == null) {
                                finish()
                            } else {
                                // This runs in lifecycleScope rather than the repeat block, so the
                                // load or fetch continues after the screen stops. Each emission
                                // starts a new one.
                                lifecycleScope.launch(ioDispatcher) {
                                    // A report not yet downloaded is fetched; its download loads it.
                                    if (!getFileStreamPath(filePath).exists()) return@launch fetchPdfData(this@InspectionPdfActivity, inspection, filePath)
                                    // The document view must be set up on the main thread.
                                    withContext(Dispatchers.Main) {
                                        loadPdf(filePath)
                                    }
                                }
                            }
                        }

                        // The title follows every emission, including a null one.
                        setTitle(currentDocument?.inspectionFormInfo?.name)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131755081, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.share_pdf -> {
                val inspection = currentDocument
                // Two-digit month and day with a four-digit year, fixed to US formatting whatever
                // the device locale.
                val filterFormat = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)
                val today = LocalDate.now().format(filterFormat)

                val noFilter = viewModel.preferencesManager.configStore.getCurrentJob(viewModel.account)
                val equipmentInfo = viewModel.filter.apiClient.getCodedEntity(noFilter)
                // Without the selected job no subject can be built, so the share is dropped,
                // yet the item still counts as handled.
                if (equipmentInfo == null) {
                    return true
                }

                // A null or blank job name falls back to its code: a name of "  " with code "J12"
                // gives "J12".
                val clientName = let {
                    val equipmentName = equipmentInfo.name
                    if (equipmentName == null || equipmentName.isBlank()) equipmentInfo.code
                    else equipmentName
                }

                // With no current inspection or no file name nothing is shared, yet the item still
                // returns true.
                inspection?.let { safeInspection ->
                    safeInspection.inspection.pdfFileName?.let { filePath ->
                        var subject = "$clientName - ${safeInspection.inspectionFormInfo.name} - $today"
                        // This resolves under filesDir, the same place openFileInput reads from,
                        // so the shared file is the one on screen.
                        val pdfFile = File(filesDir, filePath)
                        // The authority must match a FileProvider declared for the app, otherwise
                        // getUriForFile throws IllegalArgumentException.
                        val contentUri = FileProvider.getUriForFile(
                            this,
                            "com.solbetor.hcssmobile.file",
                            pdfFile
                        )
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, contentUri)
                            putExtra(Intent.EXTRA_SUBJECT, subject)
                            type = "application/pdf"
                        }
                        // The chooser is given a null title.
                        startActivity(Intent.createChooser(shareIntent, null))
                    }
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }

        // Reached after both home and share, so each counts as handled.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is absent when the activity finished before inflating its layout.
        if (::binding.isInitialized) {
            // Releases the viewer once the activity is gone.
            binding.pdfViewer.destroy()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Passes the system's low-memory signal on to the viewer.
        binding.pdfViewer.purgeMemory()
    }

    override fun onPause() {
        super.onPause()

        // Paired with resume below so the viewer follows the activity's foreground state.
        binding.pdfViewer.pause()
    }

    override fun onResume() {
        super.onResume()

        binding.pdfViewer.resume()
    }

    companion object {
        const val NOT_SET = 0
    }
}
