/*
 * Single-method callback interface that hands a CostCodeDialog to whoever implements it.
 */
package app.listeners3;

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;

public interface CostCodeDialogListener {
    void onCostCodeDialog(CostCodeDialog dialog);
}
