package common

import androidx.activity.ComponentActivity

/**
 * Base of the app's Compose-only screens (ComposeTestActivity): a plain ComponentActivity, on which
 * a screen sets its Compose content.
 */
abstract class BaseComposeActivity : ComponentActivity()
