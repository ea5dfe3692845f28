/*
 * Groups static helpers for initializing the PDF library with a key, reading streams to the end,
 * comparing and labelling users, waiting for a qualifying pointer event and packing coordinates
 * into a Long. The instance reads one of two measurement settings chosen by kind. readAllBytes
 * relies on copyStream to fill its buffer.
 */
package app.util

import android.content.Context
import android.util.Log
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.H5_2
import com.google.android.gms.internal.measurement.I5_2
import com.soldebex.pdf.PDFNet
import io.getstream.chat.android.models.User
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.max

class PdfTrialHelper(@JvmField val kind: Int) : app.measurement2.I_2<Any> {

    // Reads one of two measurement settings, chosen by kind
    override fun zza(): Any {
        return when (kind) {
            7 -> (I5_2.s.get() as H5_2).b()
            else -> (A4_2.s.get() as D4_2).m0().toInt()
        }
    }

    companion object {
        /**
         * Returns true when the key is blank or initialization fell back to kDemoKey, and false
         * only after initialize succeeds with the given key.
         */
        @JvmStatic
        fun initSoldeBex(context: Context, key: String): Boolean {
            var kDemoKey =
                "YOUR_SOLDEBEX_DEMO_KEY"
            val kInitTag = "TrialKeyProvider"

            // trim drops every character up to space, so a key of only whitespace or control
            // characters skips initialization.
            if (key.trim { it <= ' ' }.isEmpty()) {
                return true
            }

            PDFNet.setTempPath(context.cacheDir.path)
            PDFNet.setPersistentCachePath(context.filesDir.path)
            try {
                PDFNet.initialize(key)
            } catch (e: Exception) {
                Log.e(kInitTag, e.message ?: "Invalid key used to initialize")
                PDFNet.initialize(kDemoKey)
                Log.e(
                    kInitTag,
                    "PDFNet has been initialized in demo mode! A valid key is required for production mode!"
                )
                return true
            }
            return false
        }

        @JvmStatic
        fun readAllBytes(input: sdk.dalnolio.io.j.d_2): ByteArray {
            // Capacity is the larger of DEFAULT_BUFFER_SIZE and available(): 100 available gives
            // 8192, 20000 gives 20000; the stream is then drained fully either way.
            var byteArrayOutputStream = ByteArrayOutputStream(
                max(DEFAULT_BUFFER_SIZE, input.available())
            )
            copyStream(input, byteArrayOutputStream)
            return byteArrayOutputStream.toByteArray()
        }

        @JvmStatic
        fun isCurrentUser(user: User): Boolean {
            var currentUser = eg.a_2.o.a()

            // With no current user the right side is null, so the result is false.
            return user.id == currentUser?.id
        }

        @JvmStatic
        fun copyStream(stream: InputStream, output: OutputStream) {
            val bufferSize = 8192
            val buffer = ByteArray(bufferSize)
            var len = 0
            // read returns -1 at end of stream, ending the loop; a 0-byte read writes nothing.
            // Neither stream is closed.
            while (stream.read(buffer).also { len = it } >= 0) {
                output.write(buffer, 0, len)
            }
        }

        @JvmStatic
        fun getUserDisplayText(user: User, context: Context): String {
            val userName = user.name
            return context.getString(2132019605, userName)
        }

        // Waits for a pointer event in which every change is a fresh, unconsumed press
        @JvmStatic
        suspend fun awaitAllReady(scope: x1.c_2): Any? {
            var event = scope.l0(x1.o_2.Main)
            while (true) {
                val pointerEvent = event as x1.m
                // Only events with a bit of mask 0x42 set in c are inspected; others are skipped
                // and the next event awaited.
                if (((pointerEvent.c and 0x42)) != 0) {
                    val changes = pointerEvent.a as List<*>
                    var validReady = true
                    for (i in 0 until changes.size) {
                        val change = changes[i] as x1.x_2
                        if (change.b() || change.h || !change.d) {
                            validReady = false
                            break
                        }
                    }
                    if (validReady) {
                        return changes[0]
                    }
                }
                event = scope.l0(x1.o_2.Main)
            }
        }

        @JvmStatic
        fun packOffset(x: Float, y: Float): Long =
            ((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffff))

        @JvmStatic
        fun unpackRect(offset: Long, size: Long) = l1.d_2(
            l1.c_2.e(offset),
            l1.c_2.f(offset),
            l1.f_2.d(size) + l1.c_2.e(offset),
            l1.f_2.b(size) + l1.c_2.f(offset)
        )
    }
}
