/*
 * Snaps a RecyclerView's items to one edge chosen by gravity (Gravity.START, END, TOP or BOTTOM)
 * and, when a picker holder is set, tells the day picker which position it settled on.
 * attachToRecyclerView records right-to-left layout for horizontal gravities and passes its scroll
 * listener to the RecyclerView before handing over to the base helper. findSnapView picks the edge
 * view through findStartView or findEndView. calculateDistanceToFinalSnap measures its offset with
 * distanceToStart or distanceToEnd, and both swap sides when rtl is set. The two orientation
 * helpers are created lazily and then reused across calls.
 */
package widgets;

import app.ui.click.ShellContextAction;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.y_2;
import androidx.recyclerview.widget.z_2;

import com.wdullaer.materialdatetimepicker.date.DayPickerGroup;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;

public final class GravitySnapHelper extends u_2 {
    /**
     * Compared against Gravity.START (8388611), END (8388613), TOP (48) and BOTTOM (80); any other
     * value makes findSnapView return null.
     */
    public int gravity;
    /**
     * Created lazily from the first layout manager seen and reused afterwards, as verticalHelper
     * is too.
     */
    public OrientationHelper horizontalHelper;
    public ShellContextAction pickerHolder;
    /**
     * Set only by attachToRecyclerView for START or END gravity; it swaps which edge the distance
     * and find methods measure from.
     */
    public boolean rtl;
    public SnapScrollListener scrollListener;
    public y_2 verticalHelper;

    public static final class SnapScrollListener extends RecyclerView.OnScrollListener {
        public final GravitySnapHelper snapHelper;

        public SnapScrollListener(GravitySnapHelper snapHelper) {
            this.snapHelper = snapHelper;
        }

