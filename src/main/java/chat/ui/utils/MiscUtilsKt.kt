/*
 * Unrelated helpers: a density built from the resource configuration, a permission check that
 * includes the app op, color lookups from composition locals, ConstraintSet chain builders, a
 * failure logger, and annotation lookup by qualified name. Apart from getDefaultStyle, which
 * stores its result on the consumed color scheme, the helpers keep no state of their own.
 */
package chat.ui.utils

import android.app.AppOpsManager
import android.content.Context
import android.os.Binder
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import chat.theme.ChatLoadingScaffolds
import chat.theme.StreamColors
import appops.AppOpsCheck
import appops.AppOpsHelper
import fontscale.FontScaleConverters
import graphics.Color2
import material.AppColorScheme
import material.LocalContentColor
import material.StyleColors
import names.QualifiedName
import runtime.Composer
import structure.AnnotationInstance
import structure.ClassIds
import tasks.OnFailureListener
import tokens.ColorTokens
import units.LinearFontScaleConverter
import units.ScaledDensity

/**
 * Built fresh on each read from the current resources, so it follows font-scale changes. When
 * FontScaleConverters has no converter for the scale, a linear converter with the same scale is
 * used.
 */
public val Context.createDensity: ScaledDensity
    get() {
        val fontScale = resources.configuration.fontScale
        return ScaledDensity(
            resources.displayMetrics.density,
            fontScale,
            FontScaleConverters.forScale(fontScale) ?: LinearFontScaleConverter(fontScale),
        );
    }

/**
 * Returns 0 when the permission is granted and its app op, if it has one, is allowed. Returns -1
 * when the permission check gives -1 or no package name can be found, and -2 when the op mode is
 * anything other than 0. A permission that maps to no op returns 0 right after the permission
 * check.
 */
public fun checkOpPermission(context: Context, s: String): Int {
    val myPid: Int = android.os.Process.myPid()
    val myUid: Int = android.os.Process.myUid()
    var packageName: String? = context.packageName
    var mode = -1
    if (context.checkPermission(s, myPid, myUid) != -1) {
        val op = AppOpsHelper.permissionToOp(s)
        if (op != null) {
            // With no package name on the context, the first package registered for this uid is
            // used; an empty or null list ends the check with -1.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(myUid)
                if (packages == null || packages.size <= 0) return mode
                packageName = packages[0]
            }
            // When the package is the context's own, the op is checked for the binder calling uid.
            // Only if that gives 0 is it checked again for this uid with the context's op package,
            // and that second mode is used. For another package a proxy op is noted instead.
            val opMode = if (android.os.Process.myUid() == myUid && context.packageName == packageName
            ) {
                val appOpsManager = AppOpsCheck.getAppOpsManager(context)
                var callerMode: Int = AppOpsCheck.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName)
                if (callerMode == 0) {
                    callerMode = AppOpsCheck.checkOpNoThrow(
                        appOpsManager,
                        op,
                        myUid,
                        AppOpsCheck.getOpPackageName(context)
                    )
                }
                callerMode
            } else {
                AppOpsHelper.noteProxyOp(
                    AppOpsHelper.getSystemService(
                        context,
                        AppOpsManager::class.java
                    ), op, packageName
                )
            }
            // Any nonzero mode, whether from the check or the proxy note, is reported as -2.
            if (opMode != 0) return -2
        }
        mode = 0
    }
    return mode
}

/**
 * Builds the StyleColors only on the first call for a given AppColorScheme and stores it in
 * cachedStyleColors; later calls return that stored object without reading the tokens again.
 * buttons is always Unset rather than a token color.
 */
public fun getDefaultStyle(composer: Composer): StyleColors {
    val colors = composer.consume(LocalContentColor.localColorScheme) as AppColorScheme;
    return colors.cachedStyleColors ?: run {
        StyleColors(
            body = LocalContentColor.fromToken(colors, ColorTokens.Body),
            title = LocalContentColor.fromToken(colors, ColorTokens.Title),
            message = LocalContentColor.fromToken(colors, ColorTokens.Message),
            date = LocalContentColor.fromToken(colors, ColorTokens.Date),
            tableMessage = LocalContentColor.fromToken(colors, ColorTokens.TableMessage),
            tableDate = LocalContentColor.fromToken(colors, ColorTokens.TableDate),
            footer = LocalContentColor.fromToken(colors, ColorTokens.Footer),

            buttons = Color2.Unset,

            savedEvent = LocalContentColor.fromToken(colors, ColorTokens.SavedEvent),
            savedEventSubtitle = LocalContentColor.fromToken(colors, ColorTokens.SavedEventSubtitle),
            chatViewHeader = LocalContentColor.fromToken(colors, ColorTokens.ChatViewHeader),
            chatViewHeaderSubtitle = LocalContentColor.fromToken(colors, ColorTokens.ChatViewHeaderSubtitle),
            chatViewTitle = LocalContentColor.fromToken(colors, ColorTokens.ChatViewTitle),
            chatViewSubtitle = LocalContentColor.fromToken(colors, ColorTokens.ChatViewSubtitle),
        ).also { colors.cachedStyleColors = it }
    }
}

