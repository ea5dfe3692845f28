/*
 * Keeps per page a list of screen points where annotation indicators are drawn, computed on a
 * worker thread started by the constructor. The worker waits on lock until pending holds a page
 * and then calls loadPage for the head entry. loadPage filters the annotations with
 * shouldShowIndicator and turns each kept one into a point with collectIndicator. It then removes
 * the page from pending and posts the list into indicators on the view's thread. invalidate(false)
 * drops entries for pages in transition, while invalidate(true) clears everything, bumps
 * generation and cancels the worker's current pass.
 */
package app.pdf.callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.SparseArray;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.Annot;
import com.soldebex.pdf.PDFDoc;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.Page;
import com.soldebex.pdf.Rect;
import com.soldebex.pdf.annots.Ink;
import com.soldebex.pdf.annots.Line;
import com.soldebex.pdf.annots.Markup;
import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import support.AnnotHelper;
import support.ErrorReporter;
import support.PdfUtils;

/** Computes per-page indicator positions for annotations on a background thread. */
public final class IndicatorLayer {

    /**
     * pointX and pointY hold the final coordinates from collectIndicator; pageNumber is taken from
     * the annotation itself.
     */
    public final class Indicator {
        public float pointX;
        public float pointY;
        public int pageNumber;
    }

    public final int indicatorPadding;

    /**
     * The worker reads the head entry without removing it. loadPage removes a page only after
     * finishing it, and a page that leaves this list mid-load has its result discarded.
     */
    public final ArrayList<Integer> pending = new ArrayList<>();
    /**
     * Finished lists keyed by page number. Inside this class this map is touched only under
     * synchronized (indicators), which also guards generation.
     */
    public final SparseArray<List<Indicator>> indicators = new SparseArray<>();

    public final Bitmap insideBitmap;
    public final Bitmap outsideBitmap;
    public final Paint insidePaint;
    public final Paint outsidePaint;

    public boolean running = true;
    /**
     * invalidate(true) sets this to end the worker's inner loop and abort work in progress. The
     * worker resets it to false once that loop exits, so later pages are processed again.
     */
    public boolean cancelled;
    public int pageIndex = 0;
    /**
     * Incremented by invalidate(true) under the indicators monitor; a posted result is dropped if
     * it changed since its load began.
     */
    private int generation;
    /**
     * The worker waits on this while pending is empty, and invalidate(true) notifies it so a
     * sleeping worker sees the cancellation.
     */
    public final Object lock = new Object();

    public PDFViewCtrl.r_2 listener;

    public final WeakReference<Context> contextRef;
    public final WeakReference<PDFViewCtrl> viewCtrlRef;
    public final WeakReference<ToolManager> toolManagerRef;

    public IndicatorLayer(ToolManager toolManager) {
        toolManagerRef = new WeakReference<>(toolManager);
        insidePaint = new Paint();
        outsidePaint = new Paint();

        // The context and the view reference below both come from the view control, so a null one
        // ends construction with an exception.
        if (toolManager.getPDFViewCtrl() == null) {
            throw new NullPointerException("PDFfViewCtrl can't be null");
        }

        Context context = toolManager.getPDFViewCtrl().getContext();
        contextRef = new WeakReference<>(context);
        viewCtrlRef = new WeakReference<>(toolManager.getPDFViewCtrl());

        insideBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.indicator_inside);
        indicatorPadding = (int) PdfUtils.dpToPx(context, 8.0F);
        // An alpha of 178 out of 255 gives both paints about 70 percent opacity.
        insidePaint.setAlpha(178);

        outsideBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.indicator_outside);
        outsidePaint.setAlpha(178);
        outsidePaint.setColor(context.getResources().getColor(R.color.dark_gray));

        // The worker starts last, once every final field is assigned. Its outer loop runs while
        // running is true and the context is reachable. Each inner loop is one pass that ends when
        // isCancelled turns true.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running && contextRef.get() != null) {
                    Integer requestedPage = null;
                    while (!isCancelled()) {
                        try {
                            synchronized (lock) {
                                // With pending empty, the worker waits until notified. Interrupts
                                // are swallowed and the loop re-checks its conditions.
                                while (!isCancelled()) {
                                    synchronized (pending) {
                                        if (!pending.isEmpty()) {
                                            requestedPage = pending.get(0);
                                            break;
                                        }
                                    }
                                    lock.wait();
                                }
                            }
                            if (!isCancelled()) {
                                // If loadPage returns early, for example when m0(100) returns
                                // false, the page stays at the head, so the next pass takes the
                                // same page again.
                                loadPage(requestedPage);
                            }
                        } catch (InterruptedException ignored) {
                        }
                    }
                    // This is reached after a cancellation or once the context is gone; in the
                    // latter case the outer loop test then ends the thread.
                    cancelled = false;
                }
            }
        });
        thread.start();
    }

    public void invalidate(boolean clearAll) {
        PDFViewCtrl viewCtrl = viewCtrlRef.get();
        if (viewCtrl == null) {
            return;
        }

        // Clearing and the generation bump share one synchronized block, so a result posted by an
        // earlier load sees a changed generation and is dropped.
        if (clearAll) {
            synchronized (indicators) {
                indicators.clear();
                generation++;
            }
            synchronized (pending) {
                pending.clear();
            }
            // The flag is set before the worker is woken, so the woken thread ends its pass and a
            // loadPage in progress stops at its next isCancelled check.
            cancelled = true;
            synchronized (lock) {
                lock.notifyAll();
            }
        } else {
            for (int visiblePage : viewCtrl.getVisiblePagesInTransition()) {
                synchronized (indicators) {
                    indicators.remove(visiblePage);
                }
                synchronized (pending) {
                    // Integer.valueOf selects remove(Object); passing the int directly would
                    // remove by index instead.
                    pending.remove(Integer.valueOf(visiblePage));
                }
            }
        }
    }

    public void loadPage(final Integer pageNumber) {
        PDFViewCtrl viewCtrl = viewCtrlRef.get();

        if (viewCtrl == null) {
            return;
        }
        final int pageIndex = pageNumber;
        final int startGeneration;
        synchronized (indicators) {
            // Generation is read before any document work, so an invalidate(true) during the load
            // is detected when the result is posted.
            startGeneration = generation;
        }
        PDFDoc doc = viewCtrl.getDoc();
        if (doc == null) {
            return;
        }
        if (isCancelled()) {
            return;
        }

        final ArrayList<Indicator> indicatorList = new ArrayList<>();
        boolean locked = false;
        ArrayList<Annot> annots = null;
        Page page = null;
        try {
            // When m0(100) returns true, the matching o0() runs in finally, even after an
            // exception.
            locked = viewCtrl.m0(100);
            if (locked) {
                page = doc.n(pageIndex);
                // A null or invalid page leaves annots null. The page is still removed from
                // pending and an empty list is posted, which stops retries of that page.
                if (page != null && Page.IsValid(page.a)) {
                    annots = viewCtrl.B0(pageIndex);
                }
            }
        } catch (PDFNetException e) {
            ErrorReporter.getInstance().getClass();
            ErrorReporter.report(e);
        } finally {
            if (locked) {
                viewCtrl.o0();
            }
        }

        // The page stays pending so the worker tries it again.
        if (!locked) {
            return;
        }

        if (annots != null) {
            for (Annot annot : annots) {
                if (isCancelled()) {
                    return;
                }
                synchronized (pending) {
                    // If invalidate removed this page while its annotations were being processed,
                    // the load is abandoned without posting.
                    if (!pending.contains(pageNumber)) {
                        return;
                    }
                }
                locked = false;
                try {
                    // Each annotation gets its own m0 call; an annotation for which m0 returns
                    // false is skipped, not retried.
                    locked = viewCtrl.m0(100);
                    if (locked) {
                        if (annot == null || !Annot.IsValid(annot.a) || !shouldShowIndicator(annot)) {
                            // The continue still passes through finally, so o0() also runs for
                            // skipped annotations.
                            continue;
                        }
                        if (isCancelled()) {
                            return;
                        }
                        collectIndicator(viewCtrl, indicatorList, annot, page, pageIndex);
                    }
                } catch (PDFNetException e) {
                    ErrorReporter.getInstance().getClass();
                    ErrorReporter.report(e);
                } finally {
                    if (locked) {
                        viewCtrl.o0();
                    }
                }
            }
        }

        boolean removed = false;
        synchronized (pending) {
            // pageNumber is an Integer, so remove takes the object overload. Removal succeeds only
            // if the page is still pending; otherwise the list is discarded.
            if (pending.contains(pageNumber)) {
                pending.remove(pageNumber);
                removed = true;
            }
        }

        if (removed) {
            // The runnable re-checks cancellation, the view control and the generation before
            // storing the list and invalidating the view.
            viewCtrl.post(new Runnable() {
                @Override
                public void run() {
                    if (isCancelled()) {
                        return;
                    }
                    PDFViewCtrl viewCtrl = viewCtrlRef.get();
                    if (viewCtrl == null) {
                        return;
                    }
                    synchronized (indicators) {
                        if (generation != startGeneration) {
                            return;
                        }
                        indicators.put(pageIndex, indicatorList);
                    }
                    viewCtrl.invalidate();
                }
            });
        }
    }

    public boolean isCancelled() {
        // This is also true once the context has been collected, which stops the worker and any
        // load in progress.
        return cancelled || contextRef.get() == null;
    }

    public boolean shouldShowIndicator(Annot annot) {
        long annotPtr = annot.a;

        ToolManager toolManager = toolManagerRef.get();
        if (toolManager == null) {
            return false;
        }
        try {
            int annotType = Annot.GetType(annotPtr);
            // An annotation is kept only if it is valid, is markup, has flag 1 clear and has a
            // type other than 2 or 0. Any exception from these calls also yields false.
            if (Annot.IsValid(annotPtr) && Annot.IsMarkup(annotPtr) && !Annot.GetFlag(annotPtr, 1) &&
                    annotType != 2 && annotType != 0) {
                if (AnnotHelper.isExcluded(annot)) {
                    return false;
                }
                if (toolManager.getAnnotManager() != null) {
                    // When an annot manager is present its answer is final; the contents and
                    // suppression checks apply only without one.
                    return toolManager.getAnnotManager().shouldShowIndicator(annot);
                } else {
                    Markup markup = new Markup(annot.e());
                    String contents = Annot.GetContents(markup.a);
                    if (contents != null && !contents.equals("")) {
                        // Annots with empty contents should not show indicators.
                        return !PdfUtils.isSuppressed(markup);
                    }
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public void collectIndicator(PDFViewCtrl viewCtrl, ArrayList<Indicator> indicatorList, Annot annot, Page page, int pageNumber) throws PDFNetException {
        // The default point is a rectangle corner chosen by page rotation: 0 gives (x2, y2), 1
        // gives (x1, y2), 2 gives (x1, y1) and 3 gives (x2, y1); other values act like 0. For
        // example, x1=10, x2=110, y1=20, y2=70 with rotation 0 gives (110, 70).
        Rect annotRect = viewCtrl.F0(annot, pageNumber);
        double x1 = Rect.GetX1(annotRect.a);
        double x2 = Rect.GetX2(annotRect.a);
        double y1 = Rect.GetY1(annotRect.a);
        double y2 = Rect.GetY2(annotRect.a);

        int rotation = Page.GetRotation(page.a);
        double tapX;
        if (rotation != 1 && rotation != 2) {
            tapX = x2;
        } else {
            tapX = x1;
        }
        double tapY;
        if (rotation != 3 && rotation != 2) {
            tapY = y2;
        } else {
            tapY = y1;
        }

        int annotType = Annot.GetType(annot.a);
        long pagePtr = page.a;

        if (annotType == 14) {
            // ink: move to the outermost stroke point beyond the threshold
            Annot annot2 = new Ink(annot.e());
            int rotation2 = Page.GetRotation(pagePtr);
            double threshold;
            double bestY = y1;
            // The threshold marks the 15 or 85 percent position across the rectangle. With
            // rotation 0, y1=20 and y2=70 give 20 + 0.85 * 50 = 62.5, and the scan starts from
            // tapX = x1 and bestY = y2.
            if (rotation2 == 1) {
                threshold = Math.min(x1, x2) + 0.15 * Math.abs(x1 - x2);
            } else if (rotation2 == 2) {
                threshold = Math.min(y1, y2) + 0.15 * Math.abs(y1 - y2);
                tapX = x2;
                bestY = tapY;
            } else if (rotation2 == 3) {
                threshold = Math.min(x1, x2) + 0.85 * Math.abs(x1 - x2);
                bestY = y2;
            } else {
                threshold = Math.min(y1, y2) + 0.85 * Math.abs(y1 - y2);
                bestY = tapY;
                tapX = x1;
            }
            int pathCount = Ink.GetPathCount(annot2.a);

            // This is a greedy scan over every point of every path. For rotation 0, a point
            // replaces the current one when its y exceeds the threshold and its x exceeds tapX, so
            // the point with the largest x past the threshold wins. From tapX=10, (80, 65)
            // replaces it and a later (60, 68) does not. If no point qualifies, the starting
            // values remain.
            for (int p = 0; p < pathCount; p++) {
                if (isCancelled()) {
                    return;
                }
                int pointCount = Ink.GetPointCount(annot2.a, p);
                for (int i = 0; i < pointCount; i++) {
                    if (isCancelled()) {
                        return;
                    }
                    double px = Ink.GetPointx(annot2.a, p, i);
                    double py = Ink.GetPointy(annot2.a, p, i);
                    int rot = Page.GetRotation(pagePtr);
                    boolean further;
                    if (rot == 1) {
                        further = px < threshold && py > bestY;
                    } else if (rot == 2) {
                        further = py < threshold && px < tapX;
                    } else if (rot == 3) {
                        further = px > threshold && py < bestY;
                    } else {
                        further = py > threshold && px > tapX;
                    }
                    if (further) {
                        bestY = py;
                        tapX = px;
                    }
                }
            }
            tapY = bestY;
        } else if (annotType == 3) {
            // line
            Line line = new Line(annot.e());
            com.soldebex.pdf.k_2 startPt = line.o();
            com.soldebex.pdf.k_2 endPt = line.n();
            // The endpoint with the smaller or larger value in one field is picked, and its other
            // field replaces one tap coordinate. The other coordinate keeps its corner value.
            int rot = Page.GetRotation(pagePtr);
            if (rot == 1) {
                if (startPt.a < endPt.a) {
                    tapY = startPt.b;
                } else {
                    tapY = endPt.b;
                }
            } else if (rot == 2) {
                if (startPt.b < endPt.b) {
                    tapX = startPt.a;
                } else {
                    tapX = endPt.a;
                }
            } else if (rot == 3) {
                if (startPt.a > endPt.a) {
                    tapY = startPt.b;
                } else {
                    tapY = endPt.b;
                }
            } else {
                if (startPt.b > endPt.b) {
                    tapX = startPt.a;
                } else {
                    tapX = endPt.a;
                }
            }
        } else if (annotType == 5) {
            // ellipse: pick a point on its outline
            double centerX = (x1 + x2) / 2;
            double centerY = (y1 + y2) / 2;
            // These are the squared half-width and half-height, so the chosen point lies on the
            // ellipse. For example, with rotation 0, x 0..100 and y 0..60, the center is (50, 30)
            // and bottomY is 51. That gives tapX = 50 + sqrt(2500 * (1 - 441/900)) ≈ 85.71.
            double aSquared = Math.abs(x1 - x2) * Math.abs(x1 - x2) / 4;
            double bSquared = Math.abs(y1 - y2) * Math.abs(y1 - y2) / 4;
            int rot = Page.GetRotation(pagePtr);
            if (rot == 1) {
                double leftX = Math.min(x1, x2) + 0.15 * Math.abs(x1 - x2);
                tapX = leftX;
                tapY = centerY + Math.sqrt(bSquared * (1 - (centerX - leftX) * (centerX - leftX) / aSquared));
            } else if (rot == 2) {
                double topY = Math.min(y1, y2) + 0.15 * Math.abs(y1 - y2);
                tapX = centerX - Math.sqrt(aSquared * (1 - (centerY - topY) * (centerY - topY) / bSquared));
                tapY = topY;
            } else if (rot == 3) {
                double rightX = Math.min(x1, x2) + 0.85 * Math.abs(x1 - x2);
                tapX = rightX;
                tapY = centerY - Math.sqrt(bSquared * (1 - (centerX - rightX) * (centerX - rightX) / aSquared));
            } else {
                double bottomY = Math.min(y1, y2) + 0.85 * Math.abs(y1 - y2);
                tapX = centerX + Math.sqrt(aSquared * (1 - (centerY - bottomY) * (centerY - bottomY) / bSquared));
                tapY = bottomY;
            }
        }

        double finalX;
        double finalY;
        // U0 of the presentation mode picks the mapping, and only the a0 result gets the view's
        // scroll offsets added.
        if (PDFViewCtrl.U0(viewCtrl.getPagePresentationMode())) {
            double[] screenPt = viewCtrl.a0(tapX, tapY, pageNumber);
            finalX = screenPt[0] + viewCtrl.getScrollX();
            finalY = screenPt[1] + viewCtrl.getScrollY();
        } else {
            double[] screenPt = viewCtrl.Z(tapX, tapY, pageNumber);
            finalX = screenPt[0];
            finalY = screenPt[1];
        }

        if (isCancelled()) {
            return;
        }

        // The page number comes from the annotation's own page through c(), not from the
        // pageNumber argument used for the mapping.
        int annotPageNum = PdfUtils.getPageNumber(annot.c());
        Indicator indicator = new Indicator();
        indicator.pageNumber = annotPageNum;
        indicator.pointX = (float) finalX;
        indicator.pointY = (float) finalY;
        indicatorList.add(indicator);
    }
}
