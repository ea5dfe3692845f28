package databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A cost code label; the text view is the whole row.
 */
public final class CodeLabelBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView label;

    public CodeLabelBinding(TextView rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
