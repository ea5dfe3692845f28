/*
 * Builds the Compose pieces for choosing note indices. IndexItem and IndexItemCompact each draw
 * one NoteIndexPhrases as a list row: the full form adds a trailing check mark and reports true to
 * its click callback, and the compact form reports false. IndexSelector picks between the two with
 * its selected flag. NoteIndexDialog groups the indices into root-level NoteIndexSelectionItem
 * entries and hands each to NoteIndexBranch inside a Dialog. IndexRow is a separate row style in
 * the secondary colours.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.model3.NoteIndexPhrases

@JvmField
val sampleFirstIndex = NoteIndexPhrases("1234", null, null, "idx1", "The First Index", null, null, null, null)
/**
 * This sample's description is empty, so IndexRow would show only its code line for it.
 */
@JvmField
val sampleSecondIndex = NoteIndexPhrases("0987", null, null, "idx2", "", null, null, null, null)

/**
 * Full row form: a click reports this index with true, and a check mark is always shown at the
 * trailing edge.
 */
@Composable
fun IndexItem(index: NoteIndexPhrases, onClick: (NoteIndexPhrases, Boolean) -> Unit) {
    // The colour is read here because the drawBehind lambda is not composable and cannot read
    // MaterialTheme itself; the lambda captures the value.
    val contentColor = MaterialTheme.colorScheme.primary
    // Primary-coloured backdrop drawn behind the leading icon
    val iconModifier = Modifier.drawBehind { drawCircle(contentColor) }
    // The code is both the headline and the accessibility description, so rows are announced by
    // code and not by description.
    ListItem(
        headlineContent = { Text(index.code) },
        modifier = Modifier.clickable { onClick(index, true) }.semantics { contentDescription = index.code },
        supportingContent = { Text(index.description) },
        leadingContent = {
            Icon(painter = painterResource(2131231501), contentDescription = null, modifier = iconModifier, tint = MaterialTheme.colorScheme.onPrimary)
        },
        trailingContent = { Icon(Icons.Filled.Check, contentDescription = null) }
    )
}

/**
 * The selected flag only picks which row form is drawn, which also decides whether the callback
 * receives true or false.
 */
@Composable
fun IndexSelector(item: NoteIndexSelectionItem, selected: Boolean, onClick: (NoteIndexPhrases, Boolean) -> Unit) {
    if( selected ) {
        IndexItem(item.noteIndex, onClick)
    }
    else {
        IndexItemCompact(item.noteIndex, onClick)
    }
}

/**
 * Same as IndexItem but with no trailing icon, and a click reports false.
 */
@Composable
fun IndexItemCompact(index: NoteIndexPhrases, onClick: (NoteIndexPhrases, Boolean) -> Unit) {
    val contentColor = MaterialTheme.colorScheme.primary
    // Primary-coloured backdrop drawn behind the leading icon
    val iconModifier = Modifier.drawBehind { drawCircle(contentColor) }
    ListItem(
        headlineContent = { Text(index.code) },
        modifier = Modifier.clickable { onClick(index, false) }.semantics { contentDescription = index.code },
        supportingContent = { Text(index.description) },
        leadingContent = {
            Icon(painter = painterResource(2131231501), contentDescription = null, modifier = iconModifier, tint = MaterialTheme.colorScheme.onPrimary)
        }
    )
}

/**
 * onNoteIndexClicked receives the clicked index and a flag from NoteIndexBranch, and the dialog
 * then asks to be dismissed.
 */
@Composable
fun NoteIndexDialog(onDismissRequest: () -> Unit, noteIndices: List<NoteIndexPhrases>, selectedIndices: List<NoteIndexPhrases>?, multiSelect: Boolean, onNoteIndexClicked: (NoteIndexPhrases, Boolean) -> Unit) {
    val searchText = rememberSaveable { mutableStateOf("") }
    val expandedItemId = rememberSaveable { mutableStateOf("") }

    // Tree structure, rooted at the indices without a parent
    val tree = noteIndices.filter { it.parentGUID == null || it.parentGUID.isNullOrBlank() }
        .map { NoteIndexSelectionItem(it, NoteIndexSelectionItem.TreeBuilder.buildTree(it, noteIndices)) }

    // The list survives recomposition through remember but is not saved across configuration
    // changes. Every root branch gets this same instance, so they share one selection.
    val selectionSet = remember { SnapshotStateList<NoteIndexPhrases>() }

    Dialog(onDismissRequest = onDismissRequest) {
        LazyColumn(){
            val children = tree
            // All root branches sit inside a single lazy item, so they are composed together
            // rather than one list item per branch.
            item {
                for (branch in children) {
                    // Roots start at depth 0. The flag is true only when multiSelect is set and
                    // selectedIndices is non-empty; for example, multiSelect with null
                    // selectedIndices passes false.
                    NoteIndexBranch(
                        branch,
                        0,
                        !selectedIndices.isNullOrEmpty() && multiSelect,
                        selectionSet,
                        { button, selected ->
                            onNoteIndexClicked(button!!, selected)
                            // Dismissal follows every forwarded click, so the dialog closes after
                            // one choice even in multi-select mode.
                            onDismissRequest()
                       }
                    )
                }
            }
        }
    }
}

/**
 * A click passes the enabled flag through as the callback's boolean. When the row is selected,
 * enabled picks which of two icon resources appears.
 */
@Composable
fun IndexRow(index: NoteIndexPhrases, selected: Boolean, enabled:Boolean, onClick: (NoteIndexPhrases, Boolean) -> Unit) {
    Row(modifier = Modifier.background(MaterialTheme.colorScheme.secondary, RectangleShape).fillMaxWidth()
                                .clickable { onClick(index, enabled) }
                                .padding(start = 10.dp, top = 5.dp, bottom = 5.dp)
                                .semantics { contentDescription = index.code },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically )
    {
        Column(verticalArrangement = Arrangement.Center) {
            Text( index.code, color = MaterialTheme.colorScheme.onSecondary, fontSize = 18.sp )
            // A blank description is omitted, so the row shows only the code, for example with
            // sampleSecondIndex.
            if (index.description.isNotBlank()) {
                Text( index.description, color = MaterialTheme.colorScheme.onSecondary )
            }
        }
        if( selected ) {
            Icon(painter = painterResource(if (enabled) 2131231194 else 2131231200), contentDescription = null,
                modifier = Modifier.padding(end = 15.dp), tint = MaterialTheme.colorScheme.onSecondary )
        }
    }
}
