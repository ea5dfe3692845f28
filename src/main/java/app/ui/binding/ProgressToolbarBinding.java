package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import androidx.viewbinding.ViewBinding;

/**
 * Toolbar screen with a progress bar. It holds two CoordinatorLayouts: the root and contentLayout.
 */
public final class ProgressToolbarBinding implements ViewBinding {
    public final DiaryDao appBarLayout;
    public final CoordinatorLayout contentLayout;
    public final MaterialProgressBar progressBar;
    public final CoordinatorLayout root;
    public final Toolbar toolbar;

    /**
     * The first CoordinatorLayout argument is the root and the second is contentLayout. Swapping
     * them still compiles but changes what getRoot returns.
     */
    public ProgressToolbarBinding(CoordinatorLayout coordinatorLayout, DiaryDao diaryDao, CoordinatorLayout coordinatorLayout2, MaterialProgressBar materialProgressBar, Toolbar toolbar) {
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
}
