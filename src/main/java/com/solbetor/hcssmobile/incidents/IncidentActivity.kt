package com.solbetor.hcssmobile.incidents

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import content.provideContent
import app.injection.InjectableActivity
import app.injection.RepositoryViewModel
import locals.provideActivityLocals

class IncidentActivity : InjectableActivity() {

    private val viewModel by viewModels<RepositoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra and an id of 0 both mean "no incident"
        val incidentId = intent.extras?.getLong("extra_incident_id")?.takeIf { it != 0L }

        setContent {
            // Locals are built from this activity and wrap the whole screen, so every composable
            // inside it can read them.
            provideContent(provideActivityLocals(this@IncidentActivity)) {
                // Receives null when the intent carries no usable incident id.
                IncidentsScreen(
                    incidentId = incidentId,
                )
            }
        }
    }

}
