/*
 * Runs one of three actions chosen by switchingField, casting target and argument to whatever that
 * action expects: 0 passes argument to CrashlyticsCore.a, 1 forwards it to the preview view's
 * E0.a, and any other value runs argument as a Runnable.
 */
package app.util;

import F.E0_2;

import androidx.camera.view.PreviewView$a;

public final class DispatchRunnable implements Runnable {
    public final int switchingField;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.switchingField = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = this.switchingField;
        if (i == 0) {
            ((CrashlyticsCore) this.target).a((M7.h_2) this.argument);
        } else if (i != 1) {
            Runnable runnable = (Runnable) this.argument;
            l.d_2.c_2 executor = (l.d_2.c_2) this.target;
            executor.getClass();
            // Because executor.a() sits in finally, it is reached even when the wrapped runnable
            // throws, and the exception still propagates afterwards.
            try {
                runnable.run();
            } finally {
                executor.a();
            }
        } else {
            PreviewView$a previewCallback = (PreviewView$a) this.target;
            previewCallback.this$0.E0.a((E0_2) this.argument);
        }
    }
}
