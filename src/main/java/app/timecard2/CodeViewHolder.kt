/*
 * Row holder for a code label whose click handler is attached once, when the holder is made; the
 * holder keeps the context and an optional description.
 */
package app.timecard2

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners3.ListItemClickHandler
import databinding.CodeLabelBinding

class CodeViewHolder(
    @JvmField
    val context: Context,
    binding: CodeLabelBinding,
    @JvmField
    val description: String?,
) : RecyclerView.ViewHolder(binding.rootView) {
    val label: TextView = binding.label

    init {
        label.setOnClickListener(ListItemClickHandler(this, 2))
    }
}
