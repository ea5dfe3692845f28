/*
 * Wraps the header_list layout: a title, start and end texts, a Group, a RecyclerView and several
 * divider views under a ConstraintLayout root. inflate finds each view with plain findViewById and
 * passes the results straight to the constructor. Unlike the bind methods of the other bindings
 * here, nothing checks for absent views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.solbetor.hcssmobile.R;

public final class HeaderListBinding implements ViewBinding {
    public final View bottomBorder;
    public final View bottomDivider;
    public final AppCompatTextView endText;
    public final View footerDivider;
    public final Group group;
    public final RecyclerView itemList;
    public final ConstraintLayout root;
    public final AppCompatTextView startText;
    public final AppCompatTextView titleText;
    public final View topDivider;

    /**
     * Four plain View arguments map by position: the third to topDivider, the fourth to
     * bottomDivider, the seventh to footerDivider and the last to bottomBorder.
     */
    public HeaderListBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, View view, View view2, Group group, RecyclerView recyclerView, View view3, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, View view4) {
        this.root = constraintLayout;
        this.titleText = appCompatTextView;
        this.topDivider = view;
        this.bottomDivider = view2;
        this.group = group;
        this.itemList = recyclerView;
        this.footerDivider = view3;
        this.startText = appCompatTextView2;
        this.endText = appCompatTextView3;
        this.bottomBorder = view4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static HeaderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.header_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Casting null succeeds in Java, so a view absent from the layout leaves its field null,
        // and the failure surfaces only when a caller uses it. The arguments follow the
        // constructor order: title, top divider, bottom divider, group, list, footer divider,
        // start, end, bottom border.
        return new HeaderListBinding((ConstraintLayout) root, (AppCompatTextView) root.findViewById(R.id.title_text),
                root.findViewById(R.id.top_divider), root.findViewById(R.id.bottom_divider), (Group) root.findViewById(R.id.group),
                (RecyclerView) root.findViewById(R.id.item_list), root.findViewById(R.id.footer_divider),
                (AppCompatTextView) root.findViewById(R.id.start_text), (AppCompatTextView) root.findViewById(R.id.end_text),
                root.findViewById(R.id.bottom_border));
    }
}
