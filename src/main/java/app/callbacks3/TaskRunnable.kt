/*
 * Runnable that branches on kind. Kind 0 calls v1 on a carousel layout manager. Any other kind
 * triggers the activity's back press through BaseActivity's static accessor. It tolerates two
 * framework failures matched by exact message and rethrows everything else.
 */
package app.callbacks3

import activity.BaseActivity
import com.google.android.material.carousel.CarouselLayoutManager

class TaskRunnable(target: Any, kind: Int) : Runnable {
    @JvmField
    val target: Any = target

    @JvmField
    val kind: Int = kind

    override fun run() {
        when (this.kind) {
            0 -> (target as CarouselLayoutManager).v1()
            else -> {
                val activity = target as BaseActivity
                // Back presses that arrive after the state is saved or after the host is gone are ignored.
                try {
                    BaseActivity.`access$onBackPressed$s1027565324`(activity)
                } catch (exception: IllegalStateException) {
                    // Only this exact text is swallowed. An IllegalStateException with any other
                    // message, or with a null message, still propagates.
                    if (exception.message != "Can not perform this action after onSaveInstanceState") {
                        throw exception
                    }
                } catch (exception: NullPointerException) {
                    if (exception.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw exception
                    }
                }
            }
        }
    }
}
