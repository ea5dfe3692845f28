package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.solbetor.hcssmobile.views.SignatureView;

/**
 * One holder for two layouts. The fields are typed View so that both constructors can fill them.
 */
public final class ActionRowBinding implements androidx.viewbinding.ViewBinding {
    public final View closeView;
    public final int kind;
    public final TextView labelText;
    public final View primaryView;
    public final View secondaryView;
    public final View signatureOrLayout;
    public final TextView titleText;
    public final View tertiaryView;
    public final LinearLayout rootLayout;

    /**
     * Kind 0: primaryView is a text view, signatureOrLayout is a SignatureView and closeView is a
     * Toolbar.
     */
    public ActionRowBinding(LinearLayout linearLayout, AppCompatTextView primaryView, Button secondaryView,
            TextView titleText, TextView labelText, Button tertiaryView, SignatureView signatureOrLayout,
            Toolbar closeView) {
        this.kind = 0;
        this.rootLayout = linearLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.labelText = labelText;
        this.tertiaryView = tertiaryView;
        this.signatureOrLayout = signatureOrLayout;
        this.closeView = closeView;
    }

    /**
     * Kind 1: image buttons fill primary, secondary and close, while tertiary and
     * signatureOrLayout hold layouts. Callers must cast the fields according to kind.
     */
    public ActionRowBinding(LinearLayout linearLayout, ImageButton imageButton,
            AppCompatImageButton appCompatImageButton, LinearLayout linearLayout2,
            TextView mTitle, RelativeLayout relativeLayout2, TextView label,
            ImageButton imageButton2) {
        this.kind = 1;
        this.rootLayout = linearLayout;
        this.primaryView = imageButton;
        this.secondaryView = appCompatImageButton;
        this.titleText = mTitle;
        this.labelText = label;
        this.tertiaryView = linearLayout2;
        this.signatureOrLayout = relativeLayout2;
        this.closeView = imageButton2;
    }

    @Override
    public final View getRoot() {
        // Both kinds share the same root.
        switch (this.kind) {
            default:
                return this.rootLayout;
            case 0:
                return this.rootLayout;
        }
    }
}
