/*
 * Shows a dialog that lets the user mark either the current page or a page range for redaction,
 * and posts the chosen pages as a REDACT_BY_PAGE ViewEvent on the activity's EventViewModel.
 * onCreateDialog reads the starting current, from, to and max pages from the arguments bundle,
 * inflates the layout, picks the starting option and installs the listeners. Every radio toggle
 * and every edit in either range field calls validateRange. validateRange parses the fields into
 * fromPage and toPage, flags out-of-range fields and enables or disables the positive button. The
 * positive button then builds the page list from currentPage or from fromPage..toPage, so it
 * relies on validateRange having parsed the latest text.
 */
package com.soldebex.pdf.dialog.redaction

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.annot.viewmodel.EventViewModel
import app.annot.viewmodel.ViewEvent
import com.soldebex.pdf.tools.R
import java.util.ArrayList

class PageRedactionDialogFragment : DialogFragment() {

    /**
     * Bound in onCreateDialog; validateRange and the listeners read these, so none of them may run
     * before the layout is inflated.
     */
    lateinit var currentPageRadio: RadioButton
    lateinit var rangePageRadio: RadioButton
    lateinit var fromPageEdit: EditText
    lateinit var toPageEdit: EditText

    /**
     * Page offered by the current-page option and sent alone when that option is chosen; the
     * arguments bundle overrides the default of 1.
     */
    var currentPage: Int = 1
    /**
     * Upper bound for both range fields in validateRange; it stays 0 when the bundle omits it, and
     * then every range fails the check.
     */
    var maxPage: Int = 0

    /**
     * Last range parsed by validateRange, or seeded from the bundle or currentPage; the positive
     * button builds its list from these values, not from the field text.
     */
    var fromPage = 0
    var toPage = 0


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity there is no inflater, so the base dialog is returned with
        // none of the setup below.
        val activity = this.activity ?: return super.onCreateDialog(savedInstanceState)

        // Reset before reading the bundle so values from an earlier call do not carry over when
        // there are no arguments.
        currentPage = 1
        fromPage = 0
        toPage = 0
        this.arguments?.let {
            // Any key missing from the bundle reads as 0.
            currentPage = it.getInt("RedactByPageDialog_Initial_currentpage", 0)
            fromPage = it.getInt("RedactByPageDialog_Initial_frompage", 0)
            toPage = it.getInt("RedactByPageDialog_Initial_topage", 0)
            maxPage = it.getInt("RedactByPageDialog_Initial_maxpage", 0)
        }

        val inflater = activity.layoutInflater

        val dialogView = inflater.inflate(R.layout.dialog_redact_by_page, null)
        currentPageRadio = dialogView.findViewById(R.id.radio_pages_current)
        rangePageRadio = dialogView.findViewById(R.id.radio_pages_range)
        fromPageEdit = dialogView.findViewById(R.id.page_range_from_edittext)
        toPageEdit = dialogView.findViewById(R.id.page_range_to_edittext)
        val maxPageTextView = dialogView.findViewById<TextView>(R.id.page_range_max)

        // set initial value
        if (fromPage > 0 && toPage > 0) {
            // Reached only when both bundle pages are positive; e.g. from 0 and to 5 takes the
            // else branch.
            rangePageRadio.isChecked = true
            setRangeEnabled(true)
        } else {
            currentPageRadio.isChecked = true
            setRangeEnabled(false)
            // In current-page mode the range fields are prefilled with currentPage, e.g. 4 and 4,
            // so switching to range starts from a one-page range.
            fromPage = currentPage
            toPage = currentPage
        }

        val currentPageText = String.format(dialogView.context.resources.getString(R.string.redact_by_page_current), currentPage)
        currentPageRadio.text = currentPageText

        val fromPageText = fromPage.toString()
        fromPageEdit.setText(fromPageText)
        val toPageText = toPage.toString()
        toPageEdit.setText(toPageText)
        maxPageTextView.text = String.format(dialogView.context.resources.getString(R.string.page_label_max_page), maxPage)

