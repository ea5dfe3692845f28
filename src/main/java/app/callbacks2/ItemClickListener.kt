/*
 * Handles a tap on a form list row. While selection is active, the tap only toggles the row's
 * selection. Otherwise it stores the form's creation date as the app's current date and opens the
 * form detail screen. The preference is written and a SETTING_DATE event is posted before the
 * activity starts.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import app.forms.model.ListItem
import events.SettingEvent as SettingType
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.forms.selection.FormSelectionFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class ItemClickListener(
    val fragment: FormSelectionFragment,
    val item: ListItem.Item,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // While isLoading is true, the tap only toggles this item and returns before any date or
        // navigation work.
        if (fragment.viewModel.isLoading) {
            fragment.viewModel.toggleSelection(item)
            return
        }
        val settings = fragment.viewModel.preferencesManager.configStore
        val date = item.createdTimestamp.toLocalDate()
        val preferences = settings.prefs
        // Today is stored as "no date" so the setting keeps following the current day
        if (date == LocalDate.now()) {
            preferences.edit().remove("current_local_date").apply()
        } else {
            // Any other day is stored as a yyyy-MM-dd string.
            preferences.edit()
                .putString(
                    "current_local_date",
                    date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault()))
                ).apply()
        }
        // Listeners on the event bus hear of the date change only after the preference write has
        // been queued by apply.
        settings.eventBus.post(SettingType.SETTING_DATE)
        // The detail screen receives the form's id under extra_recorded_form_id.
        val intent = Intent(fragment.context, FormDetailActivity::class.java)
            .apply { putExtra("extra_recorded_form_id", item.id) }
        fragment.startActivity(intent)
    }
}
