/*
 * Performs one of four actions on its target, chosen by kind. Kind 0 calls a Function1 target with
 * false. Kind 1 reads the camera image Uri stored under state_camera_image_uri in a
 * ChatActivityViewModel's savedStateHandle. Kind 2 sets a MutableState target to false. Any other
 * kind opens the stream_notifications.sp shared preferences through the target's c field. The
 * target must have the type its kind expects, or the cast throws ClassCastException.
 */
package app.chat5;

import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One class for several callbacks; kind picks which one runs against target.
public final class ChatCallback implements Function0 {
    public final int kind;
    public final Object target;

    public ChatCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 return Unit. Kind 1 and the default return a value, so only callers using
        // those two kinds get a useful result.
        switch (kind) {
            case 0: {
                Boolean bool = Boolean.FALSE;
                ((Function1) target).invoke(bool);
                return Unit.INSTANCE;
            }
            case 1:
                return (Uri) ((ChatActivityViewModel) target).savedStateHandle.b("state_camera_image_uri");
            case 2: {
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                f9.d_2 notificationHandler = (f9.d_2) target;
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
                return notificationHandler.c.getSharedPreferences("stream_notifications.sp", 0);
            }
        }
    }
}
