/*
 * Shows a meeting's fillable PDF form and writes the viewer's document back to app-private storage
 * when the screen stops. onCreate sets up PDFNet and starts LoadMeetingPdfAction on the IO
 * scheduler. The view model's pdfDoc LiveData then hands the loaded document to setPdfView on the
 * main thread. The view model is the shared state: it holds the document and the
 * meetingFillablePdf record whose name, sync timestamp and file path the other methods read.
 */
package com.solbetor.hcssmobile.meetings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.binding.PdfViewerBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.utility.BaseActivity
import com.soldebex.common.PDFNetException
import com.soldebex.pdf.PDFDoc
import com.soldebex.pdf.PDFNet
import com.soldebex.sdf.SDFDoc
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsCore
import io.reactivex.rxjava3.schedulers.Schedulers
import app.model3.MeetingFillablePdf
import pdf.LoadMeetingPdfAction
import meetingpdf.MeetingPdfViewModel
import app.viewer.PdfAnnotationHandler

/**
 * Activity which uses a Pdf viewer to show the Form pdf of a forms
 */
class MeetingPdfActivity : BaseActivity() {
    private val viewModel: MeetingPdfViewModel by viewModels()

    /** The databinding object  */
    lateinit var binding: PdfViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // PDFNet has to be initialized before the viewer is given a document; a failure is only
        // logged and the screen carries on.
        try {
            // initialize PDFNet
            PDFNet.initialize(this, R.string.io_key, "YOUR_SOLDEBEX_LICENSE_KEY")

            // enable JavaScript functionality
            PDFNet.enableJavaScript(true)
        } catch (e: PDFNetException) {
            CrashlyticsCore.getInstance().log(e.toString())
        }
        binding = PdfViewerBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        val formGuid = intent.getStringExtra("form_guid")
        val topicGuid = intent.getStringExtra("extra_topic_guid")
        val id = intent.getLongExtra("extra_meeting_id", 0)
        // Both guid extras must be present or this line throws before any loading starts; a
        // missing meeting id falls back to 0.
        Schedulers.io().scheduleDirect(LoadMeetingPdfAction(viewModel, formGuid!!, topicGuid!!, id))
        viewModel.pdfDoc.observe(this, this@MeetingPdfActivity::setPdfView)
    }

    override fun onStop() {
        super.onStop()
        // Hold the document lock while saving and release it only if it was taken
        var locked = false
        try {
            binding.pdfViewer.docLock(true)
            locked = true
            // MODE_PRIVATE replaces the file at localFilePath; if no document has arrived yet,
            // nothing is written, but the lock is still taken and released.
            viewModel.pdfDoc.value?.save(
                viewModel.context.openFileOutput(
                    viewModel.meetingFillablePdf.localFilePath,
                    Context.MODE_PRIVATE
                ), SDFDoc.SaveMode.NO_FLAGS
            )
        } finally {
            if (locked) {
                binding.pdfViewer.docUnlock()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun setPdfView(doc: PDFDoc) {
        val meetingFillablePdf: MeetingFillablePdf = viewModel.meetingFillablePdf
        // A PdfAnnotationHandler is attached, with enabled set to false, only when syncTimestamp
        // is zero or negative.
        if (meetingFillablePdf.syncTimestamp <= 0) {
            val handler = PdfAnnotationHandler()
            handler.enabled = false
            handler.attach(this, binding.pdfViewer)
        }
        supportActionBar?.setTitle(viewModel.meetingFillablePdf.formName)

        // Show the PDF viewer
        binding.progressIndicator.visibility = View.GONE
        binding.pdfViewer.visibility = View.VISIBLE
        binding.pdfViewer.setDoc(doc)
        binding.pdfViewer.setHighlightFields(true)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
