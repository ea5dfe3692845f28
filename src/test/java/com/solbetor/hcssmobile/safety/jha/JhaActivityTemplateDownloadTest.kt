package com.solbetor.hcssmobile.safety.jha

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.safety.jha.selection.JhaSelectionActivity
import com.solbetor.hcssmobile.safety.startSignedIn
import network.Network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** O3: the template download service asks the request service for a template and fills the new JHA from it. */
@RunWith(AppTestRunner::class)
class JhaActivityTemplateDownloadTest {
    private val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun downloadedTemplateFillsTheNewJha() {
        OnJob.choose(app, SignIn.signIn(app, "crew@example.com"))
        app.getSharedPreferences(Network.PREFERENCES_NAME, 0).edit().putString(Network.KEY_BASE_URL, backend.baseUrl()).commit()
        backend.load("service/request?action=GetSFActivityData", """{"ActivityData":{
            "ActivityList":[{"SF_Activity":{"ID":"t-1","Name":"Trenching","Note":"Shore the walls","FormNumber":"F-9",
                "ShowHazard":false,"ShowSteps":true,"ShowControl":true}}],
            "ActivityStepList":[{"SF_ActivityStep":[]}],
            "ActivityStepHazardControlRiskList":[{"SF_ActivityStepHazardControlRisk":[]}],
            "ActivityToolEquipmentList":[{"SF_ActivityToolEquipment":[]}],
            "ActivitySectionItem_ActivityList":[{"SF_ActivitySectionItem_Activity":[]}]}}""")
        val list = startSignedIn(JhaSelectionActivity::class.java)
        list.binding.title.performClick()
        val jhaUri = shadowOf(list).nextStartedActivity.data!!

        val intent = Intent(app, JhaActivityTemplateDownload::class.java)
            .putExtra("jhaTemplateGuidKey", "t-1").putExtra("newRecordedJhaUri", jhaUri)
        Robolectric.buildService(JhaActivityTemplateDownload::class.java, intent).create().get().onHandleIntent(intent)

        app.contentResolver.query(jhaUri, arrayOf("Name", "FormName", "Notes", "ShowHazards"), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(listOf("Trenching", "F-9", "Shore the walls", "0"), (0..3).map { i -> it.getString(i) })
        }
    }
}
