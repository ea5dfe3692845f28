/*
 * Holds resize and drag state for a widget. currentValue starts from the widget's e only when the
 * widget's a.z equals 2, and stays 0 otherwise.
 */
package soldebex.sound;

public final class ResizeState {
    public float originalValue;
    public boolean wasResized;
    public boolean wasDragged;
    public Integer colorIndex;
    public final com.soldebex.pdf.widget.a_2 widget;
    public float currentValue;

    public ResizeState(com.soldebex.pdf.widget.a_2 widget) {
        this.widget = widget;
        if (widget.a.z == 2) {
            this.currentValue = widget.e;
        }
    }
}
