/*
 * Hosts a search screen where the user enters a query, picks search results and sends the picked
 * ones as a REDACT_BY_SEARCH ViewEvent through the activity's EventViewModel. onCreateView wires
 * the toolbars, the search field, the select-all row, the results view and the redact button, but
 * only when pdfViewCtrl has been assigned beforehand and an activity is attached. The fragment
 * registers itself as the results view's listeners and as the handler for both toolbars' menus. x
 * receives a TextSearchResult from the results view, calls pdfViewCtrl.r for its page, flashes its
 * area on tablets and toggles its selection. Selection lives in the RedactionResultsAdapter's
 * selectedPositions set, which the select-all row and x keep in step with the select-all checkbox.
 * Closing dismisses the fragment on phones, while on tablets it posts a close event instead.
 */
package com.soldebex.pdf.dialog.redaction

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.annot.FileUtils
import utils.ViewerUtils
import app.annot.viewmodel.EventViewModel
import app.annot.viewmodel.ViewEvent
import logging.ExceptionLogger
import com.google.android.material.textfield.TextInputEditText
import com.soldebex.pdf.PDFViewCtrl
import com.soldebex.pdf.Rect
import com.soldebex.pdf.TextSearchResult
import com.soldebex.pdf.controls.SearchResultsView
import com.soldebex.pdf.tools.R
import com.soldebex.pdf.widget.redaction.RedactionSearchResultsView
import adapter.RedactionResultsAdapter

/**
 * UI to search keywords and mark the selected result(s) for redaction
 */
class SearchRedactionDialogFragment : DialogFragment(), SearchResultsView.g_2, RedactionSearchResultsView.a_2, Toolbar.OnMenuItemClickListener {

