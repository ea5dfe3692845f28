/*
 * Builds the contact-information tab of an incident's detail screen in Jetpack Compose.
 * IncidentContactTab collects the view model's contact state, employee list, person in charge and
 * field error as lifecycle-aware state. It keeps which dialog is open in saveable local state and
 * passes values and callbacks down to ContactInfoContent, which stacks fields in one column on
 * compact widths and puts them in weighted rows otherwise. Edits go back up through the callbacks
 * to the view model, whose new state recomposes the fields. The read-only person and date fields
 * turn a released press into a click that opens a picker dialog.
 */
@file:JvmName("IncidentDetailViews")

package com.solbetor.hcssmobile.incidents.detail

import android.util.Patterns
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.filterIsInstance
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.incidents.detail.IncidentDetailViewModel.IncidentFieldError
import app.ui3.EmployeeSelectionDialog
import app.ui3.EmployeeSelectionItem
import components.DateSelectionDialog as IncidentDatePickerDialog
import app.incident.IncidentDetailContactInfoUiState
import theme.LocalAppColors
import app.theme.LocalWindowSizeClass

val sampleEmployees: List<EmployeeSelectionItem> = listOf(
    EmployeeSelectionItem(1L, "JDO", "Jane Doe"),
    EmployeeSelectionItem(2L, "JSM", "John Smith")
)

/**
 * Shows an error outline only when the field holds text that the platform email pattern rejects.
 * An empty value never counts as an error. The check is redone on each recomposition with the
 * current value.
 */
@Composable
fun EmailField(value: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    val isInvalid = value.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(value).matches()
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(stringResource(R.string.email)) },
        leadingIcon = { Icon(Icons.Default.Email, contentDescription = null) },
        isError = isInvalid,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
    )
}

/**
 * Stateless layout of the tab: every value and callback comes from the caller, and the only state
 * it holds is the scroll position. fieldError is compared with specific IncidentFieldError values,
 * so only the matching picker field is marked.
 */
