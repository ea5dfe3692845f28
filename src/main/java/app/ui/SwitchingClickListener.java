package app.ui;

import android.view.View;

import app.analysis.ContactAdapter;

import com.solbetor.hcssmobile.api.models.ForemanModel;

/**
 * Click listener whose kind picks the action. Kind 1: the mobile-phone row of a foreman contact
 * opens the dialer with that number, as the phone row does with the office number.
 */
public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SwitchingClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((ContactAdapter) this.target).setDelimiter(((ForemanModel) this.payload).getMobilePhone());
                break;
        }
    }
}