        // page validation
        validateRange()
        // The two radios are kept exclusive here: checking one unchecks the other and turns the
        // range fields on or off. Both checked and unchecked changes re-run validateRange so the
        // button follows the chosen option.
        currentPageRadio.setOnCheckedChangeListener { _, b ->
            if (b) {
                rangePageRadio.isChecked = false
                setRangeEnabled(false)
            }
            validateRange()
        }
        rangePageRadio.setOnCheckedChangeListener { _, b ->
            if (b) {
                currentPageRadio.isChecked = false
                setRangeEnabled(true)
            }
            validateRange()
        }

        fromPageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // Runs on every edit, so fromPage and toPage follow the text as it is typed; empty
            // text fails parsing and disables the button.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                validateRange()
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        toPageEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                validateRange()
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })

        val builder = AlertDialog.Builder(activity)
        builder.setView(dialogView)
                .setTitle(R.string.redact_by_page_title)
                .setPositiveButton(R.string.mark_redaction) { di, _ ->
                    val isCurrentPage = currentPageRadio.isChecked
                    val isPageRange = rangePageRadio.isChecked
                    // Throws instead of posting when the fragment is no longer attached to an
                    // activity at click time.
                    val viewModelActivity = this.activity ?: throw RuntimeException("Not attached to a valid activity")
                    val eventViewModel = ViewModelProvider(viewModelActivity).get(EventViewModel::class.java)
                    // With neither radio checked the list stays empty and the event carries no
                    // pages. Range example: fromPage 3 and toPage 5 give [3, 4, 5].
                    val pagesToRedactList = ArrayList<Int>()
                    if (isCurrentPage) {
                        pagesToRedactList.add(currentPage)
                    } else if (isPageRange) {
                        for (i in fromPage..toPage) {
                            pagesToRedactList.add(i)
                        }
                    }

                    eventViewModel.eventSubject.onNext(ViewEvent(ViewEvent.Type.REDACT_BY_PAGE)
                            .apply {
                                // Cleared first so the event carries exactly this list.
                                pages.clear()
                                pages.addAll(pagesToRedactList)
                            })
                    dismiss()
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    dismiss()
                }

        return builder.create()
    }

    /**
     * Current-page mode is always valid and skips parsing. In range mode both fields must parse,
     * and each field is valid when from <= to and its own value lies in 1..maxPage. With maxPage
     * 10: 3 and 7 pass; 8 and 5 fail both fields because from > to; 0 and 5 flag only the from
     * field. Any failure disables the positive button.
     */
    fun validateRange() {
        if (currentPageRadio.isChecked) {
            setPositiveButtonEnabled(true)
            return
        }

        val fromPageString = fromPageEdit.editableText.toString()
        val toPageString = toPageEdit.editableText.toString()
        try {
            // fromPage is overwritten even when parsing toPage then fails; the button is disabled
            // in that case.
            fromPage = Integer.parseInt(fromPageString)
            toPage = Integer.parseInt(toPageString)
            val isInRangeFrom = fromPage <= toPage && fromPage >= 1 && fromPage <= maxPage
            val isInRangeTo = fromPage <= toPage && toPage >= 1 && toPage <= maxPage
            val invalidError = fromPageEdit.context.getString(R.string.page_label_invalid_range)
            fromPageEdit.error = if (isInRangeFrom) null else invalidError
            toPageEdit.error = if (isInRangeTo) null else invalidError
            if (isInRangeFrom && isInRangeTo) {
                setPositiveButtonEnabled(true)
                return
            }
        } catch (e: NumberFormatException) {
            setPositiveButtonEnabled(false)
            return
        }

        setPositiveButtonEnabled(false)
    }

    fun setRangeEnabled(enabled: Boolean) {
        fromPageEdit.isEnabled = enabled
        toPageEdit.isEnabled = enabled
    }

    fun setPositiveButtonEnabled(enabled: Boolean) {
        // The nullable cast and the ?. calls make this do nothing while the fragment has no
        // dialog.
        val dialog = dialog as AlertDialog?
        val positiveButton = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton?.isEnabled = enabled
    }
}
