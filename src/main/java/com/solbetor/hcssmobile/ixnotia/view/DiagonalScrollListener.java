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

    /**
     * A horizontal scroll is reported to the diagonal view's listeners with the vertical
     * position the diagonal view holds.
     */
    @Override
    public void onScrollChanged(HorizontalNestedScrollView view, int x, int y, int oldx, int oldy) {
        int scrollY = scrollView.getScrollY();
        for (DiagonalScrollView.ScrollListener listener : scrollView.scrollListeners) {
            listener.onScrollChanged(scrollView, x, scrollY, oldx, scrollY);
        }
    }

}
