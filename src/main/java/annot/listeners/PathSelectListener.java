/*
 * Single callback that receives the path string the user selected.
 */
package annot.listeners;

public interface PathSelectListener {
    void onPathSelected(String path);
}
