/*
 * Implements a zero-argument lambda whose kind selects one of three unrelated jobs. Every branch
 * casts target to the type that branch needs, so a wrong pairing of kind and target fails with
 * ClassCastException only when the lambda is invoked. The build branch creates one service for
 * each endpoint interface through the module's a and b calls. It passes those services, together
 * with a resolved de.c_2 value, to md.a_2, and then wraps the result in jd.a_2, jd.f_2 and jd.g_2.
 */
package app.chat.ui

import android.view.View
import android.view.inputmethod.BaseInputConnection
import io.getstream.chat.android.client.api2.endpoint.ChannelApi
import io.getstream.chat.android.client.api2.endpoint.ConfigApi
import io.getstream.chat.android.client.api2.endpoint.DeviceApi
import io.getstream.chat.android.client.api2.endpoint.FileDownloadApi
import io.getstream.chat.android.client.api2.endpoint.GeneralApi
import io.getstream.chat.android.client.api2.endpoint.GuestApi
import io.getstream.chat.android.client.api2.endpoint.MessageApi
import io.getstream.chat.android.client.api2.endpoint.ModerationApi
import io.getstream.chat.android.client.api2.endpoint.UserApi
import io.getstream.chat.android.client.api2.endpoint.VideoCallApi

// kind 0 launches with Unit, kind 1 creates an input connection, any other kind builds the chat API.
class ClientFactoryLambda(val target: Any?, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        // Any kind other than 0 or 1 takes the else branch, so an unexpected kind builds the API
        // instead of failing.
        when (kind) {
            0 -> {
                val unit = Unit
                (target as g.i_2).a(unit)
                return unit
            }
            1 -> {
                // Field a of the E0.l0_2 target must hold the View. The false argument tells
                // BaseInputConnection that this is not a full editor.
                val view: View = (target as E0.l0_2).a
                return BaseInputConnection(view, false)
            }
            else -> {
                val module = target as wd.g_2
                val config = module.c
                val configured = module.e
                // Uses module.e when it is set, and otherwise falls back to module.p.value cast to
                // de.c_2.
                val resolved = if (configured == null) module.p.value as de.c_2 else configured
                // This reads the same field c as config above. apiConfig.b and apiConfig itself go
                // into every service build below.
                val apiConfig = module.c
                // Every endpoint is built the same way. module.a receives apiConfig.b, apiConfig,
                // a fresh module.b() result and wd.g_2.c for the interface class, and b then
                // returns the typed service.
                val userApi = module.a(apiConfig.b, apiConfig, module.b(), wd.g_2.c(UserApi::class.java))
                    .b(UserApi::class.java)
                val guestApi = module.a(apiConfig.b, apiConfig, module.b(), wd.g_2.c(GuestApi::class.java))
                    .b(GuestApi::class.java)
                val messageApi = module.a(apiConfig.b, apiConfig, module.b(), wd.g_2.c(MessageApi::class.java))
                    .b(MessageApi::class.java)
                val channelApi = module.a(apiConfig.b, apiConfig, module.b(), wd.g_2.c(ChannelApi::class.java))
                    .b(ChannelApi::class.java)
                val deviceApi = module.a(apiConfig.b, apiConfig, module.b(), wd.g_2.c(DeviceApi::class.java))
                    .b(DeviceApi::class.java)
                val moderationApi = module.a(apiConfig.b, apiConfig, module.b(), wd.g_2.c(ModerationApi::class.java))
                    .b(ModerationApi::class.java)
                val generalApi = module.a(apiConfig.b, apiConfig, module.b(), wd.g_2.c(GeneralApi::class.java))
                    .b(GeneralApi::class.java)
                val configApi = module.a(apiConfig.b, apiConfig, module.b(), wd.g_2.c(ConfigApi::class.java))
                    .b(ConfigApi::class.java)
                val videoCallApi = module.a(apiConfig.b, apiConfig, module.b(), wd.g_2.c(VideoCallApi::class.java))
                    .b(VideoCallApi::class.java)
                val fileDownloadApi = module.a(apiConfig.b, apiConfig, module.b(), wd.g_2.c(FileDownloadApi::class.java))
                    .b(FileDownloadApi::class.java)
                // module.b fills both of the last two argument positions of md.a_2.
                val userScope = module.b
                // The argument order is fixed: the resolved value, then the ten services, then the
                // scope twice. Swapping any two of them would hand a service to the wrong
                // parameter.
                val chatApi = md.a_2(
                    resolved,
                    userApi,
                    guestApi,
                    messageApi,
                    channelApi,
                    deviceApi,
                    moderationApi,
                    generalApi,
                    configApi,
                    videoCallApi,
                    fileDownloadApi,
                    userScope,
                    userScope
                )
                val decoratorScope = module.b
                // The wrappers apply from the inside out. jd.a_2 wraps chatApi, jd.f_2 adds an
                // lh.r_2 lambda built over config with kind 1, and jd.g_2 wraps that result, which
                // is what gets returned.
                val innerApi = jd.a_2(decoratorScope, chatApi)
                val configLambda = lh.r_2(config, 1)
                val wrappedApi = jd.f_2(innerApi, configLambda)
                return jd.g_2(decoratorScope, wrappedApi)
            }
        }
    }
}
