/*
 * Opens an employee's skill attachments from the skill detail screen and checks which viewer each
 * one starts. An account that is signed in with a chosen job gets a skill, the employee's skill
 * and two attachments written straight into its database. A file uploaded to the local backend
 * supplies the PDF's URL. Tapping the first attachment must start the PDF viewer, and the test
 * waits for its download. Tapping the second, after the network is marked as having internet, must
 * start the web document viewer.
 */
package com.solbetor.hcssmobile.utility

import android.content.Intent
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.HCSSMobileApp
import com.solbetor.hcssmobile.OnJob
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.SignIn
import com.solbetor.hcssmobile.idleUntil
import com.solbetor.hcssmobile.safety.skills.SkillsDetail
import com.solbetor.hcssmobile.start
import injection.DependencyInjector
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class GenericWebPdfViewerTest {

    /** An employee skill's attachments: a PDF opens in the PDF viewer, which downloads it; a document opens in the web viewer. */
    @Test
    fun skillAttachmentsOpenTheirViewers() {
        val app = ApplicationProvider.getApplicationContext<HCSSMobileApp>()
        val backend = BackendServer.start()
        // The backend is stopped in finally, so a failed assertion does not leave it running.
        try {
            val account = SignIn.signIn(app)
            OnJob.choose(app, account)
            val pdf = byteArrayOf(37, 80, 68, 70)
            // Uploads the bytes to the backend's files endpoint and takes the download URL from
            // the fileUrl field of its JSON reply.
            val url = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "files")
                .post(pdf.toRequestBody("application/pdf".toMediaType())).build()).execute().body!!.string()
                .let { com.google.gson.JsonParser.parseString(it).asJsonObject["fileUrl"].asString }
            val db = DependencyInjector.get(app).databaseManager().getWritableDatabase(account)
            // Employee 1 and InstanceId 1 tie these rows to the employee the activity is started
            // for. The insert order puts the PDF at list position 0 and the document at position
            // 1.
            db.execSQL("INSERT INTO Skill (ID, name, description, isActive) VALUES (1, 'Welding', 'Arc', 1)")
            db.execSQL("INSERT INTO EmployeeSkill (id, guid, businessUnitID, employeeID, expirationDate, skillID, note, isDeleted, isDismissed, isActive, certificationDate, lastUpdate) VALUES (1, 's', 1, 1, 0, 1, '', 0, 0, 1, 0, 0)")
            // The query appended to the PDF's URL carries its file name, while lastPathSegment
            // below ignores the query.
            db.execSQL("INSERT INTO Attachment (AttachmentUrl, DisplayName, InstanceId, IsActive) VALUES (?, 'cert.pdf', 1, 1), ('https://example.com/card.docx', 'card', 1, 1)", arrayOf(url + "?name=cert.pdf"))

            val skills = Robolectric.buildActivity(SkillsDetail::class.java, Intent(app, SkillsDetail::class.java).putExtra("EmployeeId", 1L)).setup().get()
            val attachments = skills.findViewById<ListView>(R.id.skillAttachmentList)
            attachments.performItemClick(attachments, 0, 0)
            val viewer = shadowOf(skills).nextStartedActivity
            assertEquals(GenericWebPdfViewer::class.java.name, viewer.component?.className)
            // the download task keeps the file under the URL's last segment (it exists from the download's first
            // byte, so the wait is for all of it); the downloaded file's render then ends in NoSuchMethodError,
            // Robolectric having no stand-in for PdfRenderer's FileDescriptor.getOwnerId$
            val file = File(app.filesDir, android.net.Uri.parse(url).lastPathSegment!!)
            // runCatching absorbs the render's error, so the test can still compare the downloaded
            // bytes.
            runCatching { start(viewer); idleUntil { file.length() == pdf.size.toLong() } }
            assertArrayEquals(pdf, file.readBytes())
            // documents other than PDFs open only online
            val network = app.getSystemService(android.net.ConnectivityManager::class.java)
            // Marks the active network as having internet, so the second attachment's tap can
            // start the web viewer.
            shadowOf(network).setNetworkCapabilities(network.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
                .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            attachments.performItemClick(attachments, 1, 1)
            assertEquals(GenericWebDocumentViewer::class.java.name, shadowOf(skills).nextStartedActivity.component?.className)
        } finally {
            backend.stop()
        }
    }
}
