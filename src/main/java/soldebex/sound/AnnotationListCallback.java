/*
 * Reacts to a loaded font list. It passes the list to the widget's a method and hands the result
 * to E on the widget's a field. Then, if the editor that owns the holder has a style whose a field
 * is set, it calls g on that editor with the field's w value.
 */
package soldebex.sound;

import com.soldebex.pdf.model.j_2;
import com.soldebex.pdf.widget.AutoScrollEditText;
import com.soldebex.pdf.widget.AutoScrollEditText$b;

import java.util.ArrayList;

import ui.stamp.FontProvider;

public final class AnnotationListCallback implements FontProvider.FontListener {
    public final com.soldebex.pdf.widget.a_2 widget;
    public final AutoScrollEditText$b editorHolder;

    public AnnotationListCallback(com.soldebex.pdf.widget.a_2 widget, AutoScrollEditText$b autoScrollEditText$b) {
        this.widget = widget;
        this.editorHolder = autoScrollEditText$b;
    }

    @Override // ui.stamp.FontProvider.FontListener
    public final void onFontsLoaded(ArrayList<j_2> arrayList) {
        com.soldebex.pdf.widget.a_2 widget = this.widget;
        j_2 font = widget.a(arrayList);
        widget.a.E(font);
        AutoScrollEditText owner = this.editorHolder.this$0;
        com.soldebex.pdf.widget.a_2 style = owner.t0;
        // Each null check lets the font step still apply when the editor has no style, or when the
        // style's a field is empty.
        if (style != null) {
            com.soldebex.pdf.model.b_2 dalvaLio = style.a;
            if (dalvaLio != null) {
                owner.g(dalvaLio.w);
            }
        }
    }
}
