/*
 * Bundles several single-method callbacks into one adapter around an untyped target. Each override
 * casts target to the one type it serves, so an instance works only for the callbacks matching
 * what it wraps. Any other call fails with ClassCastException. The overrides share no state beyond
 * target.
 */
package chat.helpers

import H.J_2

import android.content.Context

import com.solbetor.hcssmobile.forms.detail.FormDetailActivity
import com.solbetor.hcssmobile.ixnotia.CyroLiaActivity
import com.soldebex.pdf.PDFViewCtrl
import com.soldebex.sdf.SDFDoc

import io.getstream.chat.android.models.AppSettings
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.MessageListFragment
import io.getstream.chat.android.ui.feature.messages.list.MessageListView

import rg.k_2

import app.model3.CodedEntity

import y.I_2

class ActionAdapter(
    val target: Any,
) :
    gi.a_2.a_3<AppSettings>,
    j2.b_2.c_2<Any?>,
    pi.b_2<CodedEntity>,
    MessageListView.y_2,
    PDFViewCtrl.m,
    M.a_2<Void?, Any?> {
    /**
     * Formats a string resource with the entity's code and name and passes it to the action bar.
     * This is skipped when there is no action bar or the header state is overridden.
     */
    override fun accept(t: CodedEntity) {
        val activity = target as CyroLiaActivity
        activity.supportActionBar?.let { supportActionBar ->
            if (!activity.headerState.current().isOverridden()) {
                supportActionBar.t(activity.getString(2132019789, t.code, t.name))
            }
        }
    }

    override fun apply(t: Void?): o7.b_2<Any?> {
        val session = target as I_2.h_2
        return if (session.f) {
            j2.b_2.a(Cg.b_2(session.a.h, 6))
        } else {
            M.o_2.c_2.s
        }
    }

    override fun b(message: Message, s: String) {
        val fragment = target as MessageListFragment
        val viewModel = fragment.f0()
        viewModel.b.j(k_2(message))
    }

    /**
     * Only a result of subtype b_2 replaces settings; any other result keeps the previous value,
     * which is null until one arrives.
     */
    override fun c(result: fi.c_2<AppSettings>) {
        val store = target as SettingsStore
        if (result is fi.c_2.b_2) {
            store.settings = result.a
        }
    }

    /**
     * Stores e on the request and returns a fixed descriptive string.
     */
    override fun d(e: j2.b_2.a_2<Any?>): Any {
        val request = target as J_2
        request.e = e
        return "CaptureCompleteFuture"
    }

    override fun run() {
        val activity = target as FormDetailActivity
        // Returns without writing when no document is loaded; use closes the stream even if saving
        // throws.
        val pdfDoc = activity.binding.pdfViewer.doc ?: return
        val fileName = activity.viewModel.formDetail.d()?.form?.fileName

        val fileOutputStream = activity.openFileOutput(fileName, Context.MODE_PRIVATE)

        fileOutputStream?.use { os ->
            pdfDoc.C(os, SDFDoc.a_2.NO_FLAGS)
        }
    }
}
