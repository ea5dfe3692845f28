/*
 * Holds one hour-entry row and copies each edit into the AttendanceCodeHolder that the adapter
 * assigns to entry. The inputs come from the binding in reverse order: firstInput is fourthView,
 * secondInput is thirdView and thirdInput is secondView.
 */
package app.timecard2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.MultiActionClickListener
import app.ui.binding.GroupBinding

class EntryViewHolder(binding: GroupBinding, val adapter: EntryAdapter) : RecyclerView.ViewHolder(binding.group) {
    /**
     * Null until the adapter binds, and the watchers use ?. so edits made before that are dropped.
     */
    var entry: AttendanceCodeHolder? = null
    val labelView: TextView = binding.firstView as TextView
    val firstInput: EditText = binding.fourthView as EditText
    val secondInput: EditText = binding.thirdView as EditText
    val thirdInput: EditText = binding.secondView as EditText

    init {
        // Clicks on fifthView go to MultiActionClickListener with this holder and 4.
        binding.fifthView.setOnClickListener(MultiActionClickListener(this, 4))

        firstInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text that is not a plain number stores null: "7.5" stores 7.5, while an empty
                // field or "7,5" stores null.
                entry?.regularHours = s.toString().toDoubleOrNull()
            }

            // Only afterTextChanged does work in each watcher, and the other two callbacks exist
            // because TextWatcher requires them.
            override fun beforeTextChanged(
                s: CharSequence?, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int,
                before: Int, count: Int
            ) {
            }
        })

        secondInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                entry?.overtimeHours = s.toString().toDoubleOrNull()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
            }
        })

        thirdInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                entry?.doubleTimeHours = s.toString().toDoubleOrNull()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
}
