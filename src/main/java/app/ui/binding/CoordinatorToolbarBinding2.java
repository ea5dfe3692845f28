/*
 * Bundles the views of a CoordinatorLayout screen into one holder built by its constructor. These
 * are a navigation button, an image, title and subtitle texts, a list, a flexbox tag layout, a
 * toolbar and three AppCompat text views. getRoot returns the CoordinatorLayout, so the holder can
 * go anywhere a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class CoordinatorToolbarBinding2 implements ViewBinding {
    /**
     * Every field is final and keeps exactly the reference passed in; nothing here looks up,
     * checks or changes the views.
     */
    public final CoordinatorLayout root;
    public final AppCompatImageButton navButton;
    public final ImageView image;
    public final TextView title;
    public final RecyclerView list;
    public final FlexboxLayout tagLayout;
    public final TextView subtitle;
    public final Toolbar toolbar;
    public final AppCompatTextView textFirst;
    public final AppCompatTextView textSecond;
    public final AppCompatTextView textThird;

    /**
     * Arguments are assigned to their fields by name, not by position, so keep the parameter and
     * field names aligned when editing.
     */
    public CoordinatorToolbarBinding2(CoordinatorLayout root, AppCompatImageButton navButton, ImageView image,
                                      TextView title, NestedScrollView scrollView, RecyclerView list,
                                      FlexboxLayout tagLayout, TextView subtitle, Toolbar toolbar,
                                      AppCompatTextView textFirst, AppCompatTextView textSecond,
                                      AppCompatTextView textThird) {
        this.root = root;
        this.navButton = navButton;
        this.image = image;
        this.title = title;
        this.list = list;
        this.tagLayout = tagLayout;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
