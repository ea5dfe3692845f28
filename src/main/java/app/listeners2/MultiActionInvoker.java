/*
 * Runs one of three actions chosen by the mode given at construction and returns a result to the
 * Kotlin caller. Mode 0 hands the camera permission string to the fragment's launcher and returns
 * Unit. Mode 1 starts image-file creation in the view model's scope and returns whatever launch
 * gives back. Any other mode calls r on the target's b, passing that object's own e.
 */
package app.listeners2;

import app.chat5.ChatActivityViewModel;
import app.chat5.CreateImageFileContinuation;
import app.parcel2.ColorUtils;

import com.solbetor.hcssmobile.fragments.PhotosFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelKt;

/**
 * Callback shared by several screens; {@code mode} selects the action
 * (0 = camera permission request, 1 = image file creation, otherwise composer update).
 */
public final class MultiActionInvoker implements Function0 {
    public final int mode;
    public final Object target;

    public MultiActionInvoker(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ((PhotosFragment) target).cameraPermissionLauncher.a("android.permission.CAMERA");
                return Unit.INSTANCE;
            case 1: {
                ChatActivityViewModel viewModel = (ChatActivityViewModel) target;
                return ColorUtils.launch(ViewModelKt.a(viewModel), null, null, new CreateImageFileContinuation(null, viewModel), 3);
            }
            default: {
                jg.f_2 controller = ((af.e_2) target).b;
                controller.r(controller.e);
                return Unit.INSTANCE;
            }
        }
    }

}
