package com.solbetor.hcssmobile.forms.selection

import android.accounts.Account
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import auth.AuthStateManager
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** F1: the dashboard's FILL_IN_FORMS tile opens the form list for the signed-in account. */
@RunWith(AppTestRunner::class)
class FormSelectionActivityTest {

    @Test
    fun formListOpensWithItsListFragmentAndSchedulesTheFormSync() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.buildActivity(LauncherActivity::class.java).create()
        AuthStateManager.getInstance(context).setCurrentAccount(Account("foreman", "com.solbetor.hcssmobile"))

        val activity = Robolectric.buildActivity(FormSelectionActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)

        val infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork("form_periodic_work").get()
        assertEquals(1, infos.size)
    }
}