    /**
     * Bound only when onCreateView passes its early-return check; the listeners and callbacks
     * below assume these are set.
     */
    lateinit var searchResultsView: RedactionSearchResultsView
    lateinit var selectAllCheckBox: CheckBox
    lateinit var viewModel: EventViewModel
    /**
     * Must be assigned before the view is created: onCreateView skips all wiring while it is null,
     * and x dereferences it with !!.
     */
    var pdfViewCtrl: PDFViewCtrl? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_redact_by_search,null)
        val activity = activity

        // Without pdfViewCtrl or an activity the layout is shown as inflated, with no listeners,
        // view model or results view setup.
        if (pdfViewCtrl == null || activity == null) {
            return view
        }

        viewModel = ViewModelProvider(activity).get(EventViewModel::class.java)

        val mainToolBar = view.findViewById<Toolbar>(R.id.toolbar)
        val searchToolBar = view.findViewById<Toolbar>(R.id.search_toolbar)
        val searchEditText = view.findViewById<TextInputEditText>(R.id.text_input)
        val selectAllView = view.findViewById<View>(R.id.select_all_view)
        selectAllCheckBox = view.findViewById(R.id.select_all_check_box)
        searchResultsView = view.findViewById(R.id.search_results_view)
        val redactBtn = view.findViewById<Button>(R.id.redact_btn)

        mainToolBar.navigationIcon = null
        mainToolBar.setBackgroundColor(FileUtils.getBackgroundColor(activity))
        mainToolBar.setTitle(R.string.tools_qm_redact_by_search)
        mainToolBar.inflateMenu(R.menu.fragment_search_redaction_main)
        mainToolBar.setOnMenuItemClickListener(this)

        searchToolBar.inflateMenu(R.menu.fragment_search_redaction_search)
        searchToolBar.setOnMenuItemClickListener(this)

        searchEditText.requestFocus()
        // The Done action passes the field text to searchResultsView.b and hides the keyboard;
        // returning true consumes the action, and any other action id is left unhandled.
        searchEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(editTextView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val query = editTextView?.text?.toString()
                    searchResultsView.b(query)
                    if (editTextView != null) {
                        FileUtils.hideKeyboard(editTextView.context, editTextView)
                    }
                    handled = true
                }
                return handled
            }
        })
        // Same handling for KEYCODE_ENTER; returns false for other keys or when v is not an
        // EditText, so those keys are processed normally.
        searchEditText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (v is EditText) {
                        val query = v.text.toString()
                        searchResultsView.b(query)
                        FileUtils.hideKeyboard(v.context, v)
                        return true
                    }
                }
                return false
            }
        })

        // The branch uses the checkbox state from before the click: checked clears
        // selectedPositions, unchecked selects every index of adapter.results. The checkbox is
        // flipped afterwards, and it still flips when t0 is not a RedactionResultsAdapter and the
        // selection is left unchanged.
        selectAllView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (selectAllCheckBox.isChecked) {
                    val adapter = searchResultsView.t0
                    if (adapter is RedactionResultsAdapter) {
                        adapter.selectedPositions.clear()
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    val adapter = searchResultsView.t0
                    if (adapter is RedactionResultsAdapter) {
                        val hashSet = adapter.selectedPositions
                        hashSet.clear()
                        for (i in adapter.results.indices) {
                            hashSet.add(i)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
                selectAllCheckBox.isChecked = !selectAllCheckBox.isChecked
            }
        })


        // The fragment registers itself for both listener interfaces, so the U, x and e callbacks
        // overridden below are delivered here.
        searchResultsView.setPdfViewCtrl(pdfViewCtrl)
        searchResultsView.setSearchResultsListener(this)
        searchResultsView.setRedactionSearchResultsListener(this)

        // Posts the current selections as one REDACT_BY_SEARCH event; selections is cleared first
        // so only this list is sent. Then, as with the close menu item, tablets get a
        // REDACT_BY_SEARCH_CLOSE_CLICKED event instead of a dismiss, and nothing further happens
        // when the fragment is detached.
        redactBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val selected = searchResultsView.selections
                val info = ViewEvent(ViewEvent.Type.REDACT_BY_SEARCH)
                info.selections.clear()
                info.selections.addAll(selected)
                viewModel.eventSubject.onNext(info)
                val parentActivity = this@SearchRedactionDialogFragment.activity
                if (parentActivity != null) {
                    if (FileUtils.isTablet(parentActivity)) {
                        val finishInfo = ViewEvent(
                                ViewEvent.Type.REDACT_BY_SEARCH_CLOSE_CLICKED
                        )
                        viewModel.eventSubject.onNext(finishInfo)
                    } else {
                        dismiss()
                    }
                }

            }
        })

        return view
    }

    /**
     * Returns true for the three handled ids so the toolbar treats them as consumed; any other id
     * returns false.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.action_close) {
            val activity = activity
            if (activity != null) {
                if (FileUtils.isTablet(activity)) {
                    val info = ViewEvent(
                            ViewEvent.Type.REDACT_BY_SEARCH_CLOSE_CLICKED
                    )
                    viewModel.eventSubject.onNext(info)
                } else {
                    dismiss()
                }
            }
            return true
        } else if (itemId == R.id.action_match_case) {
            // The new state is derived from the menu item itself, passed to the results view, then
            // stored back on the item; e.g. an unchecked match-case item becomes checked and
            // setMatchCase receives true.
            val needsToChecked = !item.isChecked
            searchResultsView.setMatchCase(needsToChecked)
            item.isChecked = needsToChecked
            return true
        } else if (itemId == R.id.action_whole_word) {
            val needsToChecked = !item.isChecked
            searchResultsView.setWholeWord(needsToChecked)
            item.isChecked = needsToChecked
            return true
        }
        return false
    }


    override fun U() {
        // no-op
    }

    override fun x(result: TextSearchResult) {
        // Returns at once when detached, so no page change, event or selection toggle happens.
        val parentActivity = activity ?: return
        pdfViewCtrl!!.r(0, result.pageNum, false)
        // Do additional highlighting for tablet
        if (FileUtils.isTablet(parentActivity)) {
            // Builds the flash Rect from four entries of the quads stored in x0 for this result. A
            // missing entry yields null, and an array shorter than six values throws and is
            // caught, also giving null, so no box is drawn.
            val rect = try {
                val quads = searchResultsView.x0[result]
                val quadsArr = quads?.toTypedArray()
                if (quadsArr != null) Rect(
                        quadsArr[0],
                        quadsArr[1],
                        quadsArr[4],
                        quadsArr[5]
                ) else null
            } catch (e: Exception) {
                null
            }

            if (rect != null) {
                val ctrl = pdfViewCtrl
                val pageNum = result.pageNum
                // Drawing errors are logged and do not stop the event or the selection toggle
                // below.
                try {
                    ctrl!!.r(0, pageNum, false)
                    ViewerUtils.animateFlashingBox(
                            ViewerUtils.createFlashingBox(ctrl, rect, pageNum,
                                    ctrl.context.resources.getColor(R.color.annotation_flashing_box)),
                            ctrl
                    )
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }
            // Posted on tablets even when no rect could be built.
            val info = ViewEvent(ViewEvent.Type.REDACT_BY_SEARCH_ITEM_CLICKED)
            viewModel.eventSubject.onNext(info)
        }

        // Toggles the position held in y0 in selectedPositions and redraws only that row.
        val adapter = searchResultsView.t0
        if (adapter is RedactionResultsAdapter) {
            if (adapter.selectedPositions.contains(searchResultsView.y0)) {
                adapter.selectedPositions.remove(searchResultsView.y0)
                adapter.notifyItemChanged(searchResultsView.y0)
            } else {
                adapter.selectedPositions.add(searchResultsView.y0)
                adapter.notifyItemChanged(searchResultsView.y0)
            }
        }
        // Keeps the select-all checkbox in step: it is checked only when the selection count
        // equals the result count, e.g. 3 of 3. With 0 results and 0 selections it is also
        // checked, and it is unchecked whenever t0 is not a RedactionResultsAdapter.
        val pAdapter = searchResultsView.t0
        if (pAdapter is RedactionResultsAdapter) {
            if (pAdapter.selectedPositions.size == pAdapter.results.size) {
                selectAllCheckBox.isChecked = true
            } else {
                selectAllCheckBox.isChecked = false
            }
        } else {
            selectAllCheckBox.isChecked = false
        }
    }

    override fun e(result: TextSearchResult) {
        // no-op
    }

}
