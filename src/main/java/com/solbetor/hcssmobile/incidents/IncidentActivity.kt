package com.solbetor.hcssmobile.incidents

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalWindowSizeClass
import app.injection.InjectableActivity
import app.injection.RepositoryViewModel
import theme.Container

class IncidentActivity : InjectableActivity() {

    @JvmField
    val viewModel = viewModels<RepositoryViewModel>()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra and an id of 0 both mean "no incident"
        val incidentId = intent.extras?.getLong("extra_incident_id")?.takeIf { it != 0L }

        setContent {
            // The window size is provided here, for the incident screens' layouts below.
            CompositionLocalProvider(LocalWindowSizeClass provides calculateWindowSizeClass(this@IncidentActivity)) {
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

}
