package app.callbacks2

import app.chat.ChatComposerHost
import app.events.ComposerEvent
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment
import io.getstream.chat.android.models.Message

class CountHandler(val target: Any, val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                with(target as FormSelectionFragment) {
                    // With at least one selected, the filter item is shown and the selection title
                    // is used. Zero or fewer restores the upcoming-forms title.
                    if (result as Int > 0) {
                        filterMenuItem?.isVisible = true
                        binding.titleView.text = getString(R.string.title_forms_list_selection)
                    } else {
                        filterMenuItem?.isVisible = false
                        binding.titleView.text = getString(R.string.title_upcoming_forms)
                    }
                }
            }
            else -> with((target as ChatComposerHost).controller) {
                // The selection value is read when the event is dispatched, not when this handler
                // was created.
                dispatch(ComposerEvent(result as Message, state.selection.value))
            }
        }
    }
}
