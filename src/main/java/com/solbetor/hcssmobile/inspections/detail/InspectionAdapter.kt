/*
 * Feeds a RecyclerView with an inspection form flattened into one list: a basic-info block,
 * question sections grouped by category, and a signature area ending in an add-signature button
 * row. The fragment sets basicInfo, collapsedSections, questions and signatures, then calls
 * rebuildItems, which rebuilds the whole list and hands it to submitList. The ItemDiffCallback
 * companion then pairs old and new rows by stableId. Each row's viewType selects a view holder,
 * and the holders send user actions back through the fragment, mostly as UIEvent dispatches to its
 * viewModel. A question row that fades in calls rebuildItems again when its animation ends.
 */
package com.solbetor.hcssmobile.inspections.detail

import C.ApiResponse
import app.inspections.ui.StatusButtons
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.squareup.picasso.Picasso
import com.solbetor.hcssmobile.R
import app.ui.binding.RadioFilterBinding
import app.ui.binding.RelativeImageBinding
import app.ui.binding.SingleTextBinding
import app.ui.binding.TableFormBinding
import app.ui.binding.TwoTextIndexBinding

class InspectionAdapter(val fragment: EditInspectionFragment) :
    ListAdapter<InspectionAdapter.InspectionItem, RecyclerView.ViewHolder>(ItemDiffCallback) {
    /**
     * Passed to every QuestionViewHolder, so a finished fade-in rebuilds the list without the
     * holder holding the adapter itself.
     */
    private val itemHasAnimated: () -> Unit = this::rebuildItems

    /**
     * Changing these fields alone does not change what is shown; only rebuildItems reads them. A
     * null basicInfo drops both the basic-info header and its row.
     */
    var basicInfo: InspectionItem.BasicInfo? = null
    /**
     * Category names whose questions are replaced by one CollapsedSection row; a name must equal
     * Question.categoryName exactly to match.
     */
    var collapsedSections = setOf<String>()
    var questions = listOf<InspectionItem.Question>()
    var signatures = listOf<InspectionItem.Signature>()

    /**
     * Lets onBindViewHolder call bind on any holder; each subclass uses a safe cast and does
     * nothing when handed an item of another type.
     */
    abstract class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: InspectionItem?)
    }

    /**
     * Returns the index, among Header items only, of the section a position falls under. Questions
     * and collapsed rows find the header whose text equals their category; first throws
     * NoSuchElementException if none exists. Signatures and the divider use the last header.
     * Example: [Header(basic), BasicInfo, Header("Brakes"), Question, Header(signatures),
     * Signature, Divider] gives 1 for the question and 2 for the signature.
     */
    fun getTypeIndex(position: Int): Int {
        // Rebuilt on every call, so each lookup scans the whole current list.
        val headers = currentList.filterIsInstance<InspectionItem.Header>()
        val item = currentList[position]
        return when (item) {
            is InspectionItem.BasicInfo -> 0
            is InspectionItem.Header -> headers.indexOf(item)
            is InspectionItem.Question -> headers.indexOf(headers.first { it.header == item.categoryName })
            is InspectionItem.CollapsedSection -> headers.indexOf(headers.first { it.header == item.text })
            is InspectionItem.Signature, is InspectionItem.DividerItem -> headers.indexOf(headers.last())
        }
    }

    /**
     * Each VIEW_TYPE constant picks a layout and holder; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            InspectionItem.Header.VIEW_TYPE -> HeaderViewHolder(
                SingleTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
            InspectionItem.BasicInfo.VIEW_TYPE -> BasicInfoViewHolder(
                TableFormBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.table_form, parent, false)
                ), fragment
            )
            // Question holders also get itemHasAnimated so their fade-in can trigger a rebuild.
            InspectionItem.Question.VIEW_TYPE -> QuestionViewHolder(
                RadioFilterBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.radio_filter, parent, false)
                ),
                fragment,
                itemHasAnimated
            )
            InspectionItem.Signature.VIEW_TYPE -> SignatureViewHolder(
                RelativeImageBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.relative_image, parent, false)
                ), fragment
            )
            // The divider item is drawn from the button_table_row layout and handled by
            // ButtonViewHolder.
            InspectionItem.DividerItem.VIEW_TYPE -> ButtonViewHolder(
                ApiResponse.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.button_table_row, parent, false)
                ), fragment
            )
            InspectionItem.CollapsedSection.VIEW_TYPE -> CollapsedSectionViewHolder(
                TwoTextIndexBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.two_text_index, parent, false)
                ), fragment)
            else -> throw UnsupportedOperationException("Unsupported view type in inspection")
        }
    }

    /**
     * The type comes from the item itself; DividerItem takes it as a constructor argument, and
     * rebuildItems passes DividerItem.VIEW_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * The cast holds because onCreateViewHolder only creates BaseViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(getItem(position))
    }

    /**
     * Used by ListAdapter's diffing: areItemsTheSame pairs rows by stableId, then
     * areContentsTheSame decides whether a paired row must be rebound.
     */
    companion object ItemDiffCallback : DiffUtil.ItemCallback<InspectionItem>() {
        override fun areContentsTheSame(oldItem: InspectionItem, newItem: InspectionItem): Boolean {
            return when {
                oldItem is InspectionItem.Header && newItem is InspectionItem.Header ->
                    oldItem == newItem
                // Data-class equality compares constructor properties only, so a BasicInfo
                // differing just in notes counts as unchanged and is not rebound.
                oldItem is InspectionItem.BasicInfo && newItem is InspectionItem.BasicInfo ->
                    oldItem == newItem
                oldItem is InspectionItem.Question && newItem is InspectionItem.Question ->
                    oldItem == newItem
                oldItem is InspectionItem.Signature && newItem is InspectionItem.Signature ->
                    oldItem == newItem
                // Divider and collapsed rows always count as unchanged once paired by id, so they
                // are not rebound after a rebuild.
                oldItem is InspectionItem.DividerItem && newItem is InspectionItem.DividerItem ->
                    true
                oldItem is InspectionItem.CollapsedSection && newItem is InspectionItem.CollapsedSection ->
                    true
                else -> false
            }
        }
        override fun areItemsTheSame(oldItem: InspectionItem, newItem: InspectionItem): Boolean {
            // Ids are the header text (empty for resource-only headers), "basic_info_id",
            // "question_" plus itemId, "signature_" plus id, "collapsed_section_" plus text, or
            // the id passed to DividerItem.
            return oldItem.stableId == newItem.stableId
        }
    }

    class HeaderViewHolder(private val binding: SingleTextBinding) : BaseViewHolder(binding) {
        override fun bind(item: InspectionItem?) {
            (item as? InspectionItem.Header)?.let {
                it.header?.let(binding.textView::setText)
                // Runs after the text branch, so when both are set the string resource is what
                // shows.
                it.stringRes?.let(binding.textView::setText)
            }
        }
    }

    class BasicInfoViewHolder(private val binding: TableFormBinding, val listener: EditInspectionFragment) :
        BaseViewHolder(binding) {
        private val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.fade_in)

        override fun bind(item: InspectionItem?) {
            (item as? InspectionItem.BasicInfo)?.let {
                binding.secondInput.setText(it.job)
                // Only the disabling case is handled here: the field stops taking input and loses
                // its background.
                if (it.jobDisabled) {
                    binding.secondInput.isEnabled = false
                    binding.secondInput.background = null
                }
                // Tapping the job or inspector field asks the viewModel for jobs or users rather
                // than allowing typing.
                binding.secondInput.setOnClickListener { listener.viewModel.getJobs() }
                binding.fourthInput.setText(it.inspector)
                binding.fourthInput.setOnClickListener { listener.viewModel.getUsers() }
                // The equipment value and header row are shown only for equipment-type
                // inspections, and the total label text switches to match.
                if (it.isEquipmentType) {
                    binding.firstInput.setText(it.equipment)
                    binding.totalLabel.setText(R.string.equipment_chosen)
                    binding.headerRow.visibility = View.VISIBLE
                } else {
                    binding.totalLabel.setText(R.string.total)
                    binding.headerRow.visibility = View.GONE
                }
                binding.firstInput.setOnClickListener {
                    listener.viewModel.dispatch(UIEvent.OpenAddEquipmentSheet)
                }
                // The stored notes are set before this bind adds its watcher.
                binding.thirdInput.setText(it.notes)
                binding.thirdInput.addTextChangedListener(object: TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Every edit sends the field's full text to the fragment; a null Editable
                    // becomes an empty string.
                    override fun afterTextChanged(s: Editable?) {
                        listener.updateNote(s?.toString() ?: "")
                    }
                })
            }
        }
    }

    class QuestionViewHolder(
        val binding: RadioFilterBinding,
        val listener: EditInspectionFragment,
        private val itemHasAnimated: () -> Unit
    ) :
        BaseViewHolder(binding) {
            /**
             * Wraps the option group and its three buttons; setStatus receives the question's
             * status on each bind.
             */
            private val inputBinder = StatusButtons(
                binding.optionGroup,
                binding.optionOne,
                binding.optionTwo,
                binding.optionThree
            )

        override fun bind(item: InspectionItem?) {
            (item as? InspectionItem.Question)?.let { question ->
                binding.menuButton.setOnClickListener { listener.showOptionsMenu(it, question.itemId) }
                // Tapping the title clears ellipsize so the full question text shows.
                binding.titleView.setOnClickListener { binding.titleView.ellipsize = null }
                // The three options dispatch CHECKED_OK, CHECKED_NOT_OK and NOT_APPLICABLE for
                // this itemId; nothing changes locally, and the new status shows once a rebuilt
                // list rebinds the row.
                binding.optionOne.setOnClickListener {
                    listener.viewModel.dispatch(UIEvent.UpdateStatus(question.itemId, app.model3.InspectionItem.ItemTypeValue.CHECKED_OK))
                }
                binding.optionTwo.setOnClickListener {
                    listener.viewModel.dispatch(UIEvent.UpdateStatus(question.itemId, app.model3.InspectionItem.ItemTypeValue.CHECKED_NOT_OK))
                }
                binding.optionThree.setOnClickListener {
                    listener.viewModel.dispatch(UIEvent.UpdateStatus(question.itemId, app.model3.InspectionItem.ItemTypeValue.NOT_APPLICABLE))
                }
                binding.titleView.text = question.questionText
                inputBinder.setStatus(question.status)

                // One-shot listener: unregisters itself on the first pre-draw pass
                lateinit var preDrawListener: ViewTreeObserver.OnPreDrawListener
                // lateinit lets the lambda refer to itself; returning true lets the current frame
                // draw.
                preDrawListener = ViewTreeObserver.OnPreDrawListener {
                    binding.titleView.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                    true
                }
                binding.titleView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
                // Only flagged questions fade in; when the animation ends, rebuildItems submits a
                // new list built from the current fields.
                if (question.shouldAnimate) {
                    binding.root.startAnimation(AnimationUtils.loadAnimation(binding.root.context, R.anim.fade_in).apply {
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation) {}

                            override fun onAnimationEnd(animation: Animation) {
                                itemHasAnimated.invoke()
                            }

                            override fun onAnimationRepeat(animation: Animation) {}
                        })
                    })
                }
            }
        }
    }

    class CollapsedSectionViewHolder(private val binding: TwoTextIndexBinding, private val listener: EditInspectionFragment) :
        BaseViewHolder(binding) {
        override fun bind(item: InspectionItem?) {
            (item as? InspectionItem.CollapsedSection)?.let { section ->
                binding.second.setOnClickListener {
                    // Sends the section text, the same string stored in collapsedSections, so the
                    // viewModel can find which section to expand.
                    listener.viewModel.dispatch(UIEvent.ExpandSection(section.text))
                }
            }
        }
    }

    class SignatureViewHolder(private val binding: RelativeImageBinding, private val listener: EditInspectionFragment) :
        BaseViewHolder(binding) {
        override fun bind(item: InspectionItem?) {
            (item as? InspectionItem.Signature)?.let { signature ->
                binding.textView.text = signature.name
                binding.root.setOnClickListener {
                    listener.viewModel.dispatch(UIEvent.ViewSignature(signature.id))
                }
                val contentUri = signature.contentUri
                // The content URI is both the image source and Picasso's stable cache key.
                Picasso.get().load(Uri.parse(contentUri)).stableKey(contentUri).into(binding.imageView)
            }
        }
    }

    class ButtonViewHolder(private val binding: ApiResponse, val listener: EditInspectionFragment) :
        BaseViewHolder(binding) {
        override fun bind(item: InspectionItem?) {
            (binding.rootView as Button).setOnClickListener {
                listener.viewModel.dispatch(UIEvent.AddSignature)
            }
        }
    }

    /**
     * stableId gives DiffUtil's identity and viewType picks the holder. VIEW_TYPE values 0 to 5
     * must stay distinct, since onCreateViewHolder switches on them.
     */
    sealed class InspectionItem(val stableId: String, val viewType: Int) {
        /**
         * A header carries either text or a string resource; its id is the text, or empty when
         * only a resource is set.
         */
        data class Header(val header: String? = null, val stringRes: Int? = null) :
            InspectionItem(header ?: "", VIEW_TYPE) {
            companion object {
                const val VIEW_TYPE = 0
            }
        }

        data class BasicInfo(
            val job: String,
            val jobDisabled: Boolean,
            val inspector: String,
            val isEquipmentType: Boolean,
            val equipment: String
        ) : InspectionItem("basic_info_id", VIEW_TYPE) {
            /**
             * Mutable and declared outside the constructor, so it is left out of equals, hashCode
             * and copy.
             */
            var notes = ""

            companion object {
                const val VIEW_TYPE = 1
            }
        }

        data class Question(
            val itemId: Long,
            val questionText: String,
            val status: app.model3.InspectionItem.ItemTypeValue,
            val categoryName: String,
            val notifyShop: Boolean,
            val shouldAnimate: Boolean
        ) :
            InspectionItem("question_$itemId", VIEW_TYPE) {
            companion object {
                const val VIEW_TYPE = 3
            }
        }

        data class Signature(val id: Long, val name: String?, val contentUri: String) :
            InspectionItem("signature_$id", VIEW_TYPE) {
            companion object {
                const val VIEW_TYPE = 2
            }
        }

        /**
         * Not a data class, so two instances are equal only by reference; the diff callback treats
         * its contents as always the same.
         */
        class DividerItem(stableId: String, viewType: Int) : InspectionItem(stableId, viewType) {
            companion object {
                const val VIEW_TYPE = 5
            }
        }

        data class CollapsedSection(val text: String) : InspectionItem("collapsed_section_$text", VIEW_TYPE) {
            companion object {
                const val VIEW_TYPE = 4
            }
        }
    }

    /**
     * Order is fixed: the basic-info header and row if basicInfo is set, then one header per
     * category, then the signature header, every signature, and the add-signature row. groupBy
     * keeps the order in which categories first appear. For example, questions in categories A, B,
     * A give Header(A), q1, q3, Header(B), q2. The signature header and button row appear even
     * when there are no signatures.
     */
    fun rebuildItems() = submitList(
        (basicInfo?.let {
            listOf(InspectionItem.Header(null, R.string.section_basic_info), it)
        } ?: emptyList()) +
            questions.groupBy(InspectionItem.Question::categoryName).flatMap { entry ->
                entry.key.let { sectionTitle ->
                    var value: List<InspectionItem> = entry.value
                    // A collapsed category keeps its header but shows one CollapsedSection row
                    // instead of its questions.
                    if (collapsedSections.contains(sectionTitle))
                        value = listOf(InspectionItem.CollapsedSection(sectionTitle))

                    listOf<InspectionItem>(InspectionItem.Header(sectionTitle)) + value
                }
            } +
            (listOf<InspectionItem>(InspectionItem.Header(null, R.string.signature_area)) +
                signatures +
                listOf(InspectionItem.DividerItem("add_signature_id", InspectionItem.DividerItem.VIEW_TYPE))))

}
