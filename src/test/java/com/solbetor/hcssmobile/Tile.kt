package com.solbetor.hcssmobile

import android.app.Activity
import android.content.ContentValues
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.provider.HdmContract
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The company's module enabled (its name as the core sync stores it); the dashboard's tile tapped (the one its title names, with other modules enabled); the screen it opens, started. */
fun openTile(module: String): Activity = buildTile(module).get()

/** openTile's screen under its controller, so that a test can leave it as the user does (pause, stop, destroy). */
fun buildTile(module: String): ActivityController<Activity> {
    val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    context.contentResolver.insert(HdmContract.AvailableModuleColumns.uri,
        ContentValues().apply { put("module_name", module); put("is_available", 1) })
    val dashboardController = Robolectric.buildActivity(DashboardActivity::class.java).setup()
    val dashboard = dashboardController.get()
    val tiles = dashboard.binding.recyclerList
    idleUntil { tiles.childCount > 0 }
    tiles.measure(0, 0)
    tiles.layout(0, 0, 1080, 1920)
    val title = modules.DashboardModule.values().firstOrNull { it.hdmName == module }?.let { context.getString(it.displayName) }
    fun titled(view: android.view.View): Boolean = (view as? android.widget.TextView)?.text?.toString() == title ||
        (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { titled(g.getChildAt(it)) } } == true
    ((0 until tiles.childCount).map { tiles.getChildAt(it) }.firstOrNull { titled(it) } ?: tiles.getChildAt(0)).performClick()
    val intent = shadowOf(dashboard).nextStartedActivity
    val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    // The screen covers the dashboard, which Android then pauses and stops, so that it leaves the
    // event bus: left resumed, it would show its sync results' snackbars over the screen's own.
    dashboardController.pause().stop()
    return screen
}

/** Starts the screen an intent names, as Android does for startActivity. */
fun start(intent: android.content.Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
