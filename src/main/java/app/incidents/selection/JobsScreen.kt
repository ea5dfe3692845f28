/*
 * Draws a pull-to-refresh list of jobs, each shown as a header row followed by its incident rows
 * unless that job is collapsed. JobList builds a JobListContentLambda from the job-to-incidents
 * map and the collapsed set, hands it to a LazyColumn, and overlays the refresh indicator.
 * JobListContentLambda emits a JobHeader for each map entry and, for expanded jobs, a JobItem for
 * each incident. A header click reports the job id through onJobHeaderClick, while an incident row
 * passes callback and the incident id to LongCallbackLambda. JobStatus picks each row's trailing
 * icon and label from the transmission status, or from whether a sent date exists when there is no
 * status.
 */
@file:JvmName("JobsScreen")

package app.incidents.selection

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Update
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.injection.DispatchingCallback as LongCallback
import app.model3.TransmissionStatus
import theme.LocalAppColors as LocalExtendedColors
import app.incident.selection.IncidentSelectionItem
import app.ui3.JobSelectionItem
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.solbetor.hcssmobile.R
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

private val onResultsIcon: ImageVector
    @Composable @ReadOnlyComposable get() = Icons.Filled.Check

private val errorIcon: ImageVector
    @Composable @ReadOnlyComposable get() = Icons.Filled.Clear

/**
 * Used both as the icon's content description and, upper-cased, as the visible label in
 * ErrorMessage.
 */
private val totalErrorsDesc
    @Composable @ReadOnlyComposable get() = stringResource(R.string.total_errors)

/**
 * Shown by JobStatus only when there is no matched status and no sent date.
 */
private val nullLastUpdateDesc
    @Composable @ReadOnlyComposable get() = stringResource(R.string.null_last_update)

private val updateIcon: ImageVector
    @Composable @ReadOnlyComposable get() = Icons.Filled.Update

private val lastUpdateDesc
    @Composable @ReadOnlyComposable get() = stringResource(R.string.last_update)

private val noResultsDesc
    @Composable @ReadOnlyComposable get() = stringResource(R.string.no_results)

/**
 * The RowScope receiver is what makes Modifier.align available to centre the label vertically
 * beside the 20 dp icon.
 */
@Composable
private fun RowScope.ErrorMessage() {
    Icon(
        imageVector = errorIcon,
        contentDescription = totalErrorsDesc,
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onBackground,
    )
    Text(
        text = totalErrorsDesc.uppercase(),
        modifier = Modifier.align(Alignment.CenterVertically),
    )
}

/**
 * Used for SUCCESSFUL, and also as the fallback when the status is unmatched but a sent date
 * exists.
 */
@Composable
private fun RowScope.NoResultsMessage() {
    Icon(
        imageVector = onResultsIcon,
        contentDescription = noResultsDesc,
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onBackground,
    )
    Text(
        text = noResultsDesc.uppercase(),
        modifier = Modifier.align(Alignment.CenterVertically),
    )
}

/**
 * Shown while a transmission is PENDING.
 */
@Composable
private fun RowScope.UpdateMessage() {
    Icon(
        imageVector = updateIcon,
        contentDescription = lastUpdateDesc,
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onBackground,
    )
    Text(
        text = lastUpdateDesc.uppercase(),
        modifier = Modifier.align(Alignment.CenterVertically),
    )
}

/**
 * The time is never printed; only whether it is null matters. With status null and time null, the
 * row reads the upper-cased null-last-update text. With status null and time set, it shows
 * NoResultsMessage.
 */
@Composable
private fun JobStatus(syncMode: TransmissionStatus?, time: OffsetDateTime?) {
    Row {
        when(syncMode) {
            TransmissionStatus.SUCCESSFUL -> NoResultsMessage()
            TransmissionStatus.PENDING -> UpdateMessage()
            TransmissionStatus.FAILED -> ErrorMessage()
            else -> when (time) {
                null -> Text(text = nullLastUpdateDesc.uppercase())
                else -> NoResultsMessage()
            }
        }
    }
}

/**
 * The caller passes the incident id as jobId, so the click callback and the semantics are keyed
 * per incident.
 */
