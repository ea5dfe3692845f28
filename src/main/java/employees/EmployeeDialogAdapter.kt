/*
 * Lists employees in the chooser dialog using the platform two-line row, code above description,
 * and reports a tapped row's id to whoever opened the dialog. Submitted lists are diffed with
 * DIFF, and every bind replaces the row's click listener so it acts on the employee now at that
 * position.
 */
package employees

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model3.Employee
import com.solbetor.hcssmobile.dialogs.EmployeeDialog

/**
 * The employee chooser's rows, code over description. Picking one hands its id to the host and
 * closes the dialog.
 */
class EmployeeDialogAdapter(val context: Context, val dialog: EmployeeDialog) :
    ListAdapter<Employee, EmployeeDialogAdapter.RowHolder>(DIFF) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val primaryText: TextView = view.findViewById(android.R.id.text1)
        val secondaryText: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val employee = getItem(position)
        holder.primaryText.text = employee.code
        holder.secondaryText.text = employee.description
        // The id goes back by one route only: a fragment result when the dialog has a parent
        // fragment, otherwise the dialog's listener, and with no listener set nothing is sent.
        holder.itemView.setOnClickListener {
            val id = employee.id
            if (id != null) {
                // Shown by a fragment (the signature dialog), the pick goes back as its result.
                if (dialog.parentFragment != null) {
                    dialog.parentFragmentManager.setFragmentResult(
                        EmployeeDialog.DIALOG_EMPLOYEE_RESULT,
                        bundleOf(EmployeeDialog.DIALOG_EMPLOYEE_BUNDLE to id)
                    )
                } else {
                    dialog.listener?.onDurationChanged(id)
                }
            }
            // Runs even when the employee has no id, so such a row closes the dialog without
            // reporting anything.
            dialog.dismiss()
        }
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Employee>() {
            // Same id means the same row; areContentsTheSame then decides whether that row is
            // rebound.
            override fun areItemsTheSame(oldItem: Employee, newItem: Employee): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Employee, newItem: Employee): Boolean = oldItem == newItem
        }
    }
}
