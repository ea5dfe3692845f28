package com.solbetor.hcssmobile.analysis

import android.accounts.Account
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import auth.AuthStateManager
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.LauncherActivity
import com.solbetor.hcssmobile.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class JobAnalysisActivityTest {

    /** The dashboard's job-analysis tile opens the job list with its injected settings. */
    @Test
    fun jobAnalysisTileShowsTheJobList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AuthStateManager.getInstance(app).cachedConfig = LauncherActivity().createConfig()
        AuthStateManager.getInstance(app).setCurrentAccount(Account("foreman", "com.solbetor.hcssmobile"))
        app.getSharedPreferences("foreman_field", 0).edit().putLong("current_jobforeman", 7L).commit()

        val activity = Robolectric.buildActivity(JobAnalysisActivity::class.java).create().get()
        assertFalse(activity.isFinishing)
        val list = activity.supportFragmentManager.findFragmentById(R.id.job_analysis_all_activity_fragment_list) as JobSelectionFragment
        assertNotNull(list.accountInfo)
        assertNotNull(list.adapter)
    }
}
