/*
 * Retries a failed PDF download. It shows the progress indicator again and enqueues a clone of the
 * original call with the same callback, because an executed call can't be enqueued again.
 */
package app.inspections.listeners

import android.view.View
import com.solbetor.hcssmobile.inspections.selection.InspectionPdfActivity
import okhttp3.ResponseBody
import retrofit2.Call

class RetryDownloadClickListener(
    val activity: InspectionPdfActivity,
    val call: Call<ResponseBody>,
    val callback: PdfDownloadCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.progressIndicator.visibility = View.VISIBLE
        val clone = call.clone()
        clone.enqueue(callback)
    }
}
