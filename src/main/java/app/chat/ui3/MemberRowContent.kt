/*
 * Draws the item for members[index]. It emits an outer layout node, then a second node built from
 * HorizontalAlignElement that holds a UserAvatar for the member's user, then the user's name as
 * text in the theme's footnote style. Both nodes go through the same steps: read the composer's
 * key hash and local map, materialize a modifier, and apply the measure policy, local map, key
 * hash and modifier through Updater.a. The dirty bits computed first decide whether any of this
 * runs or composer.v() is called instead.
 */
package app.chat.ui3

import T0.Composer
import T0.Updater
import D1.ComposeUiNode
import P0.TextKt
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.Modifier
import app.parcel2.AnnotationKeys
import chat.theme.ChatLoadingScaffolds
import chat.theme.ThemeTypography
import f1.Alignment
import io.getstream.chat.android.models.Member

class MemberRowContent(val members: List<Member>) : Function4<w0.c_2, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: w0.c_2,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Mark which inputs changed so the item can be skipped when nothing did
        var dirty = changed
        // The 6 bits of changed belong to scope. When both are clear, composer.H(scope) adds 4 if
        // it returns true and 2 otherwise, ORed into changed.
        if ((changed and 6) == 0) {
            dirty = (if (composer.H(scope)) {
                4
            } else {
                2
            }) or changed
        }
        // Index uses the 48 bits the same way: composer.h(index) adds 32 if it returns true and 16
        // otherwise.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.h(index)) {
                32
            } else {
                16
            })
        }
        // 147 is 128+16+2+1, so this test needs the 128, 16 and 2 bits set and the 1 bit clear.
        // For example, changed 0 with both checks false gives dirty 18, which fails the test, so
        // the row is drawn. Changed 128 gives 146, which passes when composer.s() is true.
        if ((dirty and 147) == 146 && composer.s()) {
            composer.v()
        } else {
            // This throws IndexOutOfBoundsException when index is outside members.
            val member = members.get(index)
            composer.I(-1110280079)
            val modifier = Modifier
            val columnModifier = androidx.compose.foundation.layout.g_2.h(
                androidx.compose.foundation.layout.e_2.b(
                    modifier, v0.J_2.Min
                ), 4, 0.0f, 2
            )
            // Despite its name, this value is passed to setMeasurePolicy below, not to setDensity.
            val density = v0.r_2.a(
                v0.d_2.c, Alignment.Companion.m, composer, 0
            )
            // The key hash and local map are read before the node is emitted because both are
            // written onto it afterwards.
            val compositeKeyHash = composer.B()
            val localMap = composer.x()
            val materializedModifier = androidx.compose.ui.c_2.c(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Companion.b_6
            // When composer.t() is null, the code calls B1.L_2.b() and then throws
            // NullPointerException, so no node is emitted.
            if (composer.t() == null) {
                B1.L_2.b()
                throw NullPointerException()
            }
            composer.r()
            // composer.m() selects composer.l(nodeFactory) or composer.y(), and it also forces the
            // key hash write below.
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.y()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.f
            Updater.a(composer, setMeasurePolicy, density)
            val setDensity = ComposeUiNode.Companion.e_4
            Updater.a(composer, setDensity, localMap)
            val slotKey = ComposeUiNode.Companion.g
            // The hash is written only when composer.m() is true or composer.f() differs from the
            // hash read above.
            if (composer.m() || !(composer.f() == compositeKeyHash)) {
                AnnotationKeys.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, slotKey)
            }
            val setModifier = ComposeUiNode.Companion.d_4
            Updater.a(composer, setModifier, materializedModifier)
            val horizontalAlignElement = HorizontalAlignElement(Alignment.Companion.n)
            val horizontalAlignMeasure = v0.i_2.e(
                Alignment.Companion.a, false
            )
            // The second node repeats these steps with its own key hash, local map and modifier,
            // and it shares nodeFactory and the setter keys.
            val boxKeyHash = composer.B()
            val boxLocalMap = composer.x()
            val boxModifier = androidx.compose.ui.c_2.c(composer, horizontalAlignElement)
            if (composer.t() == null) {
                B1.L_2.b()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.l(nodeFactory)
            } else {
                composer.y()
            }
            Updater.a(composer, setMeasurePolicy, horizontalAlignMeasure)
            Updater.a(composer, setDensity, boxLocalMap)
            if (composer.m() || !(composer.f() == boxKeyHash)) {
                AnnotationKeys.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, slotKey)
            }
            Updater.a(composer, setModifier, boxModifier)
            UserAvatar(
                member.user,
                androidx.compose.foundation.layout.i_2.n(modifier, 50),
                null,
                null,
                null,
                true,
                0L,
                false,
                composer,
                196656,
                220
            )
            // This composer.G() comes after the avatar and before the text, and the last two calls
            // follow the text.
            composer.G()
            val name = member.user.name
            // Both values are cast after composer.K, so a value of any other type throws
            // ClassCastException.
            val textColor = (composer.K(P0.k1_2.a_6) as P0.j1_2).o
            val textStyle = (composer.K(
                ChatLoadingScaffolds.LocalTypography
            ) as ThemeTypography).footnote
            TextKt.b(
                name,
                HorizontalAlignElement(
                    Alignment.Companion.n
                ),
                textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                X1.h_2(3),
                0L,
                2,
                false,
                2,
                0,
                null,
                textStyle,
                composer,
                0,
                3120,
                54776
            )
            composer.G()
            composer.z()
        }
        return Unit
    }
}
