package app.forms.detail;

import com.google.android.material.textfield.TextInputLayout;

public final class SwitchableRunnable implements Runnable {

    public final int terminate;
    public final Object target;

    public SwitchableRunnable(Object target, int terminate) {
        this.terminate = terminate;
        this.target = target;
    }

    @Override
    public final void run() {
        // terminate 0 expects a PickerQuestionViewHolder target and any other value expects
        // no target and does nothing; otherwise the cast throws.
        switch (this.terminate) {
            case 0:
                ((PickerQuestionViewHolder) this.target).getBinding().inputLayout.requestLayout();
                return;
        }
    }
}
