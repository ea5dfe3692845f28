/*
 * Firebase component factory whose create builds a Cleaner and starts a daemon thread that drains
 * its reference queue, and whose zza returns a value from one of two suppliers chosen by kind. Its
 * companion holds a settable provider and small helpers: a back-press callback adapter and
 * ASCII-only string case utilities that leave every non-ASCII character untouched.
 */
package app.cleanup

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import app.chat8.Cleaner
import app.chat8.CleanerAction
import app.chat8.CleanerPhantomRef
import com.google.android.gms.internal.measurement.K4_2
import com.google.android.gms.internal.measurement.L4_2
import com.google.android.gms.internal.measurement.P5_2
import com.google.android.gms.internal.measurement.S5_2
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import app.measurement2.I_2
import runners.CleanerRunnable

class CleanerFactory(@JvmField val kind: Int) : I_2, ComponentFactory<Any> {
    companion object {
        @JvmField
        var provider: CleanerProvider? = null

        @JvmStatic
        fun OnBackPressedDispatcher.addListener(owner: LifecycleOwner, onBackPressed: (OnBackPressedCallback) -> Unit) {
            // The callback starts enabled and hands itself to the lambda, so the caller can
            // disable or remove it from inside the handler.
            addCallback(owner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed(this)
                }
            })
        }

        @JvmStatic
        fun String.capitalize(): String {
            if (isEmpty()) return this
            val ch = this[0]
            // Only an ASCII a–z first letter is shifted by the 'A'-'a' offset: "meeting" becomes
            // "Meeting", while "1st" or "éclair" comes back unchanged.
            return if (ch in 'a'..'z') (ch + ('A' - 'a')) + substring(1) else this
        }

        @JvmStatic
        fun isUpperCaseAt(i: Int, s: String): Boolean {
            val ch = s[i]
            return ch in 'A'..'Z'
        }

        @JvmStatic
        fun String.toAsciiLowerCase(): String {
            return StringBuilder(length).let { builder ->
                for (i in indices) {
                    val ch = this[i]
                    builder.append(
                        if (ch in 'A'..'Z') Character.toLowerCase(ch) else ch
                    )
                }
                builder.toString()
            }
        }

        @JvmStatic
        fun String.normalizeSpaces(): String = nk.u_2.Z(this, " ")
    }

    override fun create(container: ComponentContainer): Any {
        val cleaner = Cleaner()
        val action = CleanerAction()
        val queue = cleaner.queue
        val refs = cleaner.refs
        // The phantom reference is kept in refs so that the reference object stays reachable, and
        // the runnable below works on the same queue and set.
        refs.add(CleanerPhantomRef(cleaner, queue, refs, action))
        val cleanupThread = Thread(CleanerRunnable(1, queue, refs), "MlKitCleaner")
        // As a daemon, this thread does not hold the process open.
        cleanupThread.isDaemon = true
        cleanupThread.start()
        return cleaner
    }

    override fun zza(): Any =
        when (kind) {
            5 -> (L4_2.s.get() as K4_2).L()
            else -> (P5_2.s.get() as S5_2).L()
        }
}
