/*
 * Stands in for the PDF SDK's document (com.soldebex.pdf.PDFDoc, the renamed PDFNet SDK, which no
 * registry serves): a plain list of pages, no parsing or rendering. A document can only be opened
 * once PDFNet is initialised, which needs a licence (see PDFNet); without one every constructor
 * throws, as the SDK does.
 */
package com.soldebex.pdf;

import com.soldebex.common.PDFNetException;
import com.soldebex.sdf.SDFDoc;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PDFDoc {
    /** The document's handle, as the SDK's static calls take it. */
    public long f;

    final List<Page> pages = new ArrayList<>();

    final List<Field> fields = new ArrayList<>();

    public PDFDoc() throws PDFNetException {
        PDFNet.checkInitialized();
        f = Handles.register(this);
    }

    public PDFDoc(InputStream stream) throws PDFNetException {
        PDFNet.checkInitialized();
        f = Handles.register(this);
    }

    /** The low-level document. */
    public SDFDoc v() {
        return new SDFDoc(f);
    }

    /** A new page with this media box; it joins the document through PagePushBack. */
    public Page z(Rect mediaBox) {
        Page page = new Page();
        page.setBox(0, mediaBox);
        return page;
    }

    /** Appends the page to the document's pages. */
    public static void PagePushBack(long document, long page) {
        Handles.<PDFDoc>get(document).pages.add(Handles.<Page>get(page));
    }

    /** Turns the annotations into page content: only a licensed PDFNet can. */
    public void flattenAnnotations(boolean forPrint) throws PDFNetException {
        PDFNet.checkInitialized();
    }

    /** Writes the document: only a licensed PDFNet can. */
    public void save(OutputStream stream, SDFDoc.SaveMode mode) throws PDFNetException {
        PDFNet.checkInitialized();
    }

    /** Writes the document to a file: only a licensed PDFNet can. */
    public void save(String path, SDFDoc.SaveMode mode) throws PDFNetException {
        PDFNet.checkInitialized();
    }

    /** Releases the document. */
    public void close() {
    }

    public int getPageCount() {
        return pages.size();
    }

    /** The document's form fields, from the first. */
    public FieldIterator getFieldIterator() {
        return new FieldIterator(fields.iterator());
    }

    /** The document's page iterator, from the first page. */
    public PageIterator p() {
        return new PageIterator(pages.iterator());
    }
}
