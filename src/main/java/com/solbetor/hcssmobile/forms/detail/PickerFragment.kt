/*
 * Shows a dialog that lists picker entries from the activity-scoped FormDetailViewModel and passes
 * the chosen answer string to itemSelectedListener. onCreate writes the field's answer type into
 * the view model's saved state, builds the adapter and submits every pickerItems list to it.
 * onCreateDialog inflates the toolbar-and-list layout, wires the search box to SearchQueryListener
 * and attaches the adapter and divider decoration. Header taps go to the view model through
 * setPickerSelection rather than changing the list directly. Dismissing the dialog clears the
 * stored search text.
 */
package com.solbetor.hcssmobile.forms.detail

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.forms.detail.StringCallback
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue
import com.solbetor.hcssmobile.R
import app.ui.binding.IconTextRowBinding
import app.ui.binding.ToolbarListBinding
import app.model3.AnswerType
import app.filemanager.dpToPx
import viewbinding.SelectableItemBinding

class PickerFragment(val formArgs: FormFieldValue, val itemSelectedListener: StringCallback) :
  DialogFragment() {

  /**
   * Set in onCreateDialog and cleared in onDestroyView; the !! uses below depend on onCreateDialog
   * having assigned it first.
   */
  var binding: ToolbarListBinding? = null
  /**
   * Created in onCreate, which runs before onCreateDialog, so the recycler view can attach it
   * there.
   */
  lateinit var adapter: PickerAdapter
  val queryListener = SearchQueryListener(this)
  /**
   * The adapter never toggles a header itself; any expand or collapse has to come back as a new
   * pickerItems list.
   */
  val headerClickListener: (PickerAdapter.Item) -> Unit = {
    viewModel.setPickerSelection(it)
  }

  /**
   * Scoped to the host activity, so the saved-state keys written here are shared with everything
   * else using that view model.
   */
  val viewModel: FormDetailViewModel
      by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.savedStateHandle["state_question_answer_type"] = formArgs.answerType
    adapter = PickerAdapter(requireContext(), itemSelectedListener, headerClickListener)
    // The observer is tied to the fragment's lifecycle, not its view. Each list is diffed against
    // the current one with ItemDiffCallback.
    viewModel.pickerItems.observe(this) {
      adapter.submitList(it)
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Runs on every dismissal, including the Close button, and resets the shared search-text key
    // to empty.
    viewModel.savedStateHandle["state_search_text"] = ""
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    binding = ToolbarListBinding.inflate(layoutInflater)
    // The menu's search item must carry a SearchView as its action view, or this cast throws.
    val searchView = binding!!.toolbar.menu.findItem(R.id.action_search).actionView as SearchView
    searchView.setOnQueryTextListener(queryListener)
    binding!!.recyclerView.adapter = adapter
    binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
    binding!!.recyclerView.addItemDecoration(PickerAdapter.DividerDecoration(requireContext()))
    // Only the employee, job, equipment and foreman lists keep the search box; custom, multi-level
    // and every other type hide it and get a generic title.
    val title = when (formArgs.answerType) {
      AnswerType.EMPLOYEE_LIST -> requireContext().getString(R.string.time_line_edit_title_employees)
      AnswerType.JOB_LIST -> requireContext().getString(R.string.time_line_edit_title_jobs)
      AnswerType.EQUIPMENT_LIST -> requireContext().getString(R.string.time_line_edit_title_equipment)
      AnswerType.FOREMAN_LIST -> requireContext().getString(R.string.time_line_edit_title_foremen)
      AnswerType.CUSTOM_LIST, AnswerType.MULTI_LEVEL_LIST -> {
        searchView.visibility = View.GONE
        requireContext().getString(R.string.forms_custom_list_picker_title)
      }
      else -> {
        searchView.visibility = View.GONE
        requireContext().getString(R.string.forms_default_picker_title)
      }
    }
    binding!!.toolbar.title = title

    // Close only dismisses. Picking a row calls the listener but does not dismiss the dialog here.
    return AlertDialog.Builder(context)
        .setView(binding!!.root)
        .setNegativeButton(R.string.action_close) { _, _ -> dismiss() }
        .create()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  /**
   * Renders two row kinds: collapsible headers, which report taps through onHeaderClicked, and
   * selectable rows, which report their answer text through onItemSelected.
   */
  class PickerAdapter(val context: Context,
                      val onItemSelected: StringCallback,
                      val onHeaderClicked: (Item) -> Unit)
    : ListAdapter<PickerAdapter.Item, RecyclerView.ViewHolder>(PickerAdapter.Item.ItemDiffCallback) {

    /**
     * title is the identity the diff callback uses. For a Selectable it joins the two texts, so
     * "Smith" and "Operator" give "SmithOperator".
     */
    sealed class Item(open val title: String, open val isCollapsed: Boolean) {
      class Selectable(val primaryText: String?,
                       val secondaryText: String?,
                       val answerText: String?,
                       override val isCollapsed: Boolean)
        : Item("$primaryText$secondaryText", isCollapsed) {

        /**
         * Compares all four fields, answerText included, unlike ItemDiffCallback, which looks only
         * at title and isCollapsed.
         */
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Selectable) return false

          if (primaryText != other.primaryText) return false
          if (secondaryText != other.secondaryText) return false
          if (isCollapsed != other.isCollapsed) return false
          if (answerText != other.answerText) return false

          return true
        }

        /**
         * Mixes the same fields as equals with the usual 31 multiplier, so equal rows hash alike.
         */
        override fun hashCode(): Int {
          var result = primaryText?.hashCode() ?: 0
          result = 31 * result + (secondaryText?.hashCode() ?: 0)
          result = 31 * result + isCollapsed.hashCode()
          result = 31 * result + (answerText?.hashCode() ?: 0)
          return result
        }

        override fun toString(): String {
          return "Selectable(primaryText=$primaryText, secondaryText=$secondaryText, isCollapsed=$isCollapsed, answerText=$answerText)"
        }
      }

      class Collapsible(val text: String, override val isCollapsed: Boolean)
        : Item(text, isCollapsed) {

        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Collapsible) return false

          if (text != other.text) return false
          return isCollapsed == other.isCollapsed
        }

        override fun hashCode(): Int {
          var result = text.hashCode()
          result = 31 * result + isCollapsed.hashCode()
          return result
        }

        override fun toString(): String {
          return "Collapsible(text=$text, isCollapsed=$isCollapsed)"
        }
      }

      /**
       * Items match when they are the same subclass with the same title, and their contents match
       * on title and collapse state alone. A change only in answerText is therefore not treated as
       * a content change.
       */
      object ItemDiffCallback : DiffUtil.ItemCallback<Item>(){
        override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
          return oldItem::class.java == newItem::class.java &&
              oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
          return oldItem.title == newItem.title && oldItem.isCollapsed == newItem.isCollapsed
        }
      }
    }

    /**
     * These numbers must agree with the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
      return when (getItem(position)) {
        is Item.Collapsible -> 1
        is Item.Selectable -> 2
      }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
      // The else branch is reached only for a view type that getItemViewType never returns.
      return when (viewType) {
        1 -> {
          val binding = IconTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
          CollapsibleViewHolder(binding)
        }
        2 -> {
          val binding = SelectableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
          SelectableViewHolder(binding)
        }
        else -> throw UnsupportedOperationException("Unsupported view type")
      }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
      when (val item = getItem(position)) {
        is Item.Collapsible -> {
          val collapsibleViewHolder = holder as CollapsibleViewHolder
          with(collapsibleViewHolder.binding) {
            textView.text = item.text

            // Local aliases of the binding's views, which shadow the properties inside this
            // with-block.
            val textView = textView
            val iconView = iconView
            // A collapsed header shows the add icon in text_color_2, and an expanded one shows the
            // subtract icon in text_color_1.
            when (item.isCollapsed) {
              true -> {
                textView.setTextColor(ContextCompat.getColor(context,
                    R.color.text_color_2))
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_add))
              }
              false -> {
                textView.setTextColor(ContextCompat.getColor(context,
                    R.color.text_color_1))
                iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_subtract))
              }
            }
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            root.setOnClickListener {
              onHeaderClicked(item)
            }
          }
        }
        is Item.Selectable -> {
          val sectionViewHolder = holder as SelectableViewHolder
          with(sectionViewHolder.binding) {
            val primaryText = item.primaryText
            val secondaryText = item.secondaryText
            // Rows with both texts are two lines at 64dp. Otherwise one 48dp line shows
            // primaryText, or else secondaryText, or else "". For example, primary null and
            // secondary "Crane" shows "Crane".
            if (primaryText != null && secondaryText != null) {
              root.layoutParams = RecyclerView.LayoutParams(
                  RecyclerView.LayoutParams.MATCH_PARENT,
                  context.dpToPx(64))
              this.secondaryText.visibility = View.VISIBLE
              this.primaryText.text = primaryText
              this.secondaryText.text = secondaryText
            } else {
              var answerText = primaryText
              if (answerText == null) {
                answerText = secondaryText ?: ""
              }
              root.layoutParams = RecyclerView.LayoutParams(
                  RecyclerView.LayoutParams.MATCH_PARENT,
                  context.dpToPx(48))
              this.secondaryText.visibility = View.GONE
              this.primaryText.text = answerText
            }
            // Collapsed rows stay in the list but become GONE with 0×0 params so they take no
            // space. This overrides the params set just above, so the 64/48 choice here must stay
            // in step with the one at the top.
            if (item.isCollapsed) {
              root.visibility = View.GONE
              root.layoutParams = RecyclerView.LayoutParams(0, 0)
            } else {
              root.visibility = View.VISIBLE
              root.layoutParams = RecyclerView.LayoutParams(
                  RecyclerView.LayoutParams.MATCH_PARENT,
                  context.dpToPx(if (primaryText != null && secondaryText != null) 64 else 48))
            }
            root.setOnClickListener {
              // Sends the stored answer, not the displayed text, and "" when there is none.
              onItemSelected(item.answerText ?: "")
            }
          }
        }
      }
    }

    inner class CollapsibleViewHolder(val binding: IconTextRowBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Reserves a 1dp gap above chosen headers and paints it ultra-light gray.
     */
    class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
      private val dividerHeight = context.dpToPx(1)
      private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context,
            R.color.ultra_light_gray)
        style = Paint.Style.FILL_AND_STROKE
      }

      override fun getItemOffsets(
          outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State) {
        // Without a ListAdapter no gap is reserved.
        val adapter = parent.adapter as? ListAdapter<*, *>
        if (adapter != null) {
          val position = parent.getChildAdapterPosition(view)
          // The first row never gets a divider, and only Collapsible rows are considered.
          if (position != RecyclerView.NO_POSITION && position != 0) {
            val currentItem = adapter.currentList[position] as? Item.Collapsible ?: return
            // Null when the previous row is a header. For example, a collapsed header after a
            // collapsed row or after another header gets no gap, while an expanded header always
            // gets one.
            val previousItem = adapter.currentList[position - 1] as? Item.Selectable

            // Divider above a header that is expanded or follows a visible item
            if (!currentItem.isCollapsed || previousItem?.isCollapsed == false) {
              outRect.top = dividerHeight
            }
          }
        }
      }

      /**
       * Uses the same rule as getItemOffsets, so each strip fills exactly the gap reserved above a
       * child's top edge.
       */
      override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? ListAdapter<*, *>
        if (adapter != null) {
          for (index in 0 until parent.childCount) {
            // Indices stay within childCount, so this throw is not expected during normal drawing.
            val view = parent.getChildAt(index) ?: throw IndexOutOfBoundsException()

            val position = parent.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION && position != 0) {
              val currentItem = adapter.currentList[position] as? Item.Collapsible ?: continue
              val previousItem = adapter.currentList[position - 1] as? Item.Selectable

              if (!currentItem.isCollapsed || previousItem?.isCollapsed == false) {
                // Spans the child's width, from dividerHeight above its top down to its top.
                c.drawRect(
                    view.left.toFloat(),
                    (view.top - dividerHeight).toFloat(),
                    view.right.toFloat(),
                    view.top.toFloat(),
                    dividerPaint)
              }
            }
          }
        }
      }
    }

    inner class  SelectableViewHolder(
        val binding: SelectableItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
  }
}
