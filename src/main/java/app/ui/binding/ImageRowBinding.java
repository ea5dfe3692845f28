package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Row with a title and an icon. The two LinearLayouts are taken as root and then contentLayout.
 */
public final class ImageRowBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final ImageView iconImage;
    public final LinearLayout root;
    public final TextView titleText;

    public ImageRowBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, ImageView imageView) {
        this.root = linearLayout;
        this.contentLayout = linearLayout2;
        this.titleText = textView;
        this.iconImage = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
