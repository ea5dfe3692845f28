/*
 * Shows one row per week signature question, a radio row for yes/no questions and a text row for
 * all others, and fills each row from the employee's saved week answer. employeeId, startDate,
 * noteText and readOnly are read with !!, so they must be set before rows are created or bound.
 * Where an answer was saved, the bound holder gets a record rebuilt from the entry, and the
 * holder's save path updates that record by its id.
 */
package app.listeners3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bindings.YesNoQuestionBinding
import app.model3.CyroLiaWeekSignatureAnswer
import app.timecard.SignatureQuestionWeekAnswer
import app.ui.binding.EditTextTitleBinding
import com.solbetor.hcssmobile.R
import org.joda.time.LocalDate

class TimeCardEntryAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The setter only stores the list, and nothing is redrawn until the caller notifies the
     * adapter.
     */
    var items: List<SignatureQuestionWeekAnswer>? = null
        set(newEntries) {
            field = newEntries
        }
    var employeeId: Long? = null
    var startDate: LocalDate? = null
    var readOnly: Boolean? = null
    var noteText: String? = null

    init {
        // Stable ids are the question ids from getItemId, and RadioEntryViewHolder reads them as
        // itemId for the question id it saves.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val binding = YesNoQuestionBinding.inflate(LayoutInflater.from(context), parent)
                // Holders are built editable with no end date, so radio saves always take the
                // week-answer path.
                return RadioEntryViewHolder(binding, context, startDate!!, null, noteText, true)

            }
            1 -> {
                val binding = EditTextTitleBinding.inflate(LayoutInflater.from(context), parent)
                return EntryViewHolder(binding, context, startDate!!, null, noteText, true)

            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return items!![position].questionId
    }

    override fun getItemViewType(position: Int): Int {
        // Yes/no questions map to view type 0 and all others to 1, matching the two cases in
        // onCreateViewHolder and onBindViewHolder.
        return when (items!![position].isYesNo) {
            true -> 0
            false -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            val holder = holder as RadioEntryViewHolder

            val entry = items!![position]
            holder.employeeId = employeeId!!
            // A blank question is hidden, and its layout params are set to 0 by 0 so it takes no
            // space. A visible row gets full-width params back, since holders are reused.
            if (entry.question.isBlank()) {
                holder.itemView.visibility = View.GONE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
            }

            // A saved answer is rebuilt as a week record with noteText as its text. Without one
            // the field is reset, so a reused holder can't keep another row's record.
            if (items!![position].signatureAnswerId != null) {
                val guid = entry.signatureAnswerGuid!!
                val empId = employeeId!!
                val start = entry.beginDate!!
                val end = entry.endDate!!
                val answer = entry.answer
                val entryId = entry.signatureAnswerId
                val questionId = entry.questionId
                holder.existingRecord = CyroLiaWeekSignatureAnswer(entryId,
                        guid, noteText!!, empId, questionId, start, end, answer)

            } else {
                holder.existingRecord = null
            }
            holder.label.text = entry.question

            val secondRadio = holder.secondRadio
            val firstRadio = holder.firstRadio

            // An answer equal to neither string leaves the buttons as they were, and a null answer
            // clears the group.
            if (entry.answer != null) {
                if (entry.answer == context.getString(R.string.button_yes_msg)) {
                    secondRadio.isChecked = true
                } else if (entry.answer == context.getString(R.string.no)) {
                    firstRadio.isChecked = true
                }
            } else {
                holder.radioGroup.clearCheck()
            }
            // Read-only mode disables both buttons, and a false value leaves them as they are.
            if (readOnly!!) {
                firstRadio.isEnabled = false
                secondRadio.isEnabled = false
            }
        } else if (holder.itemViewType == 1) {
            val holder = holder as EntryViewHolder

            val entry = items!![position]
            holder.parentId = employeeId!!
            if (entry.question.isBlank()) {
                holder.itemView.visibility = View.GONE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
                holder.itemView.visibility = View.VISIBLE
                holder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT)
            }

            if (items!![position].signatureAnswerId != null) {
                val guid = entry.signatureAnswerGuid!!
                val empId = employeeId!!
                val start = entry.beginDate!!
                val end = entry.endDate!!
                val answer = entry.answer
                val entryId = entry.signatureAnswerId
                val questionId = entry.questionId
                holder.existingEntry = CyroLiaWeekSignatureAnswer(entryId,
                        guid, noteText!!, empId, questionId, start, end, answer)

            } else {
                holder.existingEntry = null
            }
            holder.header.text = entry.question

            val answerText = holder.input
            val answer = entry.answer
            // The field is rewritten only when it differs from the answer. An answer of abc over a
            // field holding ab sets abc, while abc over abc leaves the text and cursor alone. A
            // match with no saved record clears the field.
            if ((answerText.text.isEmpty() && !answer.isNullOrEmpty())
                    || answer != answerText.text.toString()) {
                answerText.setText(answer)
            }
                else if (holder.existingEntry == null) {
                answerText.text.clear()
            }

            if (readOnly!!) {
                answerText.isEnabled = false
            }
        }
    }
}
