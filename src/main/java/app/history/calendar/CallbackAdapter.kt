/*
 * Adapts two callback interfaces to one delegate: an activity result is cast to Boolean and passed
 * to the delegate's h0 inside a g3_2, while an Rx value goes to the delegate's invoke.
 */
package app.history.calendar

import P0.g3_2
import com.permissionx.guolindev.request.InvisibleFragment

class CallbackAdapter(val delegate: Any) : io.reactivex.rxjava3.functions.Consumer<Any?>, androidx.activity.result.ActivityResultCallback<Any?> {

    override fun onActivityResult(o: Any?) {
        (delegate as InvisibleFragment).h0(
            g3_2(1, delegate, o as Boolean)
        )
    }

    override fun accept(o: Any?) {
        (delegate as AbstractRecordedNearMissHolder).invoke(o)
    }
}
