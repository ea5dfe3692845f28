/*
 * Inflates the signature_pad layout, optionally adds it to a parent, and binds its single required
 * child. The constructor and bind are private and both inflate overloads end in bind, so inflate
 * is the only entry point.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * The signature pad of a form's signature question. signatureView is a SignatureView.
 */
public final class SignatureBinding implements ViewBinding {
    public final LinearLayout root;
    public final View signatureView;

    private SignatureBinding(LinearLayout root, View signatureView) {
        this.root = root;
        this.signatureView = signatureView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static SignatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false keeps the returned view the layout's own root, which
     * bind then casts to LinearLayout.
     */
    public static SignatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.signature_pad, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private static SignatureBinding bind(View rootView) {
        int id;
        // On success the labelled block returns from inside itself. A failed lookup breaks out to
        // the shared throw below with id still set, so the message names signature_view.
        missingId: {
            id = R.id.signature_view;
            View signatureView = ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) {
                break missingId;
            }
            return new SignatureBinding((LinearLayout) rootView, signatureView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
