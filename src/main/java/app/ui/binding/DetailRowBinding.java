/*
 * References a detail row's six TextViews and its LinearLayout root; CardSectionBinding embeds one
 * as its headerBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DetailRowBinding implements ViewBinding {
    public final TextView dateText;
    public final TextView hoursText;
    public final TextView labelText;
    public final LinearLayout root;
    public final TextView timeText;
    public final TextView totalText;
    public final TextView valueText;

    /**
     * All six text arguments share one type, so only position maps them: label, value, date, time,
     * hours, then total.
     */
    public DetailRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.root = linearLayout;
        this.labelText = textView;
        this.valueText = textView2;
        this.dateText = textView3;
        this.timeText = textView4;
        this.hoursText = textView5;
        this.totalText = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
