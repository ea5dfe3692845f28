/*
 * Click handler that opens a three-button dialog for adding a photo to a form field. The camera
 * and gallery buttons get listeners bound to the listener's activity and the field's id, and the
 * cancel button gets a DialogDismissListener.
 */
package app.forms.detail;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.channellist.DialogDismissListener;
import com.solbetor.hcssmobile.forms.detail.fields.FormFieldItem;
import com.solbetor.hcssmobile.forms.detail.FormDetailActivity;
import com.solbetor.hcssmobile.forms.detail.TextAnnotationListener;
import com.solbetor.hcssmobile.forms.detail.FormDetailCameraClickListener;
import com.solbetor.hcssmobile.forms.detail.ImagePickClickListener;
import com.solbetor.hcssmobile.R;

public final class EditItemClickListener implements View.OnClickListener {

    public final ImageListViewHolder adapter;
    public final FormFieldItem item;

    public EditItemClickListener(ImageListViewHolder imageListViewHolder, FormFieldItem formFieldItem) {
        this.adapter = imageListViewHolder;
        this.item = formFieldItem;
    }

    @Override
    public final void onClick(View view) {
        TextAnnotationListener textAnnotationListener = this.adapter.answerUpdatedListener;
        // The cast assumes the bound item is a FormFieldItem.FormFieldValue; any other
        // FormFieldItem subtype throws ClassCastException on click, before any dialog is built.
        FormFieldItem.FormFieldValue item = (FormFieldItem.FormFieldValue) this.item;
        // The dialog is built on the listener's activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(textAnnotationListener.getActivity());
        builder.setMessage(R.string.label_add_photo);
        // The same id goes to both the camera and the gallery listeners, so either choice targets
        // the same field.
        long id = item.id;
        builder.setPositiveButton(R.string.camera, new FormDetailCameraClickListener(textAnnotationListener.getActivity(), id));
        builder.setNegativeButton(R.string.gallery, new ImagePickClickListener(textAnnotationListener.getActivity(), id));
        builder.setNeutralButton(R.string.button_cancel, new DialogDismissListener(1));
        builder.create().show();
    }
}
