package app.incidents.selection

import androidx.collection.LongSparseArray
import app.dao.IncidentDaoImpl
import app.incident.IncidentRelation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import app.forms2.RecordedFormDetail

/**
 * The type of target and of the argument depends on variant. A mismatched pairing throws
 * ClassCastException.
 */
class ActionCallback(val target: Any?, val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val target = this.target
        return when (variant) {
            0 -> {
                val layoutResult = p1 as TextLayoutResult
                // Only ever sets the flag to true, never back. Once overflow is seen, the
                // selection bar keeps its shorter label.
                if (layoutResult.hasVisualOverflow) {
                    (target as MutableState<Boolean>).value = true
                }
                Unit
            }
            2 -> {
                var document: RecordedFormDetail? = null
                // Null details yield a
                // null document; any other form's, created or PDF, is passed on: the form screen
                // shows either (its questions or its PDF) and sends either.
                val details = p1 as RecordedFormDetail?
                if (details != null) {
                    document = details
                }
                document
            }
            else -> {
                (target as IncidentDaoImpl).loadFormAnswers(p1 as LongSparseArray<ArrayList<IncidentRelation.RecordedFormWithForm.AnswerInfo>>)
                Unit
            }
        }
    }
}
