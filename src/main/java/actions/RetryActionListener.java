package actions;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solbetor.hcssmobile.ixnotia.EquipmentDialog;

/**
 * The retry action of the equipment dialog's sync snackbars: shows the spinner and asks for the
 * refresh again. The equipment dialog passes kind 2, its only use.
 */
public final class RetryActionListener implements View.OnClickListener {
    public final EquipmentDialog dialog;
    public final int kind;

    public RetryActionListener(EquipmentDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((SwipeRefreshLayout) dialog.binding.mainView).setRefreshing(true);
        dialog.onRefresh();
    }
}
