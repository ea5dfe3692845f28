package app.incidents.selection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The icons of the list's toolbar toggles: unsent only, and everyone's incidents. */
object IncidentListComposables {

    val filterIcon: @Composable () -> Unit = { Icon(Icons.Filled.CloudUpload, null) }

    val seeAllIcon: @Composable () -> Unit = { Icon(Icons.Filled.People, null) }
}
