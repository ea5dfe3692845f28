package app.parcel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.hcssmobile.R;

/**
 * Binding shared by three layouts, told apart by layoutType: 1 the signature dialog (a toolbar over
 * the signature pad), 2 a history module tile (an icon over a label), 3 a chat member row (avatar and
 * name, looked up by its adapter). firstView and secondView hold the two views of each layout; the
 * named fields of the other layouts are null.
 */
public final class SignTMBinding implements ViewBinding {
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final int layoutType;
    public final View toolbar;
    public final View signatureView;
    public final View contentView;
    public final View icon;
    public final TextView label;

    public SignTMBinding(ViewGroup root, View firstView, View secondView, int layoutType) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.layoutType = layoutType;
        this.toolbar = layoutType == 1 ? firstView : null;
        this.signatureView = layoutType == 1 ? secondView : null;
        this.contentView = layoutType == 1 ? root : null;
        this.icon = layoutType == 2 ? firstView : null;
        this.label = layoutType == 2 ? (TextView) secondView : null;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    /**
     * The signature dialog: a toolbar over the signature pad.
     */
    public static SignTMBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.sign_tm, null, false);
        return bind(rootView, R.id.toolbar, R.id.signature_view, 1);
    }

    /**
     * A history module tile: an icon over a label.
     */
    public static SignTMBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.history_module_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView, R.id.icon, R.id.label, 2);
    }

    private static SignTMBinding bind(View rootView, int firstId, int secondId, int layoutType) {
        int id = firstId;
        View firstView = ViewBindings.findChildViewById(rootView, id);
        if (firstView != null) {
            id = secondId;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView != null) {
                return new SignTMBinding((ViewGroup) rootView, firstView, secondView, layoutType);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
