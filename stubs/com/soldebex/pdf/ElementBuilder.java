/*
 * Stands in for the PDF SDK's element builder (com.soldebex.pdf.ElementBuilder, the renamed PDFNet
 * SDK, which no registry serves): makes the text, path and image elements, text runs in the font
 * and size of the last text object begun; b is its handle.
 */
package com.soldebex.pdf;

import java.util.ArrayList;
import java.util.List;

public class ElementBuilder {
    public final long b;

    private Font font;
    private double fontSize;
    private List<double[]> path;

    public ElementBuilder() {
        this.b = Handles.register(this);
    }

    /** A text run in the current font and size. */
    public Element b(String text) {
        Element element = new Element(Element.TEXT);
        element.text = text;
        element.font = font;
        element.fontSize = fontSize;
        return element;
    }

    /** A text run in the given font, at the current size. */
    public Element c(String text, Font font) {
        this.font = font;
        return b(text);
    }

    public static long CreateTextBegin(long builder, long font, double fontSize) {
        ElementBuilder elementBuilder = Handles.get(builder);
        elementBuilder.font = Handles.get(font);
        elementBuilder.fontSize = fontSize;
        return new Element(Element.TEXT_BEGIN).a;
    }

    public static long CreateTextBegin(long builder) {
        return new Element(Element.TEXT_BEGIN).a;
    }

    public static long CreateTextEnd(long builder) {
        return new Element(Element.TEXT_END).a;
    }

    public static long CreateTextNewLine(long builder) {
        return new Element(Element.TEXT_NEW_LINE).a;
    }

    /** Starts over with a new graphics state; a path under way is dropped. */
    public static void Reset(long builder, long state) {
        Handles.<ElementBuilder>get(builder).path = null;
    }

    public static long CreateImage(long builder, long image) {
        Element element = new Element(Element.IMAGE);
        element.image = Handles.get(image);
        return element.a;
    }

    public static void PathBegin(long builder) {
        Handles.<ElementBuilder>get(builder).path = new ArrayList<>();
    }

    public static void MoveTo(long builder, double x, double y) {
        Handles.<ElementBuilder>get(builder).path.add(new double[] {x, y});
    }

    public static void Rect(long builder, double x, double y, double width, double height) {
        Handles.<ElementBuilder>get(builder).path.add(new double[] {x, y, width, height});
    }

    public static long PathEnd(long builder) {
        ElementBuilder elementBuilder = Handles.get(builder);
        Element element = new Element(Element.PATH);
        element.path = elementBuilder.path;
        elementBuilder.path = null;
        return element.a;
    }
}
