package io.sink

import java.io.IOException

/**
 * A sink that forwards to its delegate but swallows [IOException]s and calls [errorHandler] with
 * them. After the first failure, written data is skipped and close and flush do nothing.
 */
class ErrorSwallowingSink(
    delegate: Sk.I_2,
    val errorHandler: Xi.l_2<in IOException, Ki.H_2>
) : Sk.p_2(delegate) {

    /**
     * Once set, this is never cleared, so every later write, flush and close is a no-op.
     */
    var failed: Boolean = false

    override fun Y0(source: Sk.g_2, byteCount: Long) {
        if (failed) {
            // The source is still drained by byteCount, so the caller's buffer advances as if the
            // write succeeded.
            source.skip(byteCount)
            return
        }

        try {
            super.Y0(source, byteCount)
        } catch (e: IOException) {
            // This is set before the handler runs, so a write, flush or close from inside the
            // handler does nothing.
            failed = true
            errorHandler.invoke(e)
        }
    }

    override fun close() {
        if (failed) {
            return
        }

        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            errorHandler.invoke(e)
        }
    }

    override fun flush() {
        if (failed) {
            return
        }

        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            errorHandler.invoke(e)
        }
    }
}
