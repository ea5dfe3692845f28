/*
 * Shows a two-step form picker dialog. Forms are grouped by the category decoded from their
 * userType. A category with a label resource becomes one entry, while a category without one
 * contributes one entry per form name, and all entries are sorted by text. Tapping an entry stores
 * it as the selection and switches the list to that entry's forms; tapping a form reports its id
 * and dismisses. Back clears the selection, while Cancel and outside taps call onDismissRequest.
 */
package com.solbetor.hcssmobile.incidents.detail

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import incident.IncidentCategory
import app.model3.Feature
import app.model3.FormEnum
import theme.LocalAppColors

/**
 * Form picker dialog for the incident detail screen.
 */
object FormPickerSheet {

  /**
   * Three fixed FORMS-type features that a caller can pass as the forms argument of
   * FormPickerContent.
   */
  val defaultForms = listOf(
    Feature(
      1L,
      "85a64bc7-221c-48a5-b2eb-af464b3b7219",
      "7110ef16-22be-43d7-a7d3-e20302d8cc0e",
      2L,
      2L,
      "Company Owned Equipment",
      1L,
      "Assets",
      Feature.FeatureType.FORMS,
      40L,
      FormEnum.CREATED,
      true,
      false,
      null,
      null,
      false
    ),
    Feature(
      7L,
      "ff738c71-b6df-44be-8e98-21c4a3dc96e7",
      "1f478dce-929d-48a6-be8a-3ef0e9862df7",
      2L,
      2L,
      "Other Equipment",
      1L,
      "Assets",
      Feature.FeatureType.FORMS,
      40L,
      FormEnum.CREATED,
      true,
      false,
      null,
      null,
      false
    ),
    Feature(
      3L,
      "7ea97d44-d249-41b0-9601-7f6a040f53c6",
      "8e019e86-f220-4474-ac5d-802d522ae09d",
      2L,
      2L,
      "Employee Injury",
      1L,
      "Personnel",
      Feature.FeatureType.FORMS,
      40L,
      FormEnum.CREATED,
      true,
      false,
      null,
      null,
      false
    )
  )

  /**
   * One tappable row showing the category's icon, followed by a divider; form rows reuse their
   * category's icon.
   */
  @Composable
  fun CategoryChip(label: String, category: IncidentCategory, onClick: () -> Unit) {
    ListItem(
      headlineContent = { Text(label) },
      modifier = Modifier.clickable { onClick() },
      leadingContent = {
        FormIcon(category.icon)
      }
    )
    HorizontalDivider(
      modifier = Modifier.padding(horizontal = 16.dp),
      color = LocalAppColors.current.divider
    )
  }

  @Composable
  fun FormPickerContent(
    forms: List<Feature>,
    onFormSelected: (Long) -> Unit,
    onDismissRequest: () -> Unit
  ) {
    val context: Context = LocalContext.current
    // The saver stores nothing and restores null, so after recreation the dialog reopens on the
    // entry list.
    val selectedFormInfo = rememberSaveable(
      stateSaver = Saver<FormInfo?, Any>(
        save = { null },
        restore = { null }
      )
    ) {
      mutableStateOf<FormInfo?>(null)
    }

    // groupBy keeps first-seen order, both for the categories and for the forms inside each group.
    val groupedForms = forms.groupBy { IncidentCategory.fromCode(it.userType) }

    // Categories with a label become one entry; the others list each form by name
    val incidentTypes: MutableList<FormInfo> = mutableListOf()
    groupedForms.forEach { (type, value) ->
      when (val title = type.formData.labelRes) {
        // Each per-name entry holds the whole group, so with unlabeled forms A and B both entries
        // open a list of A and B; a null name becomes an empty string and sorts first.
        null -> incidentTypes.addAll(value.map { FormInfo(type, it.name ?: "", value) })
        else -> {
          incidentTypes.add(FormInfo(type, context.getString(title), value))
        }
      }
    }
    // Plain string comparison is case-sensitive, so "Zebra" sorts before "apple".
    val sortedIncidentTypes = incidentTypes.sortedBy { it.formTypeText }

    AlertDialog(
      onDismissRequest = onDismissRequest,
      confirmButton = {
        TextButton(onClick = onDismissRequest) {
          Text(stringResource(android.R.string.cancel))
        }
      },
      dismissButton = if (selectedFormInfo.value != null) {
        {
          TextButton(onClick = { selectedFormInfo.value = null }) {
            Text("Back")
          }
        }
      } else {
        null
      },
      title = {
        Column {
          val titleRes = selectedFormInfo.value?.formType?.formData?.titleRes
          // Falls back to generic resources when no entry is selected or its category has no title
          // resource.
          Text(titleRes?.let { stringResource(it) } ?: stringResource(2132017244))
          Spacer(Modifier.height(16.dp))
          val descriptionRes = selectedFormInfo.value?.formType?.formData?.descriptionRes
          Text(
            descriptionRes?.let { stringResource(it) } ?: stringResource(2132019262),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
          )
        }
      },
      text = {
        LazyColumn {
          // Reading the selection inside the list content makes it swap between entries and forms
          // whenever the selection changes.
          val selected = selectedFormInfo.value
          if (selected == null) {
            items(sortedIncidentTypes) { formInfo ->
              CategoryChip(formInfo.formTypeText, formInfo.formType) {
                selectedFormInfo.value = formInfo
              }
            }
          } else {
            items(selected.forms) { form ->
              CategoryChip(form.name ?: "", selected.formType) {
                // The id is reported before onDismissRequest runs.
                onFormSelected(form.id)
                onDismissRequest()
              }
            }
          }
        }
      },
      containerColor = MaterialTheme.colorScheme.surface
    )
  }
}
