/*
 * Adapter that lets one object act as several callback types, each method casting target to the
 * class it needs. accept sends a PendoCommand to PendoGuideVisualActivity.b0 for type 0 and passes
 * the value to a Za.b_2 for any other type. c and call ignore type, so target must match whichever
 * method is used.
 */
package visual;

import F.d0_2;

import I.s0_2;

import android.animation.Animator;

import androidx.camera.core.d_2;

import external.sdk.pendo.io.yoyo.YoYo;

import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.VisualAnimationManager;
import sdk.pendo.io.activities.PendoGuideVisualActivity;
import sdk.pendo.io.d6.e_2;

import y.n1_2;

// One holder for several callbacks; type selects what accept forwards to.
public final class MultiCallback implements e_2, pi.b_2, YoYo.AnimatorCallback, s0_2.a_2 {
    public final int type;
    public final Object target;

    public MultiCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 0:
                PendoGuideVisualActivity.b0((PendoGuideVisualActivity) this.target, (PendoCommand) obj);
                return;
            // Every type other than 0 lands here, so an unknown type is not rejected but fails the
            // cast if target is not a Za.b_2.
            default:
                ((Za.b_2) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public void c(s0_2 imageSource) {
        n1_2 zslControlImpl = (n1_2) this.target;
        // Throws NullPointerException before any image is fetched if target is null.
        zslControlImpl.getClass();
        try {
            d_2 image = imageSource.a();
            if (image != null) {
                zslControlImpl.b.c(image);
            }
        } catch (IllegalStateException e) {
            d0_2.b("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public void call(Animator animator) {
        VisualAnimationManager.d((VisualAnimationManager) this.target, animator);
    }
}
