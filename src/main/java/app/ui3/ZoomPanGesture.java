/*
 * Gesture callback that updates shared zoom and pan state. It writes the scale holder first, then
 * reads the new scale and writes the offset state once, with x and y each bounded by half the
 * extra size that the scale adds to the content. The third argument is only checked to be a Float.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ZoomPanGesture implements Function3 {
    public final T0.o0_2 scale;
    public final MutableState offset;
    public final MutableState size;

    public ZoomPanGesture(T0.o0_2 scale, MutableState offset, MutableState size) {
        this.scale = scale;
        this.offset = offset;
        this.size = size;
    }

    // Applies the zoom (kept within 1..5) and keeps the pan offset inside the scaled content bounds.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float zoom = (Float) obj;
        l1.c_2 pan = (l1.c_2) obj2;
        ((Float) obj3).getClass();
        T0.o0_2 scale = this.scale;
        scale.e(dj.i_2.x(scale.g() * zoom, 1.0F, 5.0F));
        long panValue = pan.a;
        long scaledPan = l1.c_2.j(scale.g(), panValue);
        float panX = l1.c_2.e(scaledPan);
        MutableState offset = this.offset;
        // The offset is read separately for each axis and written once at the end, packed from
        // both bounded values.
        float newX = l1.c_2.e(((l1.c_2) offset.getValue()).a) + panX;
        State size = this.size;
        float width = l1.f_2.d(((l1.f_2) size.getValue()).a);
        // With scale.g() at 3 and a width of 400, maxX is (3 - 1) * 400 / 2 = 400, giving bounds
        // of -400 and 400. At scale 1 both bounds are 0.
        float maxX = (scale.g() - 1.0F) * width / 2.0F;
        float clampedX = dj.i_2.x(newX, -maxX, maxX);
        float panY = l1.c_2.f(scaledPan);
        float newY = l1.c_2.f(((l1.c_2) offset.getValue()).a) + panY;
        float height = l1.f_2.b(((l1.f_2) size.getValue()).a);
        float maxY = (scale.g() - 1.0F) * height / 2.0F;
        long packed = Cc.b_2.a(clampedX, dj.i_2.x(newY, -maxY, maxY));
        offset.setValue(new l1.c_2(packed));
        return Unit.INSTANCE;
    }
}
