/*
 * Shows the recorded forms attached to an incident as a swipeable list and lets the user add, open
 * or delete them. IncidentFormsScreen reads the incident, the grouped recorded forms and the job
 * groups from the view model, then hands plain values and callbacks to FormsContent. FormsContent
 * shows either an empty message or FormsList, where each row is a SwipeableFormItem. Tapping a row
 * starts FormDetailActivity through launchFormDetail, swiping a row to the start calls the view
 * model's deleteForm, and the floating button sets a saved flag that keeps the form picker shown
 * until the picker clears it.
 */
@file:JvmName("IncidentFormsKt")

package com.solbetor.hcssmobile.incidents.detail

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.incident.IncidentRelation
import app.incident.IncidentRelation.RecordedFormWithForm
import app.incident.IncidentRelation.RecordedFormWithForm.AnswerInfo
import app.incident.IncidentRelation.RecordedFormWithForm.FormInfo
import theme.AppTheme
import app.theme.LocalWindowSizeClass
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import widgets.IncidentDetailFAB

/**
 * Holds two groups in the same map shape the screen receives, each keyed by the same text as its
 * form's third FormInfo argument, with one recorded form apiece; only the Premises form carries an
 * answer.
 */
val sampleForms = mapOf(
    "Personnel" to listOf(
        RecordedFormWithForm(2, 3,
            FormInfo(1,"Employee Injury", "Personnel", "8e019e86-f220-4474-ac5d-802d522ae09d"),
            listOf())
    ),
    "Premises" to listOf(
        RecordedFormWithForm(3, 12,
            FormInfo(2, "Utility Strike", "Premises", "0149e8f7-0730-498c-bf1b-0e91044aa843"),
            listOf(
                AnswerInfo(3, 2,"I'm an answer", 1, 1, null, null)
            ))
    )
)

/**
 * Lays all groups out one after another, in map order, as a single flat list with 8 dp between
 * rows. The passed modifier goes to the LazyColumn itself, not to the rows.
 */
@Composable
fun FormsList(forms: Map<String, List<RecordedFormWithForm>>,
              onLaunchFormDetail: (Long) -> Unit,
              deleteForm: (Long) -> Unit,
              showMenu: Boolean,
              modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The group key is dropped, so no header is drawn and an empty group adds no rows.
        forms.forEach { (_, groupForms) ->
            // Keyed by the recorded form, so a row's swipe state stays with its form when a swiped
            // form leaves the list (by position, the next form would take the dismissed state).
            items(groupForms, key = { it.recordedFormId }) { recordedForm ->
                SwipeableFormItem(recordedForm, onLaunchFormDetail, deleteForm, showMenu)
            }
        }
    }
}
/**
 * Puts a 16 dp icon on its own circle of iconBackground, centred in a 40 dp circle of the theme
 * background, which leaves a 12 dp ring on each side ((40 - 16) / 2).
 */
@Composable
fun FormIcon(imageVector:ImageVector) {
    Box(
        modifier = Modifier
            .background(AppTheme.colors.background, CircleShape)
            .size(40.dp)
    ){
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier
                .background(AppTheme.colors.iconBackground, CircleShape)
                .align(Alignment.Center)
                .size(16.dp),
            tint = AppTheme.colors.icon
        )
    }
}

/**
 * Builds one list row that deletes its form when swiped from end to start; swiping the other way
 * is turned off. The swipe state starts Settled, and the modifier applies to the row content, not
 * to the swipe box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeableFormItem (recordedForm: RecordedFormWithForm,
                       onLaunchFormDetail: (Long) -> Unit,
                       deleteForm: (Long) -> Unit,
                       showMenu: Boolean,
                       modifier: Modifier = Modifier
) {
    val dismissState = rememberSwipeToDismissBoxState(initialValue = SwipeToDismissBoxValue.Settled)
    // Remove the form once it has been swiped to the start
    LaunchedEffect(dismissState.currentValue) {
        // The effect reruns each time the settled value changes, and only EndToStart deletes. A
        // drag released early snaps back to Settled and calls nothing.
        if (dismissState.currentValue == SwipeToDismissBoxValue.EndToStart) deleteForm(recordedForm.recordedFormId)
    }

    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            Row (
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        when (dismissState.targetValue) {
                            // The colour follows targetValue rather than currentValue, so the
                            // background turns red while the drag is past the dismiss point,
                            // before the delete runs.
                            SwipeToDismissBoxValue.EndToStart -> Color.Red
                            else -> Color.LightGray
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
            }
        },
        enableDismissFromStartToEnd = false
    ) {
        // The surface background hides the swipe background until the row is dragged aside. A tap
        // opens the form by its recorded id.
        Row (
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .clickable { onLaunchFormDetail(recordedForm.recordedFormId) }
            , verticalAlignment = Alignment.CenterVertically
            , horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the text all the width the menu icon leaves, so a long name ends in
            // an ellipsis instead of pushing the icon off the row.
            Column (modifier = Modifier.padding(8.dp).weight(1f)) {
                // A null name or user type shows as empty text rather than failing.
                Text(
                    text = recordedForm.formInfo.name.orEmpty(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = recordedForm.formInfo.userType.orEmpty()
                )
            }
            // The icon has no click handler of its own, so a tap on it goes to the row's click and
            // opens the form.
            if (showMenu) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "Options",
                    tint = AppTheme.colors.icon,
                )
            }
        }
    }
}

/**
 * Collects three view-model flows with lifecycle awareness and wires them into FormsContent. Forms
 * starts as an empty map and groups as an empty list until their flows emit, so the empty message
 * can show before the data arrives.
 */
