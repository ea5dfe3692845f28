/*
 * Handles four kinds of click, chosen by the type code: opening a near-miss picker, dismissing a
 * snackbar, saving a drawn meeting signature in the background, or opening a meeting attachment in
 * a PDF or document viewer. Each branch casts the shared target to the class its type needs, so
 * the caller must pair each target with the matching type.
 */
package app.clicks3

import android.content.Intent
import android.view.View
import app.meetingdetail.TextItemViewHolder
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog
import com.solbetor.hcssmobile.safety.nearmisses.NearMissActivity
import com.solbetor.hcssmobile.utility.GenericWebDocumentViewer
import com.solbetor.hcssmobile.utility.GenericWebPdfViewer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.meetings.ui.SignatureSaveTask
import account.AccountUtils

class AttachmentClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as NearMissActivity).openPicker((target).unsafeActPicker)
            1 -> (target as Snackbar).dismiss()
            2 -> {
                with(target as MeetingSignatureDialog) {
                    // A null context means the dialog is not attached. The click then does
                    // nothing, because requireContext below would throw.
                    if (context != null) {
                        // The bitmap is read here, on the click, before the task is posted and
                        // before the dialog is dismissed.
                        val sigBitmap = binding!!.signatureView.bitmap
                        val applicationContext = requireContext().applicationContext
                        val meetingDao =
                            mManager.getDatabase(AccountUtils.getAccount(applicationContext)).appDao()
                        // Saving is posted to the IO scheduler, not run on the click. The task gets the
                        // application context, which outlives this dialog.
                        Schedulers.io().scheduleDirect(
                            SignatureSaveTask(
                                applicationContext,
                                this,
                                meetingDao,
                                sigBitmap
                            )
                        )
                        // Dismissal runs right after posting, so it does not wait for the save to
                        // finish.
                        dismiss()
                    }
                }
            }
            else -> {
                val holder = target as TextItemViewHolder
                val item = holder.item
                item?.run{
                    val filename = item.attachmentUrl.substringAfterLast("/", item.attachmentUrl)
                    // The local path sits in the activity's private files directory, for example
                    // filesDir + "/plan.pdf". Both viewers are given this path.
                    val filePath =
                        holder.activity.filesDir.toString() + "/" + filename
                    // Only a lowercase ".pdf" ending picks the PDF viewer. "report.PDF", or a URL
                    // with a query after the extension, goes to the document viewer.
                    if (holder.item!!.attachmentUrl.endsWith(".pdf")) {
                        val pdfIntent = Intent().apply {
                            setClass(holder.activity, GenericWebPdfViewer::class.java)
                            putExtra("extra_title", filename)
                            putExtra(
                                "extra_download_url",
                                holder.item!!.attachmentUrl
                            )
                            putExtra("extra_file_path", filePath)
                            putExtra(
                                "extra_meeting_type",
                                "ATTACHMENT"
                            )
                        }
                        holder.activity.startActivity(pdfIntent)
                    } else {
                        // These extra keys use the "extras_" prefix, unlike the "extra_" keys of
                        // the PDF intent above.
                        val webViewerIntent = Intent().apply {
                            setClass(holder.activity, GenericWebDocumentViewer::class.java)
                            putExtra(
                                "extras_download_url",
                                holder.item!!.attachmentUrl
                            )
                            putExtra("extras_file_path", filePath)
                            putExtra("extras_title", filename)
                        }
                        holder.activity.startActivity(webViewerIntent)
                    }
                }
            }
        }
    }

}
