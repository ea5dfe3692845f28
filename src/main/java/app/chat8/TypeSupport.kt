/*
 * Holds three unrelated static helpers: an override that reads a value from a static holder and
 * converts it to Int, a display-name lookup that passes the user's name through NameFormatter, and
 * a recursive walk over type constructors. The walk passes one HashSet through every recursive
 * call. A constructor already in the set ends that branch with null instead of looping.
 */
package app.chat8

import bk.C_2
import bk.a0_2
import ck.b_2
import ck.o_2
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.D4_2
import io.getstream.chat.android.models.User
import java.util.HashSet
import m1.SharedEntry
import m1.SharedStore
import mj.Z_2
import o1.SharedHolder
import app.measurement2.I_2
import vg.NameFormatter

class TypeSupport : I_2 {
    override fun zza(): Any = (A4_2.s.get() as D4_2).i0().toInt()


    companion object {
        @JvmStatic
        fun getDisplayName(user: User): String {
            val name = user.name
            return NameFormatter.format(name)
        }


        @JvmStatic
        fun findSupertype(type: ek.g_2, set: HashSet<a0_2>): ek.g_2? {
            val typeConstructor = o_2.a.N(type)
            // A constructor seen before returns null here, which cuts cycles. Entries are never
            // removed, so a set reused across queries makes later queries stop early.
            if (!set.add(typeConstructor)) return null
            val type2 = b_2.a_2.q(typeConstructor)
            if (type2 != null) {
                val context = o_2.a
                // Only Z_2 values can go further; any other non-null result of q fails with
                // IllegalArgumentException.
                return if (type2 !is Z_2) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $type2, ${type2::class}")
                } else {
                    val upperBound = P6.a_2.k(type2)
                    // A null from the recursive call aborts the whole chain, so a cycle anywhere
                    // below yields null at the top.
                    val supertype = findSupertype(upperBound, set) ?: return null
                    val upperBoundIsInline = b_2.a_2.B(context.N(upperBound)) || upperBound is ek.h_2 && b_2.a_2.H(upperBound)
                    // If the flag checks on supertype, type and upperBound all match, m0 is
                    // applied to upperBound; if the next check matches, m0 is applied to
                    // supertype; otherwise supertype is returned unchanged.
                    if (supertype is ek.h_2 && b_2.a_2.H(supertype) && b_2.a_2.G(type) && upperBoundIsInline) {
                        context.m0(upperBound)
                    } else if (!b_2.a_2.G(supertype) && type is ek.h_2 && b_2.a_2.E(type)) {
                        context.m0(supertype)
                    } else {
                        supertype
                    }
                }
            } else {
                // When neither q nor B applies to the constructor, the input type is itself the
                // result and recursion ends.
                if (!b_2.a_2.B(typeConstructor)) return type
                if (type !is C_2) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $type, ${type::class}")
                }
                // A null from h ends the walk with null, as does a null from the recursive call on
                // the next line.
                val underlyingType = Oj.k_2.h(type) ?: return null
                val supertype = findSupertype(underlyingType, set) ?: return null
                // When G holds on the input, the input is kept if G or H also holds on the found
                // supertype; otherwise m0 is applied to the supertype.
                return if (b_2.a_2.G(type)) {
                    if (b_2.a_2.G(supertype) || supertype is ek.h_2 && b_2.a_2.H(supertype)) {
                        type
                    } else {
                        o_2.a.m0(supertype)
                    }
                } else {
                    supertype
                }
            }
        }

        // Mutable static slots shared through the companion; each stays null until something
        // assigns it.
        @JvmField
        var cacheA: SharedHolder? = null
        @JvmField
        var cacheF: SharedEntry? = null
        @JvmField
        var cacheS: SharedStore? = null
    }
}
