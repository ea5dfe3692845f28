package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Lets an activity draw behind a transparent status bar (below API 31).
 */
open class StatusBarController(val activity: Activity) {

    @Suppress("DEPRECATION")
    open fun enable() {
        val window = activity.window
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }
}
