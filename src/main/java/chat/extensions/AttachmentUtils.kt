/*
 * Gathers unrelated helpers: a back handler tied to the composition, packing and clamping of a
 * two-Int range, typed reads of attachment extra data, and a measurement supplier.
 * registerBackHandler keeps four values through composerImpl (callback, update marker, launch
 * block and effect) and rebuilds each only when its inputs are flagged as changed. coerceRange
 * reads the layout packRange writes, with start in the high 32 bits and end in the low.
 */
package chat.extensions

import C0.q0_2
import Oh.l_2
import T0.F_2
import T0.V_2
import T0.k_2
import T0.n_2
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.google.android.gms.internal.measurement.B5_2
import com.google.android.gms.internal.measurement.C5_2
import f.s_2
import f.v_2
import g.h_2
import g.m
import g.o_2
import io.getstream.chat.android.models.Attachment
import app.measurement2.I_2
import uk.f_2

/**
 * Registers a back callback with the current back dispatcher for as long as this composition
 * is active, keeping [onBack] and the composition's coroutine scope up to date.
 */
fun registerBackHandler(enabled: Boolean, onBack: suspend (Any?) -> Unit, composer: k_2, changed: Int) {
    val composerImpl: n_2 = composer.p(-642000585)
    // Bits 1–2 of dirty track enabled and bits 4–5 track onBack; each is computed through
    // composerImpl only when changed leaves it zero. For changed = 0 with both checks false, dirty
    // is 2 or 16 = 18.
    var dirty = if ((changed and 6) == 0) (if (composerImpl.c(enabled)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.H(onBack)) 32 else 16)
    }
    // 18 and 0x13 is 18, so that case skips the body when composerImpl.s() is true; dirty 20 masks
    // to 16 and always runs it.
    if ((dirty and 0x13) == 18 && composerImpl.s()) {
        composerImpl.v()
    } else {
        val currentOnBack = l_2.r(onBack, composerImpl)
        composerImpl.e(-723524056)
        composerImpl.e(-3687241)
        val rememberedScope = composerImpl.f()
        // Each composerImpl.f() result is compared with this sentinel; on a match a new value is
        // built and passed to composerImpl.A, else the stored one is reused.
        val empty = k_2.a_2.a
        val scopeHolder =
            if (rememberedScope == empty) q0_2.b(V_2.g(composerImpl), composerImpl) else rememberedScope
        composerImpl.U(false)
        val scope: f_2 = (scopeHolder as F_2).f
        composerImpl.U(false)
        composerImpl.e(-1071578902)
        var rememberedCallback = composerImpl.f()
        if (rememberedCallback == empty) {
            @Suppress("UNCHECKED_CAST")
            val initialOnBack = currentOnBack.value as suspend (Any?) -> Unit
            // Built once with the first enabled, scope and onBack; later passes keep the same
            // object.
            val newCallback = g.l_2(enabled)
            rememberedCallback = newCallback
            newCallback.d = scope
            newCallback.e = initialOnBack
            composerImpl.A(rememberedCallback)
        }
        val callback = rememberedCallback as g.l_2
        composerImpl.U(false)
        @Suppress("UNCHECKED_CAST")
        val value = currentOnBack.value as suspend (Any?) -> Unit
        composerImpl.e(-1071578713)
        val changedOnBack = composerImpl.H(value) or composerImpl.H(scope)
        val rememberedUpdate = composerImpl.f()
        // Fields of that same object are refreshed in place when onBack or scope is flagged,
        // rather than replacing it.
        if (changedOnBack || rememberedUpdate == empty) {
            @Suppress("UNCHECKED_CAST")
            callback.e = currentOnBack.value as suspend (Any?) -> Unit
            callback.d = scope
            composerImpl.A(Unit)
        }
        composerImpl.U(false)
        composerImpl.e(-1071578541)
        val changedEnabled = composerImpl.H(callback) or composerImpl.c(enabled)
        var rememberedLaunch = composerImpl.f()
        // The launch block is rebuilt when callback or enabled is flagged, then passed to V_2.d
        // with enabled.
        if (changedEnabled || rememberedLaunch == empty) {
            rememberedLaunch = m(callback, enabled, null)
            composerImpl.A(rememberedLaunch)
        }
        val launchBlock = rememberedLaunch as m
        composerImpl.U(false)
        V_2.d(composerImpl, launchBlock, enabled)
        val dispatcherOwner: v_2 = h_2.a(composerImpl)
            ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        val onBackPressedDispatcher: s_2 = dispatcherOwner.onBackPressedDispatcher
        val lifecycleOwner = composerImpl.K(LocalLifecycleOwner)
        composerImpl.e(-1071578150)
        val changedEffect = composerImpl.H(onBackPressedDispatcher) or composerImpl.H(lifecycleOwner) or
            composerImpl.H(callback)
        var rememberedEffect = composerImpl.f()
        // Rebuilt if the dispatcher, lifecycle owner or callback is flagged.
        if (changedEffect || rememberedEffect == empty) {
            rememberedEffect = o_2(onBackPressedDispatcher, lifecycleOwner, callback)
            composerImpl.A(rememberedEffect)
        }
        val effect = rememberedEffect as o_2
        composerImpl.U(false)
        V_2.b(lifecycleOwner, onBackPressedDispatcher, effect, composerImpl)
    }
    val scopeUpdate = composerImpl.W()
    if (scopeUpdate != null) {
        // The lambda captures the caller's changed, not dirty, so a re-run starts from the
        // original inputs.
        scopeUpdate.d = g.p_2(enabled, onBack, changed)
    }
}

/**
 * Packs [start] into the upper and [end] into the lower 32 bits of a [Long].
 */
fun packRange(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }
    // Negative values fail require. Example: start 3 and end 7 give 0x0000000300000007, that is
    // 12884901895.
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

/**
 * Coerces both ends of a packed [range] into `0..max`, returning [range] itself when unchanged.
 */
fun coerceRange(max: Int, range: Long): Long {
    val start = (range shr 32).toInt()
    // A negative max makes coerceIn throw. Example: max 5 with the packing of (3, 9) coerces end 9
    // to 5 and repacks (3, 5).
    val coercedStart = start.coerceIn(0, max)
    val end = (range and 0xffffffffL).toInt()
    val coercedEnd = end.coerceIn(0, max)
    // In-range input returns the same Long without repacking.
    if (coercedStart == start && coercedEnd == end) {
        return range
    }
    return packRange(coercedStart, coercedEnd)
}

/**
 * Get attachment duration
 */
public val Attachment.duration: Float?
    get() = (extraData["duration"] as? Number)?.toFloat()

/**
 * Get waveform data for audio attachments
 */
@Suppress("UNCHECKED_CAST")
public val Attachment.waveformData: List<Float>?
    get() = extraData["waveform_data"] as? List<Float>

/**
 * Get optional uploadId in cases of concurrent upload tracking
 */
public val Attachment.uploadId: String?
    get() = extraData["uploadId"] as String?

/** Supplies the measurement flag value read through [C5_2]. */
class MeasurementFlagSupplier : I_2 {
    // Whatever C5_2.s.get() returns is cast to B5_2; another type throws ClassCastException.
    override fun zza(): Any? = (C5_2.s.get() as B5_2).u()
}
