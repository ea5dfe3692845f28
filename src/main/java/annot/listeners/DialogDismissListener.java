/*
 * Single callback a listener implements to hear that a dialog closed.
 */
package annot.listeners;

public interface DialogDismissListener {
    void onDialogDismiss();
}
