/*
 * Holds two text views with a kind value; bind fills both slots with one TextView root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextIndexBinding implements ViewBinding {
    public final TextView first;
    public final TextView second;

    public final int kind;

    public TwoTextIndexBinding(TextView first, TextView second, int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;
    }

    @Override
    public final View getRoot() {

        // The switch has only a default branch, so every kind returns first.
        switch(kind) {
            default:
        }

        return first;
    }

    /**
     * The layout is one TextView, which is both texts.
     */
    public static TwoTextIndexBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Casting a non-TextView root throws ClassCastException; kind is always 0 when built here.
        TextView textView = (TextView) rootView;
        return new TwoTextIndexBinding(textView, textView, 0);
    }
}
