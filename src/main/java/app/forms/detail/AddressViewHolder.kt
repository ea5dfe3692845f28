/*
 * Binds one address question in the form detail list. Six text fields are filled from a
 * JSON-encoded Address held in the item's value, and any edit re-serializes all six fields into a
 * new JSON string that is reported to the listener under the item's id. bind keeps a fixed order:
 * it detaches the previous watcher, builds a new one that captures the current item, fills the
 * fields, and only then attaches the watcher. The type field works as a dropdown fed from a
 * string-array resource, and the enabled state is applied to the layouts last.
 */
package app.forms.detail

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.filemanager.SimpleTextWatcher
import app.forms2.Address
import app.ui.binding.InputFormBinding
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.detail.TextAnnotationListener
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem.FormFieldValue

internal class AddressViewHolder(
    private val binding: InputFormBinding,
    val activity: FormDetailActivity,
    private val answerUpdatedListener: TextAnnotationListener
) : DetailViewHolder(
    binding
) {
    /**
     * Holds the watcher attached during the last bind, so the next bind on this recycled holder
     * can detach it before it refills the fields; it is null until the first bind.
     */
    private var textWatcher: SimpleTextWatcher? = null
    /**
     * Holds the six editable views, which the loops below configure, detach, attach and give focus
     * listeners to as one group.
     */
    private val textFields: List<EditText> = listOf(
        binding.nameField,
        binding.dateField,
        binding.amountField,
        binding.typeDropdown,
        binding.codeField,
        binding.noteField
    )
    /**
     * Lists the layouts wrapping the six fields in the same order, so counters and the enabled
     * state can be set in one pass.
     */
    private val textLayouts: List<TextInputLayout> = listOf(
        binding.nameLayout,
        binding.dateLayout,
        binding.amountLayout,
        binding.typeLayout,
        binding.codeLayout,
        binding.noteLayout
    )
    /**
     * One Gson instance both parses the stored answer and serializes every edit.
     */
    private val gson: Gson = Gson()

    @SuppressLint("ClickableViewAccessibility")
    @JvmField val touchListener = ParentTouchInterceptor()

    override fun bind(item: FormFieldItem, enabled: Boolean) {
        // A wrong item type is recorded as a non-fatal report and the holder is left unbound;
        // other holders in this package cast and would crash instead.
        if (item !is FormFieldValue) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("Invalid recycler item passed into AddressViewHolder")
            )
            return
        }
        if (item.visible) {
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        } else {
            // A hidden question collapses to zero size and returns early, so none of the field
            // setup below runs for it.
            binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        }
        // One shared 255-character limit matches the counterMaxLength set on the layouts, so a
        // field never holds more text than its counter allows.
        val filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(255)
        )
        for (editText in textFields) {
            editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            editText.filters = filters
        }

        // This runs after the loop above has given every field a text input type, so only the type
        // dropdown ends up non-typeable and can be filled only by choosing an entry.
        binding.typeDropdown.inputType = InputType.TYPE_NULL
        for (layout in textLayouts) {
            layout.isCounterEnabled = true
            layout.counterMaxLength = 255
        }
        // The counter was just enabled on all six layouts; it is turned off again for the
        // dropdown, whose text comes from the fixed list.
        binding.typeLayout.isCounterEnabled = false

        for (editText in textFields) {
            // Detaching first keeps the setText calls below from firing the old watcher, which
            // captured the previously bound item and would write this item's text under that
            // item's id.
            editText.removeTextChangedListener(textWatcher)
        }

        // The watcher is rebuilt on each bind because it captures item; on any change it reads all
        // six fields, not only the one edited, so the saved JSON always holds the full address.
        textWatcher = object : SimpleTextWatcher() {
            override fun onTextValueChanged(s: String) {
                answerUpdatedListener.updateAnnotationText(
                    item.id,
                    gson.toJson(
                        Address(
                            binding.nameField.text.toString(),
                            binding.dateField.text.toString(),
                            binding.amountField.text.toString(),
                            binding.typeDropdown.text.toString(),
                            binding.codeField.text.toString(),
                            binding.noteField.text.toString()
                        )
                    )
                )
            }
        }

        var address: Address? = null
        try {
            // Malformed JSON throws JsonSyntaxException, which is swallowed; address then stays
            // null and every field below starts blank.
            address = gson.fromJson(item.value, Address::class.java)
        } catch (ignored: com.google.gson.JsonSyntaxException) {
        }

        // Both hints come from the same format string, which differs only by the argument.
        binding.nameField.hint = activity.getString(R.string.address_placeholder, "1")
        binding.dateField.hint = activity.getString(R.string.address_placeholder, "2")
        binding.label.text = item.label
        if (item.hintVisible) {
            binding.hintText.visibility = View.VISIBLE
        } else {
            binding.hintText.visibility = View.GONE
        }

        // Each missing property, or a missing address, becomes an empty field instead of the text
        // "null".
        binding.nameField.setText(address?.address1 ?: "")
        binding.dateField.setText(address?.address2 ?: "")
        binding.amountField.setText(address?.city ?: "")
        binding.typeDropdown.setText(address?.state ?: "")
        binding.codeField.setText(address?.zip ?: "")
        binding.noteField.setText(address?.country ?: "")

        // A new adapter is built from the resource array on every bind and replaces the dropdown's
        // previous one.
        val adapter = ArrayAdapter.createFromResource(
            activity,
            R.array.state_entries,
            android.R.layout.simple_spinner_dropdown_item
        )
        binding.typeDropdown.setAdapter(adapter)

        // Each field gets its own listener instance, all pointing back to this holder.
        for (editText in textFields) {
            editText.onFocusChangeListener = FocusTouchListener(this)
        }

        for (editText in textFields) {
            // Attaching only after the fields are filled means the watcher reports user edits, not
            // the values loaded from the item.
            editText.addTextChangedListener(textWatcher)
        }

        for (layout in textLayouts) {
            // The enabled flag is set on the layouts, not on each EditText; the watchers stay
            // attached either way.
            layout.isEnabled = enabled
        }
    }
}
