/*
 * Collects small helpers. TypedArray readers return null for missing attributes, and there is a
 * channel id fallback and a view alpha animation. Further helpers pack two floats, or a float plus
 * type bits, into one Long. The last functions wrap a small type hierarchy. packFloats and
 * lerpPair keep one float per 32-bit half, while packValue keeps the float low with type bits
 * above, which hasNoType reads.
 */
package app.ui.utils

import K.m
import Oh.p_2
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import bk.C_2
import bk.J_2
import bk.M_2
import bk.p0_2
import bk.q0_2
import bk.w_2
import bk.y_2
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.H5_2
import com.google.android.gms.internal.measurement.I5_2
import app.measurement2.I_2

class UtilityHelper(val kind: Int) : I_2 {
    override fun zza(): Any? {
        return when (kind) {
            6 -> (I5_2.s.get() as H5_2).a()
            else -> (A4_2.s.get() as D4_2).z0()
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun TypedArray.getOptionalColor(index: Int): Int? {
    // When the attribute is missing, require throws, and runCatching turns that, or any getColor
    // failure, into null.
    return runCatching {
        require(hasValue(index)) { "Attribute not defined in set." }
        getColor(index, 0)
    }.getOrNull()
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun TypedArray.getOptionalDimension(index: Int): Float? {
    return runCatching {
        require(hasValue(index)) { "Attribute not defined in set." }
        getDimension(index, 0f)
    }.getOrNull()
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun getColorStateListAttribute(
    styleable: Int,
    context: Context,
    attributes: TypedArray,
): ColorStateList? =
    attributes.getResourceId(styleable, 0)
        .takeIf { drawableRes -> drawableRes != 0 }
        ?.let { color -> v2.b_2.b(context, color) }

@Suppress("NOTHING_TO_INLINE")
internal inline fun getDrawableAttribute(
    styleable: Int,
    context: Context,
    attributes: TypedArray,
): Drawable? =
    attributes.getResourceId(styleable, 0)
        .takeIf { drawableRes -> drawableRes != 0 }
        ?.let { drawableRes -> m.g(context, drawableRes) }

/**
 * A blank id (empty or whitespace) yields the member ids joined with ", ". For example, [a, b]
 * gives "!members-a, b" and an empty list gives "!members-".
 */
fun channelIdOrMembers(channelId: String, memberIds: List<String>): String =
    if (channelId.isBlank()) {
        memberIds.joinToString(prefix = "!members-")
    } else {
        channelId
    }

fun View.animateAlpha(fromAlpha: Float?, toAlpha: Float?, duration: Long) {
    alpha = fromAlpha ?: 0f
    clearAnimation()
    // A null fromAlpha starts from 0, but a null toAlpha throws NullPointerException.
    animate().alpha(toAlpha!!).setDuration(duration).start()
}

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The low half is masked because toLong sign-extends: -1f (0xBF800000) would otherwise fill
    // the high 32 bits with ones.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

// True when neither packed half has an all-ones exponent (infinity or NaN).
fun isPairFinite(packed: Long): Boolean {
    val exponents = (packed and 0x7f8000007f800000L) xor 0x7f8000007f800000L
    // The XOR zeroes an all-ones exponent. The rest is the lane-wise zero test, which leaves a
    // lane's top bit set only for such an exponent.
    return (exponents.inv() and (exponents - 4294967297L) and 0x8000000080000000uL.toLong()) == 0L
}

// Both halves holding the NaN pattern marks an unspecified pair.
fun isPairSpecified(packed: Long): Boolean {
    // Sign bits are masked off, so a negative half does not change the result.
    return (packed and 0x7fffffff7fffffffL) != 9205357640488583168L
}

fun isPairUnspecified(packed: Long): Boolean {
    return (packed and 0x7fffffff7fffffffL) == 9205357640488583168L
}

fun lerpPair(start: Long, stop: Long, fraction: Float): Long {
    // Each half is unpacked and passed with the same fraction to p_2.e. The results are repacked
    // in the packFloats layout.
    val first = p_2.e(Float.fromBits((start shr 32).toInt()), Float.fromBits((stop shr 32).toInt()), fraction)
    val second = p_2.e(
        Float.fromBits((start and 0xffffffffL).toInt()),
        Float.fromBits((stop and 0xffffffffL).toInt()),
        fraction
    )
    return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}

fun packDouble(value: Double): Long {
    // Narrowing to Float drops precision beyond a float's.
    return packValue(value.toFloat(), 4294967296L)
}

fun packInt(value: Int): Long {
    // Ints above 2^24 round: 16777217 packs as 16777216.
    return packValue(value.toFloat(), 4294967296L)
}

// Combines the float bits (low 32 bits) with the given type bits.
fun packValue(value: Float, typeBits: Long): Long {
    // The mask stops a negative float's sign extension from overwriting typeBits.
    return typeBits or (value.toBits().toLong() and 0xffffffffL)
}

fun hasNoType(packed: Long): Boolean {
    // packDouble and packInt set a bit inside this mask, so their results report false.
    return (packed and 0xff00000000L) == 0L
}

fun C_2.wrappedTypeOrNull(): C_2? = if (this is p0_2) B() else null

fun q0_2.inheritWrappedType(origin: C_2): q0_2 = wrapType(origin.wrappedTypeOrNull())

fun q0_2.wrapType(other: C_2?): q0_2 {
    if (this is p0_2) {
        return y0().wrapType(other)
    }
    // A null or equal other leaves the receiver unchanged.
    if (other == null || other == this) {
        return this
    }
    // Any subtype other than J_2 or w_2 throws NoWhenBranchMatchedException.
    return when (this) {
        is J_2 -> M_2(this, other)
        is w_2 -> y_2(this, other)
        else -> throw NoWhenBranchMatchedException()
    }
}
