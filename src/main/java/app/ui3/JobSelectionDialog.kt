/*
 * Shows a dialog of jobs that the user can search and tap. A search button in the title turns into
 * a text field, and the list keeps only jobs whose code or description contains the typed text,
 * ignoring case. SelectedJobItem draws each job that selectedJobs contains, and JobItem draws the
 * rest; both call onJobClicked, passing true or false respectively. The done button and dismissal
 * both call onDismissRequest.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

const val DEFAULT_INDEX = 0

// Sample jobs.
private val jobSamples = listOf(
    JobSelectionItem(1, "01-100", "Hanbury Job"),
    JobSelectionItem(2, "01-101", "Pearland Job"),
)

/**
 * Row for a job that is already selected: same layout as JobItem plus a trailing check mark, and a
 * click reports isSelected as true.
 */
@Composable
fun SelectedJobItem(
    job: JobSelectionItem,
    onJobClicked: (JobSelectionItem, isSelected: Boolean) -> Unit,
) {
    val primary = MaterialTheme.colorScheme.primary
    // Remembered per primary color, so recompositions reuse one draw object and the circle still
    // follows theme changes.
    val modifiers = Modifier.drawBehind(remember(primary) { DrawBehindCircle(primary) })
    // Text order follows showCodeFirst: when it is true, sample job 1 shows "01-100" as headline
    // and "Hanbury Job" below; when it is false, the two swap. The content description is always
    // the description.
    ListItem(
        headlineContent = { Text(text = if (job.showCodeFirst) job.code else job.description) },
        modifier = Modifier
            .clickable { onJobClicked(job, true) }
            .semantics { contentDescription = job.description },
        supportingContent = { Text(text = if (job.showCodeFirst) job.description else job.code) },
        leadingContent = {
            Icon(
                painter = painterResource(2131231341),
                contentDescription = null,
                modifier = modifiers,
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        },
        trailingContent = { Icon(Icons.Default.Check, contentDescription = null) },
    )
}

/**
 * Row for an unselected job; a click reports isSelected as false.
 */
@Composable
fun JobItem(
    job: JobSelectionItem,
    onJobClicked: (JobSelectionItem, isSelected: Boolean) -> Unit,
) {
    val primary = MaterialTheme.colorScheme.primary
    val modifiers = Modifier.drawBehind(remember(primary) { DrawBehindCircle(primary) })
    ListItem(
        headlineContent = { Text(text = if (job.showCodeFirst) job.code else job.description) },
        modifier = Modifier
            .clickable { onJobClicked(job, false) }
            .semantics { contentDescription = job.description },
        supportingContent = { Text(text = if (job.showCodeFirst) job.description else job.code) },
        leadingContent = {
            Icon(
                painter = painterResource(2131231341),
                contentDescription = null,
                modifier = modifiers,
                tint = MaterialTheme.colorScheme.onPrimary,
            )
        },
    )
}

@Composable
fun JobSelectionDialog(
    onDismissRequest: () -> Unit,
    jobs: List<JobSelectionItem>,
    selectedJobs: List<JobSelectionItem>?,
    onJobClicked: (JobSelectionItem, isSelected: Boolean) -> Unit,
) {
    // Saveable, so whether the field is open and what was typed survive recreation such as
    // rotation.
    val searchVisible = rememberSaveable { mutableStateOf(false) }
    val searchText = rememberSaveable { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            IconButton(onClick = onDismissRequest) {
                // Labelled through JobSelectionDoneSemantics, so accessibility services read "Job
                // selection done" for this icon.
                Icon(
                    Icons.Default.Done,
                    contentDescription = null,
                    modifier = Modifier.semantics(properties = JobSelectionDoneSemantics()),
                )
            }
        },
        title = {
            if (searchVisible.value) {
                // Each keystroke writes searchText, which recomposes the list below with the new
                // filter.
                TextField(value = searchText.value, onValueChange = { searchText.value = it })
            } else {
                IconButton(onClick = { searchVisible.value = true }) {
                    Icon(Icons.Default.Search, contentDescription = null)
                }
            }
        },
        text = {
            LazyColumn {
                // Case-insensitive match on code or description. An empty search keeps every job;
                // "01-1" keeps both samples, while "pear" keeps only "Pearland Job".
                items(jobs.filter {
                    it.code.contains(searchText.value, true) || it.description.contains(searchText.value, true)
                }) { job ->
                    if (selectedJobs?.contains(job) == true) {
                        // Reached when selectedJobs is non-null and contains the job by equality;
                        // a null list sends every job to JobItem.
                        SelectedJobItem(job, onJobClicked)
                    } else {
                        JobItem(job, onJobClicked)
                    }
                }
            }
        },
    )
}
