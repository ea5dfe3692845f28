/*
 * Binds a layout holding a SignatureView, two buttons and a nested LinearLayout. inflate creates
 * the root and may add it to a parent. bind finds the four children by id and wraps them with the
 * root, or throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solbetor.hcssmobile.views.SignatureView;

public final class SignatureBinding implements androidx.viewbinding.ViewBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final SignatureView signatureView;
    public final LinearLayout rootLayout;
    public final LinearLayout buttonLayout;

    /**
     * Arguments come in bind's lookup order: first button, nested layout, second button, signature
     * view. This differs from the field order, and the layout found under linear_layout2 becomes
     * buttonLayout.
     */
    public SignatureBinding(LinearLayout linearLayout, Button button,
            LinearLayout linearLayout2, Button button2,
            SignatureView signatureView) {
        this.rootLayout = linearLayout;
        this.buttonLayout = linearLayout2;
        this.firstButton = button;
        this.secondButton = button2;
        this.signatureView = signatureView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static SignatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand only when attachToParent is true; true
        // with a null parent throws.
        View root = inflater.inflate(R.layout.signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failed lookup breaks out with id still set to that lookup's id. For example, with both
     * buttons and the layout present but no signature_view, the message ends with the name of
     * signature_view.
     */
    public static SignatureBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.first_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.linear_layout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.signature_view;
            SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SignatureBinding((LinearLayout) rootView, button, linearLayout2, button2, signatureView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
