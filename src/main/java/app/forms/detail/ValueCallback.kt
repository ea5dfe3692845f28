/*
 * Two unrelated callbacks chosen by kind. Kind 0 saves a date picker selection as the field's ISO
 * date text and returns Unit. Any other kind runs a diary phrase search and returns the DAO's
 * result.
 */
package app.forms.detail

import app.text.Strings
import com.solbetor.hcssmobile.diary.DiaryViewModel
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

// kind selects which of the callbacks below this function performs
class ValueCallback(val kind: Int, val owner: Any, val extra: Any) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val millis = arg as Long?
                val holder = owner as PickerQuestionViewHolder
                val item = extra as FormFieldItem.FormFieldValue
                // millis must be non-null, or !! throws. Reading it in UTC keeps the picked day;
                // for example, 0 becomes 1970-01-01.
                val date = Instant.ofEpochMilli(millis!!).atZone(ZoneOffset.UTC).toLocalDate()
                holder.answerUpdatedListener.updateAnnotationText(item.id, (date ?: LocalDate.now()).toString())
                return Unit
            }
            else -> {
                val query = arg as String
                val viewModel = owner as DiaryViewModel
                val dao = viewModel.localDao
                val queryParam = (extra as DiaryViewModel.PhraseType).queryParam
                val userId = viewModel.userId()
                // The search is scoped to the view model's job, the current user and the phrase
                // type's parameter. The query is wrapped on both sides, so "rain" becomes
                // "%rain%".
                return dao.observeByJobAndName(viewModel.jobId, userId, queryParam, Strings.concat("%", query, "%"))
            }
        }
    }
}
