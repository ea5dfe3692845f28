package net.calnovan

import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.chat.ui2.ThrowableCompat
import app.measurement2.QuantityTagImpl
import app.trace.StackTraceFilter
import buffer.TextBuffer
import channels.EventMaintenanceRequestWrapper
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.D4_2
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import interaction.MutableInteractions
import java.io.EOFException
import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.util.Locale
import json.JsonReader2
import json.MalformedJsonError
import layout.Direction
import overscroll.EdgeEffectOverscroll
import overscroll.NoOverscroll
import overscroll.Overscroll
import overscroll.OverscrollLocals
import overscroll.ScrollClip
import platform.PlatformLocals
import scroll.FlingHandler
import scroll.ScrollOrientation
import scroll.ScrollingState

internal object NetUtils : StackTraceFilter, QuantityTagImpl {
    /**
     * Returns the canonical host, or null when the input is not a valid host. IPv6 input comes
     * back in compressed lowercase-free form, for example "[0:0:0:0:0:0:0:1]" becomes "::1".
     */
    fun String.canonicalizeHost(): String? {

        // If the input contains a :, it’s an IPv6 address.
        return if (":" in this) {
            // If the input is encased in square braces "[...]", drop 'em.
            val inetAddressBytes =
                if (startsWith("[") && endsWith("]")) {
                    parseIpv6(1, length - 1, this)
                } else {
                    parseIpv6(0, length, this)
                } ?: return null
            val address = inetAddressBytes.address
            if (address.size == 16) return inet6AddressToAscii(address)
            if (address.size == 4) return inetAddressBytes.hostAddress // An IPv4 address. Pass through.
            throw AssertionError("Invalid IPv6 address: '$this'")
        }

        // IDN.toASCII throws IllegalArgumentException on malformed labels, which is caught below
        // and gives null.
        try {
            // The canonical form is the ASCII form in lowercase. Fail for
            // malformed input.
            val result = IDN.toASCII(this).lowercase(Locale.US)
            if (result.isEmpty()) return null

            // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
            return if (result.any { it.isForbiddenHostChar() }) {
                null
            } else {
                result
            }
        } catch (_: IllegalArgumentException) {
            return null
        }
    }

    /**
     * Returns null for malformed input. Example "1::2": group 1 gives b=2, "::" reserves one zero
     * group so b=4 and compress=4, group 2 gives b=6. Bytes 4..5 then move to 14..15.
     */
    private fun parseIpv6(pos: Int, limit: Int, input: String): InetAddress? {
        val address = ByteArray(16)
        var b = 0
        var compress = -1
        var groupOffset = -1

        var pos = pos
        while (pos < limit) {
            if (b == address.size) return null // Too many groups. (Address only holds 8 groups.)
            if (pos + 2 <= limit && input.startsWith("::", pos)) {
                if (compress != -1) return null // Multiple "::" compresses.
                pos += 2
                // "::" stands for at least one zero group, so two bytes are reserved before the
                // suffix starts at compress.
                b += 2
                compress = b

                // Address ended with "::".
                if (pos == limit) break
            } else if (b != 0) {
                // Every group after the first must follow a ':'. Right after "::" this branch is
                // skipped.
                if (input.startsWith(":", pos)) {
                    pos++ // Group starts like 'AB'
                } else if (input.startsWith(".", pos)) {
                    // The last group read is the start of an embedded IPv4 address.
                    // Backtrack to the beginning of the IP v4 address and try as such.
                    val ipv4Limit = b - 2
                    if (!parseIpv4(input, groupOffset, limit, address, ipv4Limit)) return null

                    // The IPv4 address fills the last two groups.
                    b += 2
                    // The IPv4 part must end the input: parseIpv4 reads up to limit and fails on
                    // anything after four octets.
                    break
                } else {
                    return null // Group started with something we don't expect.
                }
            }

            // Parse the hex string.
            var value = 0
            groupOffset = pos
            while (pos < limit) {
                val hexDigit = PayDigitsImpl.parseHexDigit(input[pos])
                if (hexDigit == -1) break
                value = (value shl 4) + hexDigit
                pos++
            }
            val groupLength = pos - groupOffset
            // One to four hex digits, so value always fits in 16 bits. "12345" is rejected.
            if (groupLength == 0 || groupLength > 4) return null // Group is the wrong size.

            // We've successfully read a group. Assign its value to our byte array.
            address[b++] = ((value ushr 8) and 0xff).toByte()
            address[b++] = (value and 0xff).toByte()
        }

        if (b != address.size) {
            // Fewer than 8 groups are only valid when "::" supplied the rest.
            if (compress == -1) return null // Address didn't have a compress group.

            // Shift the suffix forward.
            val bytesAtEnd = b - compress
            System.arraycopy(address, compress, address, address.size - bytesAtEnd, bytesAtEnd)

            // Zero the region formally occupied by the suffix.
            address.fill(0, compress, compress + (address.size - b))
        }
        // The input is a 16-byte literal, so this creates the address without a name lookup.
        return InetAddress.getByAddress(address)
    }

