package com.solbetor.hcssmobile.inspections

import android.app.Application
import android.content.ContentValues
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.dashboard.DashboardActivity
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.provider.HdmContract
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The signed-in dashboard with the company's [module] on (as the sync stores it): its tile tapped, the screen it starts. */
fun fromTile(module: String): Intent {
    val context = ApplicationProvider.getApplicationContext<Application>()
    context.contentResolver.insert(HdmContract.AvailableModuleColumns.uri,
        ContentValues().apply { put("module_name", module); put("is_available", 1) })
    val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    val tiles = dashboard.binding.recyclerList
    idleUntil { tiles.childCount > 0 }
    tiles.measure(0, 0)
    tiles.layout(0, 0, 1080, 1920)
    tiles.getChildAt(0).performClick()
    return shadowOf(dashboard).nextStartedActivity
}
