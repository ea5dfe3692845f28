/*
 * Single-method callback that is handed a PayClassDialog.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.PayClassDialog;

public interface PayClassCallback {
    void onPayClassChosen(PayClassDialog payClassDialog);
}
