/*
 * Implements three callback interfaces by delegation: a Message is ignored, a w_2 container is
 * handed to TransportRegistrar.c, and a capture result goes to I_2.b with true.
 */
package capture.bridge

import android.hardware.camera2.TotalCaptureResult
import com.google.firebase.datatransport.TransportRegistrar
import io.getstream.chat.android.models.Message
import kg.a_2
import y.I_2
import y7.e_2
import y7.w_2

class CaptureListener : e_2<Any?>, a_2, I_2.f_2.a_2 {
    override fun b(it: Message) {}

    override fun e(container: w_2): Any? {
        return TransportRegistrar.c(/* componentContainer = */ container)
    }

    override fun a(result: TotalCaptureResult): Boolean {
        return I_2.b(result, true)
    }
}
