/*
 * Packs four width and height bounds into a single Long, with helpers that build, read, clamp and
 * shift those bounds, and also handles camera image rotation and conversion. createConstraints
 * checks the bounds and hands them to packSize, which chooses a bit width for each dimension
 * through bitsFor. createBoundedConstraints, intersectConstraints and offsetConstraints all finish
 * in createConstraints. The camera helpers turn surface rotations into degrees, combine two
 * rotations, and turn a postview image into a Bitmap, closing each intermediate image along the
 * way.
 */
package app.util3

import F.U_2
import F.d0_2
import F.q0_2
import T0.f1_2
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.Surface
import androidx.camera.core.ImageProcessingUtil
import bk.a0_2
import bk.m0_2
import bk.r0_2
import java.nio.ByteBuffer
import jj.j_2
import mj.Z_2

/**
 * Packs [minWidth], [maxWidth], [minHeight] and [maxHeight] into a constraints value.
 *
 * This throws an exception if a minimum is larger than its maximum or if a minimum is negative.
 */
fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    if (maxWidth < minWidth) {
        f1_2.u("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
    }
    if (maxHeight < minHeight) {
        f1_2.u("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
    }
    // All three checks run before packing; for example (0, 100, 0, 200) passes all of them, while
    // (5, 4, 0, 0) fails the first.
    if (!(minWidth >= 0 && minHeight >= 0)) {
        f1_2.u("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
    }
    return packSize(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Creates constraints with zero minimums and the given maximums. When [flags] has 2 set the
 * width is unbounded, and when it has 8 set the height is unbounded.
 */
fun createBoundedConstraints(
    maxWidth: Int,
    maxHeight: Int,
    flags: Int
): Long {
    val maxWidth = if ((flags and 2) == 0)
        maxWidth
    else
        Int.MAX_VALUE
    val maxHeight = if ((flags and 8) == 0)
        maxHeight
    else
        Int.MAX_VALUE
    // With flags 10, both bit 2 and bit 8 are set, so both maxima become Int.MAX_VALUE, and
    // packSize then sizes each dimension from its minimum of 0.
    return createConstraints(
        minWidth = 0,
        maxWidth = maxWidth,
        minHeight = 0,
        maxHeight = maxHeight
    )
}

// Largest value the other dimension can hold when one dimension needs to store [size].
fun maxSizeFor(size: Int): Int {
    // The thresholds match bitsFor so the two dimensions together fit in 31 bits: 13 bits leave 18
    // for the other dimension (262142), 15 leave 16 (65534), 16 leave 15 (32766) and 18 leave 13
    // (8190).
    return when {
        size < 8191 -> 262142
        size < 32767 -> 65534
        size < 65535 -> 32766
        size < 262143 -> 8190
        else -> throw IllegalArgumentException(
            "Can't represent a size of $size in Constraints"
        )
    }
}

/**
 * A maximum is stored plus one, so 8190 becomes 8191 and still fits in 13 bits; returning 255 for
 * 262143 or more makes the 31-bit check in packSize fail.
 */
fun bitsFor(size: Int): Int {
    return when {
        size < 8191 -> 13
        size < 32767 -> 15
        size < 65535 -> 16
        size < 262143 -> 18
        else -> 255
    }
}

/**
 * Coerces the width and height packed in [size] into the ranges of this constraint.
 */
fun Long.intersectSize(size: Long) = Oh.o_2.a(
        dj.i_2.y((size shr 32).toInt(), e2.a_2.k(this), e2.a_2.i(this)),
        dj.i_2.y((size and 0xffffffffL).toInt(), e2.a_2.j(this), e2.a_2.h(this))
    )

/**
 * Coerces each bound of [other] into the ranges of this constraint.
 */
fun Long.intersectConstraints(other: Long) = createConstraints(
        minWidth = dj.i_2.y(e2.a_2.k(other), e2.a_2.k(this), e2.a_2.i(this)),
        maxWidth = dj.i_2.y(e2.a_2.i(other), e2.a_2.k(this), e2.a_2.i(this)),
        minHeight = dj.i_2.y(e2.a_2.j(other), e2.a_2.j(this), e2.a_2.h(this)),
        maxHeight = dj.i_2.y(e2.a_2.h(other), e2.a_2.j(this), e2.a_2.h(this))
    )

/**
 * Passes height to dj.i_2.y with the j and h values of constraints, which is the same pairing
 * intersectSize uses for the low 32 bits of a size; constrainWidth uses k and i instead.
 */
fun constrainHeight(height: Int, constraints: Long): Int {
    return dj.i_2.y(height, e2.a_2.j(constraints), e2.a_2.h(constraints))
}

fun constrainWidth(width: Int, constraints: Long): Int {
    return dj.i_2.y(width, e2.a_2.k(constraints), e2.a_2.i(constraints))
}

// The low two bits record how many bits the width uses; the other fields are shifted to match.
fun packSize(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // An unbounded maximum tells nothing about the bits needed, so the minimum sizes the field
    // instead; for example, maxHeight Int.MAX_VALUE with minHeight 300 is sized by 300.
    val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
    val heightBits = bitsFor(heightValue)
    val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
    val widthBits = bitsFor(widthValue)
    // Width 10000 (15 bits) with height 100000 (18 bits) needs 33 bits and throws, while width 100
    // (13 bits) with height 100000 needs exactly 31 and fits.
    if (heightBits + widthBits > 31) {
        throw IllegalArgumentException(
            "Can't represent a width of $widthValue and height of $heightValue in Constraints"
        )
    }
    val maxWidthPlusOne = maxWidth + 1
    // maxWidth 100 is stored as 101, but Int.MAX_VALUE + 1 overflows to Int.MIN_VALUE, and its
    // sign mask clears it to 0, so 0 marks an unbounded maximum.
    val storedMaxWidth = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
    val maxHeightPlusOne = maxHeight + 1
    val storedMaxHeight = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
    // The else branch cannot be reached, because a widthBits of 255 has already failed the 31-bit
    // check.
    val focus = when (widthBits) {
        13 -> 0
        18 -> 3
        15 -> 1
        16 -> 2
        else -> 0
    }
    // Equals widthBits minus 13, giving 0, 2, 3 and 5 for 13, 15, 16 and 18 bits, so minHeight
    // starts at bit 2 + widthBits and maxHeight at bit 33 + widthBits.
    val heightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
    // Focus takes bits 0–1, minWidth starts at bit 2 and maxWidth at bit 33; with a 13-bit width
    // the four shifts are 2, 15, 33 and 46.
    return (storedMaxWidth.toLong() shl 33) or
        (focus.toLong() or (minWidth.toLong() shl 2)) or
        (minHeight.toLong() shl (heightOffset + 15)) or
        (storedMaxHeight.toLong() shl (heightOffset + 46))
}

/**
 * Returns the rotation of an image relative to the destination, logging the result when
 * verbose logging is enabled.
 */
fun getRelativeImageRotation(
    targetRotationDegrees: Int,
    targetRotationOfSource: Int,
    isOppositeFacing: Boolean
): Int {
    // The +360 keeps the difference non-negative for inputs in 0..359: source 90 with destination
    // 270 gives 180 when opposite facing, and (90 + 270) % 360 = 0 otherwise.
    val rotationDegrees = if (isOppositeFacing) {
        (targetRotationOfSource - targetRotationDegrees + 360) % 360
    } else {
        (targetRotationOfSource + targetRotationDegrees) % 360
    }
    if (d0_2.d(2, "CameraOrientationUtil")) d0_2.a(
        "CameraOrientationUtil",
        "getRelativeImageRotation: destRotationDegrees=" +
                "$targetRotationDegrees, sourceRotationDegrees=$targetRotationOfSource, " +
                "isOppositeFacing=$isOppositeFacing, result=$rotationDegrees"
    )
    return rotationDegrees
}

/**
 * Whether both the width and the height packed in [size] lie within the ranges of this
 * constraint.
 */
fun Long.containsSize(size: Long) =
    (size shr 32).toInt() in e2.a_2.k(this)..e2.a_2.i(this) &&
            (size and 0xffffffffL).toInt() in e2.a_2.j(this)..e2.a_2.h(this)

fun multiplyAlpha(alpha: Float, color: Long): Long {
    // NaN fails the first test and an alpha of 1 or more fails the second, and both return color
    // unchanged; otherwise m1.v_2.b gets m1.v_2.d(color) times alpha.
    return if (!alpha.isNaN() && alpha < 1.0f) {
        m1.v_2.b(color, m1.v_2.d(color) * alpha, 0.0f, 0.0f, 0.0f, 14)
    } else {
        color
    }
}

fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
    var minWidth = e2.a_2.k(constraints) + horizontal
    if (minWidth < 0) {
        minWidth = 0
    }
    var maxWidth = e2.a_2.i(constraints)
    // Int.MAX_VALUE stays as it is, so an unbounded maximum never overflows when shifted; other
    // bounds shift and clamp at 0, so width 10..50 with horizontal -20 becomes 0..30.
    if (maxWidth != Int.MAX_VALUE) {
        maxWidth += horizontal
        if (maxWidth < 0) {
            maxWidth = 0
        }
    }
    var minHeight = e2.a_2.j(constraints) + vertical
    if (minHeight < 0) {
        minHeight = 0
    }
    var maxHeight = e2.a_2.h(constraints)
    if (maxHeight != Int.MAX_VALUE) {
        val shifted = maxHeight + vertical
        maxHeight = if (shifted >= 0) shifted else 0
    }
    return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

// Bit 1 of [defaultMask] replaces [horizontal] with 0, bit 2 replaces [vertical] with 0.
fun offsetConstraintsOrZero(horizontal: Int, vertical: Int, constraints: Long, defaultMask: Int): Long {
    return offsetConstraints(
        if ((defaultMask and 1) != 0) 0 else horizontal,
        if ((defaultMask and 2) != 0) 0 else vertical,
        constraints
    )
}

/**
 * Collects g() of each parameter of the declaration into a bk.Q_2, calls j on the m0_2.e result
 * with the upper bounds and OUT_VARIANCE, and falls back to builtIns.m() when that gives null.
 */
fun starProjectionType(typeParameter: Z_2): bk.C_2 {
    val declaration = typeParameter.d_5()
    val projection: bk.C_2
    if (declaration is mj.i_2) {
        val parameters = declaration.g().parameters
        val constructors = ArrayList<a0_2>(Li.q_2.w(parameters, 10))
        for (parameter in parameters) {
            constructors.add(parameter.g())
        }
        val upperBounds = typeParameter.upperBounds
        val builtIns: j_2 = Sj.c_2.e(typeParameter)
        projection = m0_2.e(bk.Q_2(constructors)).j(Li.v_2.V(upperBounds), r0_2.OUT_VARIANCE)
            ?: builtIns.m()
    } else {
        // Only mj.i_2 and mj.u_2 declarations are handled; this branch differs from the first only
        // in where the parameter list comes from.
        if (declaration !is mj.u_2) {
            throw IllegalArgumentException(
                "Unsupported descriptor type to build star projection type based on type parameters of it"
            )
        }
        val parameters = declaration.typeParameters
        val constructors = ArrayList<a0_2>(Li.q_2.w(parameters, 10))
        for (parameter in parameters) {
            constructors.add(parameter.g())
        }
        val upperBounds = typeParameter.upperBounds
        val builtIns: j_2 = Sj.c_2.e(typeParameter)
        projection = m0_2.e(bk.Q_2(constructors)).j(Li.v_2.V(upperBounds), r0_2.OUT_VARIANCE)
            ?: builtIns.m()
    }
    return projection
}

fun surfaceRotationToDegrees(
    surfaceRotationValue: Int
): Int {
    return when (surfaceRotationValue) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException(
            "Unsupported surface rotation: $surfaceRotationValue"
        )
    }
}

fun R.p_2.toBitmap(): Bitmap {
    var imageReader: androidx.camera.core.f_2? = null
    try {
        try {
            // Format 35 takes the conversion path below and 256 is decoded directly; any other
            // format throws IllegalArgumentException, which the UnsupportedOperationException
            // catch does not wrap.
            if (e() != 35) {
                if (e() != 256) {
                    throw IllegalArgumentException("Invalid postview image format : ${e()}")
                }
                val jpegImage = c() as androidx.camera.core.d_2
                val bitmapFromImage = Q.b_2.a(jpegImage)
                jpegImage.close()
                val matrix = Matrix()
                matrix.postRotate(f().toFloat())
                return Bitmap.createBitmap(
                    bitmapFromImage, 0, 0, bitmapFromImage.width, bitmapFromImage.height,
                    matrix,
                    true
                )
            }
            val imageOut = c() as androidx.camera.core.d_2
            // When f() is not a multiple of 180, P() and O() are swapped: f() 90 with P() 640 and
            // O() 480 gives a 480 by 640 reader.
            val rotated = f() % 180 != 0
            val width = if (rotated) imageOut.O() else imageOut.P()
            val height = if (rotated) imageOut.P() else imageOut.O()
            imageReader = androidx.camera.core.f_2(F.Z_2.a(width, height, 1, 2))
            // The direct buffer holds four bytes for each pixel of imageOut; a null result is
            // turned into U_2 below.
            val rgbImage: q0_2? = ImageProcessingUtil.d(
                imageOut,
                imageReader,
                ByteBuffer.allocateDirect(imageOut.P() * imageOut.O() * 4),
                f(),
                false
            )
            // Closed before the null check, so imageOut is released on both outcomes.
            imageOut.close()
            if (rgbImage == null) {
                throw U_2("Can't covert YUV to RGB", null)
            }
            val bitmap = Q.b_2.a(rgbImage)
            rgbImage.close()
            return bitmap
        } catch (unsupportedOp: UnsupportedOperationException) {
            throw U_2(
                "Can't convert ${if (e() == 35) "YUV" else "JPEG"} to bitmap",
                unsupportedOp
            )
        }
    } finally {
        // Runs on every exit, including the 256 return and any thrown error; imageReader is
        // non-null only after the format-35 path has created it.
        imageReader?.close()
    }
}
