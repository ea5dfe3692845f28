/*
 * Holds direct references to the views of a calendar screen so callers reach them through fields
 * instead of repeated lookups. Every field is final and set once in the constructor, and getRoot
 * returns the outer ConstraintLayout, as the ViewBinding contract requires. The class is built
 * only through its constructor, so the caller must find the fourteen views and pass them in the
 * constructor's own order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;

import androidx.viewbinding.ViewBinding;

public final class CalendarScreenBinding implements ViewBinding {
    public final CalendarView calendarView;
    public final ConstraintLayout headerLayout;
    public final RecyclerView daysList;
    public final ConstraintLayout toolbarLayout;
    public final View topSpacer;
    public final View emptyView;
    public final View divider;
    public final RecyclerView eventList;
    public final ConstraintLayout root;
    public final TextView yearText;
    public final TextView monthText;
    public final ImageView nextIcon;
    public final ImageView previousIcon;
    public final View bottomSpacer;

    /**
     * Arguments are positional and their order differs from the field order. The first is the
     * root, the second the divider, the tenth the CalendarView and the last the bottom spacer.
     * Swapping two same-typed arguments, such as the three trailing Views, would compile and
     * silently rebind them.
     */
    public CalendarScreenBinding(ConstraintLayout constraintLayout, View view, ConstraintLayout constraintLayout2, RecyclerView recyclerView, TextView textView, TextView textView2, ImageView imageView, ConstraintLayout constraintLayout3, ImageView imageView2, CalendarView calendarView, RecyclerView recyclerView2, View view2, View view3, View view4) {
        this.root = constraintLayout;
        this.divider = view;
        this.headerLayout = constraintLayout2;
        this.daysList = recyclerView;
        this.yearText = textView;
        this.monthText = textView2;
        this.nextIcon = imageView;
        this.toolbarLayout = constraintLayout3;
        this.previousIcon = imageView2;
        this.calendarView = calendarView;
        this.eventList = recyclerView2;
        this.topSpacer = view2;
        this.emptyView = view3;
        this.bottomSpacer = view4;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, the view a host attaches or
     * sets as content.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
