/*
 * Base for an entity's validation result, rendering its flags onto views. Only the first flag in
 * getValidationErrors is shown: a hard-stop warning gets a red-tinted info icon, and any other
 * warning gets an orange warning icon. applyError puts that icon and the warning description on a
 * TextView's error, while applyIcon shows the icon alone in an image view. Both clear or hide the
 * indicator when the list is empty.
 */
package app.timecard.data;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.solbetor.hcssmobile.R;


import java.util.List;

import androidx.core.content.ContextCompat;

public abstract class ValidationOutcome<T> {
    public abstract T getEntity();

    public abstract List<Flag> getValidationErrors();

    public final void applyError(TextView textView) {
        if (getValidationErrors().isEmpty()) {
            textView.setError(null);
            return;
        }
        Flag itemToDisplay = (Flag) getValidationErrors().get(0);
        Context context = textView.getContext();
        // Converts 4 dp to pixels for the icon's side insets; at a density of 2.0 this gives 8
        // pixels, and the cast drops any fraction.
        int textSize = (int) TypedValue.applyDimension(1, 4.0f, context.getResources().getDisplayMetrics());
        Drawable drawable = null;
        int iconTintRes = 0;
        if (itemToDisplay.getWarning().isHardStop()) {
            drawable = ContextCompat.getDrawable(context, R.drawable.info_baseline_bold);
            iconTintRes = R.color.material_error;
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.warning_24px);
            iconTintRes = R.color.orange;
        }
        if (drawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other uses
            // of the same resource.
            drawable.mutate().setColorFilter(ContextCompat.getColor(context, iconTintRes), PorterDuff.Mode.SRC_IN);
            drawable = new InsetDrawable(drawable, textSize, 0, textSize, 0);
            // TextView.setError expects an icon whose bounds are already set; these bounds use the
            // inset drawable's intrinsic size, which includes the added insets.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        textView.setError(itemToDisplay.getWarning().getDescription(), drawable);
    }

    public final void applyIcon(AppCompatImageView imageView) {
        if (getValidationErrors().isEmpty()) {
            imageView.setVisibility(8);
            return;
        }
        Flag itemToDisplay = (Flag) getValidationErrors().get(0);
        Context context = imageView.getContext();
        Drawable drawable = null;
        int iconTintRes = 0;
        if (itemToDisplay.getWarning().isHardStop()) {
            drawable = ContextCompat.getDrawable(context, R.drawable.info_baseline_bold);
            iconTintRes = R.color.material_error;
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.warning_24px);
            iconTintRes = R.color.orange;
        }
        if (drawable != null) {
            int tintColor = ContextCompat.getColor(context, iconTintRes);
            drawable.mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
            imageView.setImageDrawable(drawable);
        }
        // The view is visible only when a drawable loaded; 8 is View.GONE and 0 is View.VISIBLE.
        imageView.setVisibility(drawable != null ? 0 : 8);
    }
}
