package app.chat.callbacks

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.solbetor.hcssmobile.fragments.PhotosFragment
import d0.u_2
import app.filemanager.ImageFiles
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView
import java.util.concurrent.Executor
import n1.p_2
import sdk.pendo.io.f9.j_2
import sdk.pendo.io.g9.g0_2
import y.H0_2
import y7.v_2
import y7.w_2

/**
 * Shared implementation of several callback interfaces; [kind] selects what [accept] forwards to.
 */
class CallbackAdapter(val target: Any, val kind: Int) :
    ChannelListView.j_2,
    i.b_2<Any?>,
    pi.b_2<Any?>,
    y7.e_2<Any?>,
    n1.i_2,
    sdk.pendo.io.d6.e_2<Any?>,
    j2.b_2.c_2<Any?> {
    /**
     * Only URIs before the limit are added. The count grows only when the fragment argument
     * "isSavedToDatabase" is true, and it is added to the adapter's current size.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(value: Any?) {
        val uris = value as List<Uri>
        var addedCount = 0
        for (uri in uris) {
            val fragment = target as PhotosFragment
            val adapter = fragment.adapter
            // Equality check: at exactly maxPhotoCount the toast shows and every remaining URI is
            // dropped.
            if (adapter.photos.size + addedCount == fragment.maxPhotoCount) {
                Toast.makeText(fragment.activity, 2132018959, Toast.LENGTH_SHORT).show()
                break
            }
            val context: Context = fragment.requireContext()
            val path = ImageFiles.getProcessedUriString(context, uri, false)
            // An unresolved path shows a toast but does not stop the loop, so later URIs are still
            // tried.
            if (path != null) {
                fragment.addPhoto(path)
            } else {
                Toast.makeText(fragment.activity, fragment.getText(2132018019), Toast.LENGTH_SHORT).show()
            }
            val arguments = fragment.arguments
            if (arguments != null && arguments.getBoolean("isSavedToDatabase")) {
                addedCount++
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Kind 2 treats target as a function. Every other kind goes to j_2.l, and value must then
        // be a g0_2.
        when (kind) {
            2 -> (target as Function1<Any?, *>).invoke(value)
            else -> j_2.l(target as j_2, value as g0_2)
        }
    }

    override fun d(completer: j2.b_2.a_2<Any?>): Any {
        val camera = target as H0_2
        // The completer is handed to the task queued on the camera's executor; this method returns
        // before it runs.
        camera.b.execute(u_2(camera, completer, 1))
        return "triggerAePrecapture"
    }

    /**
     * Resolves each dependency from the container; target must be a v_2, which selects the
     * executor.
     */
    override fun e(container: w_2): Any =
        V7.e_2(
            container.a(Context::class.java),
            container.a(q7.e_2::class.java).d(),
            container.e(v_2.a(V7.f_2::class.java)),
            container.d(g8.f_2::class.java),
            container.b(target as v_2) as Executor,
        )

    // Power curve at or above the threshold, linear below it.
    override fun f(x: Double): Double {
        val params = target as p_2
        // Example with a=2, b=1, c=0, d=1, e=1: x=3 gives 9, x=0.5 gives 0.5.
        return if (x >= params.e) Math.pow(params.b * x + params.c, params.a) else params.d * x
    }
}
