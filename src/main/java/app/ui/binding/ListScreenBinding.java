/*
 * Holds references to a scrolling list screen, with the NestedScrollView root returned by getRoot.
 * The screen has header and message texts, search and query fields, four buttons, an icon, a
 * RecyclerView and a ShimmerFrameLayout. It is built only by its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    public final Button clearButton;
    public final TextView countText;
    public final Button filterButton;
    public final TextView header;
    public final ImageView icon;
    public final RecyclerView list;
    public final TextView messageText;
    public final EditText queryField;
    public final EditText searchField;
    public final ShimmerFrameLayout shimmerLayout;
    public final Button sortButton;
    public final Button submitButton;
    public final NestedScrollView root;
    public final TextView titleText;

    /**
     * The buttons map by position: the third argument to submitButton, the sixth to clearButton,
     * the ninth to filterButton and the tenth to sortButton. The EditTexts in fifth and eleventh
     * place go to searchField and queryField. The TextViews in second, seventh, eighth and
     * thirteenth place become header, countText, titleText and messageText.
     */
    public ListScreenBinding(NestedScrollView nestedScrollView, TextView textView, Button button, RecyclerView recyclerView, EditText editText, Button button2, TextView textView2, TextView textView3, Button button3, Button button4, EditText editText2, ImageView imageView, TextView textView4, ShimmerFrameLayout shimmerFrameLayout) {
        this.root = nestedScrollView;
        this.header = textView;
        this.submitButton = button;
        this.list = recyclerView;
        this.searchField = editText;
        this.clearButton = button2;
        this.countText = textView2;
        this.titleText = textView3;
        this.filterButton = button3;
        this.sortButton = button4;
        this.queryField = editText2;
        this.icon = imageView;
        this.messageText = textView4;
        this.shimmerLayout = shimmerFrameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
