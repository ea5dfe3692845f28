/*
 * Dialog click listener shared by two screens; kind decides which action runs.
 */
package com.solbetor.hcssmobile.forms.detail;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.diary.DiaryActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Kind 0 dismisses a PassengerFragment target. Any other value confirms on a DiaryActivity
     * target, so target must match kind or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ConfirmClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0: {
                ((PassengerFragment) this.target).dismiss();
                break;
            }
            default: {
                DiaryActivity.onDialogConfirmed((DiaryActivity) this.target);
            }
        }
    }
}
