/*
 * Signs in, chooses a job against a freshly started local backend that has been given no forms,
 * then runs the incident sync worker once by itself and checks that it reports success.
 */
package com.solbetor.hcssmobile.incidents

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.incidents.work.IncidentSyncWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The incidents' sync, with no incident forms on the backend, reports success (its forms step asks by day). */
@RunWith(AppTestRunner::class)
class IncidentSyncWorkerTest {
    @Test
    fun syncSucceedsWithNoForms() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        try {
            OnJob.choose(app, SignIn.signIn(app), backend)
            // The app's own worker factory builds the worker, as the app would build it.
            // startWork().get() blocks until the worker's result is ready.
            val result = TestListenableWorkerBuilder<IncidentSyncWorker>(app).setWorkerFactory(app.workerFactory).build().startWork().get()
            assertEquals(ListenableWorker.Result.success(), result)
        } finally {
            // Stopping the server in finally means a failed assertion or an exception still shuts
            // it down.
            backend.stop()
        }
    }
}
