/*
 * Saves the typed answer of one signature question: on focus loss, saveAnswer opens the time-card
 * DAO of the signed-in account and, on the io executor, either inserts a new answer through
 * InsertTask or updates the stored one by its id. newEntry, existingEntry and parentId hold what
 * the row is bound to and are read at each save; parentId must be set by then, or its !! throws.
 */
package app.listeners3

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.AccountUtils
import app.executors.AppExecutors
import app.model3.CyroLiaDaySignatureAnswer
import app.model3.CyroLiaWeekSignatureAnswer
import app.ui.binding.EditTextTitleBinding
import injection.DependencyInjector
import java.util.UUID
import org.joda.time.LocalDate

/**
 * Row for one question answered in text, the twin of RadioEntryViewHolder: the editable flag
 * decides whether the answer is stored as a week answer or a day answer. The text is saved when
 * the field loses focus.
 */
class EntryViewHolder(
        binding: EditTextTitleBinding,
        val mContext: Context,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
        val text: String?,
        val editable: Boolean) : RecyclerView.ViewHolder(binding.rootView) {
    val header: TextView = binding.titleView
    val input: EditText = binding.editText
    /**
     * The stored day answer; while null, a save in day mode inserts a new one.
     */
    var newEntry: CyroLiaDaySignatureAnswer? = null
    /**
     * The stored week answer; while null, a save in week mode inserts a new one.
     */
    var existingEntry: CyroLiaWeekSignatureAnswer? = null
    var parentId: Long? = null

    init {
        input.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) saveAnswer(input.text.toString()) }
    }

    fun saveAnswer(answerText: String) {
        val dao = DependencyInjector.get(mContext).databaseManager()
                .getDatabase(AccountUtils.getAccount(mContext)).timeCardDao()
        if (editable) {
            if (existingEntry == null) {
                // A week answer spans seven days: a Monday startDate ends on the Sunday, six days
                // later. The row's itemId is the question id.
                val answer = CyroLiaWeekSignatureAnswer(
                        null,
                        UUID.randomUUID().toString(),
                        text!!,
                        parentId!!,
                        itemId,
                        startDate!!.toString(),
                        startDate.plusDays(6).toString(),
                        answerText)
                // Kind 1 makes InsertTask store a week answer; kind 0 below stores a day answer.
                AppExecutors.io.execute(InsertTask(1, dao, answer))
            } else {
                val id = existingEntry!!.id!!
                AppExecutors.io.execute { dao.updateWeekAnswer(id, answerText) }
            }
        } else {
            if (newEntry == null) {
                // A day answer is dated by endDate and keyed to the same question id, itemId.
                val record = CyroLiaDaySignatureAnswer(
                        id = null,
                        guid = UUID.randomUUID().toString(),
                        employeeId = parentId!!,
                        foremanCode = text!!,
                        date = endDate.toString(),
                        signatureQuestionId = itemId,
                        signatureQuestionResponse = answerText)
                AppExecutors.io.execute(InsertTask(0, dao, record))
            } else {
                val id = newEntry!!.id!!
                AppExecutors.io.execute { dao.updateDayAnswer(id, answerText) }
            }
        }
    }
}
