/*
 * Binds a time card entry row: bind finds eight TextViews inside a LinearLayout root and stores
 * them as label, value, subtitle, amount, date, status, note and total. Four of the lookups are
 * required and checked in nested order; the other four are taken as found, so value, amount, date
 * and note may be null in a returned binding. A missing required view ends in a
 * NullPointerException whose message names the id held in i at that point.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

public final class TimeCardEntryBinding implements ViewBinding {
    public final TextView amount;
    public final TextView date;
    public final TextView label;
    public final TextView note;
    public final LinearLayout root;
    public final TextView status;
    public final TextView subtitle;
    public final TextView total;
    public final TextView value;

    /**
     * Fields follow argument position, with the root first and total last.
     */
    public TimeCardEntryBinding(LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.root = linearLayout;
        this.label = textView2;
        this.value = textView3;
        this.subtitle = textView4;
        this.amount = textView5;
        this.date = textView6;
        this.status = textView7;
        this.note = textView8;
        this.total = textView9;
    }

    public static TimeCardEntryBinding bind(View view) {
        // id of the required view being looked up, reported if it is missing
        int i = 2131427562;
        // Required; if it is null, the first value of i is reported.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.pay_class_container);
        if (textView != null) {
            // Not null-checked, so value may be null, and code using it must check first.
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.pay_class_note_view);
            LinearLayout linearLayout = (LinearLayout) view;
            // i moves ahead before the next required check, so a failure there reports the new id
            // rather than the first one.
            i = 2131427568;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.secondaryView);
            if (textView4 != null) {
                // amount and date are taken without checks and may be null.
                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.summaryButton);
                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.value);
                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.valueText);
                // Updated before the valueText check on the next line, so failing that check
                // reports this id.
                i = 2131427577;
                if (textView7 != null) {
                    // Not null-checked, so note may be null.
                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.thumbnail);
                    // Set before the result_icon lookup, whose null check is the last failure
                    // case.
                    i = 2131427581;
                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.result_icon);
                    if (textView9 != null) {
                        // Reached only when all four required lookups succeeded. A layout lacking
                        // just thumbnail still binds, with note null.
                        return new TimeCardEntryBinding(linearLayout, textView, textView2, textView4, textView5, textView6, textView7, textView8, textView9);
                    }
                }
            }
        }
        // i names the id assigned just before the check that failed.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
