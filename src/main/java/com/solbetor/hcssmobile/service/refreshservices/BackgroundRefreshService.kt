package com.solbetor.hcssmobile.service.refreshservices

import android.app.IntentService
import android.content.Context
import android.content.Intent
import java.util.concurrent.CountDownLatch

/**
 * Written for app.di.AppComponent's inject(BackgroundRefreshService) overload, whose body fills no
 * field. JhaSelectionActivity starts it for the JHA templates, SkillsMain's refresh button for the
 * employee skills; JobSelectionDialog reads activeRefresh, JhaActivityTemplateDownload waits on
 * refreshLatch. No caller shows how either refresh downloads its data, so it runs no step yet.
 */
class BackgroundRefreshService : IntentService("BackgroundRefreshService") {
    enum class Type { JHA_TEMPLATES, EMPLOYEE_SKILLS }

    override fun onHandleIntent(intent: Intent?) {
    }

    companion object {
        /** The refresh running now, or null. */
        @JvmField @Volatile var activeRefresh: Type? = null

        /** Published by a refresh while it stores, released when it is done; null otherwise. */
        @JvmField @Volatile var refreshLatch: CountDownLatch? = null

        @JvmStatic
        fun start(context: Context, type: Type) {
            context.startService(Intent(context, BackgroundRefreshService::class.java).putExtra("extra_type", type))
        }
    }
}
