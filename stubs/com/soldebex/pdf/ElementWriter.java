/*
 * Stands in for the PDF SDK's element writer (com.soldebex.pdf.ElementWriter, the renamed PDFNet
 * SDK, which no registry serves): appends elements to the content of the page it was begun on; d
 * is its handle.
 */
package com.soldebex.pdf;

public class ElementWriter {
    public final long d;

    private Page page;

    public ElementWriter() {
        this.d = Handles.register(this);
    }

    /** Begins writing on the page. */
    public void b(Page page) {
        this.page = page;
    }

    /** Ends writing on the page. */
    public void c() {
        page = null;
    }

    public static void WriteElement(long writer, long element) {
        Handles.<ElementWriter>get(writer).page.content.add(Handles.<Element>get(element));
    }
}
