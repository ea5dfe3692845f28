package com.solbetor.hcssmobile.ixnotia.view;

// Scroll listener bound to a DiagonalScrollView
public final class DiagonalScrollListener implements HorizontalNestedScrollView.ScrollListener {
    /**
     * Set once from the constructor argument and never changed.
     */
    public final DiagonalScrollView scrollView;

    public DiagonalScrollListener(DiagonalScrollView parent) {
        this.scrollView = parent;
    }

}
