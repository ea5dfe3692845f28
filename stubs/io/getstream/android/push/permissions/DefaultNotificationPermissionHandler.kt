/*
 * Stands in for Stream's push library io.getstream.android.push.permissions.DefaultNotificationPermissionHandler
 * (not served): follows the activity in front, registered as the application's activity callbacks,
 * and tells the user there when the notification permission was denied.
 */
package io.getstream.android.push.permissions

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.Toast

class DefaultNotificationPermissionHandler : Application.ActivityLifecycleCallbacks {
    private var current: Activity? = null

    fun onPermissionDenied() {
        current?.let { Toast.makeText(it, "Notifications are turned off for this app", Toast.LENGTH_LONG).show() }
    }

    override fun onActivityResumed(activity: Activity) { current = activity }
    override fun onActivityPaused(activity: Activity) { if (current === activity) current = null }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