@Composable
fun ContactInfoContent(
    uiState: IncidentDetailContactInfoUiState,
    personInChargeName: String,
    onUpdatePersonInChargePhone: (String) -> Unit,
    onUpdatePersonInChargeEmail: (String) -> Unit,
    onUpdatePersonMostFamiliarPhone: (String) -> Unit,
    onUpdatePersonMostFamiliarEmail: (String) -> Unit,
    onUpdateSameAsPersonInCharge: (Boolean) -> Unit,
    onDateButtonClicked: () -> Unit,
    onPersonInChargeClicked: () -> Unit,
    onPersonMostFamiliarClicked: () -> Unit,
    fieldError: IncidentFieldError?
) {
    // Remembered so the scroll offset survives recomposition. The width class is read once and
    // drives every compact or wide branch below.
    val scrollState = rememberScrollState()
    val widthSizeClass = LocalWindowSizeClass.current.widthSizeClass
    val isCompact = widthSizeClass == WindowWidthSizeClass.Compact
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The 780dp cap applies only to Expanded widths, and the enclosing Box centres the column
        // so the spare space is split on both sides. Medium widths use the row layouts but stretch
        // to full width.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .verticalScroll(scrollState)
                .widthIn(max = if (widthSizeClass == WindowWidthSizeClass.Expanded) 780.dp else Dp.Unspecified),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.details).uppercase(),
                style = MaterialTheme.typography.headlineSmall
            )
            // A null date formats to an empty string, which DateField replaces with its
            // select-date placeholder.
            val reportedDate = uiState.incidentReportedDate
            // On compact widths each field takes a full line.
            if (isCompact) {
                PersonInChargeField(
                    personInChargeName,
                    onPersonInChargeClicked,
                    Modifier.fillMaxWidth(),
                    fieldError == IncidentFieldError.NoPersonInCharge
                )
                DateField(
                    reportedDate?.format(IncidentDetailContactInfoUiState.dateFormatter) ?: "",
                    onDateButtonClicked,
                    Modifier.fillMaxWidth(),
                    fieldError == IncidentFieldError.NoReportedDate
                )
            } else {
                // Weights split the space left after the 8dp gap. For example, a 600dp row leaves
                // 592dp, giving 355.2dp for the person field and 236.8dp for the date.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    PersonInChargeField(
                        personInChargeName,
                        onPersonInChargeClicked,
                        Modifier.weight(0.6f),
                        fieldError == IncidentFieldError.NoPersonInCharge
                    )
                    DateField(
                        reportedDate?.format(IncidentDetailContactInfoUiState.dateFormatter) ?: "",
                        onDateButtonClicked,
                        Modifier.weight(0.4f),
                        fieldError == IncidentFieldError.NoReportedDate
                    )
                }
            }
            // Null phone or email values become empty strings so the text fields always get a
            // value. Typed text goes back only through the update callbacks.
            val personInChargeEmail = uiState.personInChargeEmail
            val personInChargePhone = uiState.personInChargePhone
            if (isCompact) {
                PersonInChargePhoneField(
                    personInChargePhone ?: "",
                    onUpdatePersonInChargePhone,
                    Modifier.fillMaxWidth()
                )
                PersonInChargeEmailField(
                    personInChargeEmail ?: "",
                    onUpdatePersonInChargeEmail,
                    Modifier.fillMaxWidth()
                )
            } else {
                // Phone and email share the row equally after the gap.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    PersonInChargePhoneField(
                        personInChargePhone ?: "",
                        onUpdatePersonInChargePhone,
                        Modifier.weight(0.5f)
                    )
                    PersonInChargeEmailField(
                        personInChargeEmail ?: "",
                        onUpdatePersonInChargeEmail,
                        Modifier.weight(0.5f)
                    )
                }
            }
            // Separates the person-in-charge block from the person-most-familiar block.
            HorizontalDivider(
                modifier = Modifier.padding(top = 34.dp, bottom = 26.dp),
                color = LocalAppColors.current.divider
            )
            if (isCompact) {
                Text(
                    text = stringResource(R.string.person_most_familiar),
                    style = MaterialTheme.typography.headlineSmall
                )
                // Compact layout puts the switch on its own line under the heading.
                ToggleRow(uiState.sameAsPersonInCharge, onUpdateSameAsPersonInCharge)
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text(
                            text = stringResource(R.string.person_most_familiar),
                            style = MaterialTheme.typography.headlineSmall
                        )
                    }
                    // Modifier.align overrides the row's centre alignment for the switch alone,
                    // pinning it to the row's bottom edge.
                    ToggleRow(
                        uiState.sameAsPersonInCharge,
                        onUpdateSameAsPersonInCharge,
                        Modifier.align(Alignment.Bottom)
                    )
                }
            }
            // The whole person-most-familiar block animates out while the switch is on. Nothing
            // here clears its values; they are only hidden. Its name field gets no error flag, so
            // it is never marked red.
            AnimatedVisibility(visible = !uiState.sameAsPersonInCharge) {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (isCompact) {
                        PersonMostFamiliarField(
                            uiState.personMostFamiliarName ?: "",
                            onPersonMostFamiliarClicked,
                            Modifier.fillMaxWidth()
                        )
                        PersonMostFamiliarPhoneField(
                            uiState.personMostFamiliarPhone ?: "",
                            onUpdatePersonMostFamiliarPhone,
                            Modifier.fillMaxWidth()
                        )
                        PersonMostFamiliarEmailField(
                            uiState.personMostFamiliarEmail ?: "",
                            onUpdatePersonMostFamiliarEmail,
                            Modifier.fillMaxWidth()
                        )
                    } else {
                        // The name stays full width even on wide screens, and only phone and email
                        // share a row.
                        PersonMostFamiliarField(
                            uiState.personMostFamiliarName ?: "",
                            onPersonMostFamiliarClicked,
                            Modifier.fillMaxWidth()
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            PersonMostFamiliarPhoneField(
                                uiState.personMostFamiliarPhone ?: "",
                                onUpdatePersonMostFamiliarPhone,
                                Modifier.weight(0.5f)
                            )
                            PersonMostFamiliarEmailField(
                                uiState.personMostFamiliarEmail ?: "",
                                onUpdatePersonMostFamiliarEmail,
                                Modifier.weight(0.5f)
                            )
                        }
                    }
                }
            }
            // Matches the top spacer so the last field does not sit flush against the bottom edge
            // when scrolled to the end.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Entry point for the tab. By default the view model comes from Hilt, so callers normally pass
 * nothing.
 */