        // Reports the snapped position to the picker once scrolling stops
        @Override
        public final void onScrollStateChanged(RecyclerView rv, int newState) {
            GravitySnapHelper helper = this.snapHelper;
            // Without a picker holder nothing is reported.
            if (newState == 0 && helper.pickerHolder != null) {
                RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                int position;
                if (layoutManager instanceof LinearLayoutManager) {
                    int gravity = helper.gravity;
                    // START or TOP reports the adapter position of the first completely visible
                    // item, END or BOTTOM reports m1(), and other gravities give -1.
                    if (gravity == 8388611 || gravity == 48) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        View firstCompletelyVisible = linearLayoutManager.p1(0, linearLayoutManager.J(), true, false);
                        if (firstCompletelyVisible != null) {
                            position = RecyclerView.LayoutManager.V(firstCompletelyVisible);
                        } else {
                            position = -1;
                        }
                    } else if (gravity == 8388613 || gravity == 80) {
                        position = ((LinearLayoutManager) layoutManager).m1();
                    } else {
                        position = -1;
                    }
                } else {
                    position = -1;
                }
                // -1 means no position was found, so nothing reaches the picker; a null r2 is
                // skipped as well.
                if (position != -1) {
                    DayPickerView.a_2 pageListener = ((DayPickerView) helper.pickerHolder.global).r2;
                    if (pageListener != null) {
                        ((DayPickerGroup) pageListener).b(position);
                    }
                }
            }
        }
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 holds the horizontal distance and index 1 the vertical one; each stays 0 when
        // the layout manager's q() or r() is false.
        int[] distances = new int[2];
        if (layoutManager.q()) {
            // A START gravity measures with distanceToEnd and any other gravity with
            // distanceToStart; vertically, TOP likewise takes distanceToEnd.
            if (this.gravity == 8388611) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = new OrientationHelper(layoutManager);
                }
                distances[0] = distanceToEnd(targetView, this.horizontalHelper, false);
            } else {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = new OrientationHelper(layoutManager);
                }
                distances[0] = distanceToStart(targetView, this.horizontalHelper, false);
            }
        } else {
            distances[0] = 0;
        }
        if (layoutManager.r()) {
            if (this.gravity == 48) {
                if (this.verticalHelper == null) {
                    this.verticalHelper = new y_2(layoutManager);
                }
                distances[1] = distanceToEnd(targetView, this.verticalHelper, false);
            } else {
                if (this.verticalHelper == null) {
                    this.verticalHelper = new y_2(layoutManager);
                }
                distances[1] = distanceToStart(targetView, this.verticalHelper, false);
            }
        } else {
            distances[1] = 0;
        }
        return distances;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            if (this.gravity == 48) {
                if (this.verticalHelper == null) {
                    this.verticalHelper = new y_2(layoutManager);
                }
                return findEndView(layoutManager, this.verticalHelper);
            } else if (this.gravity == 80) {
                if (this.verticalHelper == null) {
                    this.verticalHelper = new y_2(layoutManager);
                }
                return findStartView(layoutManager, this.verticalHelper);
            } else if (this.gravity == 8388611) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = new OrientationHelper(layoutManager);
                }
                return findEndView(layoutManager, this.horizontalHelper);
            } else if (this.gravity == 8388613) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = new OrientationHelper(layoutManager);
                }
                return findStartView(layoutManager, this.horizontalHelper);
            }
        }
        return null;
    }

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        // Layout direction 1 is right-to-left; for TOP or BOTTOM gravity, rtl keeps its current
        // value.
        if (this.gravity == 8388611 || this.gravity == 8388613) {
            this.rtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == 1;
        }
        if (this.pickerHolder != null) {
            recyclerView.l(this.scrollListener);
        }
        super.attachToRecyclerView(recyclerView);
    }

    public final int distanceToEnd(View targetView, z_2 helper, boolean forceEnd) {
        // The flag stops the swap from repeating: with rtl set, distanceToEnd(v, h, false) calls
        // distanceToStart(v, h, true), which returns b(v) - g() without calling back.
        if (this.rtl && !forceEnd) {
            return distanceToStart(targetView, helper, true);
        }
        return helper.e(targetView) - helper.k();
    }

    public final int distanceToStart(View targetView, z_2 helper, boolean forceStart) {
        if (this.rtl && !forceStart) {
            return distanceToEnd(targetView, helper, true);
        }
        return helper.b(targetView) - helper.g();
    }

    public final View findEndView(RecyclerView.LayoutManager layoutManager, z_2 helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int lastVisibleItem = linearLayoutManager.l1();
            // -1 from l1() means there is no item to use, so there is no snap view.
            if (lastVisibleItem == -1) {
                return null;
            }
            View lastView = layoutManager.E(lastVisibleItem);
            float visibleSize;
            if (this.rtl) {
                visibleSize = helper.l() - helper.e(lastView);
            } else {
                visibleSize = helper.b(lastView);
            }
            // For example, 60 visible out of c() = 100 gives 0.6, so lastView is returned unless
            // the list is at its end; 40 out of 100 falls through to the next item.
            float visibleRatio = visibleSize / helper.c(lastView);
            // The list is at its end when m1() equals the last index, T() - 1; null is then
            // returned, so there is nothing to snap to.
            boolean atEnd = linearLayoutManager.m1() == layoutManager.T() - 1;
            if (visibleRatio > 0.5f && !atEnd) {
                return lastView;
            }
            if (atEnd) {
                return null;
            }
            // Less than half of the last view is visible, so the item after it becomes the target.
            return layoutManager.E(lastVisibleItem + 1);
        }
        return null;
    }

    public final View findStartView(RecyclerView.LayoutManager layoutManager, z_2 helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItem = linearLayoutManager.n1();
            if (firstVisibleItem == -1) {
                return null;
            }
            View firstView = layoutManager.E(firstVisibleItem);
            float visibleSize;
            // Measured from the side opposite to findEndView: rtl takes b(view), otherwise l()
            // minus e(view).
            if (this.rtl) {
                visibleSize = helper.b(firstView);
            } else {
                visibleSize = helper.l() - helper.e(firstView);
            }
            float visibleRatio = visibleSize / helper.c(firstView);
            View firstCompletelyVisible = linearLayoutManager.p1(0, linearLayoutManager.J(), true, false);
            // At start only when the first completely visible item has adapter position 0; a null
            // view gives -1, which counts as not at start.
            boolean atStart = (firstCompletelyVisible != null ? RecyclerView.LayoutManager.V(firstCompletelyVisible) : -1) == 0;
            if (visibleRatio > 0.5f && !atStart) {
                return firstView;
            }
            if (atStart) {
                return null;
            }
            // Less than half of the first view is visible, so the item before it becomes the
            // target.
            return layoutManager.E(firstVisibleItem - 1);
        }
        return null;
    }
}
