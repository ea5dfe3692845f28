package statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Lets an activity draw behind a transparent status bar on API 31 and above.
 */
@RequiresApi(Build.VERSION_CODES.S)
class StatusBarControllerApi31(activity: Activity) : StatusBarController(activity) {

    override fun enable() {
        val window = activity.window
        window.setDecorFitsSystemWindows(false)
        window.statusBarColor = Color.TRANSPARENT
    }
}