@Composable
fun IncidentContactTab(
    viewModel: IncidentDetailViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes with the latest value.
    val uiState by viewModel.contactInfoState.collectAsStateWithLifecycle()
    val employees by viewModel.employees.collectAsStateWithLifecycle()
    // This flow needs an explicit initial value. Until it emits, the name is empty and the field
    // shows the select-person placeholder.
    val personInCharge by viewModel.personInCharge.collectAsStateWithLifecycle(initialValue = null)
    val personInChargeName = personInCharge?.displayName ?: ""
    val fieldError by viewModel.fieldError.collectAsStateWithLifecycle()

    // rememberSaveable keeps which dialog is open across configuration changes, so a rotation does
    // not close an open picker.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }
    var showPersonInChargeDialog by rememberSaveable { mutableStateOf(false) }
    var showPersonMostFamiliarDialog by rememberSaveable { mutableStateOf(false) }
    // These only seed each dialog's preselection and start as null. The current person in charge
    // from the view model is not used here, so the first open shows nothing preselected.
    var selectedPersonInCharge by rememberSaveable { mutableStateOf<EmployeeSelectionItem?>(null) }
    var selectedPersonMostFamiliar by rememberSaveable { mutableStateOf<EmployeeSelectionItem?>(null) }

    // The dialog exists only while its flag is true. Dismissing clears the flag. A pick is stored
    // locally, forwarded to the view model and then closes the dialog; the second callback
    // argument is ignored.
    if (showPersonInChargeDialog) {
        EmployeeSelectionDialog(
            { showPersonInChargeDialog = false },
            employees,
            selectedPersonInCharge?.let { listOf(it) } ?: emptyList()
        ) { employee, _ ->
            selectedPersonInCharge = employee
            viewModel.updatePersonInCharge(employee)
            showPersonInChargeDialog = false
        }
    }
    // Same flow as the person-in-charge dialog, with its own flag and selection, feeding
    // updatePersonMostFamiliar.
    if (showPersonMostFamiliarDialog) {
        EmployeeSelectionDialog(
            { showPersonMostFamiliarDialog = false },
            employees,
            selectedPersonMostFamiliar?.let { listOf(it) } ?: emptyList()
        ) { employee, _ ->
            selectedPersonMostFamiliar = employee
            viewModel.updatePersonMostFamiliar(employee)
            showPersonMostFamiliarDialog = false
        }
    }
    // Only the first lambda clears showDatePicker. The second just forwards the chosen value to
    // updateReportedDate.
    if (showDatePicker) {
        IncidentDatePickerDialog(
            { showDatePicker = false },
            { viewModel.updateReportedDate(it) },
            null
        )
    }
    // Click callbacks only flip local flags, so the matching dialog appears on the next
    // recomposition above.
    ContactInfoContent(
        uiState,
        personInChargeName,
        onUpdatePersonInChargePhone = { viewModel.updatePersonInChargePhone(it) },
        onUpdatePersonInChargeEmail = { viewModel.updatePersonInChargeEmail(it) },
        onUpdatePersonMostFamiliarPhone = { viewModel.updatePersonMostFamiliarPhone(it) },
        onUpdatePersonMostFamiliarEmail = { viewModel.updatePersonMostFamiliarEmail(it) },
        onUpdateSameAsPersonInCharge = { viewModel.toggleSameAs(it) },
        onDateButtonClicked = { showDatePicker = true },
        onPersonInChargeClicked = { showPersonInChargeDialog = true },
        onPersonMostFamiliarClicked = { showPersonMostFamiliarDialog = true },
        fieldError = fieldError
    )
}

/**
 * Each wrapper adds a fixed test tag on top of the caller's modifier so UI tests can find that
 * specific field. The layout still comes from the caller.
 */
@Composable
fun PersonInChargeEmailField(value: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    EmailField(value, onValueChange, modifier.semantics { testTag = "personInChargeEmail" })
}

@Composable
fun PersonInChargePhoneField(value: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    PhoneField(value, onValueChange, modifier.semantics { testTag = "personInChargePhone" })
}

/**
 * Passes isError through, so this picker can show the NoPersonInCharge error.
 */
@Composable
fun PersonInChargeField(value: String, onClick: () -> Unit, modifier: Modifier, isError: Boolean) {
    DetailField(
        value,
        onClick,
        { Text(stringResource(R.string.person_in_charge)) },
        modifier.semantics { testTag = "personInCharge" },
        isError
    )
}

@Composable
fun PersonMostFamiliarEmailField(value: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    EmailField(value, onValueChange, modifier.semantics { testTag = "personMostFamiliarEmail" })
}

@Composable
fun PersonMostFamiliarPhoneField(value: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    PhoneField(value, onValueChange, modifier.semantics { testTag = "personMostFamiliarPhone" })
}

