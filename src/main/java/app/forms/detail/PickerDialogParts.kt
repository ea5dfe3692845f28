package app.forms.detail

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem

/*
 * The pieces of the multi-select picker dialog (PickerDialog) and of its option rows
 * (AnswerOptionContent).
 */

/** The options ticked when the picker opens: those in the saved answer, which joins them with ";". */
fun InitialSelection(item: FormFieldItem.FormFieldValue, options: List<String>): () -> MutableState<Set<String>> = {
    mutableStateOf(item.value?.split(";")?.filter { it in options }?.toSet() ?: emptySet())
}

/** The picker opens with its search field closed. */
fun InitialSearchActive(): () -> MutableState<Boolean> = { mutableStateOf(false) }

/** The picker opens with an empty search. */
fun InitialQuery(): () -> MutableState<String> = { mutableStateOf("") }

/** Hands the ticked options to the picker's confirm callback. */
fun ConfirmButton(selection: MutableState<Set<String>>, onConfirm: (Set<String>) -> Unit): @Composable () -> Unit = {
    TextButton(onClick = { onConfirm(selection.value) }) {
        Text(stringResource(R.string.action_OK))
    }
}

fun DismissButton(onDismiss: () -> Unit): @Composable () -> Unit = {
    TextButton(onClick = onDismiss) {
        Text(stringResource(R.string.general_cancel))
    }
}

/** The search field once opened, else the button that opens it. */
fun SearchTitle(query: MutableState<String>, searchActive: MutableState<Boolean>): @Composable () -> Unit = {
    if (searchActive.value) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            singleLine = true,
            placeholder = { Text(stringResource(R.string.search_name_or_number)) },
        )
    } else {
        TextButton(onClick = { searchActive.value = true }) {
            Text(stringResource(R.string.search_name_or_number))
        }
    }
}

/** The options whose text holds the search, in their order, one row each. */
fun OptionList(options: List<String>, query: MutableState<String>, selection: MutableState<Set<String>>): @Composable () -> Unit = {
    val shown = options.filterTo(ArrayList()) { it.contains(query.value, ignoreCase = true) }
    LazyColumn {
        items(shown.size, itemContent = AnswerOptionContent(shown, selection))
    }
}

fun OptionHeadline(option: String): @Composable () -> Unit = {
    Text(option)
}

/** Adds the option to the selection, or takes it out when it was ticked. */
fun ToggleOption(selected: Boolean, option: String, selection: MutableState<Set<String>>): () -> Unit = {
    selection.value = if (selected) selection.value - option else selection.value + option
}

fun OptionSemantics(option: String): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = option
}

fun SelectionMark(selected: Boolean): @Composable () -> Unit = {
    Checkbox(checked = selected, onCheckedChange = null)
}
