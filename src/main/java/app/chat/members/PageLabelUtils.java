/*
 * Reads page label text from a PDF view. getLabelTitle returns the title of page i's label, or
 * null. getPageRangeText formats a page range from string resources and switches to the labelled
 * template when a title exists. hasSameFormat treats two labels as alike when prefix, first page
 * number and style all match. Both readers pair a j0 call with an o0 call in finally.
 */
package app.chat.members;

import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.PageLabel;
import com.soldebex.pdf.tools.R;

public final class PageLabelUtils {
    public static String getLabelTitle(PDFViewCtrl pDFViewCtrl, int i) {
        boolean locked = false;
        try {
            try {
                pDFViewCtrl.j0();
                // Set only after j0 returns, so the finally block calls o0 only when j0 completed;
                // a throw from j0 skips o0.
                locked = true;
                PageLabel label = pDFViewCtrl.getDoc().s(i);
                if (PageLabel.IsValid(label.a)) {
                    return PageLabel.GetLabelTitle(label.a, i);
                }
            } catch (Exception e) {
                Pb.c_2.b();
                Pb.c_2.f(e);
            }
            // Reached when the label is not valid or when an exception was caught above.
            return null;
        } finally {
            if (locked) {
                pDFViewCtrl.o0();
            }
        }
    }

    public static String getPageRangeText(PDFViewCtrl pDFViewCtrl, int i, int i2) {
        // Default text, page_range formatted with i and i2 (for example 3 and 7); it is returned
        // unchanged when no title is found or on error.
        String format = String.format(pDFViewCtrl.getContext().getResources().getString(R.string.page_range), Integer.valueOf(i), Integer.valueOf(i2));
        boolean locked = false;
        try {
            try {
                pDFViewCtrl.j0();
                locked = true;
                // getLabelTitle makes its own j0/o0 pair, nested inside this one.
                String title = getLabelTitle(pDFViewCtrl, i);
                if (title != null) {
                    format = String.format(pDFViewCtrl.getContext().getResources().getString(R.string.page_label_range), title, Integer.valueOf(i), Integer.valueOf(i2));
                }
            } catch (Exception e) {
                Pb.c_2.b();
                Pb.c_2.f(e);
            }
            return format;
        } finally {
            if (locked) {
                pDFViewCtrl.o0();
            }
        }
    }

    public static boolean hasSameFormat(PageLabel label, PageLabel label2) {
        // All three must match; style and first page number are compared as values, and the prefix
        // is compared with equals.
        return PageLabel.GetPrefix(label.a).equals(PageLabel.GetPrefix(label2.a))
                && PageLabel.GetFirstPageNum(label.a) == PageLabel.GetFirstPageNum(label2.a)
                && PageLabel.GetStyle(label.a) == PageLabel.GetStyle(label2.a);
    }
}
