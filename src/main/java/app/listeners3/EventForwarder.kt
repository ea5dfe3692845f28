package app.listeners3

import android.net.Uri
import android.util.Log
import androidx.core.view.accessibility.AccessibilityManagerCompat
import app.model3.AssociationType
import app.util2.ArrayUtils
import com.google.android.material.search.SearchBar
import com.solbetor.hcssmobile.inspections.detail.EditFollowUpDialogFragment
import com.permissionx.guolindev.request.InvisibleFragment

// Shared callback: kind 1 handles a taken follow-up photo, other kinds pass a permission result on.
class EventForwarder(
    val owner: Any,
    val kind: Int
) : io.reactivex.rxjava3.functions.Consumer, i.b_2, AccessibilityManagerCompat.TouchExplorationStateChangeListener, s5.g_2 {
    override fun a(o: Any?) {
        val result = o as Boolean
        when (kind) {
            // Nothing is added when result is false or when no camera URI was prepared.
            1 -> if (result) {
                val fragment = owner as EditFollowUpDialogFragment
                val uri: Uri? = fragment.viewModel.cameraImageUri
                if (uri != null) {
                    fragment.viewModel.imageCaptured = true
                    val viewModel = fragment.viewModel
                    val files = ArrayUtils.singletonList(uri)
                    viewModel.addFiles(
                            AssociationType.INSPECTION_ITEM.association,
                            files,
                            true
                    )
                }
            }
            else -> {
                val f = owner as InvisibleFragment
                f.h0(vc.g_2(f, result))
            }
        }
    }
    /**
     * accept passes p1 straight to a CopyDialogHandler owner.
     */
    override fun accept(p1: Any?) {
        (owner as CopyDialogHandler).invoke(p1)
    }
    override fun apply(p1: Any?): Any {
        val event = p1 as m8.z_2
        val encoded = sessions.A_2.b.c(event)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        // The encoded event is returned as UTF-8 bytes.
        return encoded.toByteArray(Charsets.UTF_8)
    }
    override fun onTouchExplorationStateChanged(z: Boolean) {
        val i = SearchBar.P1
        (owner as SearchBar).isFocusableInTouchMode = z
    }
}
