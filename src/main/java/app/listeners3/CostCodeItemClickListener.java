/*
 * Item-click handler for the cost code dialog's autocomplete list. It hides the soft keyboard and
 * clears focus from the input, ignoring the position and id of the picked item.
 */
package app.listeners3;

import android.view.View;
import android.widget.AdapterView;

import com.solbetor.hcssmobile.ixnotia.CostCodeDialog;

import app.injection2.NetworkUtils;

public final class CostCodeItemClickListener implements AdapterView.OnItemClickListener {

    public final CostCodeDialog dialog;

    public CostCodeItemClickListener(CostCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        NetworkUtils.hideKeyboard(this.dialog.getBinding().autoCompleteInput);
        this.dialog.getBinding().autoCompleteInput.clearFocus();
    }
}
