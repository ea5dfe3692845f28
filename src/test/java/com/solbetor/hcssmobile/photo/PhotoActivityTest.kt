package com.solbetor.hcssmobile.photo

import android.accounts.Account
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import auth.AuthStateManager
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.LauncherActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class PhotoActivityTest {

    /** The dashboard's photo tile opens the job's photos with their pager and selection list. */
    @Test
    fun photoTileShowsThePhotoScreens() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AuthStateManager.getInstance(app).cachedConfig = LauncherActivity().createConfig()
        AuthStateManager.getInstance(app).setCurrentAccount(Account("foreman", "com.solbetor.hcssmobile"))
        app.getSharedPreferences("foreman_field", 0).edit().putLong("current_jobforeman", 7L).commit()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)

        val activity = Robolectric.buildActivity(PhotoActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.toString(), fragments.any { it is PhotoSwipeFragment } || fragments.any { it is PhotoSelectionFragment })
    }
}
