/*
 * Shows a daily T&M report PDF for the current time card and lets the user sign it, share it or
 * queue it for upload. onCreate reads the report options from the fragment arguments and restores
 * the signature, report URI and sending flag. updateView then builds the PDF once through
 * createReport, which opens the resulting URI in the binding's viewer. A signature from
 * SignTMDialogFragment causes a rebuild. Sending stores a TMReport row and a linked Transmission
 * row, enqueues TimeCardSyncWorker and hides the sign and send items through isBeingSent.
 */
package com.solbetor.hcssmobile.ixnotia

import account.AccountUtils
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import app.coroutines.DispatcherHolder
import app.filemanager.toEpochMillis
import app.listeners3.extractValue
import app.model3.TMReport
import app.model3.Transmission
import app.model3.TransmissionType
import app.timecard.TimeCard2
import app.ui.binding.ChatMessageBinding
import com.google.android.material.snackbar.Snackbar
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.work.TimeCardSyncWorker
import com.soldebex.common.PDFNetException
import com.soldebex.pdf.PDFNet
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class TMReportFragment : Hilt_TMReportFragment(), SignTMDialogFragment.SignatureListener {
    @Inject lateinit var syncQueue: DispatcherHolder
    /**
     * Passed unchanged to the report builder, and null when the arguments carry no list.
     */
    var selectedCostCodes: ArrayList<String>? = null
    /**
     * Set only after a successful build, so later updateView calls skip rebuilding, while
     * onSignature rebuilds regardless.
     */
    var reportRequested = false
    /**
     * URI of the last built PDF, used as the share stream and the stored report path;
     * saveAndSyncReport does nothing while it is null.
     */
    var reportUri: Uri? = null
    /**
     * Fed to DailyTMReportBuilder; when null or empty, sending first asks the user to confirm.
     */
    var signatureUri: String? = null
    var binding: ChatMessageBinding? = null
    var contentResolver: ContentResolver? = null
    /**
     * True once saveAndSyncReport has queued the report; it is kept across recreation and hides
     * the sign and send menu items.
     */
    private var isBeingSent = false

    /**
     * Assigned in onCreate from the arguments, falling back to BY_PAY_CLASS.
     */
    lateinit var laborPayClass: TMDialog.LaborDisplayOption

    @Inject
    lateinit var prefManager: AccountStoreProvider

    @Inject
    lateinit var databaseManager: DatabaseManager

    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * These defaults hold only when the fragment has no arguments bundle at all.
     */
    var listEquipmentAsGroup = true
    var displayReportCostCode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        contentResolver = requireContext().contentResolver
        try {
            if (!PDFNet.a) {
                PDFNet.a(
                    requireContext(),
                    R.raw.pdfnet,
                    "YOUR_PDFNET_LICENSE_KEY"
                )
                PDFNet.enableJavaScript(true)
            }
        } catch (e: PDFNetException) {
            e.printStackTrace()
        }
        // arguments may be null, so each read uses safe calls. With a bundle present but a key
        // missing, getBoolean gives false and getInt gives 0. An int code absent from
        // LaborDisplayOption.map also falls back to BY_PAY_CLASS.
        arguments.let {
            selectedCostCodes = it?.getStringArrayList(ARGS_SELECTED_COST_CODES)
            listEquipmentAsGroup = it?.getBoolean(ARGS_LIST_EQUIPMENT_AS_GROUP) ?: listEquipmentAsGroup
            displayReportCostCode = it?.getBoolean(ARGS_DISPLAY_REPORT_COST_CODE) ?: displayReportCostCode
            laborPayClass = it?.getInt(ARGS_DISPLAY_LABOR_PAY_CLASS)?.let { code ->
                TMDialog.LaborDisplayOption.map[code]
            } ?: TMDialog.LaborDisplayOption.BY_PAY_CLASS
        }
        // Saved state overrides these fields on recreation. KEY_REPORT_URI is written only when a
        // report existed, so the key check leaves reportUri null otherwise.
        if (savedInstanceState != null) {
            signatureUri = savedInstanceState.getString(KEY_SIGNATURE_URI, null)
            if (savedInstanceState.containsKey(KEY_REPORT_URI))
                reportUri = Uri.parse(savedInstanceState.getString(KEY_REPORT_URI, null))
            isBeingSent = savedInstanceState.getBoolean(KEY_IS_BEING_SENT, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tm_report, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Starts a build only when a time card is present and no build has yet succeeded.
     */
    override fun updateView() {
        if (timeCard != null) {
            if (!reportRequested) {
                CoroutineScope(mainDispatcher).launch {
                    createReport(requireContext())
                }
            }
        }
    }

    /**
     * Shows the overlay, builds the PDF and, on a null result, hides the overlay with a failure
     * message. In that case reportRequested stays false, so a later updateView tries again. On
     * success it records the URI and opens it in the viewer.
     */
    private suspend fun createReport(context: Context) {
        withContext(mainDispatcher) {
            showProgressBar()
        }
        val uri = buildReport(context)
        if (uri == null) {
            withContext(mainDispatcher) {
                showFailureSnackbar()
            }
            return
        }
        reportRequested = true
        withContext(mainDispatcher) {
            hideProgressBar()
            reportUri = uri
            binding?.viewerGroup?.openPdf(uri.toString(), this@TMReportFragment)
        }
    }

    /**
     * Requires timeCard to be non-null; the current signature is included, so a rebuild after
     * onSignature carries it. createReport treats a null return as failure.
     */
    private suspend fun buildReport(context: Context): Uri? {
        // build the report
        val reportBuilder =
            DailyTMReportBuilder(context, timeCard!!, signatureUri, prefManager.configStore)
        val uri = reportBuilder.pdfReport(
            context,
            selectedCostCodes,
            listEquipmentAsGroup,
            displayReportCostCode,
            laborPayClass
        )
        return uri
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_tm_report, null)
        binding = ChatMessageBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that later callbacks can see the view is gone; hideProgressBar and
        // showFailureSnackbar check for this.
        binding = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding!!.viewerGroup.purgeMemory()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_cost_code -> {
                // Passes the time card's foreman code to TMDialog under the key
                // "args_foreman_code".
                val args =
                    bundleOf("args_foreman_code" to (extractValue(timeCard) as TimeCard2).foremanCode())
                val filterDialogFragment = TMDialog()
                filterDialogFragment.setArguments(args)
                filterDialogFragment.show(childFragmentManager, "extra_foreman_code")
            }

            R.id.share -> {
                // The subject ends with the time card's local date; the PDF is attached as the
                // stream.
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.putExtra(
                    Intent.EXTRA_SUBJECT, "Daily T&M Report - " +
                            (extractValue(timeCard) as TimeCard2).localDate
                )
                sharingIntent.putExtra(Intent.EXTRA_STREAM, reportUri)
                sharingIntent.type = "application/pdf"
                startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        getString(R.string.title_send_to)
                    )
                )
            }

            R.id.draw_signature -> SignTMDialogFragment()
                .show(childFragmentManager, SIGNATURE_TAG)

            R.id.send -> {
                // A missing signature needs confirmation; dismissing leaves the report unsent.
                if (signatureUri.isNullOrEmpty()) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.send_without_signature))
                        .setPositiveButton(R.string.yes,
                            DialogInterface.OnClickListener { dialog, id ->
                                saveAndSyncReport()
                            })
                        .setNegativeButton(R.string.dismiss,
                            DialogInterface.OnClickListener { dialog, id ->
                                // Dismiss
                            })
                        .show()

                } else {
                    saveAndSyncReport()
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    fun saveAndSyncReport() {
        // Returns silently when there is no account, no time card or no built report yet.
        val accountName = AccountUtils.getAccount(context) ?: return
        val tmc = timeCard ?: return
        val configStore = prefManager.configStore
        if (reportUri == null) return // nor before the report is built
        // This local string shadows the reportUri property for the rest of the method.
        val reportUri = reportUri.toString()
        // The ISO date string (yyyy-MM-dd) from LocalDate.toString is stored in the report and
        // parsed back below, so both rows refer to the same day.
        val timeCardDate = (extractValue(tmc) as TimeCard2).localDate.toString()
        val tmReport = TMReport(
            null,
            reportUri,
            timeCardDate,
            configStore.getCurrentJob(accountName),
            false
        )
        // The id returned by insertReport links the Transmission row to this report.
        val reportId = databaseManager
            .getDatabase(accountName)
            .timeCardDao()
            .insertReport(tmReport)

        databaseManager
            .getDatabase(accountName)
            .transmissionDao()
            .updateConfig(
                Transmission(
                    associatedId = reportId,
                    transmissionType = TransmissionType.TM_REPORT,
                    associatedTimestamp = LocalDate.parse(timeCardDate).toEpochMillis(),
                    associatedJob = configStore.getCurrentJob(accountName)!!
                )
            )

        // Enqueued after both rows are written, so the sync worker can find them.
        TimeCardSyncWorker.Scheduler.enqueue(requireContext())
        isBeingSent = true
        // Causes onPrepareOptionsMenu to run again, which hides sign and send now that isBeingSent
        // is true.
        activity?.invalidateOptionsMenu()
        if (activity != null) {
            val snackbar = Snackbar.make(
                binding!!.contentGroup,
                getString(R.string.sync_notification),
                Snackbar.LENGTH_LONG
            )
            snackbar.show()
        }
    }

    override fun onPause() {
        super.onPause()
        binding!!.viewerGroup.pause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both items stay hidden for as long as the report is marked as being sent.
        menu.findItem(R.id.draw_signature).isVisible = !isBeingSent
        menu.findItem(R.id.send).isVisible = !isBeingSent
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        binding!!.viewerGroup.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SIGNATURE_URI, signatureUri)
        // The URI is stored only when it exists, matching the containsKey check in onCreate.
        if (reportUri != null)
            outState.putString(KEY_REPORT_URI, reportUri.toString())
        outState.putBoolean(KEY_IS_BEING_SENT, isBeingSent)
    }

    private fun showProgressBar() {
        binding!!.overlayView.setVisibility(View.VISIBLE)
    }

    private fun hideProgressBar() {
        // A build can finish after onDestroyView, so a null binding is tolerated here.
        if (binding == null) return
        binding!!.overlayView.setVisibility(View.GONE)
    }

    /**
     * Also hides the progress overlay, since createReport calls this on failure instead of
     * hideProgressBar.
     */
    fun showFailureSnackbar() {
        if (binding == null) return
        binding!!.overlayView.setVisibility(View.GONE)
        val text = getString(R.string.report_other_error)
        val snackBar = Snackbar.make(binding!!.contentGroup, text, Snackbar.LENGTH_LONG)
        snackBar.show()
    }

    /**
     * Stores the new signature and rebuilds the report so that the displayed PDF, and any later
     * send, includes it.
     */
    override fun onSignature(signatureUri: String) {
        this.signatureUri = signatureUri
        // Regenerate the report so that it includes the new signature.
        CoroutineScope(mainDispatcher).launch {
            createReport(requireContext())
        }
    }

    companion object {
        /**
         * Bundle keys used for the saved instance state and for the fragment arguments read in
         * onCreate.
         */
        private const val SIGNATURE_TAG = "tag_signature"
        private const val KEY_SIGNATURE_URI = "key_signature_uri"
        private const val KEY_REPORT_URI = "key_report_uri"
        private const val KEY_IS_BEING_SENT = "key_is_being_sent"
        private const val ARGS_SELECTED_COST_CODES = "args_selected_cost_codes"
        private const val ARGS_LIST_EQUIPMENT_AS_GROUP = "args_list_equipment_as_group"
        private const val ARGS_DISPLAY_REPORT_COST_CODE = "args_display_report_cost_code"
        private const val ARGS_DISPLAY_LABOR_PAY_CLASS = "args_display_labor_pay_class"
    }
}
