/*
 * Click listener that dismisses one of two dialog fragments, chosen by kind.
 */
package com.solbetor.hcssmobile.forms.detail;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog;

public final class PickerDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Kind 0 means the fragment is a PickerFragment. Any other value treats it as a
     * DiaryNoteIndexDialog, and a mismatched fragment throws ClassCastException on the cast.
     */
    public final int kind;
    public final DialogFragment fragment;

    public PickerDialogClickListener(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0: {
                ((PickerFragment) this.fragment).dismiss();
                break;
            }
            default: {
                ((DiaryNoteIndexDialog) this.fragment).dismiss();
            }
        }
    }
}
