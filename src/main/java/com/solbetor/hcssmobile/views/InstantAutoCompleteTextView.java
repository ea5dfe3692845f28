/*
 * Auto-complete field that treats any text, including empty text, as enough to filter. Suggestions
 * can therefore appear without reaching the usual character threshold.
 */
package com.solbetor.hcssmobile.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class InstantAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public InstantAutoCompleteTextView(Context context) {
        super(context);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final boolean enoughToFilter() {
        // Returning true ignores whatever threshold is set on the view.
        return true;
    }
}
