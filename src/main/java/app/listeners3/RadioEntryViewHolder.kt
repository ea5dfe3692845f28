/*
 * Binds one yes/no question row and saves the chosen answer to the time card database on the io
 * executor. The adapter sets employeeId and existingRecord when binding, and saveChoice then
 * either inserts a new answer record or updates the existing one by its id through the dao. itemId
 * comes from the adapter's stable ids, so it is the question id.
 */
package app.listeners3

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import account.AccountUtils
import app.bindings.YesNoQuestionBinding
import app.clicks3.MultiActionClickListener
import app.executors.AppExecutors
import app.injection2.SelectionClickListener
import app.model3.CyroLiaDaySignatureAnswer
import app.model3.CyroLiaWeekSignatureAnswer
import com.solbetor.hcssmobile.R
import injection.DependencyInjector
import java.util.UUID
import org.joda.time.LocalDate

class RadioEntryViewHolder(
        binding: YesNoQuestionBinding,
        val mContext: Context,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
        val text: String?,
        val editable: Boolean) : RecyclerView.ViewHolder(binding.root as LinearLayout) {
    val label = binding.label as TextView
    val firstRadio = binding.firstRadio as RadioButton
    val secondRadio = binding.secondRadio as RadioButton
    val radioGroup = binding.radioGroup as RadioGroup
    var newRecord: CyroLiaDaySignatureAnswer? = null
    var existingRecord: CyroLiaWeekSignatureAnswer? = null
    var employeeId: Long? = null

    init {
        // Each button gets its own listener built on this holder.
        firstRadio.setOnClickListener(SelectionClickListener(this, 1))
        secondRadio.setOnClickListener(MultiActionClickListener(this, 3))
    }

    // Saves the answer of the clicked button: as a week answer when editable, otherwise as a day answer.
    fun saveChoice(view: RadioButton) {
        // The saved strings are the same resources the adapter compares when binding to restore
        // the checked button. An unmatched id saves null.
        val answerText: String? = when (view.id) {
            R.id.radio_answer_yes -> mContext.getString(R.string.no)

            R.id.radio_answer_no -> mContext.getString(R.string.button_yes_msg)

            else -> null
        }

        val daoSession = DependencyInjector.get(mContext).databaseManager()
        val account = AccountUtils.getAccount(mContext)

        val dao = daoSession.getDatabase(account).timeCardDao()

        // TimeCardEntryAdapter always builds these holders as editable, so they take the week
        // branch. The day branch depends on newRecord and endDate instead.
        if (editable) {
            if (existingRecord == null) {
                // A new week answer spans startDate to startDate plus 6 days, seven days
                // inclusive. text, employeeId and startDate must be non-null or this throws.
                val answer = CyroLiaWeekSignatureAnswer(
                        null,
                        UUID.randomUUID().toString(),
                        text!!,
                        employeeId!!,
                        itemId,
                        startDate!!.toString(),
                        startDate.plusDays(6).toString(),
                        answerText)
                AppExecutors.io.execute(InsertTask(1, dao, answer))
            } else {
                // TaskRunnable kind 0 updates the answer by existingRecord's id, which must be
                // set.
                AppExecutors.io.execute(TaskRunnable(dao, this, answerText, 0))
            }
        } else {
            if (newRecord == null) {
                val guid = UUID.randomUUID().toString()
                val record = CyroLiaDaySignatureAnswer(
                        id = null,
                        guid = guid,
                        employeeId = employeeId!!,
                        foremanCode = text!!,
                        date = endDate.toString(),
                        signatureQuestionId = itemId,
                        signatureQuestionResponse = answerText)
                AppExecutors.io.execute(InsertTask(0, dao, record))
            } else {
                AppExecutors.io.execute(UpdateRunnable(dao, this, answerText))
            }
        }
    }
}
