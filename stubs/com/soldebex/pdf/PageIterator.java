/*
 * Stands in for the PDF SDK's page iterator (com.soldebex.pdf.PageIterator, the renamed PDFNet SDK,
 * which no registry serves). Its handle f is what PDFNetIterator.HasNext takes.
 */
package com.soldebex.pdf;

import com.soldebex.common.PDFNetIterator;

import java.util.Iterator;

public class PageIterator {
    public final long f;

    private final Iterator<Page> pages;

    PageIterator(Iterator<Page> pages) {
        this.pages = pages;
        this.f = PDFNetIterator.register(pages);
    }

    public Page next() {
        return pages.next();
    }
}
