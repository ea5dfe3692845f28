package app.pdf.callbacks;

import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.controls.PdfViewCtrlTabBaseFragment;

/**
 * Fragment's on generic motion event listener.
 * Shows the hand pointer icon as the cursor moves over a fragment view.
 */
public final class PointerIconListener implements View.OnGenericMotionListener {

    public final PdfViewCtrlTabBaseFragment fragment;

    public PointerIconListener(PdfViewCtrlTabBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGenericMotion(View view, MotionEvent motionEvent) {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity to load the hand icon from, so false is returned and
        // the event stays unconsumed.
        if (activity != null) {
            PointerIcon pointerIcon = PointerIcon.getSystemIcon(activity, PointerIcon.TYPE_HAND);
            fragment.H0().onChangePointerIcon(pointerIcon);
            return true;
        }
        return false;
    }
}
