/*
 * Holds the views of a search and pick screen under a root LinearLayout: a search field, an
 * auto-complete field, a switch, filter and clear buttons, a refreshable list and a nested
 * SpinnerRowBinding. The constructor fills the final fields; two more fields are left for later
 * assignment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solbetor.hcssmobile.views.InstantAutoCompleteTextView;
import com.solbetor.hcssmobile.views.SearchEditText;

public final class SearchPickerBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds a nested binding object rather than a view.
     */
    public final SpinnerRowBinding pickerView;
    public final LinearLayout bottomLayout;
    public final InstantAutoCompleteTextView autoCompleteInput;

    public final LinearLayout emptyLayout;
    public final Button clearButton;
    public final Button filterButton;
    public final SearchEditText searchInput;
    public final LinearLayout rootLayout;
    public final SwitchCompat toggleSwitch;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Not final and not set by the constructor, so this field and loadingLayout stay null until
     * some code assigns them.
     */
    public View contentLayout;
    public LoadingLayoutBinding loadingLayout;

    /**
     * Arguments of the same type map by position. The first Button becomes filterButton and the
     * second clearButton. The LinearLayout passed fifth becomes emptyLayout and the one passed
     * ninth becomes bottomLayout.
     */
    public SearchPickerBinding(LinearLayout linearLayout, SearchEditText searchEditText,
            Button button, RecyclerView recyclerView,
            LinearLayout linearLayout2, Button button2, SpinnerRowBinding spinnerRowBinding,
            InstantAutoCompleteTextView autoCompleteTextView,
            LinearLayout linearLayout3, SwitchCompat switchCompat,
            SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.rootLayout = linearLayout;
        this.searchInput = searchEditText;
        this.filterButton = button;
        this.recyclerView = recyclerView;
        this.emptyLayout = linearLayout2;
        this.clearButton = button2;
        this.pickerView = spinnerRowBinding;
        this.autoCompleteInput = autoCompleteTextView;
        this.bottomLayout = linearLayout3;
        this.toggleSwitch = switchCompat;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