/**
 * Omits isError, so DetailField's default of false applies and this picker never shows an error.
 */
@Composable
fun PersonMostFamiliarField(value: String, onClick: () -> Unit, modifier: Modifier) {
    DetailField(
        value,
        onClick,
        { Text(stringResource(R.string.person_most_familiar)) },
        modifier.semantics { testTag = "personMostFamiliar" }
    )
}

/**
 * Read-only field that looks like a dropdown and reports taps through onClick. The caller must
 * pass a modifier, since there is no default.
 */
@Composable
fun DetailField(
    value: String,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier,
    isError: Boolean = false
) {
    // An empty value shows the select-person text instead. The error check below still tests the
    // original empty value, not this placeholder.
    val text = if (value.isEmpty()) stringResource(R.string.select_person) else value
    // The read-only field does not report clicks itself, so a released press counts as a click
    val interactionSource = remember { MutableInteractionSource() }
        .also { source ->
            // Only presses are read: the tap also focuses the field, and its Focus would hide the Release.
            val interaction by remember(source) { source.interactions.filterIsInstance<PressInteraction>() }.collectAsState(
                initial = PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
            )
            // Once a Release is seen, onClick fires and a Cancel is pushed back into the same
            // source. The collected state then stops being Release, so a later recomposition does
            // not fire onClick again for the same tap.
            if (interaction is PressInteraction.Release) {
                onClick()
                source.tryEmit(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
            }
        }
    // The outline is red only while flagged and still empty. With NoPersonInCharge set and no name
    // it shows red; once a name arrives the error hides even if the flag remains.
    val showError = isError && value.isEmpty()
    // Unfocused text uses the muted onSurfaceVariant colour, so the value and the placeholder look
    // the same when the field is not focused.
    val colors = OutlinedTextFieldDefaults.colors(
        unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant
    )
    // Input is ignored because the field is read-only; its value changes only through the value
    // parameter.
    OutlinedTextField(
        value = text,
        onValueChange = {},
        modifier = modifier,
        readOnly = true,
        label = label,
        leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) },
        trailingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) },
        isError = showError,
        interactionSource = interactionSource,
        colors = colors
    )
}

/**
 * Only switches the keyboard to the phone layout. Any text is accepted and passed straight to
 * onValueChange without validation.
 */
@Composable
fun PhoneField(value: String, onValueChange: (String) -> Unit, modifier: Modifier) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(stringResource(R.string.phone)) },
        leadingIcon = { Icon(Icons.Default.Phone, contentDescription = null) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
    )
}

/**
 * Switch with a trailing label. Only the switch reacts to taps; the text is not clickable.
 */
@Composable
fun ToggleRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The test tag is fixed, so every ToggleRow carries the same tag no matter where it is
        // used.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.semantics { testTag = "sameAsPersonInCharge" }
        )
        Text(
            text = stringResource(R.string.same_as_person_in_charge),
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}

/**
 * Same click handling as DetailField, with the reported-date label and a calendar icon. The caller
 * formats the date, and an empty string shows the select-date placeholder.
 */
@Composable
fun DateField(value: String, onClick: () -> Unit, modifier: Modifier, isError: Boolean) {
    val text = if (value.isEmpty()) stringResource(R.string.select_date) else value
    // The read-only field does not report clicks itself, so a released press counts as a click
    val interactionSource = remember { MutableInteractionSource() }
        .also { source ->
            // Only presses are read: the tap also focuses the field, and its Focus would hide the Release.
            val interaction by remember(source) { source.interactions.filterIsInstance<PressInteraction>() }.collectAsState(
                initial = PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
            )
            // Pushing a Cancel after handling the Release stops a later recomposition from
            // reopening the date picker.
            if (interaction is PressInteraction.Release) {
                onClick()
                source.tryEmit(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
            }
        }
    // Red only while the caller flags NoReportedDate and no date is shown yet.
    val showError = isError && value.isEmpty()
    val colors = OutlinedTextFieldDefaults.colors(
        unfocusedTextColor = MaterialTheme.colorScheme.onSurfaceVariant
    )
    OutlinedTextField(
        value = text,
        onValueChange = {},
        modifier = modifier,
        readOnly = true,
        label = { Text(stringResource(R.string.reported_date)) },
        leadingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
        trailingIcon = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) },
        isError = showError,
        interactionSource = interactionSource,
        colors = colors
    )
}
