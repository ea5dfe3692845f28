/*
 * Holds a BindingSource, a BindingTarget and an Integer rank together.
 */
package app.parcel2;

public final class BindingHolder {
    public BindingSource first;
    public BindingTarget second;
    public Integer rank;
}
