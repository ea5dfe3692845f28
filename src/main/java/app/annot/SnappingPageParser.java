/*
 * Builds snapping data for one page on a background thread: after doc.x() it reads each valid
 * annotation's id, type and rect corners into a list, maps the page number to that list and passes
 * the map to the emitter. unlockQuietly runs only if doc.x() returned, and the map is emitted even
 * after a PDFNetException.
 */
package app.annot;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import li.n_2;

public final class SnappingPageParser implements n_2<HashMap<Integer, List<AnnotSnappingManager.SnapAnnotInfo>>> {
    public final int pageNumber;
    public final PDFDoc doc;

    public SnappingPageParser(int pageNumber, PDFDoc doc) {
        this.pageNumber = pageNumber;
        this.doc = doc;
    }

    @Override
    public final void c(zi.b_2.a_2 emitter) {
        FileUtils.checkBackgroundThread();
        AnnotLogger.INSTANCE.LogD("AnnotSnappingManager", "Parsing page " + pageNumber);
        String id;
        int type;
        double x1;
        double y1;
        double x2;
        double y2;
        Annot annot;
        long handle;

        boolean docLocked = false;
        HashMap<Integer, List<AnnotSnappingManager.SnapAnnotInfo>> data = new HashMap<>();
        try {
            PDFDoc doc = this.doc;
            doc.x();
            // Set only after x returns, so the finally block unlocks just when that call
            // completed.
            docLocked = true;
            Page page = doc.n(pageNumber);
            if (page != null) {
                handle = page.a;
                if (Page.IsValid(handle)) {
                    int numAnnots = Page.GetNumAnnots(handle);
                    List<AnnotSnappingManager.SnapAnnotInfo> infoList = new ArrayList<>();
                    // stops early once the subscriber is gone; the partial list is still delivered
                    for (int i = 0; i < numAnnots && !emitter.isDisposed(); ++i) {
                        annot = page.a(i);
                        handle = annot.a;
                        if (Annot.IsValid(handle)) {
                            // The id is the handle value read above, written in decimal.
                            id = Long.toString(handle);
                            Rect rect = annot.d();
                            type = Annot.GetType(handle);
                            x1 = Rect.GetX1(rect.a);
                            y1 = Rect.GetY1(rect.a);
                            x2 = Rect.GetX2(rect.a);
                            y2 = Rect.GetY2(rect.a);
                            AnnotSnappingManager.SnapAnnotInfo info = new AnnotSnappingManager.SnapAnnotInfo();
                            info.id = id;
                            info.type = type;
                            info.x1 = x1;
                            info.y1 = y1;
                            info.x2 = x2;
                            info.y2 = y2;
                            infoList.add(info);
                        }
                    }
                    data.put(pageNumber, infoList);
                }
            }
        } catch (PDFNetException e) {
            // The exception is offered to the emitter first; if that returns false it goes to
            // Gi.a_2.b instead.
            if (!emitter.b(e)) {
                Gi.a_2.b(e);
            }
        } finally {
            if (docLocked) {
                FileUtils.unlockQuietly(doc);
            }
        }
        // Also reached after a caught exception, when the map then holds no entry for the page;
        // SnappingDataCallback logs such a map as an error.
        emitter.a(data);
    }
}
