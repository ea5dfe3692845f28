/*
 * Holds the views of a LinearLayout search form: a title, a back ImageButton, search, name and
 * email EditTexts, and two TextViews for a result label and a status line. The caller finds these
 * views and passes them in, and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SearchFormBinding2 implements ViewBinding {
    public final ImageButton backButton;
    public final EditText emailInput;
    public final EditText nameInput;
    public final TextView resultLabel;
    public final LinearLayout rootLayout;
    public final EditText searchInput;
    public final TextView statusView;
    public final TextView titleView;

    /**
     * In the argument order, resultLabel sits between searchInput and nameInput; each value is
     * stored unchanged.
     */
    public SearchFormBinding2(LinearLayout rootLayout, TextView titleView, ImageButton backButton, EditText searchInput, TextView resultLabel, EditText nameInput, EditText emailInput, TextView statusView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.resultLabel = resultLabel;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.statusView = statusView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
