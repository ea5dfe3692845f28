package com.solbetor.hcssmobile.incidents

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.injection.InjectableActivity
import app.injection.RepositoryViewModel
import theme.Container

class IncidentActivity : InjectableActivity() {

    @JvmField
    val viewModel = viewModels<RepositoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra and an id of 0 both mean "no incident"
        val incidentId = intent.extras?.getLong("extra_incident_id")?.takeIf { it != 0L }

        setContent {
            // The app's theme wraps the whole screen, so every composable inside it reads its
            // colours.
            Container(false) {
                // Receives null when the intent carries no usable incident id.
                IncidentsScreen(
                    activity = this@IncidentActivity,
                    incidentId = incidentId,
                )
            }
        }
    }

}
