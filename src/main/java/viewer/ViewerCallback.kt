package viewer

import android.content.Context
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.soldebex.pdf.PDFViewCtrl
import com.soldebex.sdf.SDFDoc

/**
 * Run under the viewer's document lock: writes the shown document back to the recorded form's
 * local PDF file, so the answers filled in on the PDF are kept.
 */
class ViewerCallback(val activity: FormDetailActivity) : PDFViewCtrl.m {
    override fun run() {
        // Nothing is written while no document is loaded or the form has no local file.
        val doc = activity.binding.pdfViewer.doc ?: return
        val fileName = activity.viewModel.formState.value?.recordedForm?.localFileUri ?: return
        // MODE_PRIVATE replaces the stored file.
        activity.openFileOutput(fileName, Context.MODE_PRIVATE).use { os ->
            doc.save(os, SDFDoc.SaveMode.NO_FLAGS)
        }
    }
}
