/*
 * Binds an already inflated row whose root is a LinearLayout holding an image and a check box.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageCheckRowBinding
implements ViewBinding {
	public final LinearLayout root;
	public final AppCompatImageView icon;
	public final AppCompatCheckBox checkBox;

	public ImageCheckRowBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatCheckBox appCompatCheckBox) {
		this.root = linearLayout;
		this.icon = appCompatImageView;
		this.checkBox = appCompatCheckBox;
	}

	@Override
	public final View getRoot() {
		return this.root;
	}

	/**
	 * Looks up icon, then check_box; id holds the id last tried, so if both are absent the thrown
	 * message names icon. The root is cast to LinearLayout, so any other root type throws
	 * ClassCastException.
	 */
	public static ImageCheckRowBinding bind(View rootView) {
		int id;
		missingId: {
			id = R.id.icon;
			AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
			if (appCompatImageView == null) {
				break missingId;
			}

			id = R.id.check_box;
			AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
			if (appCompatCheckBox == null) {
				break missingId;
			}

			return new ImageCheckRowBinding((LinearLayout) rootView, appCompatImageView, appCompatCheckBox);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
