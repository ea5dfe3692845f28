/*
 * Acts as either a corner-size operator that wraps absolute corner sizes in clamped ones, or a
 * component factory whose output depends on type. The companion holds small helpers: one returns a
 * random UUID string, one passes source to v_2 and returns the result of m(), and one appends two
 * number-suffix pairs.
 */
package app.callbacks3

import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import components.ComponentContainer
import components.ComponentFactory
import sdk.pendo.io.m3.v_2
import shape.AbsoluteCornerSize
import shape.ClampedCornerSize
import shape.CornerSize
import shape.ShapeModel
import java.util.UUID
import kotlin.jvm.internal.Intrinsics

class ComponentRegistrar(type: Int) : ShapeModel.CornerSizeOperator, ComponentFactory {
    @JvmField
    val type: Int = type

    override fun transform(cornerSize: CornerSize): CornerSize {
        var result = cornerSize
        // Only absolute sizes are wrapped. Any other CornerSize, including an already clamped one,
        // comes back unchanged.
        if (result is AbsoluteCornerSize) {
            result = ClampedCornerSize(result.size)
        }
        return result
    }

    override fun create(container: ComponentContainer): Any? {
        // Type 3 goes to the transport registrar. Every other value, including zero or negative
        // ones, falls to the ABT registrar.
        when (this.type) {
            3 -> return TransportRegistrar.b(container)
            else -> return AbtRegistrar.a(container)
        }
    }

    companion object {
        @JvmStatic
        fun createUuid(expression: String): String {
            val uuid = UUID.randomUUID().toString()
            Intrinsics.checkNotNullExpressionValue(uuid, expression)
            return uuid
        }

        @JvmStatic
        fun buildSession(source: String): v_2 {
            return v_2(source).m()
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: Int, firstSuffix: String, second: Int, secondSuffix: String) {
            builder.append(first)
            builder.append(firstSuffix)
            builder.append(second)
            builder.append(secondSuffix)
        }
    }
}
