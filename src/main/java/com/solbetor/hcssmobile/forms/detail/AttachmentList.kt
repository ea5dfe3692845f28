/*
 * RecyclerView list adapter for a form's detail screen. kindOf maps each FormFieldItem to a Kind,
 * whose ordinal is the view type, and onCreateViewHolder turns it back into a Kind to inflate the
 * matching binding and view holder. Question holders receive answerUpdatedListener, and most also
 * the activity, so answers flow back through them. Every bind passes the current editable flag,
 * and ItemDiff matches question rows by id so an edited answer updates its row rather than
 * replacing it.
 */
package com.solbetor.hcssmobile.forms.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.forms.detail.AddressViewHolder
import app.forms.detail.AnswerSectionBinder
import app.forms.detail.DetailViewHolder
import app.forms.detail.ImageListViewHolder
import app.forms.detail.PickerQuestionViewHolder
import app.forms.detail.RadioQuestionViewHolder
import app.forms.detail.SignatureQuestionViewHolder
import app.forms.detail.SwitchViewHolder
import app.forms.detail.TextQuestionViewHolder
import app.forms.detail.TextViewHolder
import app.forms.detail.TwoLabelViewHolder
import app.model3.AnswerType
import app.ui.binding.HeaderListBinding
import app.ui.binding.InputFormBinding
import app.ui.binding.ItemRowBinding
import app.ui.binding.PickerQuestionBinding
import app.ui.binding.RadioGroupBinding
import app.ui.binding.SingleTextBinding
import app.ui.binding.TextInputRowBinding
import app.ui.binding.TextRowBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import databinding.PassengerSectionBinding

/**
 * The form detail list: section headers, texts and one row per question, each bound by the view
 * holder for its kind. Rows are enabled while editable is set.
 */
class AttachmentList(
    val activity: FormDetailActivity,
    val answerUpdatedListener: TextAnnotationListener
) : ListAdapter<FormFieldItem, DetailViewHolder>(ItemDiff) {

    /** The view type of each row is its kind's ordinal. */
    enum class Kind { SECTION, TEXT, LABEL, PICKER, RADIO, IMAGES, ADDRESS, PASSENGERS, SIGNATURE, INPUT }

    var isLoading = false

    /**
     * Read at each bind, so a change reaches only rows bound after it; refresh() rebinds them all.
     */
    var editable = true

    /**
     * Rebinds every row without diffing, for changes such as editable that leave the items
     * themselves equal.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = kindOf(getItem(position)).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Exhaustive over Kind, so a new Kind entry will not compile until it gets a holder here.
        return when (Kind.values()[viewType]) {
            Kind.SECTION -> TwoLabelViewHolder(ItemRowBinding.bind(inflater.inflate(R.layout.item_row, parent, false)))
            Kind.TEXT -> TextViewHolder(SingleTextBinding.inflate(inflater, parent))
            Kind.LABEL -> SwitchViewHolder(TextRowBinding.inflate(inflater, parent, false))
            Kind.PICKER -> PickerQuestionViewHolder(
                PickerQuestionBinding.inflate(inflater, parent, false), activity, answerUpdatedListener
            )
            Kind.RADIO -> RadioQuestionViewHolder(
                RadioGroupBinding.inflate(inflater, parent, false), answerUpdatedListener
            )
            Kind.IMAGES -> ImageListViewHolder(
                HeaderListBinding.inflate(inflater, parent, false), activity, answerUpdatedListener
            )
            Kind.ADDRESS -> AddressViewHolder(
                InputFormBinding.inflate(inflater, parent, false), activity, answerUpdatedListener
            )
            Kind.PASSENGERS -> AnswerSectionBinder(
                PassengerSectionBinding.inflate(inflater, parent, false), activity, answerUpdatedListener
            )
            Kind.SIGNATURE -> SignatureQuestionViewHolder(SingleTextBinding.inflate(inflater, parent), activity, answerUpdatedListener)
            Kind.INPUT -> TextQuestionViewHolder(
                TextInputRowBinding.inflate(inflater, parent, false), answerUpdatedListener
            )
        }
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        // RecyclerView's payload overload defaults to this one, so the payload from
        // ItemDiff.getChangePayload leads to a full bind on the existing holder.
        holder.bind(getItem(position), editable)
    }

    /**
     * Headers and texts map by subtype, questions by answer type: an INTEGER question becomes
     * INPUT and gets a TextQuestionViewHolder, while an answer type not listed below falls to
     * LABEL and a SwitchViewHolder.
     */
    private fun kindOf(item: FormFieldItem): Kind = when (item) {
        is FormFieldItem.LabelItem -> Kind.SECTION
        is FormFieldItem.TextItem -> Kind.TEXT
        is FormFieldItem.FormFieldValue -> when (item.answerType) {
            AnswerType.YES_NO -> Kind.RADIO
            AnswerType.ATTACHMENT -> Kind.IMAGES
            AnswerType.ADDRESS -> Kind.ADDRESS
            AnswerType.PASSENGER_LIST, AnswerType.OTHER_PASSENGER_LIST -> Kind.PASSENGERS
            AnswerType.SIGNATURE -> Kind.SIGNATURE
            AnswerType.SINGLE_LINE_TEXT, AnswerType.MULTI_LINE_TEXT, AnswerType.NUMBER,
            AnswerType.INTEGER -> Kind.INPUT
            // Dates, times and every list choice share the picker row.
            AnswerType.DATE, AnswerType.TIME, AnswerType.DATE_TIME, AnswerType.JOB_LIST,
            AnswerType.EMPLOYEE_LIST, AnswerType.FOREMAN_LIST, AnswerType.EQUIPMENT_LIST,
            AnswerType.CUSTOM_LIST_MULTI_SELECT, AnswerType.CUSTOM_LIST,
            AnswerType.MULTI_LEVEL_LIST -> Kind.PICKER
            else -> Kind.LABEL
        }
    }

    object ItemDiff : DiffUtil.ItemCallback<FormFieldItem>() {
        /**
         * Question rows match by id even when their answers differ; any other row matches only an
         * equal item, so an edited header or text is replaced rather than updated.
         */
        override fun areItemsTheSame(oldItem: FormFieldItem, newItem: FormFieldItem): Boolean =
            if (oldItem is FormFieldItem.FormFieldValue && newItem is FormFieldItem.FormFieldValue) {
                oldItem.id == newItem.id
            } else {
                oldItem == newItem
            }

        /**
         * A question with the same id but a changed answer passes areItemsTheSame and fails here,
         * which asks getChangePayload for a payload.
         */
        override fun areContentsTheSame(oldItem: FormFieldItem, newItem: FormFieldItem): Boolean =
            oldItem == newItem

        /**
         * A changed row is rebound in place: without a payload the change animation binds it to a
         * new view holder, and the field being typed into would lose its view, focus and cursor.
         */
        override fun getChangePayload(oldItem: FormFieldItem, newItem: FormFieldItem): Any = newItem
    }
}
