/*
 * Builds the incident detail form with Jetpack Compose, split into a screen that talks to
 * IncidentDetailViewModel and a stateless form that lays out the fields. IncidentDetailScreen
 * collects the jobs, detail state and current field error, and holds three saveable flags that
 * open the job, date and time dialogs. The form's button callbacks only set those flags, and each
 * dialog reports its choice back to the view model. Text edits go straight to the view model's
 * change handlers, and the new detail state flows back down into the fields. The description,
 * location and time fields show an error only when the view model's field error matches them and
 * their value is still empty or missing.
 */
@file:JvmName("IncidentDetailFormKt")

package com.solbetor.hcssmobile.incidents.detail

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.filterIsInstance
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solbetor.hcssmobile.R
import components.DateSelectionDialog
import app.ui3.JobSelectionDialog
import components.TimePicker
import app.incident.IncidentDetailDetailsUiState
import scroll.formVerticalScroll
import scroll.rememberFormScrollState
import theme.LocalAppColors
import app.theme.LocalWindowSizeClass
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Multi-line description input. The error highlight needs both the isError flag and an empty
 * value, so typing one character clears it before fieldError changes. For example, isError true
 * with description "a" shows no error.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DescriptionField(
    description: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier,
    isError: Boolean,
) {
    TextField(
        value = description,
        onValueChange = onValueChanged,
        modifier = modifier.semantics { testTagsAsResourceId = true },
        label = { Text(stringResource(R.string.description)) },
        placeholder = { Text(stringResource(R.string.description_hint)) },
        leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
        isError = isError && description.isEmpty(),
        singleLine = false,
    )
}

/**
 * Read-only field that shows the selected job name. It takes no typed input, so taps are detected
 * through its interaction source and forwarded to onClick.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JobField(
    jobName: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The same source is handed to the TextField below, so the presses it records come from that
    // field. The filtered flow is remembered per source instance.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // A released press on the read-only field counts as a click; the source is then reset.
    // Only presses are read: the tap also focuses the field, and its Focus would hide the Release.
    if (remember(interactionSource) { interactionSource.interactions.filterIsInstance<PressInteraction>() }.collectAsState(
            PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
        ).value is PressInteraction.Release
    ) {
        // onClick runs during composition, not in an event handler. Without the Cancel emitted
        // next, the collected state would stay a Release and every later recomposition would call
        // onClick again.
        onClick()
        interactionSource.tryEmit(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
    }
    // Input is blocked by readOnly, so the empty onValueChange never matters. The text changes
    // only when jobName changes.
    TextField(
        value = jobName,
        onValueChange = {},
        modifier = modifier.semantics { testTagsAsResourceId = true },
        readOnly = true,
        label = { Text(stringResource(R.string.job)) },
        leadingIcon = { Icon(Icons.Default.Build, contentDescription = null) },
        trailingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) },
        interactionSource = interactionSource,
    )
}

/**
 * Free-text location input. As with the description, the error shows only while isError is set and
 * location is empty.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LocationField(
    location: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier,
    isError: Boolean,
) {
    TextField(
        value = location,
        onValueChange = onValueChanged,
        modifier = modifier.semantics { testTagsAsResourceId = true },
        label = { Text(stringResource(R.string.location)) },
        placeholder = { Text(stringResource(R.string.location_hint)) },
        leadingIcon = { Icon(Icons.Default.LocationOn, contentDescription = null) },
        isError = isError && location.isEmpty(),
    )
}

/**
 * Read-only time field whose taps reach onClick the same way as in JobField. A null time shows
 * empty text with the hint placeholder, and with isError set it also shows the error state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TimeField(
    time: LocalTime?,
    onClick: () -> Unit,
    modifier: Modifier,
    isError: Boolean,
) {
    // The context is needed to read the device's 12/24-hour setting.
    val context = LocalContext.current
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // A released press on the read-only field counts as a click; the source is then reset.
    // Only presses are read: the tap also focuses the field, and its Focus would hide the Release.
    if (remember(interactionSource) { interactionSource.interactions.filterIsInstance<PressInteraction>() }.collectAsState(
            PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
        ).value is PressInteraction.Release
    ) {
        onClick()
        interactionSource.tryEmit(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
    }

    // With the 24-hour setting, LocalTime.toString gives "14:05", or "14:05:30" when seconds are
    // nonzero. Otherwise the localized SHORT style is used, giving "2:05 PM" in US English.
    val timeLabel = if(time != null){
        if(DateFormat.is24HourFormat(context)){
            time.toString()
        }else{
            time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        }
    }else{
        ""
    }
    TextField(
        value = timeLabel,
        onValueChange = {},
        modifier = modifier.semantics { testTagsAsResourceId = true },
        readOnly = true,
        label = { Text(stringResource(R.string.time)) },
        placeholder = { Text(stringResource(R.string.time_hint)) },
        leadingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
        trailingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) },
        isError = isError && time == null,
        interactionSource = interactionSource,
    )
}

/**
 * Stateless form layout. It receives the whole detail state, one callback per action and the
 * current field error. Fields are stacked top to bottom in a scrolling column, centred at the top
 * of the screen.
 */
