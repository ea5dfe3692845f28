/*
 * Binds the progress_toolbar layout, whose CoordinatorLayout root holds an AppBarLayout, a nested
 * CoordinatorLayout, a MaterialProgressBar and a Toolbar. inflate creates the tree and passes it
 * to bind. bind finds the four children in order and either builds the binding or throws, naming
 * the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressToolbarBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout contentLayout;
    public final MaterialProgressBar progressBar;
    public final CoordinatorLayout root;
    public final Toolbar toolbar;

    /**
     * The AppBarLayout arrives as diaryDao and is stored as appBarLayout. The two
     * CoordinatorLayout arguments are told apart only by position: the first is the root, the
     * third is contentLayout.
     */
    public ProgressToolbarBinding(CoordinatorLayout coordinatorLayout, AppBarLayout diaryDao, CoordinatorLayout coordinatorLayout2, MaterialProgressBar materialProgressBar, Toolbar toolbar) {
        this.root = coordinatorLayout;
        this.appBarLayout = diaryDao;
        this.contentLayout = coordinatorLayout2;
        this.progressBar = materialProgressBar;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    public static ProgressToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.progress_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressToolbarBinding bind(View rootView) {
        int id;
        // Each id is assigned before its lookup, so the break carries it out. For example, when
        // only the toolbar is missing, the three earlier checks pass and id is the toolbar's.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout diaryDao = ViewBindings.findChildViewById(rootView, id);
            if (diaryDao == null) {
                break missingId;
            }

            id = R.id.content_layout;
            CoordinatorLayout coordinatorLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout2 == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            MaterialProgressBar materialProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (materialProgressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast to CoordinatorLayout and becomes root, so it must be this layout's
            // outer view.
            return new ProgressToolbarBinding((CoordinatorLayout) rootView, diaryDao, coordinatorLayout2, materialProgressBar, toolbar);
        }
        // Reached only by a break, and the message names the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
