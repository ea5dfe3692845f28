/*
 * Click handler that shows an image preview dialog. It inflates a layout, loads the stored image
 * string through ImageFiles.toUri and Glide into the image_preview view, and adds a cancel button.
 * When the adapter is editable, it also adds a delete button backed by ConfirmDialogListener.
 */
package app.forms.detail;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.filemanager.ImageFiles;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.solbetor.hcssmobile.R;

public final class ImagePreviewClickListener implements View.OnClickListener {

    public final ImageListViewHolder.ImageAdapter holder;
    public final String imageUrl;

    public ImagePreviewClickListener(ImageListViewHolder.ImageAdapter adapter, String str) {
        this.holder = adapter;
        this.imageUrl = str;
    }

    @Override
    public final void onClick(View view) {
        ImageListViewHolder.ImageAdapter adapter = this.holder;
        // Inflating with a null parent and attachToRoot false leaves the view unattached until the
        // dialog takes it as its content.
        View dialogView = LayoutInflater.from(adapter.context).inflate(2131624130, null, false);
        int imageViewId = 2131429795;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(dialogView, R.id.image_preview);
        // Without the image_preview child, the method throws a NullPointerException carrying the
        // resource name, and no dialog is shown.
        if (appCompatImageView != null) {
            // The cast assumes the inflated root is a ConstraintLayout, which also serves as the
            // Glide context and the dialog view.
            ConstraintLayout constraintLayout = (ConstraintLayout) dialogView;
            RequestManager requestManager = Glide.with(constraintLayout);
            ImageFiles imageFiles = ImageFiles.INSTANCE;
            String url = this.imageUrl;
            imageFiles.getClass();
            ((RequestBuilder) requestManager.load(ImageFiles.toUri(url)).dontAnimate()).into(appCompatImageView);
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setView(constraintLayout);
            builder.setTitle(" ");
            builder.setPositiveButton(R.string.button_cancel, null);
            // Delete is offered only when getEditable() is true, and ConfirmDialogListener
            // receives the same url string that was loaded.
            if (adapter.getEditable()) {
                builder.setNeutralButton(R.string.photo_delete_button, new ConfirmDialogListener(adapter, url));
            }
            builder.show();
            return;
        }
        String resourceName = dialogView.getResources().getResourceName(imageViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