@Composable
fun IncidentFormsScreen(
    viewModel: IncidentDetailViewModel = hiltViewModel(),
    showMenu: Boolean
) {
    val incident by viewModel.incident.collectAsStateWithLifecycle()
    val forms by viewModel.recordedFormList.collectAsStateWithLifecycle(initialValue = mapOf())
    val groups by viewModel.allJobGroups.collectAsStateWithLifecycle(initialValue = emptyList())

    val androidContext: Context = LocalContext.current

    // rememberSaveable keeps the picker open across configuration changes such as rotation. Only
    // the picker's dismiss callback sets the flag back to false.
    val showForms = rememberSaveable { mutableStateOf(false) }
    if (showForms.value) {
        // Picking a form adds it to the incident through the view model; the second callback
        // closes the sheet.
        FormPickerSheet.FormPickerContent(
            groups,
            { form -> viewModel.addIncidentRecordedForm(form) },
            { showForms.value = false }
        )
    }

    // The detail lambda captures the forms and incident of this composition, so each recomposition
    // passes the latest values to launchFormDetail.
    FormsContent(
        incidentRecordedFormData = forms,
        onOpenFormsPicker = { showForms.value = true },
        onLaunchFormDetail = { recordedFormId -> launchFormDetail(androidContext, forms, incident, recordedFormId) },
        onDeleteForm = { recordedFormId -> viewModel.deleteForm(recordedFormId) },
        showMenu = showMenu
    )
}

/**
 * Opens the recorded form's detail, with the ids of all the incident's recorded forms to page
 * between.
 */
private fun launchFormDetail(
    context: Context,
    forms: Map<String, List<RecordedFormWithForm>>,
    incident: IncidentRelation?,
    recordedFormId: Long,
) {
    // Flattening the groups in map order makes the array match the row order in FormsList. For
    // example, groups {A: [5, 7], B: [9]} give [5, 7, 9].
    val linkedRecords = forms.values.flatten().map { it.recordedFormId }.toTypedArray()
    context.startActivity(
        Intent(context, FormDetailActivity::class.java).apply {
            putExtra("extra_recorded_form_id", recordedFormId)
            // The incident may still be null before it has loaded, in which case the id passed is
            // null.
            putExtra("extra_incident_id", incident?.incident?.id)
            putExtra("extra_incident_forms", linkedRecords)
            // Gives the tapped form's position in that array; for example, 7 in [5, 7, 9] gives 1.
            // It is -1 only if the id is missing from the captured forms.
            putExtra("extra_incident_form_index", linkedRecords.indexOf(recordedFormId))
        },
    )
}

/**
 * Stateless layout: the floating button opens the picker, and the body is either a centred empty
 * message or the list. The list is capped at 780 dp wide on expanded windows and has no cap
 * otherwise.
 */
@Composable
fun FormsContent(
    incidentRecordedFormData: Map<String, List<RecordedFormWithForm>>,
    onOpenFormsPicker: () -> Unit,
    onLaunchFormDetail: (Long) -> Unit,
    onDeleteForm: (Long) -> Unit,
    showMenu: Boolean
 ) {
    val widthSizeClass = LocalWindowSizeClass.current.widthSizeClass
    Scaffold(
        floatingActionButton = {
            IncidentDetailFAB(
                text = stringResource(id = 2132017244),
                onClick = onOpenFormsPicker,
                modifier = Modifier.semantics(mergeDescendants = false) { role = Role.Button },
                containerColor = MaterialTheme.colorScheme.primary
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The check is on the map, not the rows, so a map holding only empty groups takes the
            // list path and shows no rows instead of the empty message.
            if (incidentRecordedFormData.isEmpty()) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Description,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    Text(text = stringResource(id = 2132018739))
                }
            } else {
                // Dp.Unspecified leaves widthIn without a maximum, so on compact and medium widths
                // the list fills the width less 8 dp on each side. The Box keeps a capped list
                // centred at the top.
                FormsList(
                    forms = incidentRecordedFormData,
                    onLaunchFormDetail = onLaunchFormDetail,
                    deleteForm = onDeleteForm,
                    showMenu = showMenu,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .widthIn(max = if (widthSizeClass == WindowWidthSizeClass.Expanded) 780.dp else Dp.Unspecified))
            }
        }
    }
}
