/*
 * Ignores the value it receives and always shows the generic document save error string through
 * Pb.t_2.d for the stored activity.
 */
package app.pdf.callbacks;

import androidx.fragment.app.FragmentActivity;

import com.soldebex.pdf.tools.R;

public final class SaveErrorHandler implements pi.b_2 {

    public final FragmentActivity activity;

    public SaveErrorHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        Pb.t_2.d(activity, R.string.document_save_error_toast_message);
    }
}
