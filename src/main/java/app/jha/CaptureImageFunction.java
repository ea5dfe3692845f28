package app.jha;

import I.G0_2;
import I.U_2;

import R.G_2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * first is the owner. second is a list whose element 0 supplies the capture options.
 */
public final class CaptureImageFunction implements M.a_2 {
    public final Object first;
    public final Object second;

    public CaptureImageFunction(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // M.a_2
    public final o7.b_2 apply(Object obj) {
        V.j_2 owner = (V.j_2) this.first;
        ArrayList arrayList = (ArrayList) this.second;
        // Only element 0 is read, so an empty list throws IndexOutOfBoundsException.
        G0_2 options = ((U_2) arrayList.get(0)).b;
        I.d_2 qualityOption = U_2.j;
        // Fall back to defaults when the option is not set
        Object qualityValue = 100;
        try {
            qualityValue = options.b(qualityOption);
        } catch (IllegalArgumentException e) {
        }
        // The default is used only when the lookup throws. A stored null value fails
        // requireNonNull instead.
        Integer qualityInteger = (Integer) qualityValue;
        Objects.requireNonNull(qualityInteger);
        int quality = qualityInteger;
        G0_2 options2 = ((U_2) arrayList.get(0)).b;
        I.d_2 rotationOption = U_2.i;
        Object rotationValue = 0;
        try {
            rotationValue = options2.b(rotationOption);
        } catch (IllegalArgumentException e) {
        }
        Integer rotationInteger = (Integer) rotationValue;
        Objects.requireNonNull(rotationInteger);
        int rotation = rotationInteger;
        G_2 pipeline = ((V.c_2) owner.c.s).t;
        o7.b_2<Void> future;
        // With no pipeline, the method returns a future that has already failed, instead of
        // throwing.
        if (pipeline != null) {
            // Quality is passed before rotation.
            future = pipeline.a.c(quality, rotation);
        } else {
            Exception e = new Exception("Failed to take picture: pipeline is not ready.");
            future = new M.o_2.a_2<>(e);
        }
        return future;
    }
}
