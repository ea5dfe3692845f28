/*
 * Shows a form field's passenger answers as a horizontal row of cards plus an add button. bind
 * casts the field to a value item, copies its id and editable flag into the holder's
 * AnswerAdapter, and submits the existing answers. Each card gets a PassengerOpenListener and the
 * add button gets a PassengerClickListener. Both open PassengerFragment through the activity with
 * the shared answerUpdatedListener.
 */
package app.forms.detail

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.model3.FormPassenger
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import databinding.PassengerCardBinding
import databinding.PassengerSectionBinding
import app.filemanager.dpToPx
import com.solbetor.hcssmobile.forms.detail.TextAnnotationListener

class AnswerSectionBinder(
    val binding: PassengerSectionBinding,
    val context: FormDetailActivity,
    val answerUpdatedListener: TextAnnotationListener) :
    DetailViewHolder(binding) {

    /**
     * There is one adapter per holder and every bind reuses it, so currentItemId and clickable
     * carry over until the next bind overwrites them.
     */
    val adapter = AnswerAdapter(context, answerUpdatedListener)

    class ItemSpacingDecoration(val context: FormDetailActivity) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State) {
            // Gives every card a 5 dp gap on its right edge only, converted to pixels through the
            // activity. The left, top and bottom offsets stay zero.
            val spacing = context.dpToPx(5)
            outRect.right = spacing
        }
    }

    /**
     * The decoration is added once here rather than in bind, because RecyclerView stacks
     * decorations and each rebind would add another 5 dp gap.
     */
    init {
        with(binding) {
            passengerList.addItemDecoration(ItemSpacingDecoration(context))
        }
    }

    override fun bind(item: FormFieldItem, editable: Boolean) {
        // Only FormFieldValue items may reach this holder; any other FormFieldItem throws
        // ClassCastException.
        val value = item as FormFieldItem.FormFieldValue
        with(binding) {
            // Set before submitList so that cards bound from this list open PassengerFragment with
            // this field's id.
            adapter.currentItemId = value.id
            // Cards capture clickable when they are bound, so a changed flag needs a full rebind,
            // while an unchanged flag skips it.
            if (adapter.clickable != editable) {
                adapter.clickable = editable
                adapter.notifyDataSetChanged()
            }
            passengerList.adapter = adapter
            passengerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The add button opens PassengerFragment with no answer for this field. It is also
            // disabled and hidden below when the field is not editable.
            addButton.setOnClickListener(PassengerClickListener(item, this@AnswerSectionBinder, editable))

            requiredIndicator.visibility =
                if (value.isRequired)
                    View.VISIBLE
                else View.GONE
            val answers = value.existingAnswers
            // The empty placeholder shows for both a null and an empty answer list. For example,
            // zero answers show it and one answer hides it.
            emptyGroup.visibility =
                if (!answers.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            // A null list clears the adapter. Otherwise DiffUtil rebinds only the answers whose
            // ids or contents changed.
            adapter.submitList(answers)
            addButton.isEnabled = editable
            addButton.visibility = if (editable) {
                View.VISIBLE
            } else View.GONE
        }
    }

    class AnswerAdapter(
        val context: FormDetailActivity,
        val answerUpdatedListener: TextAnnotationListener,
    ) : ListAdapter<FormPassenger, AnswerAdapter.AnswerViewHolder>(AnswerDiffCallback) {

        /**
         * Stays -1 until the first bind sets it from the field id.
         */
        var currentItemId: Long = -1

        /**
         * Follows the field's editable flag, so a read-only field opens its cards as read-only.
         */
        var clickable = true

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(2131624311, parent, false)
            // Every view the card layout needs must be present; the first missing id is reported.
            var missingId = 2131427530
            val firstLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131427530)
            if (firstLabel != null) {
                missingId = 2131427535
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131427535) != null) {
                    missingId = 2131428804
                    val secondLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131428804)
                    if (secondLabel != null) {
                        missingId = 2131428805
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131428805) != null) {
                            missingId = 2131429425
                            val thirdLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131429425)
                            if (thirdLabel != null) {
                                missingId = 2131429426
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131429426) != null) {
                                    missingId = 2131429477
                                    val fourthLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131429477)
                                    if (fourthLabel != null) {
                                        missingId = 2131429479
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131429479) != null) {
                                            val card = view as CardView
                                            // Only the four labels kept above go into the binding;
                                            // the other checked views only have to exist.
                                            val binding = PassengerCardBinding(card, firstLabel, secondLabel, thirdLabel, fourthLabel, 1)
                                            return AnswerViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the id into its package:type/name form for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
            val answer = getItem(position)
            // Fills the card from the answer at this position and builds a fresh open listener on
            // every bind, so the listener keeps the adapter's clickable flag as it was at that
            // moment.
            with(holder.binding) {
                (tvFirstName as AppCompatTextView).text = answer.name
                tvName.text = answer.address
                (tvCompany as AppCompatTextView).text = answer.homePhone
                (tvMobile as AppCompatTextView).text = answer.mobilePhone
                (card as CardView).setOnClickListener(PassengerOpenListener(this@AnswerAdapter, answer, clickable))
            }
        }

        inner class AnswerViewHolder(val binding: PassengerCardBinding) : RecyclerView.ViewHolder(binding.card as CardView)

        /**
         * Two items are the same row when their ids match; equals then decides whether that card
         * has to be rebound.
         */
        object AnswerDiffCallback : DiffUtil.ItemCallback<FormPassenger>() {
            override fun areItemsTheSame(oldItem: FormPassenger, newItem: FormPassenger): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FormPassenger, newItem: FormPassenger): Boolean {
                return oldItem == newItem
            }

        }
    }
}
