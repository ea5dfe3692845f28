/*
 * Maps one input value in a way chosen by kind. Kind 0 turns a comma-separated id string into the
 * matching source list entries. Kind 1 writes a boolean into a toggle flag, kind 2 returns a form
 * state, and any other kind loads forms through the DAO.
 */
package app.ui3

import app.dao.IncidentDaoImpl
import app.incident.IncidentRelation
import app.state.ToggleViewModel
import com.solbetor.hcssmobile.forms.detail.FormDetailViewModel

class IdSelectionMapper(private val source: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val string = o as String
            val mapped = ArrayList<Any?>()
            // An empty string yields an empty list, because splitting "" gives [""] and toLong
            // would throw on it.
            if (string.isNotEmpty()) {
                val ids = string.split(",")
                for (id in ids) {
                    val entries = source as List<Any?>
                    // Order follows the string, so "7,3" gives the entry with id 7 and then id 3.
                    // A non-numeric id throws in toLong, an id with no entry throws in first, and
                    // a repeated id adds the same entry twice.
                    mapped.add(entries.first { entry -> (entry as EmployeeSelectionItem).id == id.toLong() })
                }
            }
            mapped
        }
        1 -> {
            val boolExpr = o as Boolean
            (source as ToggleViewModel).flagMutable.value = boolExpr
            Unit
        }
        2 -> {
            (source as FormDetailViewModel).formState
        }
        else -> {
            val multConfig = o as androidx.collection.LongSparseArray<IncidentRelation.RecordedFormWithForm.FormInfo>
            (source as IncidentDaoImpl).loadForms(multConfig)
            Unit
        }
    }
}
