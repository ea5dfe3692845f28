/*
 * Puts a date range into the filter's text fields, passes a GUID map to the DAO, or rebuilds form
 * sections, according to kind.
 */
package app.callbacks2

import android.widget.TextView
import app.dao.IncidentDaoImpl
import app.dates.DateRange
import app.forms.add.AddFormsViewModel
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment

class DateTextConsumer(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST") override fun invoke(o: Any?): Any? { when (kind) {
        // A null range leaves both fields unchanged. A null from or to date sets null text on that
        // field.
        0 -> (o as DateRange?)?.let{ val fragment=target as FormFilterFragment; val dateFormatter=FormFilterFragment.dateFormatter; fragment.binding!!.fromDateInput.setText(it.fromDate?.format(dateFormatter), TextView.BufferType.EDITABLE); fragment.binding!!.toDateInput.setText(it.toDate?.format(dateFormatter), TextView.BufferType.EDITABLE) }
        1 -> (target as IncidentDaoImpl).loadEmployeeMasterGuids(o as androidx.collection.LongSparseArray<String>)
        else -> { o as String; val viewModel=target as AddFormsViewModel; viewModel.sections.value=viewModel.buildFormSections() }
    }; return Unit }
}
