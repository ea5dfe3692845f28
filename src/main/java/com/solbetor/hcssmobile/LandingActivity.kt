/*
 * Acts as a router when the user is already signed in with an account, and as the landing screen
 * otherwise. When signed in, it picks a loading screen from push-notification extras (a rejected
 * time card or a chat message), falls back to LauncherActivity, and then finishes so it leaves no
 * entry behind. When signed out, it enables a status bar controller chosen by API level, inflates
 * the layout, enlarges the first icon and attaches a click listener to each of three views.
 */
package com.solbetor.hcssmobile

import app.clicks2.ActionClickDispatcher
import app.clicks2.ClickDispatcher
import statusbar.StatusBarController
import statusbar.StatusBarControllerApi31
import account.AccountUtils
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.injection2.LandingClickListener
import binding.ImageButtonRowBinding
import auth.AuthStateManager
import com.solbetor.hcssmobile.landing.ChatLoadingActivity
import com.solbetor.hcssmobile.ixnotia.TimeCardLoadingActivity

class LandingActivity : AppCompatActivity() {

    lateinit var mBinding: ImageButtonRowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AuthStateManager.getInstance(this).getAuthState().isAuthorized && AccountUtils.getAccount(this) != null) {
            // If the user was sent here from a reject time card push notification, forward that information
            // along to the TimeCardLoadingActivity.
            if (intent.getStringExtra("action") == "RejectedTimeCard") {
                // The guid is passed on as read, so it is null when the push carried no parameters
                // extra.
                val guid = intent.getStringExtra("parameters")
                val loadingIntent = Intent(this, TimeCardLoadingActivity::class.java).also {
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    it.putExtra("extra_time_card_guid", guid)
                }
                startActivity(loadingIntent)
            // If the user was sent here from a chat push notification, forward the channel along
            // to the ChatLoadingActivity.
            } else if (intent.getStringExtra("sender") == "stream.chat") {
                val loadingIntent = Intent(this, ChatLoadingActivity::class.java)
                // Channel extras are copied only when both type and id are present; otherwise the
                // loading screen still starts, without them.
                intent.getStringExtra("channel_type")?.let { channelType ->
                    intent.getStringExtra("channel_id")?.let { channelId ->
                        loadingIntent.putExtra("channel_type", channelType)
                        loadingIntent.putExtra("channel_id", channelId)
                    }
                }
                startActivity(loadingIntent)
            } else {
                val launcherIntent = Intent(this, LauncherActivity::class.java)
                startActivity(launcherIntent)
            }

            finish()
        } else {

            when {
                // Android 12 (API 31, VERSION_CODES.S) and later get their own controller class.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> StatusBarControllerApi31(this).enable()
                else -> StatusBarController(this).enable()
            }

            mBinding = ImageButtonRowBinding.inflate(layoutInflater).also {
                setContentView(it.root)
            }

            // Set first icon size
            val scale = resources.displayMetrics.density
            val constraintLayoutParams = mBinding.icon.layoutParams
            // Same rounding as elsewhere: at density 1.5 the 150 dp minimum is 225 px, and any
            // smaller height is set to 225.
            if (constraintLayoutParams.height < 150 * scale) {
                constraintLayoutParams.height = (150 * scale + 0.5f).toInt()
            }

            if (constraintLayoutParams.width < 130 * scale) {
                constraintLayoutParams.width = (130 * scale + 0.5f).toInt()
            }

            mBinding.firstIcon.setOnClickListener(
                ActionClickDispatcher(this, 2)
            )

            mBinding.secondIcon.setOnClickListener(
                ClickDispatcher(this, 2)
            )

            mBinding.button.setOnClickListener(
                LandingClickListener()
            )
        }
    }

    /**
     * As a static field, the count is shared by every LandingActivity instance and survives
     * activity recreation for as long as the process lives.
     */
    companion object {
        /** Taps on the landing screen's button, read by LandingClickListener. */
        @JvmField
        var clickCount = 0
    }
}
