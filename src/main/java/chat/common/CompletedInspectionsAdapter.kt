package chat.common

import android.view.LayoutInflater
import android.view.ViewGroup

import chat.ui.utils.withThemeFallback

import app.measurement2.QuantityTagImpl

import com.google.android.gms.internal.measurement.H5_2
import com.google.android.gms.internal.measurement.I5_2

import java.io.Closeable

import transform.ByteTransformer

/**
 * Passes byte arrays through unchanged and supplies a measurement flag value.
 */
public class CompletedInspectionsAdapter : ByteTransformer<ByteArray>, QuantityTagImpl {

    /**
     * Identity transform. A null input comes back as null.
     */
    public override fun apply(bytes: ByteArray?): ByteArray? = bytes

    public override fun zza(): Any? = (I5_2.s.get() as H5_2).u()

    public companion object {

        /**
         * Closes [closeable]; if [cause] is given, a failure while closing is added to it as suppressed.
         */
        @JvmStatic
        public fun closeSafely(closeable: Closeable?, cause: Throwable?) {
            // A null closeable is ignored.
            if (closeable != null) {
                // With no pending failure, an exception from close reaches the caller.
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        // The pending cause stays the primary failure, and the close error is
                        // attached to it instead of replacing it.
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        /**
         * Returns a layout inflater for this view group's themed context.
         */
        @JvmStatic
        public fun ViewGroup.themedInflater(): LayoutInflater =
            LayoutInflater.from(context.withThemeFallback())
    }
}
