package app.timecard2

import android.hardware.camera2.CameraAccessException
import io.getstream.chat.android.ui.feature.messages.composer.attachment.picker.factory.file.internal.FileAttachmentFragment
import y.f0_2

/**
 * One adapter serves three callback interfaces. owner is cast differently in each method, so only
 * the method that matches owner's type may be called.
 */
class ListenerAdapter(
    private val owner: Any?,
): io.reactivex.rxjava3.functions.Consumer<Any?>, i.b_2<Any?>, j2.b_2.c_2<Any?> {
    override fun a(p0: Any?) {
        val attachments = p0 as List<*>?
        val fragment = owner as FileAttachmentFragment
        val scope = androidx.collection.c_2.c(fragment)
        h6.m9_2.e(scope, bf.a_2.a, null, Xg.e_2(fragment, attachments, null), 2)
    }

    override fun accept(p0: Any?) {
        (owner as TimeCardCallback).invoke(p0)
    }

    /**
     * Both open failures are logged and handed to callback instead of thrown: the wrapped camera
     * access error and SecurityException. The tag string is returned either way.
     */
    override fun d(p0: j2.b_2.a_2<Any?>): Any? {
        val callback = p0
        val mothership = owner as y.A_2
        try {
            val builder = mothership.f.a().b()
            val surfacesToConfigure = ArrayList(builder.c)
            surfacesToConfigure.add(mothership.N0.f)
            surfacesToConfigure.add(y.y_2(mothership, callback))

            val cameraManagerWrapper = mothership.s
            val configAndCloseTaskCameraId = mothership.y0.a
            val cameraHandler = mothership.A_3
            val combinedCallback = f0_2.a(surfacesToConfigure)
            val cameraManagerImpl = cameraManagerWrapper.a
            try {
                cameraManagerImpl.a.openCamera(configAndCloseTaskCameraId, cameraHandler, combinedCallback)
            } catch (e: CameraAccessException) {
                // This wraps the error so the handler below also covers it.
                throw z.a_2(e)
            }
        } catch (e: z.a_2) {
            mothership.v("Unable to open camera for configAndClose: " + e.message, e)
            callback.d(e)
        } catch (e: SecurityException) {
            mothership.v("Unable to open camera for configAndClose: " + e.message, e)
            callback.d(e)
        }

        return "configAndCloseTask"
    }
}