@Composable
fun IncidentFormContent(
    uiState: IncidentDetailDetailsUiState,
    onDateButtonClicked: () -> Unit,
    onJobButtonClicked: () -> Unit,
    onWhenButtonClicked: () -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onLocationChanged: (String) -> Unit,
    onAddress1Changed: (String) -> Unit,
    onAddress2Changed: (String) -> Unit,
    onCityChanged: (String) -> Unit,
    onStateChanged: (String) -> Unit,
    onZipChanged: (String) -> Unit,
    onCountryChanged: (String) -> Unit,
    fieldError: IncidentDetailViewModel.IncidentFieldError?
) {
    val scrollState = rememberFormScrollState()
    val widthSizeClass = LocalWindowSizeClass.current.widthSizeClass
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .formVerticalScroll(scrollState)
                // Limits the form width on expanded screens.
                .width(if (widthSizeClass == WindowWidthSizeClass.Expanded) 780.dp else Dp.Unspecified),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            DateCell(
                date = uiState.date,
                size = 56.dp,
                onClick = onDateButtonClicked
            )
            // This modifier adds its own clickable that calls the same onWhenButtonClicked as the
            // press detection inside TimeField. The field fills the width only on compact screens
            // and keeps its natural width elsewhere.
            TimeField(
                time = uiState.time,
                onClick = onWhenButtonClicked,
                modifier = if (LocalWindowSizeClass.current.widthSizeClass == WindowWidthSizeClass.Compact) {
                    Modifier.clickable { onWhenButtonClicked() }.fillMaxWidth()
                } else {
                    Modifier.clickable { onWhenButtonClicked() }
                },
                isError = fieldError === IncidentDetailViewModel.IncidentFieldError.NoIncidentDate,
            )
            // A null job shows as empty text, and this field takes no error flag.
            JobField(
                jobName = (uiState.job?.displayLabel) ?: "",
                onClick = onJobButtonClicked,
                modifier = Modifier.fillMaxWidth(),
            )
            DescriptionField(
                description = uiState.description,
                onValueChanged = onDescriptionChanged,
                modifier = Modifier.fillMaxWidth(),
                isError = fieldError === IncidentDetailViewModel.IncidentFieldError.EmptyDescription,
            )
            // Separates the date, time, job and description fields from the location and address
            // fields.
            HorizontalDivider(
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
                color = LocalAppColors.current.divider,
            )
            LocationField(
                location = uiState.location,
                onValueChanged = onLocationChanged,
                modifier = Modifier.fillMaxWidth(),
                isError = fieldError === IncidentDetailViewModel.IncidentFieldError.EmptyLocation,
            )
            // Each address part gets its value from uiState plus its own change callback. An edit
            // appears on screen only after the view model updates detailsState.
            AddressFields(
                address1 = uiState.address1,
                onAddress1Changed = onAddress1Changed,
                address2 = uiState.address2,
                onAddress2Changed = onAddress2Changed,
                city = uiState.city,
                onCityChanged = onCityChanged,
                state = uiState.state,
                onStateChanged = onStateChanged,
                zip = uiState.zip,
                onZipChanged = onZipChanged,
                country = uiState.country,
                onCountryChanged = onCountryChanged,
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Wires the view model to the form. The default viewModel() gives the instance scoped to the
 * current owner, and the flows are collected only while the lifecycle is active.
 */
@Composable
fun IncidentDetailScreen(
    viewModel: IncidentDetailViewModel = viewModel(),
) {
    // Starts as an empty list, so the job dialog lists no jobs until the flow emits.
    val jobs by viewModel.jobs.collectAsStateWithLifecycle(emptyList())
    val uiState by viewModel.detailsState.collectAsStateWithLifecycle()
    val fieldError by viewModel.fieldError.collectAsStateWithLifecycle()

    // rememberSaveable keeps these flags across configuration changes such as rotation, so a
    // dialog that was open reopens afterwards.
    val dateDialogVisible = rememberSaveable {
        mutableStateOf(false)
    }
    val jobDialogVisible = rememberSaveable {
        mutableStateOf(false)
    }
    val timeDialogVisible = rememberSaveable {
        mutableStateOf(false)
    }
    if (jobDialogVisible.value) {
        // The dialog expects a list of selected jobs. The single current job becomes a one-element
        // list, or an empty list when none is chosen, and the second argument of onJobClicked is
        // ignored.
        val selected = uiState.job?.let { listOf(it) } ?: emptyList()
        JobSelectionDialog(
            onDismissRequest = { jobDialogVisible.value = false },
            jobs = jobs,
            selectedJobs = selected,
            onJobClicked = { job, _ ->
                viewModel.onJobSelected(job)
                jobDialogVisible.value = false
            },
        )
    }
    if (dateDialogVisible.value) {
        // The first lambda dismisses the dialog and the second passes the picked date to the view
        // model. Unlike the job and time dialogs, picking a date does not clear the flag here;
        // only the dismiss request does.
        DateSelectionDialog(
            { dateDialogVisible.value = false },
            { viewModel.onDateSelected(it) },
            null,
        )
    }
    if (timeDialogVisible.value) {
        // The chosen time is reported to the view model before the flag is cleared and the picker
        // closes.
        TimePicker(
            onDismissRequest = {
                timeDialogVisible.value = false
            },
            onTimeSelected = {
                viewModel.onTimeSelected(it)
                timeDialogVisible.value = false
            }
        )
    }
    // The date, job and time callbacks only open dialogs, while every text callback forwards the
    // new string to its matching view model handler.
    IncidentFormContent(
        uiState = uiState,
        onDateButtonClicked = { dateDialogVisible.value = true },
        onJobButtonClicked = { jobDialogVisible.value = true },
        onWhenButtonClicked = { timeDialogVisible.value = true },
        onDescriptionChanged = { viewModel.onDescriptionChanged(it) },
        onLocationChanged = { viewModel.onLocationChanged(it) },
        onAddress1Changed = { viewModel.onAddress1Changed(it) },
        onAddress2Changed = { viewModel.onAddress2Changed(it) },
        onCityChanged = { viewModel.onCityChanged(it) },
        onStateChanged = { viewModel.onStateChanged(it) },
        onZipChanged = { viewModel.onZipChanged(it) },
        onCountryChanged = { viewModel.onCountryChanged(it) },
        fieldError = fieldError
    )
}
