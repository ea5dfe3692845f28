/*
 * Shows an AlertDialog for a picker field. The option strings come from the field's target
 * entries, and the selection set, search flag and query sit in saveable state shared by the title,
 * the option list and the confirm button.
 */
package app.forms.detail

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem
import com.solbetor.hcssmobile.forms.detail.PickerFragment

@Composable
fun PickerDialog(
    item: FormFieldItem.FormFieldValue,
    onConfirm: (Set<String>) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each target entry must be a Selectable or the cast throws. Null answerText values are
    // dropped, and a null target gives no options.
    val options = item.target?.mapNotNull {
        (it as PickerFragment.PickerAdapter.Item.Selectable).answerText
    } ?: emptyList()
    val selection: MutableState<Set<String>> = rememberSaveable(init = InitialSelection(item, options))
    val searchActive = rememberSaveable(init = InitialSearchActive())
    val query = rememberSaveable(init = InitialQuery())

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = ConfirmButton(selection, onConfirm),
        modifier = modifier,
        dismissButton = DismissButton(onDismiss),
        title = SearchTitle(query, searchActive),
        text = OptionList(options, query, selection),
    )
}