    // Reads dotted decimal groups from pos up to limit into address, starting at addressOffset.
    // Succeeds only when exactly four bytes were written.
    private fun parseIpv4(input: String, pos: Int, limit: Int, address: ByteArray, addressOffset: Int): Boolean {
        var pos = pos
        var b = addressOffset
        while (pos < limit) {
            if (b == address.size) return false

            // Every group after the first is preceded by a '.'.
            if (b != addressOffset) {
                if (input[pos] != '.') return false
                pos++
            }

            // Decimal value in 0..255 without leading zeros.
            var value = 0
            val groupStart = pos
            while (pos < limit) {
                val c = input[pos]
                if (c < '0' || c > '9') break
                // Leading zeros are rejected: "0" passes, but "01" and "00" fail.
                if (value == 0 && groupStart != pos) return false
                value = value * 10 + c.code - '0'.code
                // Stops at 255, so value can never overflow.
                if (value > 255) return false
                pos++
            }
            // An empty octet, as in "1..2", fails.
            if (pos - groupStart == 0) return false

            address[b++] = value.toByte()
        }
        return b == addressOffset + 4
    }

    /**
     * Rejects control characters, DEL and non-ASCII characters, as well as URL delimiters and
     * space.
     */
    private fun Char.isForbiddenHostChar(): Boolean =
        code <= 0x1f || code >= 0x7f || this in " #%/:?@[\\]"

    private fun inet6AddressToAscii(address: ByteArray): String {
        // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
        var longestRunOffset = -1
        var longestRunLength = 0
        run {
            var i = 0
            while (i < address.size) {
                var currentRunOffset = i
                // The i < 16 bound keeps address[i + 1] in range.
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                // Only runs of two or more zero groups (4+ bytes) collapse. When runs tie, the
                // first one wins because the comparison is strict.
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                i += 2
            }
        }

        // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes is "::".
        val result = TextBuffer()
        var i = 0
        while (i < address.size) {
            if (i == longestRunOffset) {
                result.writeByte(':'.code)
                i += longestRunLength
                // A run that reaches the end needs a second ':'. Examples are "1::" and the
                // all-zero "::".
                if (i == 16) result.writeByte(':'.code)
            } else {
                if (i > 0) result.writeByte(':'.code)
                val group = (
                    ((address[i].toInt() and 0xff) shl 8) or
                        (address[i + 1].toInt() and 0xff)
                    )
                result.writeHexadecimal(group)
                i += 2
            }
        }
        return result.readString()
    }

    fun callUndeliveredElement(onUndeliveredElement: (Any?) -> Unit, element: Any?, caller: EventMaintenanceRequestWrapper?): EventMaintenanceRequestWrapper? {
        return try {
            onUndeliveredElement(element)
            caller
        } catch (ex: Throwable) {
            // A new wrapper is made when there is no earlier failure, or when this throwable is
            // already the caller's cause. Otherwise the failures collect on caller as suppressed
            // exceptions.
            if (caller == null || caller.cause === ex) {
                return EventMaintenanceRequestWrapper("Exception in undelivered element handler for $element", ex)
            }
            ThrowableCompat.addSuppressed(caller, ex)
            caller
        }
    }

    /**
     * Rethrows VM errors, ThreadDeath and linkage errors. Every other throwable returns normally,
     * for the caller to handle.
     */
    fun Throwable.rethrowIfFatal() {
        when (this) {
            is VirtualMachineError -> {
                throw this
            }

            is ThreadDeath -> {
                throw this
            }

            is LinkageError -> {
                throw this
            }
        }
    }

    fun readJsonElement(reader: JsonReader2): JsonElement {
        var isEmpty = true
        try {
            // peek runs before isEmpty is cleared, so EOF on an empty document gives JsonNull. EOF
            // after content is a syntax error.
            reader.peek()
            isEmpty = false
            return TypeAdapters.JSON_ELEMENT.read(reader)
        } catch (e: EOFException) {
            if (isEmpty) {
                return JsonNull.INSTANCE
            }
            throw JsonSyntaxException(e)
        } catch (e: MalformedJsonError) {
            throw JsonSyntaxException(e)
        } catch (e: IOException) {
            // EOFException is a subclass of IOException, so its catch must stay above this one.
            throw JsonIOException(e)
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException(e)
        }
    }

    @Composable
    fun Modifier.scrollableModifier(
        state: ScrollingState,
        orientation: ScrollOrientation,
        enabled: Boolean,
        reverseScrolling: Boolean,
        flingBehavior: FlingHandler,
        interactionSource: MutableInteractions
    ): Modifier {
        val context = LocalContext.current
        val lifecycleOwner = OverscrollLocals.configuration.current
        val nestedScrollConnection: Overscroll = if (lifecycleOwner != null) {
            // Keyed on context and the configuration, so the effect is rebuilt when either
            // changes. With no configuration, overscroll is off.
            remember(context, lifecycleOwner) { EdgeEffectOverscroll(context, lifecycleOwner) }
        } else {
            NoOverscroll.instance
        }
        return this
            .then(if (orientation == ScrollOrientation.Vertical) ScrollClip.vertical
            else ScrollClip.horizontal)
            .then(nestedScrollConnection.effectModifier())
            .scrollable(
                state = state,
                orientation = orientation,
                enabled = enabled,
                reverseDirection = if (PlatformLocals.layoutDirection.current == Direction.Rtl && orientation != ScrollOrientation.Vertical) reverseScrolling else !reverseScrolling,
                flingBehavior = flingBehavior,
                interactionSource = interactionSource,
                overscrollEffect = nestedScrollConnection,
                bringIntoViewSpec = null
            )
    }

    // Traces longer than 1024 frames keep only their first and last 512 frames.
    @Suppress("UNCHECKED_CAST")
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Example: 2000 frames keep frames 0..511 and 1488..1999, so all 1024 slots are filled.
        if (elements.size <= 1024) {
            return elements
        }
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed as Array<StackTraceElement>
    }

    // Current value from the measurement config, narrowed to an Int.
    override fun get(): Any {
        return (A4_2.s.get() as D4_2).c().toInt()
    }
}
