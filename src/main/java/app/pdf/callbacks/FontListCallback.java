/*
 * Feeds a received font list into a style view. A prompt entry built from a string resource, with
 * its other three fields empty, goes in at index 0. The adapter's items are then replaced and
 * notified, h() runs when a(view) and its w are non-null, and b(view, fonts) receives the same
 * list.
 */
package app.pdf.callbacks;

import com.soldebex.pdf.controls.DalvaLioView;
import com.soldebex.pdf.tools.R;

import java.util.ArrayList;

import support.FontAdapter;
import ui.stamp.FontProvider;

/** Puts the font prompt entry first, refreshes the font adapter and passes the list to the style view. */
public final class FontListCallback implements FontProvider.FontListener {

    public final DalvaLioView styleView;

    public FontListCallback(DalvaLioView styleView) {
        this.styleView = styleView;
    }

    @Override
    public void onFontsReceived(ArrayList<com.soldebex.pdf.model.j_2> fonts) {
        DalvaLioView view = styleView;
        // add(0, ...) changes the list passed in, so the caller's list also gains the prompt
        // entry.
        fonts.add(0, new com.soldebex.pdf.model.j_2(view.getContext().getString(R.string.free_text_fonts_prompt), "", "", ""));
        FontAdapter adapter = view.M0;
        // The adapter may start with no list; creating one here lets the clear and addAll calls
        // run.
        if (adapter.items == null) {
            adapter.items = new ArrayList<>();
        }
        adapter.items.clear();
        adapter.items.addAll(fonts);
        adapter.notifyDataSetChanged();
        if (DalvaLioView.a(view) != null && DalvaLioView.a(view).w != null) {
            view.h();
        }
        DalvaLioView.b(view, fonts);
    }
}
