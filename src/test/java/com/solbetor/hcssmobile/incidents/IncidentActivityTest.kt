package com.solbetor.hcssmobile.incidents

import android.accounts.Account
import androidx.test.core.app.ApplicationProvider
import auth.AuthStateManager
import app.injection2.AppComponent
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.LauncherActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** N1: the dashboard's INCIDENT tile opens the incident list for the signed-in account. */
@RunWith(AppTestRunner::class)
class IncidentActivityTest {

    @Test
    fun incidentListOpens() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.buildActivity(LauncherActivity::class.java).create()
        AuthStateManager.getInstance(context).setCurrentAccount(Account("foreman", "com.solbetor.hcssmobile"))
        // The company has the incidents module (what the sync stores in available_module)
        ((context as HCSSMobileApp).generatedComponent() as AppComponent).getRoomDatabase().openHelper.writableDatabase
            .execSQL("INSERT INTO available_module (module_name, is_available) VALUES (?, 1)", arrayOf("incidents"))

        val activity = Robolectric.buildActivity(IncidentActivity::class.java).setup().get()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
    }
}
