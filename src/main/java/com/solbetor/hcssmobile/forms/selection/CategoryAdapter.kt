/*
 * Shows category names as checkboxes in a RecyclerView, driven by lists submitted to this
 * ListAdapter. DiffUtil matches rows by category name and rebinds a row when any field changes.
 * Each bind sets the label, attaches a new CategoryCheckedListener built from the holder and the
 * item, and then applies the item's checked state.
 */
package com.solbetor.hcssmobile.forms.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ViewRootHolder
import com.solbetor.hcssmobile.R
import app.callbacks2.CategoryCheckedListener

class CategoryAdapter (
    val context: Context,
    private val listener: FormFilterFragment
) : ListAdapter<CategoryAdapter.CategoryRecyclerItem, CategoryAdapter.CategoryViewHolder>(CategoryDiffCallback) {

    data class CategoryRecyclerItem(
        val category: String,
        val checked: Boolean
    )

    class CategoryViewHolder(
        val binding: ViewRootHolder,
        val context: Context,
        val listener : FormFilterFragment
    ) : RecyclerView.ViewHolder(binding.view as AppCompatCheckBox)

    /**
     * Two items with the same category count as the same row, so a changed checked flag updates
     * that row in place rather than removing and inserting it; areContentsTheSame compares both
     * fields through data class equality.
     */
    object CategoryDiffCallback : DiffUtil.ItemCallback<CategoryRecyclerItem>() {
        override fun areContentsTheSame(oldItem: CategoryRecyclerItem, newItem: CategoryRecyclerItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CategoryRecyclerItem, newItem: CategoryRecyclerItem): Boolean {
            return oldItem.category == newItem.category
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.form_category_item, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val binding = ViewRootHolder()
        binding.view = view as AppCompatCheckBox

        return CategoryViewHolder(binding, context, listener)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val recyclerItem = getItem(position)

        (holder.binding.view as AppCompatCheckBox).apply {
            // A category that is blank or only whitespace is shown with the unknown label instead.
            text = recyclerItem.category.takeIf { it.isNotBlank() } ?: holder.context.getString(R.string.unknown)
            // The listener is attached before isChecked is set. When a recycled checkbox's old
            // state differs from the item's state, setting isChecked calls this new listener
            // during binding.
            setOnCheckedChangeListener(CategoryCheckedListener(holder, recyclerItem))
            isChecked = recyclerItem.checked
        }
    }
}
