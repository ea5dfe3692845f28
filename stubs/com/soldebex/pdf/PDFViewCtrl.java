/*
 * Stands in for the PDF SDK's viewer (com.soldebex.pdf.PDFViewCtrl, the renamed PDFNet SDK, which
 * no registry serves): a plain view group holding the document it is given, its presentation mode
 * and its document lock. It draws nothing: the SDK's renderer is not here.
 */
package com.soldebex.pdf;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.PointerIcon;
import android.view.ViewGroup;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PDFViewCtrl extends ViewGroup {
    /** The listeners told when the canvas changes size. */
    public final CopyOnWriteArrayList<OnCanvasSizeChangeListener> Y3 = new CopyOnWriteArrayList<>();

    private final ReentrantReadWriteLock docLock = new ReentrantReadWriteLock();
    private PDFDoc doc;
    private PagePresentationMode pagePresentationMode = PagePresentationMode.SINGLE_CONT;
    private boolean highlightFields;

    public PDFViewCtrl(Context context) {
        super(context);
    }

    public PDFViewCtrl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public PDFDoc getDoc() {
        return doc;
    }

    public boolean setDoc(PDFDoc doc) {
        this.doc = doc;
        return true;
    }

    public PagePresentationMode getPagePresentationMode() {
        return pagePresentationMode;
    }

    public void setPagePresentationMode(PagePresentationMode mode) {
        this.pagePresentationMode = mode;
    }

    public void setHighlightFields(boolean highlight) {
        this.highlightFields = highlight;
    }

    /** Locks the document for writing. */
    public void docLock(boolean cancelThreads) {
        docLock.writeLock().lock();
    }

    public void docUnlock() {
        docLock.writeLock().unlock();
    }

    /** Stops rendering before a read: nothing renders here. */
    public void U() {
    }

    /** Locks the document for reading. */
    public void j0() {
        docLock.readLock().lock();
    }

    /** Lets go of the read lock taken by j0. */
    public void o0() {
        docLock.readLock().unlock();
    }

    /** Runs the task while holding the document's read lock. */
    public void h0(m task) throws Exception {
        j0();
        try {
            task.run();
        } finally {
            o0();
        }
    }

    /** Lets go of the document. */
    public void destroy() {
        doc = null;
        Y3.clear();
    }

    /** Shows this pointer icon over the viewer. */
    public void onChangePointerIcon(PointerIcon pointerIcon) {
        setPointerIcon(pointerIcon);
    }

    /** Lets go of the rendered pages: none are rendered here. */
    public void purgeMemory() {
    }

    /** Pauses rendering: nothing renders here. */
    public void pause() {
    }

    /** Resumes rendering: nothing renders here. */
    public void resume() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public enum PagePresentationMode {
        SINGLE_CONT
    }

    /** A task run under the document lock. */
    public interface m {
        void run() throws Exception;
    }

    public interface OnCanvasSizeChangeListener {
        void onCanvasSizeChanged();
    }
}
