package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * A passenger card: first name, last name, company and mobile number, each under its caption.
 */
public final class PassengerCardBinding implements ViewBinding {
    public final CardView card;
    public final View tvFirstName;
    public final AppCompatTextView tvName;
    public final View tvCompany;
    public final View tvMobile;
    // which layout the views come from
    public final int layoutType;

    public PassengerCardBinding(CardView card, View tvFirstName, AppCompatTextView tvName, View tvCompany, View tvMobile, int layoutType) {
        this.card = card;
        this.tvFirstName = tvFirstName;
        this.tvName = tvName;
        this.tvCompany = tvCompany;
        this.tvMobile = tvMobile;
        this.layoutType = layoutType;
    }

    @Override
    public CardView getRoot() {
        return card;
    }
}
