package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solbetor.hcssmobile.views.SignatureView;

/**
 * A signature pad with two buttons. The first Button argument becomes firstButton and the second
 * becomes secondButton.
 */
public final class SignatureBinding implements androidx.viewbinding.ViewBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final SignatureView signatureView;
    public final LinearLayout rootLayout;

    public SignatureBinding(LinearLayout linearLayout, Button button,
            LinearLayout linearLayout2, Button button2,
            SignatureView signatureView) {
        this.rootLayout = linearLayout;
        this.firstButton = button;
        this.secondButton = button2;
        this.signatureView = signatureView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
