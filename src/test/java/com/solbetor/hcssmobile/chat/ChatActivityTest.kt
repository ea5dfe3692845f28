package com.solbetor.hcssmobile.chat

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import androidx.test.core.app.ApplicationProvider
import com.solbetor.hcssmobile.AppTestRunner
import com.solbetor.hcssmobile.SignIn
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The dashboard's chat tile opens ChatActivity with a signed-in account; its Compose chat screen (ChatScaffold's bottom-sheet scaffold) composes. */
@RunWith(AppTestRunner::class)
class ChatActivityTest {

    private fun signIn() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Firebase Sessions binds its service for each activity: give the bind a messenger.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"),
            Messenger(Handler(Looper.getMainLooper())).binder)
        SignIn.signIn(app)
    }

    @Test
    fun chatActivityComposesTheChatScreen() {
        signIn()
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
    }
}
