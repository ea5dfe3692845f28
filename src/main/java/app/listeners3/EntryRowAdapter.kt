/*
 * Shows one day's signature questions, each as a yes/no radio row or a free-text row, chosen by
 * the item's isYesNo flag. The caller sets items, selectedId, readOnly, ownerId and date before
 * rows are bound: every bind dereferences selectedId and readOnly with !!, and ownerId, date and
 * the answer guid are dereferenced whenever an answer id exists. Rows with blank question text are
 * hidden and shrunk to zero size. When an answer already has an id, the bound holder gets an
 * answer record built from the item; otherwise its record is cleared.
 */
package app.listeners3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model3.CyroLiaDaySignatureAnswer
import app.bindings.YesNoQuestionBinding
import app.timecard.SignatureQuestionDayAnswer
import app.ui.binding.EditTextTitleBinding
import com.solbetor.hcssmobile.R
import org.joda.time.LocalDate

class EntryRowAdapter (val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While null, getItemCount reports zero, so no row is created or bound.
     */
    var items: List<SignatureQuestionDayAnswer>? = null
    /**
     * Copied into every bound holder as employeeId or parentId and into each answer record, so it
     * must be set before the first bind.
     */
    var selectedId : Long? = null
    /**
     * Only true changes anything, disabling the inputs; false leaves their enabled state as it
     * was.
     */
    var readOnly : Boolean? = null
    var ownerId : String? = null
    /**
     * Handed to new holders as endDate and written into answer records through toString.
     */
    var date: LocalDate? = null

    init {
        // Ids come from questionId in getItemId, so question ids must be unique within items.
        setHasStableIds(true)
    }

    /**
     * Create a new view holder to display an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = when (viewType) {
            // Holders receive date and ownerId when created, so later changes to those fields
            // reach only holders created afterwards and the records built on bind.
            0 -> RadioEntryViewHolder(
                YesNoQuestionBinding.inflate(LayoutInflater.from(context), parent),
                context,
                startDate = null,
                endDate = date,
                text = ownerId,
                editable = false
            )

            1 -> {
                val binding = EditTextTitleBinding.inflate(LayoutInflater.from(context), parent)
                EntryViewHolder(binding, context, startDate = null, endDate = date, text = ownerId, editable = false)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
        return holder
    }

    /**
     * Configure existing view holder to display a particular item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType) {
            0 -> {
                (holder as RadioEntryViewHolder).also {
                    it.employeeId = selectedId!!
                    val item = items!![position]
                    val header = item.question
                    // Null or blank text hides the row and zero-size params stop it taking space;
                    // the else branch restores full width so a recycled hidden row shows again.
                    if (header.isNullOrBlank()) {
                        it.itemView.visibility = View.GONE
                        it.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                    } else {
                        it.itemView.visibility = View.VISIBLE
                        it.itemView.layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                    }

                    // A record is built only for answers that already have an id, reusing that id
                    // and its guid, which must then be non-null.
                    it.newRecord = if (items!![position].signatureAnswerId != null) CyroLiaDaySignatureAnswer(
                        employeeId = selectedId!!,
                        signatureQuestionId = item.questionId,
                        id = item.signatureAnswerId,
                        guid = item.signatureAnswerGuid!!,
                        foremanCode = ownerId!!,
                        date = date!!.toString(),
                        signatureQuestionResponse = item.answer
                    ) else null

                    val observation = item.answer
                    it.label.text = items!![position].question
                    val editText = it.firstRadio
                    val secondRadio = it.secondRadio

                    observation?.let {
                        // The stored answer is compared with the localized strings: the no string
                        // checks firstRadio, the yes string checks secondRadio, and any other text
                        // changes nothing; a null answer clears the group.
                        if (observation == context.getString(R.string.no)) editText.isChecked = true else if (observation == context.getString(
                                R.string.yes
                            )
                        ) secondRadio.isChecked = true
                    } ?: run {
                        // Inside run, it still refers to the holder, not the answer.
                        it.radioGroup.clearCheck()
                    }

                    if (readOnly!!) {
                        editText.isEnabled = false
                        secondRadio.isEnabled = false
                    }
                }
            }

            1 -> {
                (holder as EntryViewHolder).apply {
                    parentId = selectedId!!
                    val item = items!![position]
                    val header = item.question
                    if (header.isNullOrBlank()) {
                        itemView.visibility = View.GONE
                        itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                    } else {
                        itemView.visibility = View.VISIBLE
                        itemView.layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                    }
                    if (items!![position].signatureAnswerId != null)
                        newEntry = CyroLiaDaySignatureAnswer(
                            employeeId = selectedId!!,
                            signatureQuestionId = item.questionId,
                            id = item.signatureAnswerId,
                            guid = item.signatureAnswerGuid!!,
                            foremanCode = ownerId!!,
                            date = date!!.toString(),
                            signatureQuestionResponse = item.answer
                        )
                    else
                        newEntry = null

                    val observation = item.answer
                    this.header.text = items!![position].question
                    val editText = input
                    // For example, a field holding "abc" with answer "abc" is left alone; with a
                    // null answer the texts differ, so setText(null) empties it; the clear branch
                    // runs only when the text already matches and no record exists.
                    if ((editText.text.isEmpty() && observation?.isNotEmpty() == true) || observation != editText.text.toString()) {
                        editText.setText(item.answer)
                    } else if(newEntry == null)
                        editText.text.clear()

                    // The text field is disabled only for readOnly true.
                    if (readOnly!!) editText.isEnabled = false
                }

            }
        }
    }

    /**
     * Return the size of your dataset.
     */
    override fun getItemCount() = items?.size ?: 0

    /**
     * Return the view type of the item at position for the purposes of view recycling
     */
    override fun getItemViewType(position: Int) : Int {
            // True gives type 0, the radio row, and false gives type 1, the text row, matching the
            // cases in onCreateViewHolder.
            return when(items!![position].isYesNo) {
                true -> 0
                false -> 1
            }
        }

    override fun getItemId(position: Int): Long {
            return items!![position].questionId
    }

}