/**
 * The cast throws ClassCastException if the local provides anything other than StreamColors.
 */
public fun getLocalStyle(composer: Composer): StreamColors {
    return composer.consume(ChatLoadingScaffolds.localColors) as StreamColors
}

/** Constrains [view] to the parent on the given [side] */
public fun ConstraintSet.constrainToView(view: View, side: Int) {
    g(view.id, side, PARENT_ID, side)
}

/** Creates a horizontal chain with [views] */
public fun ConstraintSet.createHorizontalChain(vararg views: View): Unit {
    val ids = views.map { it.id }.toIntArray()

    // Fewer than two views throws IllegalArgumentException before the set is touched.
    require(ids.size >= 2) { "must have 2 or more widgets in a chain" }

    val first = ids.first()

    m(first).e.W = 0

    h(first, LEFT, PARENT_ID, LEFT, -1)

    // For views A, B and C, the loop passes (B LEFT, A RIGHT) and (A RIGHT, B LEFT), then (C LEFT,
    // B RIGHT) and (B RIGHT, C LEFT). Each neighbouring pair appears in both directions, while the
    // outer sides of the first and last views are paired with the parent.
    for (location in 1 until ids.size) {
        val previous = ids[location - 1]
        val current = ids[location]
        h(current, LEFT, previous, RIGHT, -1)
        h(previous, RIGHT, current, LEFT, -1)
    }

    val last = ids.last()
    h(last, RIGHT, PARENT_ID, RIGHT, -1)
}

/** Creates a vertical chain with [views] */
public fun ConstraintSet.createVerticalChain(vararg views: View): Unit {
    val ids = views.map { it.id }.toIntArray()

    require(ids.size >= 2) { "must have 2 or more widgets in a chain" }

    m(ids.first()).e.X = 0

    // The last argument here is 0, where the horizontal chain passes -1.
    h(ids.first(), TOP, PARENT_ID, TOP, 0)

    for (location in 1 until ids.size) {
        val previous = ids[location - 1]
        val current = ids[location]
        h(current, TOP, previous, BOTTOM, 0)
        h(previous, BOTTOM, current, TOP, 0)
    }

    val last = ids.last()
    h(last, BOTTOM, PARENT_ID, BOTTOM, 0)
}

/** Returns the five bits of [value] starting at bit [shift]. */
public fun readFiveBits(value: Int, shift: Int): Int = (value shr shift) and 0x1f

/**
 * Shared failure listener: every exception it receives is logged at error level under a fixed tag,
 * and nothing is rethrown.
 */
public object MiscUtilsKt : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }
}

/**
 * The block runs after f has been given this layout and before b is called with it, so every
 * change the block makes is on the set when b runs.
 */
public inline fun ConstraintLayout.applyConstraints(applyBlock: ConstraintSet.() -> Unit) {
    val constraintSet: ConstraintSet = ConstraintSet().apply {
        f(this@applyConstraints)
        applyBlock()
    }
    constraintSet.b(this)
}

/**
 * Finds the first annotation whose class has the fully qualified name [fqName].
 *
 * @param fqName Fully qualified name of the annotation that should be searched.
 * @return The matching annotation wrapped in an [AnnotationInstance], or null if none matches.
 */
public fun Array<Annotation>.findAnnotation(fqName: QualifiedName): AnnotationInstance? {
    val annotation = this.find {
        // The qualified name is derived from each annotation's Java class in array order until one
        // matches; an empty array gives null.
        val typeName = ClassIds.classIdOf(it.annotationClass.java).asSingleFqName()
        typeName == fqName
    }
    return annotation?.let { AnnotationInstance(it) }
}

/**
 * The list is presized to the array length and keeps the array order; an empty array gives an
 * empty list.
 */
public fun Array<Annotation>.wrapAnnotations(): ArrayList<AnnotationInstance> {
    return mapTo(ArrayList(size)) { AnnotationInstance(it) }
}
