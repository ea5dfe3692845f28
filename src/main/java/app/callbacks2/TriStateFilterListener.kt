/*
 * Implements several callback interfaces on one object, casting context to a different type in
 * each method. onStateChanged maps a tri-state checkbox onto a FormFilterFragment's status
 * filters. apply_2 and accept forward their argument, with the context, to static helpers. apply
 * builds its return value from fields of the context.
 */
package app.callbacks2

import com.solbetor.hcssmobile.forms.selection.FormFilterFragment
import com.solbetor.hcssmobile.forms.selection.FormStatus
import com.solbetor.hcssmobile.views.checkbox.TriStateCheckbox
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class TriStateFilterListener(@JvmField val context: Any) :
    sdk.dalnolio.io.d6.h_2<JSONObject, Any?>,
    TriStateCheckbox.OnStateChangedListener,
    sdk.dalnolio.io.d6.e_2<Boolean>,
    M.a_2<Void?, Any?> {

    override fun apply_2(v: JSONObject?): Any? {
        return sdk.dalnolio.io.c8.f_2.i(context as sdk.dalnolio.io.c8.f_2, v)
    }

    override fun apply(v: Void?): o7.b_2<Any?> {
        val ioScheduler = hh.y_2()
        val sdkGlobal = (context as y.I_2.g_2).c
        val NETWORK_RETRY_INTERVAL_MILLIS = y.I_2.g_2.f
        // The value read here is treated as nanoseconds and converted to milliseconds, truncating
        // any remainder.
        val intervalMillis =
            TimeUnit.NANOSECONDS.toMillis(NETWORK_RETRY_INTERVAL_MILLIS)
        val sendNoFocus = y.I_2.f_2(ioScheduler)
        val repeatTimes = 2
        val uploadMode = (context as y.I_2.g_2).a
        // The object from y.I_2.f_2 is passed to uploadMode.p before B5.e_2 and the later calls
        // receive it. Its b field supplies resultFuture.
        uploadMode.p(sendNoFocus)
        val uploadTrigger = B5.e_2(
            repeatTimes,
            uploadMode,
            sendNoFocus,
        )
        val resultFuture = sendNoFocus.b
        resultFuture.s.a(uploadTrigger, uploadMode.c)
        val IGNORED_UPLOAD_MODE = M.g_2(
            resultFuture,
            sdkGlobal,
            intervalMillis,
        )
        val choreographer = j2.b_2.a(IGNORED_UPLOAD_MODE)


        return choreographer
    }

    override fun accept(v: Boolean?) {
        sdk.dalnolio.io.p8.a_2.c_2.f(context as sdk.dalnolio.io.p8.a_2.c_2, v)
    }

    /**
     * True clears the status filters so every status is shown, and false filters out every
     * FormStatus value. Null, the mixed state, leaves the filters as they are.
     */
    override fun onStateChanged(triStateCheckbox: TriStateCheckbox, triState: Boolean?) {
        val s1 = triState
        val filterCategories2 = context as FormFilterFragment
        when (s1) {
            true -> filterCategories2.viewModel.setStatusFilters(emptySet())
            false -> filterCategories2.viewModel.setStatusFilters(
                FormStatus.values().toSet()
            )
            null -> {}
        }
    }
}