@Composable
private fun JobItem(
    callback: LongCallback,
    jobId: Long,
    title: String,
    detail: String,
    subtitle: String,
    status: TransmissionStatus?,
    time: OffsetDateTime?
) {
    Column {
        // Keyed on both callback and id, so one click lambda instance survives recompositions and
        // is rebuilt only when either changes.
        val onClick = remember(callback, jobId) { LongCallbackLambda(callback, jobId) as () -> Unit }
        // Rebuilt only when the id changes, so the semantics modifier sees the same properties
        // object across recompositions.
        val semanticsProperties = remember(jobId) { JobItemSemanticsLambda(jobId) }
        ListItem(
            headlineContent = { Text(text = title) },
            modifier = Modifier
                .clickable(onClick = onClick)
                .semantics(mergeDescendants = false, properties = semanticsProperties),
            supportingContent = {
                Text(text = detail)
                Text(text = subtitle)
            },
            trailingContent = { JobStatus(status, time) },
            shadowElevation = 1.dp,
        )
        // Separates each incident row from the next.
        HorizontalDivider()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun JobList(
    onJobHeaderClick: (Long) -> Unit,
    callback: LongCallback,
    data: Map<JobSelectionItem, List<IncidentSelectionItem>>,
    collapsedJobs: Set<Long?>,
    showProgress: Boolean,
    pullRefreshState: PullRefreshState,
    modifier: Modifier,
) {
    // Incident dates are rendered in the default locale's short date style.
    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
    // pullRefresh sits on the Box, so drags on the list inside it feed pullRefreshState.
    Box(modifier = modifier.fillMaxWidth().padding(8.dp).pullRefresh(pullRefreshState)) {
        // Every input is a key, so toggling a job in collapsedJobs or receiving new data yields a
        // fresh content lambda and the list re-declares its items.
        val onHeader = remember(data, collapsedJobs, onJobHeaderClick, callback, formatter) {
            JobListContentLambda(data, collapsedJobs, onJobHeaderClick, callback, formatter)
        }

        // The LazyColumn invokes the content lambda to declare its header and incident items.
        LazyColumn(content = onHeader)

        // Spinner visibility follows showProgress; the pull gesture alone does not keep it shown.
        PullRefreshIndicator(
            refreshing = showProgress,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = MaterialTheme.colorScheme.primary,
            backgroundColor = MaterialTheme.colorScheme.surface,
        )
    }
}

/**
 * The modifier argument is accepted but layout always starts from a plain Modifier.
 */
@Composable
fun JobHeader(
    callback: (Long) -> Unit,
    jobId: Long,
    title: String,
    expanded: Boolean,
    modifier: Modifier,
) {
    // Expanded rotates the arrow to -90 degrees and collapsed returns it to 0. The animation runs
    // whenever expanded flips.
    val dropDownTargetValue: Float = when(expanded) {
        true -> -90.0f
        else -> 0f
    }

    // The title is put into the label so each header's animation can be told apart in tooling.
    val angle: State<Float> = animateFloatAsState(
        targetValue = dropDownTargetValue,
        label = "dropdown arrow angle animation for job: $title",
    )

    val semanticsProperties = remember(jobId) { JobHeaderClickLambda(jobId) }
    // The header is always laid out from a plain Modifier; the passed one is not applied.
    Column(modifier = Modifier.semantics(mergeDescendants = false, properties = semanticsProperties)) {
        // The header background comes from the app's extended colour set rather than the Material
        // scheme.
        val colors = ListItemDefaults.colors(containerColor = LocalExtendedColors.current.headerBackground)
        // Remembered per id and callback; a click reports this job's id to the caller, which
        // decides whether to collapse or expand it.
        val onClick = remember(jobId, callback) { { callback.invoke(jobId) } }
        ListItem(
            headlineContent = { Text(text = title) },
            modifier = Modifier.clickable(onClick = onClick),
            leadingContent = {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = Modifier.rotate(angle.value),
                )
            },
            colors = colors,
            shadowElevation = 1.dp,
        )
    }
}

/**
 * The list's rows: each job's header, then, unless the job is folded away (its id in
 * collapsedJobs), its incidents: description, date, recorder, and the sending status.
 */
class JobListContentLambda(
    val data: Map<JobSelectionItem, List<IncidentSelectionItem>>,
    val collapsedJobs: Set<Long?>,
    val onJobHeaderClick: (Long) -> Unit,
    val callback: LongCallback,
    val formatter: DateTimeFormatter,
) : (LazyListScope) -> Unit {

    /**
     * Rows follow the map's iteration order. Header keys are the strings "job_<id>", while
     * incident keys are the incident ids themselves. For example, with collapsedJobs = {5}, job 5
     * shows only its header and every other job shows its header plus all its incidents.
     */
    override fun invoke(p1: LazyListScope) {
        data.forEach { (job, incidents) ->
            val expanded = !collapsedJobs.contains(job.id)
            p1.item(key = "job_${job.id}") {
                JobHeader(onJobHeaderClick, job.id, job.displayLabel, expanded, Modifier)
            }
            // A collapsed job contributes no incident items at all, not hidden ones.
            if (expanded) {
                // Missing description, date or recorder become empty strings. The status comes
                // from the transmission if there is one, and the sent date drives JobStatus's
                // fallback.
                p1.items(incidents, key = { it.id }) { incident ->
                    JobItem(
                        callback,
                        incident.id,
                        incident.description.orEmpty(),
                        incident.date?.format(formatter).orEmpty(),
                        incident.recorder?.fullName.orEmpty(),
                        incident.transmission?.status,
                        incident.sentDate,
                    )
                }
            }
        }
    }
}
